/*
 * Wraps one Coache object under the coache key.
 */
package com.torvolio.gqt1872.modeltype;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.torvolio.gqt1872.model.Coache;

public class TeacherType extends BaseModelType {
	@JsonProperty("coache")
	private Coache coache;

	public Coache getCoache() {
		return coache;
	}
}
