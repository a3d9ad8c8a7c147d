/*
 * One merchant image read from JSON, holding its file name and a description; there are no
 * setters.
 */
package com.torvolio.gqt1872.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class BaseImage implements Serializable {

	private static final long serialVersionUID = 1L;
	@JsonProperty("file_name")
	private String fileName;
	@JsonProperty("desc")
	private String desc;

	public String getFileName() {
		return fileName;
	}

	public String getDesc() {
		return desc;
	}
}
