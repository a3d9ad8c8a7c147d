/*
 * Wraps the messages array as SystemMessage entries, the reply to getMessage.
 */
package com.torvolio.gqt1872.modeltype;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.torvolio.gqt1872.model.SystemMessage;

import java.util.ArrayList;

public class UserMessageType extends BaseModelType {
	@JsonProperty("messages")
	private ArrayList<SystemMessage> messages;

	public ArrayList<SystemMessage> getMessages() {
		return messages;
	}
}
