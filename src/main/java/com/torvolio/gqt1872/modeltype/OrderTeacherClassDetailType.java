/*
 * Wraps the order key as OrderTeacherClassDetail, exposed under the name classDetail.
 */
package com.torvolio.gqt1872.modeltype;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.torvolio.gqt1872.model.OrderTeacherClassDetail;

public class OrderTeacherClassDetailType extends BaseModelType {
	@JsonProperty("order")
	private OrderTeacherClassDetail classDetail;

	public OrderTeacherClassDetail getClassDetail() {
		return classDetail;
	}
}
