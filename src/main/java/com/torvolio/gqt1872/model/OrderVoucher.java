/*
 * Pairs a single Voucher under the JSON key "best_user_coupon" with a Voucher list read from the
 * key "list"; both stay null until set or read.
 */
package com.torvolio.gqt1872.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class OrderVoucher extends Requestable implements Serializable{

	private static final long serialVersionUID = -2296553434347164934L;
	
	@JsonProperty("best_user_coupon")
	private Voucher best_user_coupon;
	
	@JsonProperty("list")
	private List<Voucher> user_coupons;

	public Voucher getBest_user_coupon() {
		return best_user_coupon;
	}

	public void setBest_user_coupon(Voucher best_user_coupon) {
		this.best_user_coupon = best_user_coupon;
	}

	/**
	 * Named in the singular though the field is user_coupons; returns the stored list itself
	 * rather than a copy.
	 */
	public List<Voucher> getUser_coupon() {
		return user_coupons;
	}

	public void setUser_coupon(List<Voucher> user_coupons) {
		this.user_coupons = user_coupons;
	}

	
}
