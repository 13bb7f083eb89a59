package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the server stand-in (others part): the teaching-news JSON API TeachInfoBiz and
 * TeachFragment post to (news list, comments, send a comment) and pages for the web views.
 * News come from seed.json "teachNews"; comments sent are kept and read back. Web pages (/web/...)
 * come from seed.json "webPages".
 * A session taken by another device: uids in {@link #takenSessions} get Result -99 ("在其他设备登录").
 */
public class OthersCommands implements Commands {

	static final int PAGE = 20;

	/** One stored comment (the fields the app's NewsComment reads). */
	public static final class Comment {
		public String Commentid;
		public String Newsid;
		public String Postname;
		public String Content;
		public String Createtime;
	}

	@Override
	public void register(Registry r) {
		r.http("/api/info/index", ex -> {
			Map<String, String> form = form(ex);
			if (taken(ex, form)) return;
			JsonObject reply = result(0, "");
			JsonArray out = new JsonArray();
			String cid = form.getOrDefault("Cid", "");
			long after = parseLong(form.get("Newsid"));
			for (JsonElement e : news(ex.state())) {
				JsonObject n = e.getAsJsonObject();
				boolean sameCategory = cid.isEmpty() || cid.equals(n.get("Cid").getAsString());
				// "0" (or "-1": refresh) is the first page; otherwise news older than that id
				if (sameCategory && (after <= 0 || parseLong(n.get("Newsid").getAsString()) < after)) {
					JsonObject copy = n.deepCopy();
					copy.addProperty("Commcount", String.valueOf(commentsOf(ex.state(), n.get("Newsid").getAsString()).size()));
					out.add(copy);
				}
			}
			reply.add("News", out);
			json(ex, reply);
		});
		r.http("/api/info/getcomments", ex -> {
			Map<String, String> form = form(ex);
			if (taken(ex, form)) return;
			List<Comment> all = commentsOf(ex.state(), form.getOrDefault("Newsid", ""));
			long after = parseLong(form.get("Commentid"));
			JsonArray out = new JsonArray();
			Gson gson = new Gson();
			synchronized (all) {
				// newest first; a Commentid asks for the page after that comment
				for (int i = all.size() - 1; i >= 0 && out.size() < PAGE; i--) {
					Comment c = all.get(i);
					if (after <= 0 || parseLong(c.Commentid) < after) {
						out.add(gson.toJsonTree(c));
					}
				}
			}
			JsonObject reply = result(0, "");
			reply.add("Comments", out);
			json(ex, reply);
		});
		r.http("/api/info/sendcomment", ex -> {
			Map<String, String> form = form(ex);
			if (taken(ex, form)) return;
			String content = form.getOrDefault("Content", "").trim();
			if (content.isEmpty()) {
				json(ex, result(1, "评论内容不能为空"));
				return;
			}
			Comment c = new Comment();
			c.Commentid = String.valueOf(ex.state().newId());
			c.Newsid = form.getOrDefault("Newsid", "");
			c.Postname = form.getOrDefault("SendName", "");
			c.Content = content;
			c.Createtime = String.valueOf(System.currentTimeMillis() / 1000);
			List<Comment> all = commentsOf(ex.state(), c.Newsid);
			synchronized (all) {
				all.add(c);
			}
			JsonObject reply = result(0, "");
			reply.addProperty("Commentid", c.Commentid);
			json(ex, reply);
		});
		// pages for the web views: the app builds them as http://<server>/web/PATH?... (Constant.Share);
		// PATH picks the page in seed "webPages"
		r.http("/web/", ex -> {
			String name = ex.path.substring("/web/".length());
			JsonObject pages = ex.state().seed().getAsJsonObject("webPages");
			if (pages == null || !pages.has(name)) {
				ex.reply(404, "no page " + name);
				return;
			}
			ex.reply(200, "text/html; charset=utf-8", pages.get(name).getAsString().getBytes(StandardCharsets.UTF_8));
		});
	}

	/** Uids whose session another device has taken (the next request answers -99). */
	public static Set<String> takenSessions(State state) {
		return state.bag("others.takenSessions", () -> java.util.Collections.synchronizedSet(new HashSet<String>()));
	}

	public static List<Comment> commentsOf(State state, String newsId) {
		Map<String, List<Comment>> all = state.bag("others.comments", () -> new HashMap<String, List<Comment>>());
		synchronized (all) {
			return all.computeIfAbsent(newsId, k -> new ArrayList<Comment>());
		}
	}

	private static JsonArray news(State state) {
		JsonArray news = state.seed().getAsJsonArray("teachNews");
		return news == null ? new JsonArray() : news;
	}

	private static boolean taken(Exchange ex, Map<String, String> form) throws IOException {
		String id = form.get("id");
		if (id != null && takenSessions(ex.state()).contains(id)) {
			json(ex, result(-99, "您的账号已在其他设备登录"));
			return true;
		}
		return false;
	}

	private static JsonObject result(int code, String message) {
		JsonObject o = new JsonObject();
		o.addProperty("Result", code);
		o.addProperty("Message", message);
		return o;
	}

	private static void json(Exchange ex, JsonObject body) throws IOException {
		ex.reply(200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** The query and the url-encoded form body, by name. */
	static Map<String, String> form(Exchange ex) {
		Map<String, String> map = new HashMap<String, String>();
		parse(ex.query, map);
		if (ex.body != null && ex.body.length > 0) {
			parse(new String(ex.body, StandardCharsets.UTF_8), map);
		}
		return map;
	}

	private static void parse(String text, Map<String, String> map) {
		if (text == null || text.isEmpty()) return;
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			if (eq <= 0) continue;
			try {
				map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			} catch (Exception e) {
				map.put(pair.substring(0, eq), pair.substring(eq + 1));
			}
		}
	}

	private static long parseLong(String s) {
		try {
			return Long.parseLong(s.trim());
		} catch (Exception e) {
			return 0;
		}
	}
}
