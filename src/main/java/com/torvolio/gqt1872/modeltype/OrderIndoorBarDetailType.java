/*
 * Wraps the order key as OrderIndoorBarDetail, alongside the inherited result and message.
 */
package com.torvolio.gqt1872.modeltype;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.torvolio.gqt1872.model.OrderIndoorBarDetail;

public class OrderIndoorBarDetailType extends BaseModelType {
	@JsonProperty("order")
	private OrderIndoorBarDetail orderIndoorBarDetail;

	public OrderIndoorBarDetail getOrderIndoorBarDetail() {
		return orderIndoorBarDetail;
	}
}
