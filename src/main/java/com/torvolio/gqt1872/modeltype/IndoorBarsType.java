/*
 * Wraps the merchants array as Merchant entries, exposed under the name indoorBars.
 */
package com.torvolio.gqt1872.modeltype;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.torvolio.gqt1872.model.Merchant;

import java.util.ArrayList;

public class IndoorBarsType extends BaseModelType {
	@JsonProperty("merchants")
	private ArrayList<Merchant> indoorBars;

	public ArrayList<Merchant> getIndoorBars() {
		return indoorBars;
	}
}
