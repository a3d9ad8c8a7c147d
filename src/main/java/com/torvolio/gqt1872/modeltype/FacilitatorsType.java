/*
 * Wraps the facilitators array as a list; it is null if the key is absent.
 */
package com.torvolio.gqt1872.modeltype;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.torvolio.gqt1872.model.Facilitator;

import java.util.ArrayList;

public class FacilitatorsType extends BaseModelType {
	@JsonProperty("facilitators")
	private ArrayList<Facilitator> facilitators;

	public ArrayList<Facilitator> getFacilitators() {
		return facilitators;
	}
}
