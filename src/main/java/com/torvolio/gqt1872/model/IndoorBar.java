/*
 * A merchant whose getServerId just returns the inherited id.
 */
package com.torvolio.gqt1872.model;

public class IndoorBar extends Merchant {

	private static final long serialVersionUID = 1L;

	public String getServerId() {
		return getId();
	}
}
