/*
 * A course order refund read from JSON. It holds the amount, player name, creation and handling
 * times, a status string and a size, plus the refunded order's full detail nested under
 * "course_order". Every value, the amount included, arrives as a string.
 */
package com.torvolio.gqt1872.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 球场订单退订
 */
public class CourseOrderRefund implements Serializable {

	private static final long serialVersionUID = 1L;
	// 退款金额
	@JsonProperty("total_price")
	private String totalPrice;
	@JsonProperty("player_name")
	private String playerName;
	@JsonProperty("created_at")
	private String createdAt;
	@JsonProperty("oper_at")
	private String operAt;
	// "0" 处理中, "1" 处理成功
	@JsonProperty("status")
	private String status;
	@JsonProperty("size")
	private String size;
	@JsonProperty("course_order")
	private CourseOrderDetail courseOrderDetail;

	public String getTotalPrice() {
		return totalPrice;
	}

	public String getPlayerName() {
		return playerName;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public String getOperAt() {
		return operAt;
	}

	public String getStatus() {
		return status;
	}

	public String getSize() {
		return size;
	}

	public CourseOrderDetail getCourseOrderDetail() {
		return courseOrderDetail;
	}
}
