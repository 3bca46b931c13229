/*
 * Subclass that adds no fields or behaviour; it only forwards every argument to the EventGame
 * constructor.
 */
package com.alvalio.android.gametournament.object;

/** An event of the schedule; it holds what a game event holds. */
public class ScheduleGame extends EventGame {

	public ScheduleGame(String idEvent, String nameGame, String award, String timeGame, String numberMemberRegisted, int statusEvent) {
		super(idEvent, nameGame, award, timeGame, numberMemberRegisted, statusEvent);
	}
}
