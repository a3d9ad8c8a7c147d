/*
 * Carries the order-detail fields shared by several order screens. Jackson fills them from the
 * JSON keys in @JsonProperty, and getters expose them read-only. OrderDrivingRangeDetail extends
 * it unchanged, and OrderTeacherClassDetailType returns it under the "order" key, so a new field
 * here appears in both.
 */
package com.torvolio.gqt1872.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 订单明细（教练课程；球吧、练习场、球场订单的公共部分）
 */
public class OrderTeacherClassDetail implements Serializable {

	private static final long serialVersionUID = 1L;
	@JsonProperty("order_no")
	private String orderNo;
	@JsonProperty("size")
	private String size;
	@JsonProperty("actual_price")
	private String actual_price;
	@JsonProperty("use_coupon")
	private String use_coupon;
	@JsonProperty("discount_price")
	private String discount_price;
	@JsonProperty("item_price")
	private String itemPrice;
	@JsonProperty("item_name")
	private String itemName;
	@JsonProperty("total_price")
	private String totalPrice;
	@JsonProperty("pay_date")
	private String payDate;
	// 0 支付宝, 1 微信, 9 代金券
	@JsonProperty("pay_type")
	private int payType;
	// "1" 未消费, "2" 待评价, "3" 已评价, "8" 已过期
	@JsonProperty("status")
	private String status;
	@JsonProperty("tickets")
	private ArrayList<Ticket> tickets;
	@JsonProperty("merchant")
	private Merchant merchant;
	@JsonProperty("product")
	private OrderProduct product;

	public String getOrderNo() {
		return orderNo;
	}

	public String getSize() {
		return size;
	}

	public String getActual_price() {
		return actual_price;
	}

	public String getUse_coupon() {
		return use_coupon;
	}

	public String getDiscount_price() {
		return discount_price;
	}

	public String getItemPrice() {
		return itemPrice;
	}

	public String getItemName() {
		return itemName;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public String getPayDate() {
		return payDate;
	}

	public int getPayType() {
		return payType;
	}

	public String getStatus() {
		return status;
	}

	public ArrayList<Ticket> getTickets() {
		return tickets;
	}

	public Merchant getMerchant() {
		return merchant;
	}

	public OrderProduct getProduct() {
		return product;
	}
}
