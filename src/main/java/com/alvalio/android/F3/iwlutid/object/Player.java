/*
 * Keeps one player's progress and builds its six quests at construction: quest i gets tile i, its
 * reward from QUEST_COST and its description from QUEST_TARGET.
 */
package com.alvalio.android.F3.iwlutid.object;

/**
 * The player: name, money, best score, the action counters the quests read, the maps reached
 * (map 1 always) and the six quests: slides over 50, 200 and 350 (0-2), jumps over 50, 200 and
 * 350 (3-5).
 */
public class Player {
	public static final int[] QUEST_TARGET = { 50, 200, 350, 50, 200, 350 };
	public static final int[] QUEST_COST = { 500, 1500, 3000, 500, 1500, 3000 };

	public String name;
	public int money = 0;
	public int score = 0;
	public int countJump = 0;
	public int countTruot = 0;
	public int countKill = 0;
	public boolean[] map = { true, false, false, false, false };
	public Quest[] questList = new Quest[6];

	public Player(String name) {
		this.name = name;
		for (int i = 0; i < questList.length; i++) {
			// The first three descriptions count slides and the last three count jumps, for
			// example "Nhảy 200 lần" for index 4.
			questList[i] = new Quest(i, QUEST_COST[i], (i < 3 ? "Trượt " : "Nhảy ")
					+ QUEST_TARGET[i] + " lần");
		}
	}
}
