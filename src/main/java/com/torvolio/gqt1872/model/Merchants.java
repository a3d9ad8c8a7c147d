/*
 * Adds nothing to Merchant and only gives the same record another type name.
 */
package com.torvolio.gqt1872.model;

public class Merchants extends Merchant {

	private static final long serialVersionUID = 1L;
}
