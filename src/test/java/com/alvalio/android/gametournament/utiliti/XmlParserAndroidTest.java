/*
 * Feeds hand-built server replies to XmlParserAndroid's readers and checks the objects they
 * return, including how they handle empty, missing, malformed and out-of-order fields. item and
 * page build the elements in the order the readers expect. NOW is the server date each page
 * carries, and event statuses are judged against it. Total page and current date are kept in
 * static state after a parse and read through getters, so each getter check must follow the parse
 * that set it.
 */
package com.alvalio.android.gametournament.utiliti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.alvalio.android.gametournament.object.CheckUserLogin;
import com.alvalio.android.gametournament.object.EventGame;
import com.alvalio.android.gametournament.object.GameRegisted;
import com.alvalio.android.gametournament.object.ScheduleGame;
import com.alvalio.android.gametournament.object.Score;
import com.alvalio.android.gametournament.object.UserHighScore;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XmlParserAndroidTest {
	/**
	 * Start and end dates of items are compared with this date to give the status.
	 */
	private static final String NOW = "2015-03-10 12:00:00";

	private static String item(String tag, String id, String name, String start, String end) {
		// Game items carry gamename and event items eventname. A null id leaves out eventid.
		String n = tag.equals("game") ? "gamename" : "eventname";
		return "<" + tag + ">" + (id == null ? "" : "<eventid>" + id + "</eventid>")
				+ "<" + n + ">" + name + "</" + n + "><award>Cup</award><startdate>" + start
				+ "</startdate><enddate>" + end + "</enddate><member>7</member></" + tag + ">";
	}

	private static String page(String total, String items) {
		return "<r><totalpage>" + total + "</totalpage><currdate>" + NOW + "</currdate><list>"
				+ items + "</list></r>";
	}

	@Test
	public void getLsEventGameAllItem() throws Exception {
		List<EventGame> ls = XmlParserAndroid.getLsEventGameAllItem(page("3",
				item("game", "1", "Soon", "2015-03-11 08:30:00", "2015-03-12 10:00:00")
				+ item("game", "2", "Running", "2015-03-09 00:00:00", "2015-03-11 00:00:00")
				+ item("game", "3", "Over", "2015-03-01 00:00:00", "2015-03-02 00:00:00")));
		// The three items are read in order, and the page's totalpage and currdate come back from
		// the static getters.
		assertEquals(3, ls.size());
		assertEquals(3, XmlParserAndroid.getTotalPageTinTuc());
		assertEquals(NOW, XmlParserAndroid.getCurrentDateTinTuc());
		EventGame g = ls.get(0);
		assertEquals("1 Soon Cup 7", g.getIdEvent() + " " + g.getNameGame() + " " + g.getAward()
				+ " " + g.getNumberMemberRegisted());
		// Dates are written as HHhmm dd/MM/yyyy, joined by "  - " and ending in a space.
		assertEquals("08h30 11/03/2015  - 10h00 12/03/2015 ", g.getTimeGame());
		// The status is 1 for an item starting after NOW and for one spanning NOW, and 0 for one
		// that ended before NOW.
		assertEquals(1, g.getStatusEvent());
		assertEquals(1, ls.get(1).getStatusEvent());
		assertEquals(0, ls.get(2).getStatusEvent());

		// A reply without totalpage throws StringIndexOutOfBoundsException, and a non-numeric
		// total throws NumberFormatException.
		assertThrows(StringIndexOutOfBoundsException.class,
				() -> XmlParserAndroid.getLsEventGameAllItem("<r><list></list></r>"));
		assertThrows(NumberFormatException.class,
				() -> XmlParserAndroid.getLsEventGameAllItem(page("x", "")));
		// An unparseable start date gives a null time and status 0.
		ls = XmlParserAndroid.getLsEventGameAllItem(page("1", item("game", "4", "A", "soon", NOW)));
		assertNull(ls.get(0).getTimeGame());
		assertEquals(0, ls.get(0).getStatusEvent());
		// An item without eventid ends the list, so only item 5 is kept and item 6 after it is
		// lost.
		ls = XmlParserAndroid.getLsEventGameAllItem(page("1", item("game", "5", "A", NOW, NOW)
				+ item("game", null, "B", NOW, NOW) + item("game", "6", "C", NOW, NOW)));
		assertEquals(1, ls.size());
		assertEquals("5", ls.get(0).getIdEvent());
		// empty elements of a later item take the defaults, not the item before's values
		ls = XmlParserAndroid.getLsEventGameAllItem(page("1", item("game", "7", "A", NOW, NOW)
				+ item("game", "8", "", "", "")));
		// Worked case: the empty name stays "", and both empty dates fall back to 00h00
		// 01/01/1900.
		assertEquals(" 00h00 01/01/1900  - 00h00 01/01/1900 ", ls.get(1).getNameGame() + " "
				+ ls.get(1).getTimeGame());
	}

	@Test
	public void getLsEventAllItemAndNewItemEvent() throws Exception {
		List<ScheduleGame> ls = XmlParserAndroid.getLsEventAllItem(page("2",
				item("event", "8", "Cup", "2015-03-11 00:00:00", "2015-03-12 00:00:00")
				+ item("event", "9", "Old", "2015-03-01 00:00:00", "2015-03-02 00:00:00")));
		assertEquals(2, ls.size());
		assertEquals(2, XmlParserAndroid.getTotalPageEvent());
		assertEquals(NOW, XmlParserAndroid.getCurrentDateEvent());
		assertEquals("8 Cup 1", ls.get(0).getIdEvent() + " " + ls.get(0).getNameGame() + " "
				+ ls.get(0).getStatusEvent());
		// The event list applies the same status and defaults: "Old" ended before NOW, so it is 0.
		assertEquals(0, ls.get(1).getStatusEvent());
		ls = XmlParserAndroid.getLsEventAllItem(page("1", item("event", "8", "Cup", NOW, NOW)
				+ item("event", "9", "", "", "")));
		assertEquals(" 00h00 01/01/1900  - 00h00 01/01/1900 ", ls.get(1).getNameGame() + " "
				+ ls.get(1).getTimeGame());

		// substring(7) drops the leading "<event>" from item's output, so currdate sits inside the
		// single event element ahead of its eventid.
		ScheduleGame e = XmlParserAndroid.getNewItemEvent("<r><event><currdate>" + NOW
				+ "</currdate>" + item("event", "10", "New", NOW, "2015-03-20 00:00:00").substring(7)
				+ "</r>");
		// Starting at NOW and ending later gives status 1.
		assertEquals("10 New Cup 7 1", e.getIdEvent() + " " + e.getNameGame() + " " + e.getAward()
				+ " " + e.getNumberMemberRegisted() + " " + e.getStatusEvent());
		// A reply without an event element gives null rather than throwing.
		assertNull(XmlParserAndroid.getNewItemEvent("<r><list></list></r>"));
	}

	@Test
	public void getLsGameRegistedAllItem() throws Exception {
		List<GameRegisted> ls = XmlParserAndroid.getLsGameRegistedAllItem("<r><totalpage>4</totalpage>"
				+ "<list><game><gameid>g1</gameid><gamename>Rua</gamename><registerdate>" + NOW
				+ "</registerdate></game><game><gameid>g2</gameid><gamename>Tho</gamename>"
				+ "<registerdate>x</registerdate></game><game><gameid/><gamename/><registerdate/>"
				+ "</game></list></r>");
		// The game list and the high-score list both set getTotalPage.
		assertEquals(4, XmlParserAndroid.getTotalPage());
		assertEquals(3, ls.size());
		// Self-closing empty elements give "" for id and name and the default date string
		// 1900-01-01 00:00:00, while an unparseable date such as "x" is kept as it is.
		assertEquals("  1900-01-01 00:00:00", ls.get(2).getGameID() + " " + ls.get(2).getGameName()
				+ " " + ls.get(2).getRegisterDate());
		assertEquals("g1 Rua " + NOW, ls.get(0).getGameID() + " " + ls.get(0).getGameName() + " "
				+ ls.get(0).getRegisterDate());
		assertEquals("x", ls.get(1).getRegisterDate());
		// An empty totalpage throws NumberFormatException.
		assertThrows(NumberFormatException.class, () -> XmlParserAndroid
				.getLsGameRegistedAllItem("<r><totalpage></totalpage><list></list></r>"));
	}

	@Test
	public void getCheckUserLogin() throws Exception {
		CheckUserLogin c = XmlParserAndroid.getCheckUserLogin(
				"<r><login_result> 0 </login_result><first_last_name> Lan </first_last_name></r>");
		assertEquals(0, c.getStatus());
		assertEquals("Lan", c.getName());
		c = XmlParserAndroid.getCheckUserLogin("<r><login_result>2</login_result></r>");
		assertEquals(2, c.getStatus());
		assertEquals("", c.getName());
		assertThrows(NumberFormatException.class,
				() -> XmlParserAndroid.getCheckUserLogin("<r><login_result>no</login_result></r>"));
	}

	@Test
	public void getUserHighScore() throws Exception {
		String c = "<competitor_username>lan</competitor_username><competitor_score>150"
				+ "</competitor_score><displayname>Lan</displayname></r>";
		// competitor_username right after </user_rank>, at index 0 of the tail
		UserHighScore u = XmlParserAndroid.getUserHighScore(
				"<r><user_score>120</user_score><user_rank>2</user_rank>" + c);
		assertEquals("120 2 lan 150 Lan", u.getHighScore() + " " + u.getRank() + " "
				+ u.getCompetitorName() + " " + u.getCompetitorScore() + " " + u.getDisplayName());
		// Without the competitor elements those three getters each give "".
		u = XmlParserAndroid.getUserHighScore("<user_score>9</user_score><user_rank>1</user_rank>");
		assertEquals("9 1", u.getHighScore() + " " + u.getRank());
		assertEquals("", u.getCompetitorName() + u.getCompetitorScore() + u.getDisplayName());
		// Without user_score both score and rank give "---", even though user_rank is present.
		u = XmlParserAndroid.getUserHighScore("<r><user_rank>1</user_rank></r>");
		assertEquals("--- ---", u.getHighScore() + " " + u.getRank());
	}

	@Test
	public void getLsHighScoreAllItem() throws Exception {
		String s = "<score><username>%s</username><scorevalue>%s</scorevalue><displayname>%s"
				+ "</displayname></score>";
		List<Score> ls = XmlParserAndroid.getLsHighScoreAllItem("<r><totalpage>5</totalpage><listscore>"
				+ String.format(s, "lan", "150", "Lan") + String.format(s, "minh", "120", "Minh")
				+ String.format(s, "", "", "")
				+ "<score><username>x</username><scorevalue>1</scorevalue></score>"
				+ String.format(s, "tu", "90", "Tu") + "</listscore></r>");
		assertEquals(5, XmlParserAndroid.getTotalPage());
		// The all-empty entry is kept with "" fields. The entry without displayname ends the list,
		// so the one after it is lost.
		assertEquals(3, ls.size());
		assertEquals("  ", ls.get(2).getUserName() + " " + ls.get(2).getScore() + " "
				+ ls.get(2).getDisplayName());
		assertEquals("lan 150 Lan", ls.get(0).getUserName() + " " + ls.get(0).getScore() + " "
				+ ls.get(0).getDisplayName());
		assertEquals("Minh 120", ls.get(1).getDisplayName() + " " + ls.get(1).getScore());
		assertThrows(NumberFormatException.class, () -> XmlParserAndroid
				.getLsHighScoreAllItem("<r><totalpage>?</totalpage><listscore></listscore></r>"));
	}
}
