/*
 * Extends Product with coach and venue details for a coaching class, filled by Jackson from
 * snake_case keys. TeacherClassType returns a list of these under teacher_classes.
 */
package com.torvolio.gqt1872.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 教练课程
 */
public class TeacherClass extends Product {

	private static final long serialVersionUID = 1L;
	// 教练
	@JsonProperty("merchant_id")
	private String merchantId;
	@JsonProperty("merchant_name")
	private String merchantName;
	// 上课场馆
	@JsonProperty("sale_merchant_name")
	private String saleMerchantName;
	@JsonProperty("sale_merchant_address")
	private String saleMerchantAddress;
	@JsonProperty("sale_merchant_lat")
	private String saleMerchantLat;
	@JsonProperty("sale_merchant_lng")
	private String saleMerchantLng;
	// 0 周日 .. 6 周六
	@JsonProperty("start_week")
	private int startWeek;
	@JsonProperty("start_time")
	private String startTime;
	@JsonProperty("logo")
	private String logo;
	@JsonProperty("image")
	private String image;
	@JsonProperty("star")
	private String star;

	/**
	 * Delegates to the inherited getItem_id, so this camel-case name returns the same value
	 * without keeping a copy.
	 */
	public String getItemId() {
		return getItem_id();
	}

	public String getMerchantId() {
		return merchantId;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public String getSaleMerchantName() {
		return saleMerchantName;
	}

	public String getSaleMerchantAddress() {
		return saleMerchantAddress;
	}

	public String getSaleMerchantLat() {
		return saleMerchantLat;
	}

	public String getSaleMerchantLng() {
		return saleMerchantLng;
	}

	public int getStartWeek() {
		return startWeek;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getLogo() {
		return logo;
	}

	public String getImage() {
		return image;
	}

	public String getStar() {
		return star;
	}
}
