/*
 * A city from the server, with its id under "id", its name, its spelling and an index key from
 * "py_index"; it is read-only once Jackson fills it.
 */
package com.torvolio.gqt1872.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class City implements Serializable {

	private static final long serialVersionUID = 1L;
	@JsonProperty("id")
	private String serverId;
	@JsonProperty("name")
	private String name;
	@JsonProperty("spell")
	private String spell;
	@JsonProperty("py_index")
	private String pyIndex;

	public String getServerId() {
		return serverId;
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
