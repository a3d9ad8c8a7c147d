/*
 * Wraps the list key as Voucher entries. Unlike most wrappers it is Serializable and has a setter,
 * so the list can be replaced and passed on.
 */
package com.torvolio.gqt1872.modeltype;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.torvolio.gqt1872.model.Voucher;

import java.io.Serializable;
import java.util.ArrayList;

public class CouponsType extends BaseModelType implements Serializable {

	private static final long serialVersionUID = 1L;
	@JsonProperty("list")
	private ArrayList<Voucher> vouchers;

	public ArrayList<Voucher> getVouchers() {
		return vouchers;
	}

	public void setVouchers(ArrayList<Voucher> vouchers) {
		this.vouchers = vouchers;
	}
}
