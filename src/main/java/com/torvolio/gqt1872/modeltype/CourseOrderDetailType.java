/*
 * Wraps the order key as a CourseOrderDetail, alongside the inherited result and message.
 */
package com.torvolio.gqt1872.modeltype;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.torvolio.gqt1872.model.CourseOrderDetail;

public class CourseOrderDetailType extends BaseModelType {
	@JsonProperty("order")
	private CourseOrderDetail courseOrderDetail;

	public CourseOrderDetail getCourseOrderDetail() {
		return courseOrderDetail;
	}
}
