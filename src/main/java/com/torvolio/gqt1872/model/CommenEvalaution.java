/*
 * One review, or a merchant's review summary, read from JSON. Every value stays a string, so
 * callers parse ratings and counts themselves. The rating key "leval" matches the field name.
 */
package com.torvolio.gqt1872.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 评论；商户的评论汇总只有 avg_level 和 sum_num
 */
public class CommenEvalaution {
	@JsonProperty("content")
	private String content;
	@JsonProperty("name")
	private String name;
	@JsonProperty("created_at")
	private String created_at;
	@JsonProperty("leval")
	private String leval;
	@JsonProperty("avg_level")
	private String avgLevel;
	@JsonProperty("sum_num")
	private String sumNum;

	public String getContent() {
		return content;
	}

	public String getName() {
		return name;
	}

	public String getCreated_at() {
		return created_at;
	}

	public String getLeval() {
		return leval;
	}

	public String getAvgLevel() {
		return avgLevel;
	}

	public String getSumNum() {
		return sumNum;
	}
}
