/*
 * Wraps a single evalaution object from the response, alongside the inherited result and message.
 */
package com.torvolio.gqt1872.modeltype;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.torvolio.gqt1872.model.CommenEvalaution;

public class CommenEvalautionType extends BaseModelType {
	@JsonProperty("evalaution")
	private CommenEvalaution evalaution;

	public CommenEvalaution getEvalaution() {
		return evalaution;
	}
}
