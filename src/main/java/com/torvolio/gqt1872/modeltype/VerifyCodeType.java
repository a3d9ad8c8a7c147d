/*
 * Wraps the verify_code object as VerifyCode, the reply to createVerifyCode.
 */
package com.torvolio.gqt1872.modeltype;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.torvolio.gqt1872.model.VerifyCode;

public class VerifyCodeType extends BaseModelType {
	@JsonProperty("verify_code")
	private VerifyCode verifyCode;

	public VerifyCode getVerifyCode() {
		return verifyCode;
	}
}
