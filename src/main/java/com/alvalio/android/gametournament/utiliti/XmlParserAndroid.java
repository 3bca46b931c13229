/*
 * Turns XML text sent by a server into lists and single objects for event games, scheduled events,
 * registered games, login checks and high scores. Each paged entry point first cuts values out of
 * the raw string with indexOf and substring (page count, server current time, the list block) and
 * stores the page count and current time in static fields. It then passes only the list block to a
 * DOM-based parser that builds one object per matching element. Those static fields are
 * overwritten on every call, so a getter returns whatever the most recent matching parse stored,
 * and callers must parse before reading it. totalPage is written by both the registered-game and
 * the high-score parsers, so whichever ran last decides its value.
 */
package com.alvalio.android.gametournament.utiliti;

import android.util.Log;

import com.alvalio.android.gametournament.object.CheckUserLogin;
import com.alvalio.android.gametournament.object.EventGame;
import com.alvalio.android.gametournament.object.GameRegisted;
import com.alvalio.android.gametournament.object.ScheduleGame;
import com.alvalio.android.gametournament.object.Score;
import com.alvalio.android.gametournament.object.UserHighScore;

import java.io.IOException;
import java.io.StringReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class XmlParserAndroid {
	/**
	 * Page count from the last getLsGameRegistedAllItem or getLsHighScoreAllItem call; stays 1
	 * until either runs.
	 */
	private static int totalPage = 1;
	/**
	 * Page count written by getLsEventGameAllItem together with currentDateTinTuc.
	 */
	private static int totalPageTinTuc = 1;
	/**
	 * Page count written by getLsEventAllItem together with currentDateEvent.
	 */
	private static int totalPageEvent = 1;
	/**
	 * Raw currdate text from getLsEventGameAllItem; null until that method has run.
	 */
	private static String currentDateTinTuc = null;	
	private static String currentDateEvent = null;
	/**
	 * Shared parser for the server timestamp layout. The current-time parses, getAllItemEvent and
	 * getNewItemEvent use it, while getAllItem uses its own local instance of the same pattern.
	 */
	static SimpleDateFormat format = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
	public static String getCurrentDateEvent() {
		return currentDateEvent;
	}
	
	public static int getTotalPageEvent() {
		return totalPageEvent;
	}
	/**
	 * Returns the currdate text exactly as cut from the response, not a Date, so callers must
	 * parse it themselves.
	 */
	public static String getCurrentDateTinTuc() {
		return currentDateTinTuc;
	}

	public static int getTotalPageTinTuc() {
		return totalPageTinTuc;
	}

	public static int getTotalPage() {
		return totalPage;
	}

	/**
	 * Expects a response that holds totalpage, currdate and list tags. A missing tag makes indexOf
	 * return -1, so substring throws StringIndexOutOfBoundsException. A non-numeric page count
	 * throws NumberFormatException. Both reach the caller.
	 */
	public static List<EventGame> getLsEventGameAllItem(String strEventGame)
			throws NumberFormatException, IOException {
		int startElementIndex = strEventGame.indexOf("<totalpage>");
		int endElementIndex = strEventGame.indexOf("</totalpage>");
		// Takes the text between the first opening and closing tag without trimming, so whitespace
		// around the number makes parseInt throw.
		String strTotalPage = strEventGame.substring(startElementIndex
				+ "<totalpage>".length(), endElementIndex);
		totalPageTinTuc = Integer.parseInt(strTotalPage);
		startElementIndex = strEventGame.indexOf("<currdate>");
		endElementIndex = strEventGame.indexOf("</currdate>");
		currentDateTinTuc = strEventGame.substring(startElementIndex
				+ "<currdate>".length(), endElementIndex);	
		// If currdate cannot be parsed this stays null. The first event whose dates do parse then
		// makes compareTo throw inside getAllItem's outer catch, so only the events added before
		// it are returned.
		Date currentDate = null;
		try {
			currentDate = format.parse(currentDateTinTuc);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		startElementIndex = strEventGame.indexOf("<list>");
		endElementIndex = strEventGame.indexOf("</list>");
		// Keeps the list tags themselves, so the slice is a single root element that the DOM
		// parser accepts.
		String strListEventGame = strEventGame.substring(startElementIndex,
				endElementIndex + "</list>".length());

		return getAllItem(strListEventGame, currentDate);
	}

	/**
	 * Builds one EventGame per game element. Any exception, such as a missing child tag or an
	 * empty eventid, is logged and ends the loop, and the items added so far are returned instead
	 * of an error.
	 */
	public static List<EventGame> getAllItem(String xml, Date currentDate) {
		List<EventGame> lsgame = new LinkedList<EventGame>();
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			InputSource is = new InputSource();
			Document xmlDocument = null;
			is.setCharacterStream(new StringReader(xml));
			xmlDocument = db.parse(is);
			NodeList nodeLst = xmlDocument
					.getElementsByTagName("game");
			for (int s = 0; s < nodeLst.getLength(); s++) {
				// Defaults used when a child tag is present but empty; they are reset for each
				// game.
				String nameGame = "";
				String award = "";
				String startdate = "1900-01-01 00:00:00";
				String enddate = "1900-01-01 00:00:00";
				String numberMemberRegisted = "0";
				Node fstNode = nodeLst.item(s);
				// getElementsByTagName yields only elements, so this check passes for every item,
				// which keeps index s equal to the list size for the add below.
				if (fstNode.getNodeType() == Node.ELEMENT_NODE) {

					Element fstElmnt = (Element) fstNode;
					// Lookups search all descendants of the game element, so item(0) is the first
					// matching tag in document order.
					NodeList gameIDElmntLst = fstElmnt
							.getElementsByTagName("eventid");
					// Unlike the fields below, the eventid text is read without a null check, so
					// an empty eventid throws and ends parsing of the remaining games.
					Element gameIDElmnt = (Element) gameIDElmntLst.item(0);
					NodeList gameIDNode = gameIDElmnt.getChildNodes();
					String idEvent = gameIDNode.item(0).getNodeValue();

					NodeList gameNamElmntLst = fstElmnt
							.getElementsByTagName("gamename");
					Element gameNameElmnt = (Element) gameNamElmntLst.item(0);
					NodeList gameNameNode = gameNameElmnt.getChildNodes();
					if (gameNameNode.item(0) != null) {
						nameGame = gameNameNode.item(0).getNodeValue();
					}

					NodeList awardElmntLst = fstElmnt
							.getElementsByTagName("award");
					Element awardElmnt = (Element) awardElmntLst
							.item(0);
					NodeList awardNode = awardElmnt.getChildNodes();
					if (awardNode.item(0) != null) {
						award = awardNode.item(0).getNodeValue();
					}

					NodeList startdateElmntLst = fstElmnt
							.getElementsByTagName("startdate");
					Element startdateElmnt = (Element) startdateElmntLst.item(0);
					NodeList startdateNode = startdateElmnt.getChildNodes();
					if (startdateNode.item(0) != null) {
						startdate = startdateNode.item(0).getNodeValue();
					}

					NodeList enddateElmntLst = fstElmnt
							.getElementsByTagName("enddate");
					Element enddateElmnt = (Element) enddateElmntLst.item(0);
					NodeList enddateNode = enddateElmnt.getChildNodes();
					if (enddateNode.item(0) != null) {
						enddate = enddateNode.item(0).getNodeValue();
					}
					
					NodeList memberElmntLst = fstElmnt
							.getElementsByTagName("member");
					Element memberElmnt = (Element) memberElmntLst
							.item(0);
					NodeList memberNode = memberElmnt.getChildNodes();
					if (memberNode.item(0) != null) {
						numberMemberRegisted = memberNode.item(0).getNodeValue();
					}
					Date dateStart;
					Date dateEnd;
					// A local formatter with the same pattern as the static one shadows it here,
					// so this method never uses the shared instance.
					SimpleDateFormat format = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss");
					String timeGame = null;
					int statusEvent = 0;
					try {
						dateStart = format.parse(startdate.trim());
						dateEnd = format.parse(enddate.trim());
						// Display layout: a time of 14:05 renders as 14h05, followed by
						// day/month/year and a trailing space, and the start and end strings are
						// joined with a spaced dash.
						SimpleDateFormat sdf = new SimpleDateFormat(
								"HH'h'mm dd/MM/yyyy ");
						String timeStartGame = sdf.format(dateStart);
						String timeEndGame = sdf.format(dateEnd);
						timeGame = timeStartGame + " - "
								+ timeEndGame;
						// 1 while the event has not yet ended
						if (dateStart.compareTo(currentDate) > 0) {
							statusEvent = 1;
						} else if(dateEnd.compareTo(currentDate) > 0){
							// Reached once the event has started. With server time 10:00, a start
							// of 08:00 and an end of 12:00 lands here, while an end of 09:00 falls
							// through to 0.
							statusEvent = 1;
						}
						else {
							statusEvent = 0;
						}
					} catch (ParseException e) {
						// A start or end date that fails to parse leaves timeGame null and status
						// 0, but the item is still added below.
						e.printStackTrace();
					}
					// Adding at index s is the same as appending, because each earlier iteration
					// added exactly one entry.
					lsgame.add(s, new EventGame(idEvent, nameGame, award, timeGame, numberMemberRegisted, statusEvent));

				}
			}
		} catch (Exception e) {
			Log.w("exception:", e.toString());
		}
		return lsgame;
	}

	/**
	 * Uses the same slicing as getLsEventGameAllItem but stores the page count and time in the
	 * event fields and hands the list to getAllItemEvent.
	 */
	public static List<ScheduleGame> getLsEventAllItem(String response)
			throws NumberFormatException, IOException {
		int startElementIndex = response.indexOf("<totalpage>");
		int endElementIndex = response.indexOf("</totalpage>");
		String strTotalPage = response.substring(startElementIndex
				+ "<totalpage>".length(), endElementIndex);
		totalPageEvent = Integer.parseInt(strTotalPage);
		startElementIndex = response.indexOf("<currdate>");
		endElementIndex = response.indexOf("</currdate>");
		currentDateEvent = response.substring(startElementIndex
				+ "<currdate>".length(), endElementIndex);	
		Date currentDate = null;
		try {
			// A parse failure leaves currentDate null, and the status comparison in
			// getAllItemEvent then throws, cutting the list short.
			currentDate = format.parse(currentDateEvent);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		startElementIndex = response.indexOf("<list>");
		endElementIndex = response.indexOf("</list>");
		String strListEventGame = response.substring(startElementIndex,
				endElementIndex + "</list>".length());
		return getAllItemEvent(strListEventGame, currentDate);
	}
	
	/**
	 * Mirrors getAllItem but matches event elements and takes the name from eventname. Errors are
	 * logged and the partial list is returned.
	 */
	public static List<ScheduleGame> getAllItemEvent(String xml, Date currentDate) {
		List<ScheduleGame> lsgame = new LinkedList<ScheduleGame>();
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			InputSource is = new InputSource();
			Document xmlDocument = null;
			is.setCharacterStream(new StringReader(xml));
			xmlDocument = db.parse(is);
			NodeList nodeLst = xmlDocument
					.getElementsByTagName("event");
			for (int s = 0; s < nodeLst.getLength(); s++) {
				String nameGame = "";
				String award = "";
				String startdate = "1900-01-01 00:00:00";
				String enddate = "1900-01-01 00:00:00";
				String numberMemberRegisted = "0";
				Node fstNode = nodeLst.item(s);
				if (fstNode.getNodeType() == Node.ELEMENT_NODE) {

					Element fstElmnt = (Element) fstNode;
					NodeList gameIDElmntLst = fstElmnt
							.getElementsByTagName("eventid");
					Element gameIDElmnt = (Element) gameIDElmntLst.item(0);
					NodeList gameIDNode = gameIDElmnt.getChildNodes();
					String idEvent = gameIDNode.item(0).getNodeValue();

					NodeList gameNamElmntLst = fstElmnt
							.getElementsByTagName("eventname");
					Element gameNameElmnt = (Element) gameNamElmntLst.item(0);
					NodeList gameNameNode = gameNameElmnt.getChildNodes();
					if (gameNameNode.item(0) != null) {
						nameGame = gameNameNode.item(0).getNodeValue();
					}

					NodeList awardElmntLst = fstElmnt
							.getElementsByTagName("award");
					Element awardElmnt = (Element) awardElmntLst
							.item(0);
					NodeList awardNode = awardElmnt.getChildNodes();
					if (awardNode.item(0) != null) {
						award = awardNode.item(0).getNodeValue();
					}

					NodeList startdateElmntLst = fstElmnt
							.getElementsByTagName("startdate");
					Element startdateElmnt = (Element) startdateElmntLst.item(0);
					NodeList startdateNode = startdateElmnt.getChildNodes();
					if (startdateNode.item(0) != null) {
						startdate = startdateNode.item(0).getNodeValue();
					}

					NodeList enddateElmntLst = fstElmnt
							.getElementsByTagName("enddate");
					Element enddateElmnt = (Element) enddateElmntLst.item(0);
					NodeList enddateNode = enddateElmnt.getChildNodes();
					if (enddateNode.item(0) != null) {
						enddate = enddateNode.item(0).getNodeValue();
					}
					
					NodeList memberElmntLst = fstElmnt
							.getElementsByTagName("member");
					Element memberElmnt = (Element) memberElmntLst
							.item(0);
					NodeList memberNode = memberElmnt.getChildNodes();
					if (memberNode.item(0) != null) {
						numberMemberRegisted = memberNode.item(0).getNodeValue();
					}
					Date dateStart;
					Date dateEnd;
					String timeGame = null;		
					int statusEvent = 0;
					try {
						// Parses with the static formatter rather than a local one.
						dateStart = format.parse(startdate.trim());
						dateEnd = format.parse(enddate.trim());
						SimpleDateFormat sdf = new SimpleDateFormat(
								"HH'h'mm dd/MM/yyyy ");
						String timeStartGame = sdf.format(dateStart);
						String timeEndGame = sdf.format(dateEnd);
						timeGame = timeStartGame + " - "
								+ timeEndGame;
						// Status is 0 only when the end time is not after the server time; for
						// example, an end equal to the current time gives 0.
						if (dateStart.compareTo(currentDate) > 0) {
							statusEvent = 1;
						} else if(dateEnd.compareTo(currentDate) > 0){
							statusEvent = 1;
						}
						else {
							statusEvent = 0;
						}
					} catch (ParseException e) {
						e.printStackTrace();
					}
					lsgame.add(s, new ScheduleGame(idEvent, nameGame, award, timeGame, numberMemberRegisted, statusEvent));

				}
			}
		} catch (Exception e) {
			Log.w("exception:", e.toString());
		}
		return lsgame;
	}

	/**
	 * Returns one ScheduleGame built from the first event slice of the response, or null if
	 * anything fails. Every step, including the substring cuts, sits inside the try.
	 */
	public static ScheduleGame getNewItemEvent(String response) {
		ScheduleGame newEvent = null;
		// These defaults are set once before the loop, so if a slice holds several events, a later
		// one with an empty tag keeps the earlier event's value.
		String nameGame = "";
		String award = "";
		String startdate = "1900-01-01 00:00:00";
		String enddate = "1900-01-01 00:00:00";
		String numberMemberRegisted = "0";
		try {
			int startElementIndex = response.indexOf("<event>");
			int endElementIndex = response.indexOf("</event>");
			String strNew = response.substring(startElementIndex,
					endElementIndex + "</event>".length());
			// currdate is searched only inside the event slice, so it must be nested within the
			// event element to be found.
			startElementIndex = strNew.indexOf("<currdate>");
			endElementIndex = strNew.indexOf("</currdate>");
			String currentDateNewEvent = strNew.substring(startElementIndex
					+ "<currdate>".length(), endElementIndex);
			Date currentDate = null;
			try {
				currentDate = format.parse(currentDateNewEvent);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			InputSource is = new InputSource();
			Document xmlDocument = null;
			is.setCharacterStream(new StringReader(strNew));
			xmlDocument = db.parse(is);
			// The document-wide lookup includes the root event element itself, so a slice with one
			// event yields one match.
			NodeList nodeLst = xmlDocument
					.getElementsByTagName("event");
			// If the slice contains more than one <event> element, the last one overwrites
			// newEvent.
			for (int s = 0; s < nodeLst.getLength(); s++) {
				Node fstNode = nodeLst.item(s);
				if (fstNode.getNodeType() == Node.ELEMENT_NODE) {
					Element fstElmnt = (Element) fstNode;
					NodeList gameIDElmntLst = fstElmnt
							.getElementsByTagName("eventid");
					Element gameIDElmnt = (Element) gameIDElmntLst.item(0);
					NodeList gameIDNode = gameIDElmnt.getChildNodes();
					String idEvent = gameIDNode.item(0).getNodeValue();

					NodeList gameNamElmntLst = fstElmnt
							.getElementsByTagName("eventname");
					Element gameNameElmnt = (Element) gameNamElmntLst.item(0);
					NodeList gameNameNode = gameNameElmnt.getChildNodes();
					if (gameNameNode.item(0) != null) {
						nameGame = gameNameNode.item(0).getNodeValue();
					}

					NodeList awardElmntLst = fstElmnt
							.getElementsByTagName("award");
					Element awardElmnt = (Element) awardElmntLst
							.item(0);
					NodeList awardNode = awardElmnt.getChildNodes();
					if (awardNode.item(0) != null) {
						award = awardNode.item(0).getNodeValue();
					}

					NodeList startdateElmntLst = fstElmnt
							.getElementsByTagName("startdate");
					Element startdateElmnt = (Element) startdateElmntLst.item(0);
					NodeList startdateNode = startdateElmnt.getChildNodes();
					if (startdateNode.item(0) != null) {
						startdate = startdateNode.item(0).getNodeValue();
					}

					NodeList enddateElmntLst = fstElmnt
							.getElementsByTagName("enddate");
					Element enddateElmnt = (Element) enddateElmntLst.item(0);
					NodeList enddateNode = enddateElmnt.getChildNodes();
					if (enddateNode.item(0) != null) {
						enddate = enddateNode.item(0).getNodeValue();
					}
					
					NodeList memberElmntLst = fstElmnt
							.getElementsByTagName("member");
					Element memberElmnt = (Element) memberElmntLst
							.item(0);
					NodeList memberNode = memberElmnt.getChildNodes();
					if (memberNode.item(0) != null) {
						numberMemberRegisted = memberNode.item(0).getNodeValue();
					}

					Date dateStart;
					Date dateEnd;
					String timeGame = null;
					int statusEvent = 0;
					try {
						dateStart = format.parse(startdate.trim());
						dateEnd = format.parse(enddate.trim());
						SimpleDateFormat sdf = new SimpleDateFormat(
								"HH'h'mm dd/MM/yyyy ");
						String timeStartGame = sdf.format(dateStart);
						String timeEndGame = sdf.format(dateEnd);
						timeGame = timeStartGame + " - "
								+ timeEndGame;
						if (dateStart.compareTo(currentDate) > 0) {
							statusEvent = 1;
						} else if(dateEnd.compareTo(currentDate) > 0){
							statusEvent = 1;
						}
						else {
							statusEvent = 0;
						}
					} catch (ParseException e) {
						e.printStackTrace();
					}
					newEvent = new ScheduleGame(idEvent, nameGame, award, timeGame, numberMemberRegisted, statusEvent);
				}
			}
		} catch (Exception e) {
			Log.w("exception:", e.toString());
		}
		return newEvent;
	}

	/**
	 * Sets the shared totalPage, then parses the list block. No currdate is read, because
	 * registration dates are passed on as text.
	 */
	public static List<GameRegisted> getLsGameRegistedAllItem(String response)
			throws NumberFormatException, IOException {
		int startElementIndex = response.indexOf("<totalpage>");
		int endElementIndex = response.indexOf("</totalpage>");
		String strTotalPage = response.substring(startElementIndex
				+ "<totalpage>".length(), endElementIndex);
		totalPage = Integer.parseInt(strTotalPage);
		startElementIndex = response.indexOf("<list>");
		endElementIndex = response.indexOf("</list>");
		String strListGame = response.substring(startElementIndex,
				endElementIndex + "</list>".length());
		return getAllItemGameRegisted(strListGame);
	}

	/**
	 * Builds one GameRegisted per game element from gameid, gamename and registerdate. All three
	 * text reads are null-checked, so only a missing child tag throws and ends the loop.
	 */
	public static List<GameRegisted> getAllItemGameRegisted(String xml) {
		List<GameRegisted> lsgameRegisted = new LinkedList<GameRegisted>();
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			InputSource is = new InputSource();
			Document xmlDocument = null;
			is.setCharacterStream(new StringReader(xml));
			xmlDocument = db.parse(is);
			NodeList nodeLst = xmlDocument
					.getElementsByTagName("game");
			for (int s = 0; s < nodeLst.getLength(); s++) {
				String gameID = "";
				String gameName = "";
				// Default used when registerdate is empty; it is passed to GameRegisted unparsed.
				String registerDate = "1900-01-01 00:00:00";
				Node fstNode = nodeLst.item(s);
				if (fstNode.getNodeType() == Node.ELEMENT_NODE) {
					Element fstElmnt = (Element) fstNode;
					NodeList gameIDElmntLst = fstElmnt
							.getElementsByTagName("gameid");
					Element gameIDElmnt = (Element) gameIDElmntLst.item(0);
					NodeList gameIDNode = gameIDElmnt.getChildNodes();
					if (gameIDNode.item(0) != null) {
						gameID = gameIDNode.item(0).getNodeValue();
					}

					NodeList gameNamElmntLst = fstElmnt
							.getElementsByTagName("gamename");
					Element gameNameElmnt = (Element) gameNamElmntLst.item(0);
					NodeList gameNameNode = gameNameElmnt.getChildNodes();
					if (gameNameNode.item(0) != null) {
						gameName = gameNameNode.item(0).getNodeValue();
					}

					NodeList registerdateElmntLst = fstElmnt
							.getElementsByTagName("registerdate");
					Element registerdateElmnt = (Element) registerdateElmntLst
							.item(0);
					NodeList registerdateNode = registerdateElmnt.getChildNodes();
					if (registerdateNode.item(0) != null) {
						registerDate = registerdateNode.item(0).getNodeValue();
					}

					// Index s equals the current list size, since each earlier game was appended.
					lsgameRegisted.add(s, new GameRegisted(gameID, gameName,
							registerDate));

				}
			}
		} catch (Exception e) {
			Log.w("exception:", e.toString());
		}
		return lsgameRegisted;
	}

	/**
	 * Reads login_result as an integer. A value of 0 takes the name from first_last_name, and any
	 * other number gives an empty name. A non-numeric result throws NumberFormatException, and a
	 * missing login_result tag makes substring throw.
	 */
	public static CheckUserLogin getCheckUserLogin(String response)
			throws NumberFormatException, IOException {
		CheckUserLogin checkUser;
		String loginName = null;
		int startElementIndex = response.indexOf("<login_result>");
		int endElementIndex = response.indexOf("</login_result>");
		String checkResult = response.substring(startElementIndex
				+ "<login_result>".length(), endElementIndex).trim();
		int statusCheckUserLogin = 1;
		if (checkResult != null) {
			statusCheckUserLogin = Integer.parseInt(checkResult.trim());
			if (statusCheckUserLogin == 0) {
				startElementIndex = response.indexOf("<first_last_name>");
				endElementIndex = response.indexOf("</first_last_name>");
				// first_last_name is searched across the whole response and trimmed; it must be
				// present when the result is 0, or substring throws.
				loginName = response.substring(startElementIndex
						+ "<first_last_name>".length(), endElementIndex).trim();
			} else {
				loginName = "";
			}
		} else {
			statusCheckUserLogin = 1;
		}

		checkUser = new CheckUserLogin(statusCheckUserLogin, loginName);
		return checkUser;
	}

	/**
	 * Without a user_score tag the result is a placeholder with three dashes for score and rank
	 * and empty competitor fields.
	 */
	public static UserHighScore getUserHighScore(String response)
			throws NumberFormatException, IOException {
		UserHighScore userHighScore;
		int scoreIndex = response.indexOf("<user_score>");
		if (scoreIndex >= 0) {
			int startElementIndex = response.indexOf("<user_score>");
			int endElementIndex = response.indexOf("</user_score>");
			String highScore = response.substring(startElementIndex
					+ "<user_score>".length(), endElementIndex).trim();
			String competitorName;
			String competitorScore;
			String ranks;
			String displayname;
			// user_rank must be present whenever user_score is, otherwise substring throws.
			startElementIndex = response.indexOf("<user_rank>");
			endElementIndex = response.indexOf("</user_rank>");
			ranks = response.substring(startElementIndex
					+ "<user_rank>".length(), endElementIndex).trim();
			// Competitor fields are searched only after the closing user_rank tag, so a
			// displayname that appears earlier in the response is ignored.
			String tail = response.substring(endElementIndex
					+ "</user_rank>".length(), response.length());
			 competitorScore = "";
			 competitorName = "";
			 displayname = "";
			int competitorIndex = tail.indexOf("<competitor_username>");
			// Only competitor_username decides whether the competitor block is read. Once it is
			// present, competitor_score and displayname must also follow in the tail, or substring
			// throws.
			if (competitorIndex >= 0) {
				startElementIndex = tail.indexOf("<competitor_username>");
				endElementIndex = tail.indexOf("</competitor_username>");
				competitorName = tail.substring(startElementIndex
						+ "<competitor_username>".length(), endElementIndex)
						.trim();

				startElementIndex = tail.indexOf("<competitor_score>");
				endElementIndex = tail.indexOf("</competitor_score>");
				competitorScore = tail.substring(startElementIndex
						+ "<competitor_score>".length(), endElementIndex)
						.trim();

				startElementIndex = tail.indexOf("<displayname>");
				endElementIndex = tail.indexOf("</displayname>");
				displayname = tail.substring(startElementIndex
						+ "<displayname>".length(), endElementIndex).trim();
			}
			userHighScore = new UserHighScore(highScore, ranks, competitorName,
					competitorScore, displayname);
		} else {
			// Competitor name, score and display name are empty strings in this case as well as
			// when no competitor block follows the rank.
			userHighScore = new UserHighScore("---", "---", "", "", "");
		}
		return userHighScore;
	}

	/**
	 * Writes the same totalPage as getLsGameRegistedAllItem and expects a listscore block holding
	 * the score entries.
	 */
	public static List<Score> getLsHighScoreAllItem(String response)
			throws NumberFormatException, IOException {
		int startElementIndex = response.indexOf("<totalpage>");
		int endElementIndex = response.indexOf("</totalpage>");
		String strTotalPage = response.substring(startElementIndex
				+ "<totalpage>".length(), endElementIndex);
		totalPage = Integer.parseInt(strTotalPage);

		startElementIndex = response.indexOf("<listscore>");
		endElementIndex = response.indexOf("</listscore>");
		String strListGame = response.substring(startElementIndex,
				endElementIndex + "</listscore>".length());

		return getHighScore(strListGame);
	}

	/**
	 * Builds one Score per score element. Tag matching is exact, so the scorevalue children are
	 * not counted as score elements.
	 */
	public static List<Score> getHighScore(String xml) {
		List<Score> lsScore = new LinkedList<Score>();
		try {

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			InputSource is = new InputSource();
			Document xmlDocument = null;
			is.setCharacterStream(new StringReader(xml));
			xmlDocument = db.parse(is);

			if (xmlDocument.getElementsByTagName("score") != null) {
				NodeList nodeLst = xmlDocument
						.getElementsByTagName("score");
				for (int s = 0; s < nodeLst.getLength(); s++) {
					String userName = "";
					String score = "";
					String displayName = "";
					Node fstNode = nodeLst.item(s);
					if (fstNode.getNodeType() == Node.ELEMENT_NODE) {
						Element fstElmnt = (Element) fstNode;
						// username, scorevalue and displayname must each exist inside the score
						// element; an empty one leaves its default, but a missing one throws and
						// ends the loop.
						NodeList userNameElmntLst = fstElmnt
								.getElementsByTagName("username");
						Element userNameElmnt = (Element) userNameElmntLst
								.item(0);
						NodeList userNameNode = userNameElmnt.getChildNodes();
						if (userNameNode.item(0) != null) {
							userName = userNameNode.item(0).getNodeValue();
						}

						NodeList scoreElmntLst = fstElmnt
								.getElementsByTagName("scorevalue");
						Element scoreElmnt = (Element) scoreElmntLst.item(0);
						NodeList scoreNode = scoreElmnt.getChildNodes();
						if (scoreNode.item(0) != null) {
							score = scoreNode.item(0).getNodeValue();
						}

						NodeList lstDisplayNameElmntLst = fstElmnt
								.getElementsByTagName("displayname");
						Element lstDisplayNameElmnt = (Element) lstDisplayNameElmntLst
								.item(0);
						NodeList displayNameNode = lstDisplayNameElmnt
								.getChildNodes();
						if (displayNameNode.item(0) != null) {
							displayName = displayNameNode.item(0)
									.getNodeValue();
						}
						// Index s equals the current list size, since each earlier score was
						// appended.
						lsScore.add(s, new Score(userName, score, displayName));
					}
				}
			}

		} catch (Exception e) {
			// Failures are logged and the scores parsed so far are returned rather than thrown.
			Log.w("exception:", e.toString());
		}
		return lsScore;
	}
}
