/*
 * Holds the mobile number and code from the verify-code response, read-only after parsing.
 */
package com.torvolio.gqt1872.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class VerifyCode implements Serializable {

	private static final long serialVersionUID = 1L;
	@JsonProperty("mobile")
	private String mobile;
	@JsonProperty("verify_code")
	private String verifyCode;

	public String getMobile() {
		return mobile;
	}

	public String getVerifyCode() {
		return verifyCode;
	}
}
