/*
 * Wraps the cities key as a Cities object, exposed under the name regions.
 */
package com.torvolio.gqt1872.modeltype;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.torvolio.gqt1872.model.Cities;

public class CityType extends BaseModelType {
	@JsonProperty("cities")
	private Cities regions;

	public Cities getRegions() {
		return regions;
	}
}
