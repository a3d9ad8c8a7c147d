/*
 * One entry in the user's order list read from JSON: id, order number, title, merchant type,
 * status, size, unused count, total and creation time, all kept as strings. The merchant type
 * picks which detail screen opens from the list. orderNo is the only field with a setter, so it
 * alone can change after parsing.
 */
package com.torvolio.gqt1872.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class MyOrder implements Serializable {

	private static final long serialVersionUID = 1L;
	@JsonProperty("id")
	private String id;
	@JsonProperty("order_no")
	private String orderNo;
	@JsonProperty("title")
	private String title;
	// "1" 练习场, "2" 球吧, "3" 教练, "4" 球场, "5" 学院
	@JsonProperty("merchant_type")
	private String merchantType;
	// "1" 未消费, "2" 待评价, "3" 已评价, "8" 已过期
	@JsonProperty("status")
	private String status;
	@JsonProperty("size")
	private String size;
	// 未消费的券数
	@JsonProperty("un_used")
	private String unUsed;
	@JsonProperty("total_price")
	private String total_price;
	@JsonProperty("created_at")
	private String createdAt;

	public String getId() {
		return id;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getTitle() {
		return title;
	}

	public String getMerchantType() {
		return merchantType;
	}

	public String getStatus() {
		return status;
	}

	public String getSize() {
		return size;
	}

	public String getUnUsed() {
		return unUsed;
	}

	public String getTotal_price() {
		return total_price;
	}

	public String getCreatedAt() {
		return createdAt;
	}
}
