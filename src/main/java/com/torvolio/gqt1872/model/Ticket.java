/*
 * Holds one consumption ticket from an order. no and status come from JSON, while number and
 * codeBitmap are filled in by client code.
 */
package com.torvolio.gqt1872.model;

import android.graphics.Bitmap;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 消费券
 */
public class Ticket implements Serializable {

	private static final long serialVersionUID = 1L;
	@JsonProperty("no")
	private String no;
	// "0" 未使用, "1" 已使用
	@JsonProperty("status")
	private String status;
	@JsonIgnore
	private String number;
	/**
	 * transient leaves the Bitmap out of Java serialization, so a Ticket passed that way arrives
	 * with a null codeBitmap that must be set again.
	 */
	@JsonIgnore
	private transient Bitmap codeBitmap;

	public String getNo() {
		return no;
	}

	public String getStatus() {
		return status;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public Bitmap getCodeBitmap() {
		return codeBitmap;
	}

	public void setCodeBitmap(Bitmap codeBitmap) {
		this.codeBitmap = codeBitmap;
	}
}
