/*
 * Wraps one course object under the course key.
 */
package com.torvolio.gqt1872.modeltype;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.torvolio.gqt1872.model.Course;

public class CourseType extends BaseModelType {
	@JsonProperty("course")
	private Course course;

	public Course getCourse() {
		return course;
	}
}
