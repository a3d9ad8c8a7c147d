/*
 * Wraps the province_info object as ProvinceInfo, alongside result and message.
 */
package com.torvolio.gqt1872.modeltype;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.torvolio.gqt1872.model.ProvinceInfo;

public class ProvinceInfoType extends BaseModelType {
	@JsonProperty("province_info")
	private ProvinceInfo provinceInfo;

	public ProvinceInfo getProvinceInfo() {
		return provinceInfo;
	}
}
