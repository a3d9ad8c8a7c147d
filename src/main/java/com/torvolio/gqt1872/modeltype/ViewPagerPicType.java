/*
 * Wraps the pics array as ViewPagerPic entries, declared as a List rather than an ArrayList.
 */
package com.torvolio.gqt1872.modeltype;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.torvolio.gqt1872.model.ViewPagerPic;

import java.util.List;

public class ViewPagerPicType extends BaseModelType {
	@JsonProperty("pics")
	private List<ViewPagerPic> viewPagerPics;

	public List<ViewPagerPic> getViewPagerPics() {
		return viewPagerPics;
	}
}
