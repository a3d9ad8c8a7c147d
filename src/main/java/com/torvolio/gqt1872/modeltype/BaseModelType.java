/*
 * Base for every response wrapper, exposing the result flag and message that all replies share.
 */
package com.torvolio.gqt1872.modeltype;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 所有接口返回的基类
 */
public class BaseModelType {
	@JsonProperty("result")
	private boolean result;
	@JsonProperty("message")
	private String message = "";

	public boolean isResult() {
		return result;
	}

	public String getMessage() {
		// Returns "" when the server sends a null message, so callers can show it without a null
		// check.
		return message == null ? "" : message;
	}
}
