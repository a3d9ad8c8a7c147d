/*
 * Holds City entries in two lists read from the JSON keys "hot" and "nomorl"; either list stays
 * null when its key is absent, and the getters return the stored list itself, so a caller's edits
 * change this object.
 */
package com.torvolio.gqt1872.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class Cities {
	@JsonProperty("hot")
	List<City> hotRegions;
	@JsonProperty("nomorl")
	List<City> nomorRegions;

	public List<City> getHotRegions() {
		return hotRegions;
	}

	public void setHotRegions(List<City> hotRegions) {
		this.hotRegions = hotRegions;
	}

	public List<City> getNomorRegions() {
		return nomorRegions;
	}

	public void setNomorRegions(List<City> nomorRegions) {
		this.nomorRegions = nomorRegions;
	}

}
