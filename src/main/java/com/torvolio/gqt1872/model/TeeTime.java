/*
 * Describes one tee-time slot from JSON through course, dateTime, maxNum, useNum, status, resId,
 * ttId and price values, all Strings stored and returned unchanged.
 */
package com.torvolio.gqt1872.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 球场的开球时间
 *
 */
public class TeeTime implements Serializable {

	private static final long serialVersionUID = 6061702821026423415L;
	/**
	 * Keys here are camelCase, such as courseId and courseNAME, unlike the snake_case keys used by
	 * the other models in this package; the annotation text must match the JSON exactly.
	 */
	@JsonProperty("courseId")
	private String courseId;

	@JsonProperty("courseNAME")
	private String courseNAME;

	/**
	 * dateTime is kept as received text with no format check, so ordering slots needs parsing
	 * first.
	 */
	@JsonProperty("dateTime")
	private String dateTime;

	/**
	 * maxNum and useNum are text, so comparing them means parsing both, and nothing here keeps
	 * useNum at or below maxNum.
	 */
	@JsonProperty("maxNum")
	private String maxNum;

	@JsonProperty("resId")
	private String resId;

	@JsonProperty("status")
	private String status;

	@JsonProperty("ttId")
	private String ttId;

	@JsonProperty("useNum")
	private String useNum;
	@JsonProperty("price")
	private String price;

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getCourseId() {
		return this.courseId;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public String getCourseNAME() {
		return this.courseNAME;
	}

	public void setCourseNAME(String courseNAME) {
		this.courseNAME = courseNAME;
	}

	public String getDateTime() {
		return this.dateTime;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public String getMaxNum() {
		return this.maxNum;
	}

	public void setMaxNum(String maxNum) {
		this.maxNum = maxNum;
	}

	public String getResId() {
		return this.resId;
	}

	public void setResId(String resId) {
		this.resId = resId;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTtId() {
		return this.ttId;
	}

	public void setTtId(String ttId) {
		this.ttId = ttId;
	}

	public String getUseNum() {
		return this.useNum;
	}

	public void setUseNum(String useNum) {
		this.useNum = useNum;
	}
}
