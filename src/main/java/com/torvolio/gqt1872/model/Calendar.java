/*
 * Holds one calendar entry as text fields tied to JSON keys: time, price and number, plus allprice
 * and buynumber; each value is stored and returned as given, with no parsing or checks.
 */
package com.torvolio.gqt1872.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class Calendar implements Serializable {
	@JsonProperty("allprice")
	private String allprice;
	@JsonProperty("buynumber")
	private String buynumber;
	public String getBuynumber() {
		return buynumber;
	}

	public void setBuynumber(String buynumber) {
		this.buynumber = buynumber;
	}

	public String getAllprice() {
		return allprice;
	}

	public void setAllprice(String allprice) {
		this.allprice = allprice;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	private static final long serialVersionUID = 1L;

	/**
	 * Each argument goes into the field of the same name; allprice and buynumber are not set here
	 * and stay null until their setters run.
	 */
	public Calendar(String time, String price, String number) {
		super();
		this.price = price;
		this.number = number;
		this.time = time;
	}
	@JsonProperty("price")
	private String price;
	@JsonProperty("number")
	private String number;
	@JsonProperty("time")
	private String time;
	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

}
