/*
 * Wraps the evalautions array as a list; it is null if the key is absent.
 */
package com.torvolio.gqt1872.modeltype;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.torvolio.gqt1872.model.CommenEvalaution;

import java.util.ArrayList;

public class CommenEvalautionsType extends BaseModelType {
	@JsonProperty("evalautions")
	private ArrayList<CommenEvalaution> evalautions;

	public ArrayList<CommenEvalaution> getEvalautions() {
		return evalautions;
	}
}
