/*
 * Wraps a single refund record under the order key as CourseOrderRefund.
 */
package com.torvolio.gqt1872.modeltype;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.torvolio.gqt1872.model.CourseOrderRefund;

public class CourseOrderRefundDetailType extends BaseModelType {
	@JsonProperty("order")
	private CourseOrderRefund order;

	public CourseOrderRefund getOrder() {
		return order;
	}
}
