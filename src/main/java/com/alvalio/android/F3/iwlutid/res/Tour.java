/*
 * Talks to the tournament server for one game. gameTournamentStartFormGame reads the server
 * address from an asset, makes a single GET carrying game, user, page and optionally score, and
 * parses the XML reply twice: once for the player's own standing and once for the ranking list.
 * message() turns both into the dialog text. Any failure along the way ends in one short toast.
 */
package com.alvalio.android.F3.iwlutid.res;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.alvalio.android.F3.iwlutid.core.GameView;
import com.alvalio.android.gametournament.object.Score;
import com.alvalio.android.gametournament.object.UserHighScore;
import com.alvalio.android.gametournament.utiliti.XmlParserAndroid;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Properties;

/**
 * The arena: sends the player's score and/or shows the arena table in a dialog. The server
 * address is the tour.url key of assets/tour.properties. Runs on the UIHandler thread (which
 * has a Looper), so network calls, dialogs and Toasts are allowed here.
 */
public class Tour {
	private static final String SETTINGS = "tour.properties";
	private static final int TIMEOUT = 5000;
	private static final String FAIL = "Không kết nối được đấu trường!";

	/**
	 * The same request both submits and views. With isSend false no score is sent and only the
	 * table comes back. isView is not read here.
	 */
	public static void gameTournamentStartFormGame(String gameCode, String gameName,
			String score, boolean isView, boolean isSend, Context context, GameView view) {
		try {
			// For game "ab", name "a b" and score "120", the query is
			// game=ab&user=a+b&page=1&score=120. URLEncoder turns spaces into '+'.
			String query = "game=" + enc(gameCode) + "&user="
					+ enc(GameView.aPlayer.name) + "&page=1";
			if (isSend)
				query += "&score=" + enc(score);
			String response = get(readUrl(context) + "?" + query);
			UserHighScore me = XmlParserAndroid.getUserHighScore(response);
			List<Score> list = XmlParserAndroid.getLsHighScoreAllItem(response);
			new AlertDialog.Builder(context)
					.setTitle(gameName)
					.setMessage(message(me, list))
					.setPositiveButton("Đóng", null)
					.show();
		} catch (Exception e) {
			// Every failure ends here: a missing asset or key, a timeout, a non-OK reply or a
			// parse error all give the same toast.
			Log.w("Tour", e.toString());
			Toast.makeText(context, FAIL, Toast.LENGTH_SHORT).show();
		}
	}

	private static String message(UserHighScore me, List<Score> list) {
		StringBuilder sb = new StringBuilder();
		sb.append("Điểm cao nhất của bạn: ").append(me.getHighScore()).append('\n');
		sb.append("Xếp hạng: ").append(me.getRank()).append('\n');
		// The player-above line appears only when the server sent a competitor score.
		if (me.getCompetitorScore().length() > 0)
			sb.append("Người xếp trên bạn: ").append(me.getDisplayName())
					.append(" (").append(me.getCompetitorScore()).append(")\n");
		sb.append("\nBảng xếp hạng:");
		// Ranks are numbered from 1 in the order the server listed them.
		for (int i = 0; i < list.size(); i++)
			sb.append('\n').append(i + 1).append(". ").append(list.get(i).getDisplayName())
					.append(": ").append(list.get(i).getScore());
		return sb.toString();
	}

	/**
	 * Reads the asset on every call; returns null if tour.url is not in the file.
	 */
	private static String readUrl(Context context) throws IOException {
		Properties p = new Properties();
		InputStream in = context.getAssets().open(SETTINGS);
		try {
			p.load(in);
		} finally {
			in.close();
		}
		return p.getProperty("tour.url");
	}

	/**
	 * Returns the whole response body decoded as UTF-8. Connect and read each have their own 5000
	 * ms limit.
	 */
	private static String get(String url) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		try {
			c.setConnectTimeout(TIMEOUT);
			c.setReadTimeout(TIMEOUT);
			c.setUseCaches(false);
			Reader r = new InputStreamReader(c.getInputStream(), "UTF-8");
			StringBuilder sb = new StringBuilder();
			char[] buf = new char[1024];
			// read returns -1 at end of stream, which ends the loop.
			for (int n; (n = r.read(buf)) > 0;)
				sb.append(buf, 0, n);
			r.close();
			return sb.toString();
		} finally {
			// disconnect runs even when reading throws.
			c.disconnect();
		}
	}

	private static String enc(String s) throws IOException {
		return URLEncoder.encode(s, "UTF-8");
	}
}
