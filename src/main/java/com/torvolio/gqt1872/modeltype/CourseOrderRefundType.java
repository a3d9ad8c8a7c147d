/*
 * Wraps the order_cancles array as CourseOrderRefund entries, exposed under the name
 * courseOrderDetails.
 */
package com.torvolio.gqt1872.modeltype;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.torvolio.gqt1872.model.CourseOrderRefund;

import java.util.ArrayList;

public class CourseOrderRefundType extends BaseModelType {
	@JsonProperty("order_cancles")
	private ArrayList<CourseOrderRefund> courseOrderDetails;

	public ArrayList<CourseOrderRefund> getCourseOrderDetails() {
		return courseOrderDetails;
	}
}
