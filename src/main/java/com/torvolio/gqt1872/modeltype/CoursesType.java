/*
 * Wraps the courses array as a list; it is null if the key is absent.
 */
package com.torvolio.gqt1872.modeltype;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.torvolio.gqt1872.model.Course;

import java.util.ArrayList;

public class CoursesType extends BaseModelType {
	@JsonProperty("courses")
	private ArrayList<Course> courses;

	public ArrayList<Course> getCourses() {
		return courses;
	}
}
