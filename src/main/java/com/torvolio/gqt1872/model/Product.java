/*
 * Describes one item as read from JSON: its name, prices, stock and sale counts, several date
 * fields, text notes, and lists of images and merchants. Nearly every value is a String stored as
 * received, with no parsing, validation or cross-field checks; only is_order and is_refund are
 * ints. Getters return the stored values and list objects directly, so edits made through a
 * returned list show up in this object.
 */
package com.torvolio.gqt1872.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

public class Product implements Serializable {
	private static final long serialVersionUID = 2252024500768138675L;

	@JsonProperty("name")
	private String name;

	@JsonProperty("start_date")
	private String startDate;

	/**
	 * Price and origin_price are text, so any discount or comparison math needs parsing, and
	 * nothing here keeps price below origin_price.
	 */
	@JsonProperty("price")
	private String price;

	@JsonProperty("origin_price")
	private String originPrice;

	/**
	 * An int, so a missing "is_order" key leaves 0, which cannot be told apart from an explicit 0.
	 */
	@JsonProperty("is_order")
	private int isOrder;

	@JsonProperty("is_refund")
	private int isRefund;

	@JsonProperty("end_date")
	private String endDate;

	@JsonProperty("saled")
	private String saled;

	@JsonProperty("tips")
	private String tips;
	@JsonProperty("desc")
	private String desc;

	/**
	 * putaway_date, puton_date and putoff_date come from separate keys into separate fields;
	 * nothing here keeps them consistent with each other or with start_date and end_date.
	 */
	@JsonProperty("putaway_date")
	private String putawayDate;

	@JsonProperty("id")
	private String id;

	@JsonProperty("sm")
	private String sm;

	/**
	 * stock, remain and limit_count are all Strings, so any quantity comparison needs parsing
	 * first, and an absent key leaves null rather than zero.
	 */
	@JsonProperty("stock")
	private String stock;

	@JsonProperty("item_type")
	private String item_type;

	@JsonProperty("remain")
	private String remain;

	@JsonProperty("item_id")
	private String item_id;

	/**
	 * distance and distancesort are stored independently; this class never derives one from the
	 * other.
	 */
	@JsonProperty("distance")
	private String distance;

	@JsonProperty("favor_able")
	private String favor_able;

	@JsonProperty("limit_count")
	private String limit_count;

	@JsonProperty("puton_date")
	private String puton_date;

	@JsonProperty("putoff_date")
	private String putoff_date;

	@JsonProperty("distancesort")
	private String distancesort;

	/**
	 * Declared as ArrayList, so the setter accepts only that concrete type; the field is null when
	 * the key is absent.
	 */
	@JsonProperty("images")
	private ArrayList<BaseImage> images;

	@JsonProperty("merchants")
	private ArrayList<Merchant> merchants;

	public ArrayList<BaseImage> getImages() {
		return images;
	}

	public void setImages(ArrayList<BaseImage> images) {
		this.images = images;
	}

	public String getDistancesort() {
		return distancesort;
	}

	public void setDistancesort(String distancesort) {
		this.distancesort = distancesort;
	}

	public String getPutoff_date() {
		return putoff_date;
	}

	public void setPutoff_date(String putoff_date) {
		this.putoff_date = putoff_date;
	}

	public String getPuton_date() {
		return puton_date;
	}

	public void setPuton_date(String puton_date) {
		this.puton_date = puton_date;
	}

	public String getLimit_count() {
		return limit_count;
	}

	public void setLimit_count(String limit_count) {
		this.limit_count = limit_count;
	}

	public String getFavor_able() {
		return favor_able;
	}

	public void setFavor_able(String favor_able) {
		this.favor_able = favor_able;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 价格
	 */
	public String getPrice() {
		return this.price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	/**
	 * 原价
	 */
	public String getOriginPrice() {
		return this.originPrice;
	}

	public void setOriginPrice(String originPrice) {
		this.originPrice = originPrice;
	}

	/**
	 * 是否预约
	 */
	public int getIsOrder() {
		return this.isOrder;
	}

	/**
	 * Any int is accepted; nothing here limits the flag to 0 or 1.
	 */
	public void setIsOrder(int isOrder) {
		this.isOrder = isOrder;
	}

	/**
	 * 是否退款
	 */
	public int getIsRefund() {
		return this.isRefund;
	}

	public void setIsRefund(int isRefund) {
		this.isRefund = isRefund;
	}

	/**
	 * 有限结束时间
	 */
	public String getEndDate() {
		return this.endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	/**
	 * 上架时间
	 */
	public String getPutawayDate() {
		return this.putawayDate;
	}

	public void setPutawayDate(String putawayDate) {
		this.putawayDate = putawayDate;
	}

	/**
	 * 已售
	 */
	public String getSaled() {
		return this.saled;
	}

	public void setSaled(String saled) {
		this.saled = saled;
	}

	/**
	 * 开始时间
	 */
	public String getStartDate() {
		return this.startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	/**
	 * 提示
	 */
	public String getTips() {
		return this.tips;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

	/**
	 * 详细介绍
	 */
	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public ArrayList<Merchant> getMerchants() {
		return merchants;
	}

	public void setMerchants(ArrayList<Merchant> merchants) {
		this.merchants = merchants;
	}

	/**
	 * id and item_id come from separate keys and are never compared with or copied into each other
	 * here.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSm() {
		return sm;
	}

	public void setSm(String sm) {
		this.sm = sm;
	}

	public String getStock() {
		return stock;
	}

	public void setStock(String stock) {
		this.stock = stock;
	}

	public String getItem_type() {
		return item_type;
	}

	public void setItem_type(String item_type) {
		this.item_type = item_type;
	}

	public String getRemain() {
		return remain;
	}

	public void setRemain(String remain) {
		this.remain = remain;
	}

	public String getItem_id() {
		return item_id;
	}

	public void setItem_id(String item_id) {
		this.item_id = item_id;
	}
}
