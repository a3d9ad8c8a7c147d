/*
 * Adds the city id read from "city_id" to the fields inherited from Requestable.
 */
package com.torvolio.gqt1872.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CityInfo extends Requestable {

	private static final long serialVersionUID = 1L;
	@JsonProperty("city_id")
	private String cityId;

	public String getCityId() {
		return cityId;
	}
}
