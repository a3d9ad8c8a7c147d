/*
 * Holds the logged-in user in two roles at once. Jackson parses it from JSON, and ORMLite stores
 * the same fields as a table row through @DatabaseTable and @DatabaseField. Renaming a field
 * therefore affects both the JSON key binding and the stored column.
 */
package com.torvolio.gqt1872.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * With no tableName given, ORMLite derives the table name from the class.
 */
@DatabaseTable
public class User implements Serializable {

	private static final long serialVersionUID = 1L;
	@DatabaseField
	@JsonProperty("token")
	private String token;
	// 手机号
	@DatabaseField
	@JsonProperty("username")
	private String username;
	@DatabaseField
	@JsonProperty("avatar")
	private String avatar;
	@DatabaseField
	@JsonProperty("birthday")
	private String birthday;
	@DatabaseField
	@JsonProperty("real_name")
	private String realName;
	@DatabaseField
	@JsonProperty("sex")
	private String sex;

	public String getToken() {
		return token;
	}

	/**
	 * token is the only field with a setter; the other fields change only by parsing or by loading
	 * a stored row.
	 */
	public void setToken(String token) {
		this.token = token;
	}

	public String getUsername() {
		return username;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getRealName() {
		return realName;
	}

	public String getSex() {
		return sex;
	}
}
