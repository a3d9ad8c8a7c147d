/*
 * Wraps the user object returned by login, register and profile updates.
 */
package com.torvolio.gqt1872.modeltype;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.torvolio.gqt1872.model.User;

public class LoginUserType extends BaseModelType {
	@JsonProperty("user")
	private User user;

	public User getUser() {
		return user;
	}
}
