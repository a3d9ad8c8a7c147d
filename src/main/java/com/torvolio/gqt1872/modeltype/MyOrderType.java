/*
 * Wraps the orders array as MyOrder entries, exposed under the name myOrders.
 */
package com.torvolio.gqt1872.modeltype;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.torvolio.gqt1872.model.MyOrder;

import java.util.ArrayList;

public class MyOrderType extends BaseModelType {
	@JsonProperty("orders")
	private ArrayList<MyOrder> myOrders;

	public ArrayList<MyOrder> getMyOrders() {
		return myOrders;
	}
}
