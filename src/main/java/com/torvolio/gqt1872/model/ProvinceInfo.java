/*
 * Adds a province id and name, read from the JSON keys "province_id" and "province_name", to
 * Requestable; both are stored and returned as Strings without checks.
 */
package com.torvolio.gqt1872.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ProvinceInfo extends Requestable {

	private static final long serialVersionUID = -3698645391517122999L;
	@JsonProperty("province_name")
	private String province_name;
	@JsonProperty("province_id")
	private String provinceId;

	public String getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

	public String getProvince_name() {
		return province_name;
	}

	public void setProvince_name(String province_name) {
		this.province_name = province_name;
	}

}
