/*
 * Holds the product nested in an order detail. Jackson fills each field from the snake_case JSON
 * key named in its @JsonProperty. With no setters, values are fixed once parsing finishes, and
 * callers read them only through getters.
 */
package com.torvolio.gqt1872.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 订单明细中的商品：与 Product 同键，但 sm 是场馆对象（Product 列表中 sm 是文字）
 */
public class OrderProduct implements Serializable {

	/**
	 * Fixed so Java-serialized instances stay readable while the field layout stays compatible.
	 */
	private static final long serialVersionUID = 1L;
	@JsonProperty("id")
	private String id;
	@JsonProperty("sm")
	private Merchant sm;
	// yyyy-MM-dd HH:mm
	@JsonProperty("start_date")
	private String startDate;
	@JsonProperty("end_date")
	private String endDate;
	@JsonProperty("tips")
	private String tips;
	@JsonProperty("origin_price")
	private String originPrice;
	@JsonProperty("desc")
	private String desc;
	@JsonProperty("is_order")
	private int isOrder;
	@JsonProperty("is_refund")
	private int isRefund;
	@JsonProperty("remain")
	private String remain;
	@JsonProperty("stock")
	private String stock;
	@JsonProperty("item_type")
	private String item_type;
	@JsonProperty("images")
	private ArrayList<BaseImage> images;

	public String getId() {
		return id;
	}

	public Merchant getSm() {
		return sm;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getTips() {
		return tips;
	}

	public String getOriginPrice() {
		return originPrice;
	}

	public String getDesc() {
		return desc;
	}

	public int getIsOrder() {
		return isOrder;
	}

	public int getIsRefund() {
		return isRefund;
	}

	public String getRemain() {
		return remain;
	}

	public String getStock() {
		return stock;
	}

	public String getItem_type() {
		return item_type;
	}

	public ArrayList<BaseImage> getImages() {
		return images;
	}
}
