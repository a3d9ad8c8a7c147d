/*
 * A service provider read from JSON: its id, a display name from "real_name" and a logo kept as a
 * full image address, all set only by Jackson.
 */
package com.torvolio.gqt1872.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 代理商（球场服务商）
 */
public class Agent implements Serializable {

	private static final long serialVersionUID = 1L;
	@JsonProperty("id")
	private String id;
	@JsonProperty("real_name")
	private String realName;
	// 完整的图片地址
	@JsonProperty("logo")
	private String logo;

	public String getId() {
		return id;
	}

	public String getRealName() {
		return realName;
	}

	public String getLogo() {
		return logo;
	}
}
