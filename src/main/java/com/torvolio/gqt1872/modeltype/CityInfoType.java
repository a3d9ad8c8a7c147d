/*
 * Response wrapper exposing the city_info object as CityInfo, alongside the inherited result and
 * message.
 */
package com.torvolio.gqt1872.modeltype;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.torvolio.gqt1872.model.CityInfo;

public class CityInfoType extends BaseModelType {
	@JsonProperty("city_info")
	private CityInfo cityInfo;

	public CityInfo getCityInfo() {
		return cityInfo;
	}
}
