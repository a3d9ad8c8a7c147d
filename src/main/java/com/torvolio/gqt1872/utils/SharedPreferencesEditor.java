/*
 * Fluent wrapper around a SharedPreferences.Editor. get opens a private preferences file by name
 * and keeps its editor, the put and remove calls stage changes on it, and commit writes them. get
 * must be called first, because every other instance method uses the editor it sets.
 */
package com.torvolio.gqt1872.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesEditor {
	private SharedPreferences.Editor editor;

	/**
	 * 
	 * @param context
	 *            运行的环境
	 * @param settingsKey
	 *            该对象为一实体的key集合
	 * @return
	 */
	public SharedPreferencesEditor get(Context context, String settingsKey) {
		SharedPreferences settings = context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE);

		editor = settings.edit();

		return this;
	}

	/**
	 * 
	 * @param key
	 *            放入实体的key
	 * @param value
	 *            放入实体的值
	 * @return
	 */
	public SharedPreferencesEditor putString(String key, String value) {
		this.editor.putString(key, value);

		return this;
	}

	public SharedPreferencesEditor putInt(String key, Integer value) {
		// Unboxes the wrapper, so a null value throws NullPointerException; the same holds for the
		// other put methods.
		this.editor.putInt(key, value);
		return this;
	}

	public SharedPreferencesEditor putLong(String key, Long value) {
		this.editor.putLong(key, value);
		return this;
	}

	public SharedPreferencesEditor putBoolean(String key, Boolean value) {
		this.editor.putBoolean(key, value);
		return this;
	}

	public SharedPreferencesEditor putFloat(String key, Float value) {
		this.editor.putFloat(key, value);
		return this;
	}

	public SharedPreferencesEditor commit() {
		// Writes synchronously; staged changes are lost if commit is never called.
		this.editor.commit();

		return this;
	}

	public SharedPreferencesEditor remove(String key) {
		this.editor.remove(key);

		return this;
	}

	public static SharedPreferences getSharedPreferences(Context context, String settingsKey) {
		return context.getSharedPreferences(settingsKey, Context.MODE_PRIVATE);
	}

}
