/*
 * Holds one province entry. Jackson fills its fields from JSON, and getters expose them read-only.
 */
package com.torvolio.gqt1872.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class Province implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * The field keeps its snake_case name, so its getter is getPro_id.
	 */
	@JsonProperty("pro_id")
	private String pro_id;
	@JsonProperty("name")
	private String name;
	// 拼音
	@JsonProperty("spell")
	private String spell;
	// 索引字母
	@JsonProperty("py_index")
	private String pyIndex;

	public String getPro_id() {
		return pro_id;
	}

	public String getName() {
		return name;
	}

	public String getSpell() {
		return spell;
	}

	public String getPyIndex() {
		return pyIndex;
	}
}
