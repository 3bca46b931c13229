/*
 * Immutable record of one registered game: id, name and register date, all kept as strings.
 */
package com.alvalio.android.gametournament.object;

public class GameRegisted {
	private String gameID;
	private String gameName;
	private String registerDate;

	public GameRegisted(String gameID, String gameName, String registerDate) {
		this.gameID = gameID;
		this.gameName = gameName;
		this.registerDate = registerDate;
	}

	public String getGameID() {
		return gameID;
	}

	public String getGameName() {
		return gameName;
	}

	public String getRegisterDate() {
		return registerDate;
	}
}
