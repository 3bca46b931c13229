/*
 * One ranking row. Tour shows its display name and score as text, so the score is never parsed as
 * a number.
 */
package com.alvalio.android.gametournament.object;

public class Score {
	private String userName;
	private String score;
	private String displayName;

	public Score(String userName, String score, String displayName) {
		this.userName = userName;
		this.score = score;
		this.displayName = displayName;
	}

	public String getUserName() {
		return userName;
	}

	public String getScore() {
		return score;
	}

	public String getDisplayName() {
		return displayName;
	}
}
