/*
 * A named course at a driving range with its images, read from "name" and "images"; the list stays
 * null when the key is absent.
 */
package com.torvolio.gqt1872.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

public class DrivingRangeCourse implements Serializable {

	private static final long serialVersionUID = 1L;
	@JsonProperty("name")
	private String name;
	@JsonProperty("images")
	private ArrayList<DrivingRangeCourseImage> images;

	public String getName() {
		return name;
	}

	public ArrayList<DrivingRangeCourseImage> getImages() {
		return images;
	}
}
