package com.alvalio.android.gametournament.object;

public class ScheduleGame {
	private String idEvent;
	private String nameGame;
	private String award;
	private String timeGame;
	private String numberMemberRegisted;
	private int statusEvent;

	public ScheduleGame(String idEvent, String nameGame, String award, String timeGame, String numberMemberRegisted, int statusEvent) {
		this.idEvent = idEvent;
		this.nameGame = nameGame;
		this.award = award;
		this.timeGame = timeGame;
		this.numberMemberRegisted = numberMemberRegisted;
		this.statusEvent = statusEvent;
	}

	public String getIdEvent() {
		return idEvent;
	}

	public String getNameGame() {
		return nameGame;
	}

	public String getAward() {
		return award;
	}

	public String getTimeGame() {
		return timeGame;
	}

	public String getNumberMemberRegisted() {
		return numberMemberRegisted;
	}

	public int getStatusEvent() {
		return statusEvent;
	}
}
