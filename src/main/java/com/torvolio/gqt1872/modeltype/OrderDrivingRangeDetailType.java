/*
 * Wraps the order key as OrderDrivingRangeDetail, which carries the same fields as
 * OrderTeacherClassDetail.
 */
package com.torvolio.gqt1872.modeltype;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.torvolio.gqt1872.model.OrderDrivingRangeDetail;

public class OrderDrivingRangeDetailType extends BaseModelType {
	@JsonProperty("order")
	private OrderDrivingRangeDetail orderDrivingRangeDetail;

	public OrderDrivingRangeDetail getOrderDrivingRangeDetail() {
		return orderDrivingRangeDetail;
	}
}
