/*
 * Holds Province entries in two lists from the JSON keys "hot" and "nomorl", the same layout
 * Cities uses for City; each list is null when its key is missing.
 */
package com.torvolio.gqt1872.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class Provinces {
	@JsonProperty("hot")
	List<Province> hotRegions;
	@JsonProperty("nomorl")
	List<Province> nomorRegions;

	public List<Province> getHotRegions() {
		return hotRegions;
	}

	public void setHotRegions(List<Province> hotRegions) {
		this.hotRegions = hotRegions;
	}

	public List<Province> getNomorRegions() {
		return nomorRegions;
	}

	public void setNomorRegions(List<Province> nomorRegions) {
		this.nomorRegions = nomorRegions;
	}

}
