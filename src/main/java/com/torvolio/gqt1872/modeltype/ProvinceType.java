/*
 * Wraps the provinces key as a single Provinces object.
 */
package com.torvolio.gqt1872.modeltype;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.torvolio.gqt1872.model.Provinces;

public class ProvinceType extends BaseModelType {
	@JsonProperty("provinces")
	private Provinces provinces;

	public Provinces getProvinces() {
		return provinces;
	}
}
