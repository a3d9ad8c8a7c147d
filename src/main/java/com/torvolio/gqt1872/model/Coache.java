/*
 * A coach's profile read from JSON: the merchant record plus level, score, sex, age, school and
 * teaching years, all kept as strings. It is not Serializable, so it cannot be put in an Intent as
 * it stands.
 */
package com.torvolio.gqt1872.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 教练资料
 */
public class Coache {
	@JsonProperty("merchant")
	private Merchant merchant;
	@JsonProperty("level")
	private String level;
	// 杆数
	@JsonProperty("score")
	private String score;
	// "0" 男
	@JsonProperty("sex")
	private String sex;
	@JsonProperty("age")
	private String age;
	@JsonProperty("school")
	private String school;
	// 教龄
	@JsonProperty("school_age")
	private String schoolAge;

	public Merchant getMerchant() {
		return merchant;
	}

	public String getLevel() {
		return level;
	}

	public String getScore() {
		return score;
	}

	public String getSex() {
		return sex;
	}

	public String getAge() {
		return age;
	}

	public String getSchool() {
		return school;
	}

	public String getSchoolAge() {
		return schoolAge;
	}
}
