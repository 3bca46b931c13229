// Stand-in for the arena server, for tests and the device start only; not part of the app.
package tourserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps the best score per (game, user) in memory. GET ?game=..&user=..[&score=..][&page=N]
 * stores score (if higher) and answers the XML that XmlParserAndroid reads: the user's best
 * score and rank, the user ranked just above, and page N (10 rows) of the table.
 */
public class TourServer {
	private static final int PAGE = 10;
	private final HttpServer server;
	private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "tourserver");
		t.setDaemon(true);
		return t;
	});
	private final Map<String, Map<String, Long>> best = new HashMap<String, Map<String, Long>>();

	private TourServer(HttpServer server) {
		this.server = server;
	}

	public static TourServer start(int port) throws IOException {
		HttpServer http = HttpServer.create(
				new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		final TourServer tour = new TourServer(http);
		http.createContext("/", tour::handle);
		http.setExecutor(tour.pool);
		// The dispatcher thread inherits daemon status from the thread that starts it.
		Thread starter = new Thread(http::start);
		starter.setDaemon(true);
		starter.start();
		try {
			starter.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return tour;
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
		pool.shutdownNow();
	}

	public synchronized void clear() {
		best.clear();
	}

	private void handle(HttpExchange ex) throws IOException {
		byte[] body;
		int status = 200;
		try {
			body = answer(query(ex.getRequestURI().getRawQuery())).getBytes(StandardCharsets.UTF_8);
		} catch (RuntimeException e) {
			status = 400;
			body = ("<error>" + esc(String.valueOf(e.getMessage())) + "</error>").getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		ex.sendResponseHeaders(status, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	synchronized String answer(Map<String, String> q) {
		String game = q.getOrDefault("game", "");
		String user = q.getOrDefault("user", "");
		Map<String, Long> scores = best.computeIfAbsent(game, g -> new HashMap<String, Long>());
		String sent = q.get("score");
		if (sent != null && user.length() > 0) {
			long s = Long.parseLong(sent.trim());
			Long old = scores.get(user);
			if (old == null || s > old)
				scores.put(user, s);
		}
		List<Map.Entry<String, Long>> rows = new ArrayList<Map.Entry<String, Long>>(scores.entrySet());
		rows.sort((a, b) -> b.getValue().equals(a.getValue())
				? a.getKey().compareTo(b.getKey()) : Long.compare(b.getValue(), a.getValue()));
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<result>");
		Long mine = scores.get(user);
		if (mine != null) {
			int rank = 1;
			Map.Entry<String, Long> above = null;
			for (Map.Entry<String, Long> e : rows)
				if (e.getValue() > mine) {
					rank++;
					above = e;
				}
			sb.append("<user_score>").append(mine).append("</user_score>");
			sb.append("<user_rank>").append(rank).append("</user_rank>\n");
			if (above != null)
				sb.append("<competitor_username>").append(esc(above.getKey()))
						.append("</competitor_username><competitor_score>").append(above.getValue())
						.append("</competitor_score><displayname>").append(esc(above.getKey()))
						.append("</displayname>");
		}
		int pages = Math.max(1, (rows.size() + PAGE - 1) / PAGE);
		int page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1").trim()));
		sb.append("<totalpage>").append(pages).append("</totalpage><listscore>");
		for (int i = (page - 1) * PAGE; i < Math.min(rows.size(), page * PAGE); i++) {
			Map.Entry<String, Long> e = rows.get(i);
			sb.append("<score><username>").append(esc(e.getKey())).append("</username><scorevalue>")
					.append(e.getValue()).append("</scorevalue><displayname>").append(esc(e.getKey()))
					.append("</displayname></score>");
		}
		return sb.append("</listscore></result>").toString();
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<String, String>();
		if (raw == null)
			return q;
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				q.put(dec(pair.substring(0, eq)), dec(pair.substring(eq + 1)));
		}
		return q;
	}

	private static String dec(String s) {
		return URLDecoder.decode(s, StandardCharsets.UTF_8);
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
}
