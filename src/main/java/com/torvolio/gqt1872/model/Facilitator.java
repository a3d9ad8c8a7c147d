/*
 * One provider's offer for a tee time, holding an id, an agent, a price, a service string and a
 * remark. Each string is kept as received, so service must be split on commas before it is shown.
 */
package com.torvolio.gqt1872.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 开球时间的服务商报价，id 即下单的 price_id
 */
public class Facilitator implements Serializable {

	private static final long serialVersionUID = 1L;
	@JsonProperty("id")
	private String id;
	@JsonProperty("agent")
	private Agent agent;
	@JsonProperty("price")
	private String price;
	// 逗号分隔
	@JsonProperty("service")
	private String service;
	@JsonProperty("remark")
	private String remark;

	public String getId() {
		return id;
	}

	public Agent getAgent() {
		return agent;
	}

	public String getPrice() {
		return price;
	}

	public String getService() {
		return service;
	}

	public String getRemark() {
		return remark;
	}
}
