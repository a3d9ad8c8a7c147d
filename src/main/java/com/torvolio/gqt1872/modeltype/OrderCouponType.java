/*
 * Wraps the tickets array as Ticket entries, the same type used inside order details.
 */
package com.torvolio.gqt1872.modeltype;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.torvolio.gqt1872.model.Ticket;

import java.util.ArrayList;

public class OrderCouponType extends BaseModelType {
	@JsonProperty("tickets")
	private ArrayList<Ticket> tickets;

	public ArrayList<Ticket> getTickets() {
		return tickets;
	}
}
