/*
 * Immutable pair of a status code and a name, set once and read only through its getters.
 */
package com.alvalio.android.gametournament.object;

public class CheckUserLogin {
	private int status;
	private String name;

	public CheckUserLogin(int status, String name) {
		this.status = status;
		this.name = name;
	}

	public int getStatus() {
		return status;
	}

	public String getName() {
		return name;
	}
}
