/*
 * Holds one coupon from the coupon list. Its JSON fields are read-only, and a public isSelected
 * flag is kept outside JSON.
 */
package com.torvolio.gqt1872.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 代金券，id 即下单的 user_coupon_id
 */
public class Voucher implements Serializable {

	private static final long serialVersionUID = 1L;
	@JsonProperty("id")
	private String serverId;
	@JsonProperty("name")
	private String name;
	@JsonProperty("amount")
	private String amount;
	@JsonProperty("start_date")
	private String start_date;
	@JsonProperty("end_date")
	private String end_date;
	// "1".."6"
	@JsonProperty("type")
	private String type;
	// "0" 可用, "1" 已使用, "9" 已过期
	@JsonProperty("status")
	private String status;
	/**
	 * Public and excluded from JSON, so it is false after every parse. Since it is not transient,
	 * it survives Java serialization.
	 */
	@JsonIgnore
	public boolean isSelected;

	public String getServerId() {
		return serverId;
	}

	public String getName() {
		return name;
	}

	public String getAmount() {
		return amount;
	}

	public String getStart_date() {
		return start_date;
	}

	public String getEnd_date() {
		return end_date;
	}

	public String getType() {
		return type;
	}

	public String getStatus() {
		return status;
	}
}
