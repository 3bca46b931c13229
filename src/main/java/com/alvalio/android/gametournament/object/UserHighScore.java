/*
 * A player's own tournament standing, stored as strings. Tour prints highScore and rank directly,
 * and prints displayName beside competitorScore only when competitorScore is non-empty; a null
 * competitorScore would throw there.
 */
package com.alvalio.android.gametournament.object;

public class UserHighScore {
	private String highScore;
	private String rank;
	private String competitorName;
	private String competitorScore;
	private String displayName;

	public UserHighScore(String highScore, String rank, String competitorName, String competitorScore, String displayName) {
		this.highScore = highScore;
		this.rank = rank;
		this.competitorName = competitorName;
		this.competitorScore = competitorScore;
		this.displayName = displayName;
	}

	public String getHighScore() {
		return highScore;
	}

	public String getRank() {
		return rank;
	}

	public String getCompetitorName() {
		return competitorName;
	}

	public String getCompetitorScore() {
		return competitorScore;
	}

	public String getDisplayName() {
		return displayName;
	}
}
