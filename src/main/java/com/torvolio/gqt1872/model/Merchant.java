/*
 * The common record for every kind of merchant, read from JSON: identity and names, address and
 * phone, position, star rating, price, distance, logo and images. Every scalar, the coordinates
 * included, is kept as a string, so callers must convert values before comparing or computing with
 * them. Only Jackson sets the fields, and the subclasses shown reuse them unchanged.
 */
package com.torvolio.gqt1872.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商户：球场、练习场、球吧、教练、学院
 */
public class Merchant implements Serializable {

	private static final long serialVersionUID = 1L;
	@JsonProperty("id")
	private String id;
	@JsonProperty("name")
	private String name;
	@JsonProperty("short_name")
	private String shortName;
	@JsonProperty("address")
	private String address;
	@JsonProperty("tel")
	private String tel;
	@JsonProperty("lat")
	private String lat;
	@JsonProperty("lng")
	private String lng;
	@JsonProperty("star")
	private String star;
	@JsonProperty("price")
	private String price;
	@JsonProperty("distance")
	private String distance;
	@JsonProperty("logo")
	private String logo;
	@JsonProperty("images")
	private ArrayList<BaseImage> images;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getShortName() {
		return shortName;
	}

	public String getAddress() {
		return address;
	}

	public String getTel() {
		return tel;
	}

	public String getLat() {
		return lat;
	}

	public String getLng() {
		return lng;
	}

	public String getStar() {
		return star;
	}

	public String getPrice() {
		return price;
	}

	public String getDistance() {
		return distance;
	}

	public String getLogo() {
		return logo;
	}

	public ArrayList<BaseImage> getImages() {
		return images;
	}
}
