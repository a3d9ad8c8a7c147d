/*
 * Wraps the order_voucher object as OrderVoucher, alongside the inherited result and message.
 */
package com.torvolio.gqt1872.modeltype;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.torvolio.gqt1872.model.OrderVoucher;

public class MyOrderCouponsType extends BaseModelType {
	@JsonProperty("order_voucher")
	private OrderVoucher orderVoucher;

	public OrderVoucher getOrderVoucher() {
		return orderVoucher;
	}
}
