/*
 * Holds one carousel picture entry. It is not Serializable, so it cannot be passed through Java
 * serialization.
 */
package com.torvolio.gqt1872.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ViewPagerPic {
	@JsonProperty("cover")
	private String cover;
	@JsonProperty("imageurl")
	private String imageurl;
	@JsonProperty("name")
	private String name;

	public String getCover() {
		return cover;
	}

	public String getImageurl() {
		return imageurl;
	}

	public String getName() {
		return name;
	}
}
