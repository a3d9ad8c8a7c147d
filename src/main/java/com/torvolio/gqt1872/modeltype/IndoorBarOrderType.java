/*
 * Several order responses extend this unchanged: ClassOrderType, CourseOrderType,
 * DrivingRangeOrderType and OneYuanOrderType. A field added here reaches all of them.
 */
package com.torvolio.gqt1872.modeltype;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.torvolio.gqt1872.model.MyOrder;

/**
 * 下单与支付的返回：生成的订单（id 即 oid）和支付流水号 tn
 */
public class IndoorBarOrderType extends BaseModelType {
	@JsonProperty("order")
	private MyOrder order;
	@JsonProperty("tn")
	private String tn;

	public MyOrder getOrder() {
		return order;
	}

	public String getTn() {
		return tn;
	}
}
