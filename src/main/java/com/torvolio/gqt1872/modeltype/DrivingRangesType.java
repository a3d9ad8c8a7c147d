/*
 * Wraps the merchants array as Merchant entries, exposed under the name drivingRangeCourses.
 */
package com.torvolio.gqt1872.modeltype;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.torvolio.gqt1872.model.Merchant;

import java.util.ArrayList;

public class DrivingRangesType extends BaseModelType {
	@JsonProperty("merchants")
	private ArrayList<Merchant> drivingRangeCourses;

	public ArrayList<Merchant> getDrivingRangeCourses() {
		return drivingRangeCourses;
	}
}
