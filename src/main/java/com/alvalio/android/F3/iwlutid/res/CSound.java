/*
 * Keeps one lazily created Music or Sound per id: ids below EFF_SOUND_BUTTON (0 to 5) are music,
 * the rest are effects, and FILE names each id's sfx/<name>.wav asset. playSound checks the
 * matching on/off setting, opens the asset if needed and starts it. pauseSound and resumeSound act
 * only on music, while stopSound and releaseSound handle both kinds. releaseSound clears the slot,
 * so the next play opens the file again.
 */
package com.alvalio.android.F3.iwlutid.res;

import android.util.Log;

import com.alvalio.android.F3.iwlutid.core.GameView;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;

/**
 * Background music (BG_*, played only while GameView.amthanh is on) and effects (EFF_*, played
 * only while GameView.hieuung is on), by id. Each is opened on first use and again after release.
 */
public class CSound {
	public static final int BG_SOUND_MENU = 0;
	public static final int BG_SOUND_LAUDAI = 1;
	public static final int BG_SOUND_LANG = 2;
	public static final int BG_SOUND_RUNG = 3;
	public static final int BG_SOUND_HANG = 4;
	public static final int BG_SOUND_BIEN = 5;
	public static final int EFF_SOUND_BUTTON = 6;
	public static final int EFF_SOUND_BUTTONPLAY = 7;
	public static final int EFF_SOUND_BONUS = 8;
	public static final int EFF_SOUND_CHAY = 9;
	public static final int EFF_SOUND_NGA = 10;
	public static final int EFF_SOUND_NHAY = 11;
	public static final int EFF_SOUND_SET = 12;
	public static final int EFF_SOUND_THO = 13;
	public static final int EFF_SOUND_TRUOT = 14;
	public static final int EFF_SOUND_LONGSAT = 15;
	public static final int EFF_SOUND_QUATA = 16;

	/**
	 * Indexed by id, so this order must match the constants above.
	 */
	private static final String[] FILE = { "bg_menu", "bg_laudai", "bg_lang",
			"bg_rung", "bg_hang", "bg_bien", "eff_button", "eff_buttonplay",
			"eff_bonus", "eff_chay", "eff_nga", "eff_nhay", "eff_set",
			"eff_tho", "eff_truot", "eff_longsat", "eff_quata" };

	/**
	 * musics holds only the six music slots; sounds is sized for all ids, but only its effect
	 * slots are filled.
	 */
	public static Music[] musics = new Music[EFF_SOUND_BUTTON];
	public static Sound[] sounds = new Sound[FILE.length];

	private static boolean isMusic(int id) {
		return id < EFF_SOUND_BUTTON;
	}

	public static void loadSound(GameView view, int id) {
		try {
			if (isMusic(id)) {
				if (musics[id] == null)
					musics[id] = MusicFactory.createMusicFromAsset(view
							.getmEngine().getMusicManager(), view, "sfx/"
							+ FILE[id] + ".wav");
			} else if (sounds[id] == null) {
				sounds[id] = SoundFactory.createSoundFromAsset(view
						.getmEngine().getSoundManager(), view, "sfx/"
						+ FILE[id] + ".wav");
			}
		} catch (IOException e) {
			// A failed open is logged and leaves the slot null, so the next loadSound tries again.
			Log.e("CSound", "cannot open " + FILE[id], e);
		}
	}

	/** loop -1 repeats until stopped, 0 plays once. */
	public static void playSound(GameView view, int id, int loop) {
		// The setting is checked before loading, so while it is off nothing is opened or played.
		if (isMusic(id) ? !GameView.amthanh : !GameView.hieuung)
			return;
		loadSound(view, id);
		if (isMusic(id)) {
			// Music only loops or plays once: -1 turns looping on, and any other value turns it
			// off.
			musics[id].setLooping(loop == -1);
			musics[id].play();
		} else {
			// Effects pass loop straight to setLoopCount.
			sounds[id].setLoopCount(loop);
			sounds[id].play();
		}
	}

	public static void pauseSound(int id) {
		if (isMusic(id) && musics[id] != null)
			musics[id].pause();
	}

	public static void resumeSound(int id) {
		// Resuming also needs amthanh on, so music paused while the setting is off stays paused.
		if (isMusic(id) && musics[id] != null && GameView.amthanh)
			musics[id].resume();
	}

	public static void stopSound(int id) {
		if (isMusic(id)) {
			if (musics[id] != null)
				musics[id].stop();
		} else if (sounds[id] != null) {
			sounds[id].stop();
		}
	}

	public static void releaseSound(int id) {
		if (isMusic(id)) {
			if (musics[id] != null)
				musics[id].release();
			// Clearing the slot makes the next playSound or loadSound open the asset again.
			musics[id] = null;
		} else {
			if (sounds[id] != null)
				sounds[id].release();
			sounds[id] = null;
		}
	}
}
