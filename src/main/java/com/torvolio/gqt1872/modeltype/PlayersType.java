/*
 * Wraps the players array; every player call in UserService returns this type.
 */
package com.torvolio.gqt1872.modeltype;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.torvolio.gqt1872.model.Player;

import java.util.ArrayList;

public class PlayersType extends BaseModelType {
	@JsonProperty("players")
	private ArrayList<Player> players;

	public ArrayList<Player> getPlayers() {
		return players;
	}
}
