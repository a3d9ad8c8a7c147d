/*
 * Holds one entry of UserMessageType's messages list. All fields come from JSON and are read-only,
 * except read, which can change locally, e.g. setRead("1") marks it read.
 */
package com.torvolio.gqt1872.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class SystemMessage implements Serializable {

	private static final long serialVersionUID = 1L;
	@JsonProperty("created_at")
	private String createdAt;
	@JsonProperty("title")
	private String title;
	@JsonProperty("content")
	private String content;
	// "0" 未读, "1" 已读
	@JsonProperty("read")
	private String read;

	public String getCreatedAt() {
		return createdAt;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getRead() {
		return read;
	}

	public void setRead(String read) {
		this.read = read;
	}
}
