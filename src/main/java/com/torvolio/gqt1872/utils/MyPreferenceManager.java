/*
 * Wraps one private preferences file in a lazily created, synchronized singleton. It offers string
 * reads with a default and synchronous writes.
 */
package com.torvolio.gqt1872.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** String settings kept in the app's own preferences file. */
public class MyPreferenceManager {
    private static MyPreferenceManager sInstance;
    private final SharedPreferences mPrefs;

    private MyPreferenceManager(Context context) {
        // Uses its own file, apart from the user file of UserServiceImpl, so keys here never clash
        // with those.
        mPrefs = context.getApplicationContext().getSharedPreferences("gqt_prefs", Context.MODE_PRIVATE);
    }

    public static synchronized MyPreferenceManager getInstance(Context context) {
        if (sInstance == null) {
            // Holds the application context, not the caller's, so keeping the instance does not
            // hold an activity.
            sInstance = new MyPreferenceManager(context);
        }
        return sInstance;
    }

    public String readString(String key, String defValue) {
        return mPrefs.getString(key, defValue);
    }

    public void writeString(String key, String value) {
        // commit blocks until the value is written, so a read straight after sees it.
        mPrefs.edit().putString(key, value).commit();
    }
}
