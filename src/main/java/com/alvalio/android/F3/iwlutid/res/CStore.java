/*
 * Keeps the player's progress and the three pack counters in the private SharedPreferences file
 * "store". loadPlayerState builds a new Player from the saved keys and installs it, with the
 * counters, in GameView's static fields. savePlayerState and the save5k/save10k/save15k methods
 * write those fields back. Load and save must use the same key names, or saved values silently
 * come back as defaults.
 */
package com.alvalio.android.F3.iwlutid.res;

import android.content.Context;
import android.content.SharedPreferences;

import com.alvalio.android.F3.iwlutid.core.GameView;
import com.alvalio.android.F3.iwlutid.object.Player;

/**
 * Saved state: the player (name, money, best score, counters, maps, quests) and how many of
 * each SMS pack were bought.
 */
public class CStore {
	private final SharedPreferences pref;

	public CStore(Context context) {
		pref = context.getSharedPreferences("store", Context.MODE_PRIVATE);
	}

	public void loadPlayerState() {
		// Each getter's second argument is the value a first run gets, so a new install starts
		// with an empty name and zero money, score and counters.
		Player player = new Player(pref.getString("name", ""));
		player.money = pref.getInt("money", 0);
		player.score = pref.getInt("score", 0);
		player.countJump = pref.getInt("countJump", 0);
		player.countTruot = pref.getInt("countTruot", 0);
		player.countKill = pref.getInt("countKill", 0);
		for (int i = 0; i < player.map.length; i++) {
			// Default is true only for i == 0, so on first run map 0 is open and every other map
			// stays locked until it is saved as reached.
			player.map[i] = pref.getBoolean("map" + i, i == 0);
		}
		for (int i = 0; i < player.questList.length; i++) {
			player.questList[i].isDone = pref.getBoolean("done" + i, false);
			player.questList[i].isArchive = pref.getBoolean("archive" + i, false);
		}
		// Replaces the current player object outright, so anything still holding the old Player
		// will not see the loaded values.
		GameView.aPlayer = player;
		GameView._5k = pref.getInt("5k", 0);
		GameView._10k = pref.getInt("10k", 0);
		GameView._15k = pref.getInt("15k", 0);
	}

	public void savePlayerState(Player player) {
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("name", player.name);
		editor.putInt("money", player.money);
		editor.putInt("score", player.score);
		editor.putInt("countJump", player.countJump);
		editor.putInt("countTruot", player.countTruot);
		editor.putInt("countKill", player.countKill);
		for (int i = 0; i < player.map.length; i++) {
			editor.putBoolean("map" + i, player.map[i]);
		}
		for (int i = 0; i < player.questList.length; i++) {
			editor.putBoolean("done" + i, player.questList[i].isDone);
			editor.putBoolean("archive" + i, player.questList[i].isArchive);
		}
		// commit writes synchronously and returns only after the values are on disk.
		editor.commit();
	}

	public void save5k() {
		// Each counter is saved alone, straight from GameView's static field, independently of
		// savePlayerState.
		pref.edit().putInt("5k", GameView._5k).commit();
	}

	public void save10k() {
		pref.edit().putInt("10k", GameView._10k).commit();
	}

	public void save15k() {
		pref.edit().putInt("15k", GameView._15k).commit();
	}
}
