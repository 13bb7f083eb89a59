package stubs.server;

import cn.dorrarel.xxt2.framework.net.JceUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qq.taf.jce.JceStruct;
import com.qt.Apollo.TBanbanDailyPaperMessage;
import com.qt.Apollo.TChatMessage;
import com.qt.Apollo.TChatMessageBox;
import com.qt.Apollo.TClientPackage;
import com.qt.Apollo.TMsgBody;
import com.qt.Apollo.TReqAuth;
import com.qt.Apollo.TReqDailyPaperMessages;
import com.qt.Apollo.TReqGetChatMessage;
import com.qt.Apollo.TReqPushChatMessageBoxs;
import com.qt.Apollo.TReqSendChatMessage;
import com.qt.Apollo.TRespAuth;
import com.qt.Apollo.TRespDailyPaperMessages;
import com.qt.Apollo.TRespGetChatMessage;
import com.qt.Apollo.TRespSendChatMessage;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the server stand-in (chat): the app's own chat socket and the chat commands.
 *
 * Socket frames, as de.tavendo.autobahn.net.SocketConnect / tcp.TcpConnection write and read
 * them: a 2-byte big-endian length that counts itself, then a JCE TClientPackage (utf-8). A reply
 * echoes the request's iSequence and command with nMsgType 2; a push has nMsgType 3.
 * Commands: 4 auth (TReqAuth: the session code must be the token of the package's uid, given at
 * log-in), 3 heartbeat, 400 send chat (TReqSendChatMessage -> TRespSendChatMessage index = the
 * message's mid; then pushed as 403 TReqPushChatMessageBoxs to the other user, or to every
 * member of the class for a group chat = class id), 401 older messages of a conversation
 * (TReqGetChatMessage index/targeterid/type -> TRespGetChatMessage). A user who is not connected
 * gets his messages pushed when his socket authenticates (offline messages). Before auth every
 * other command is answered with iRet 7 (_EMSG_NOAUTHCMD).
 * JCE over HTTP: 629 daily paper history of a system account (seed "chatDailyPapers").
 */
public class ChatCommands implements Commands {

	static final int CMD_HEARTBEAT = 3;
	static final int CMD_AUTH = 4;
	static final int CMD_NOAUTH = 7;
	static final int CMD_CHAT_SEND = 400;
	static final int CMD_CHAT_GET = 401;
	static final int CMD_CHAT_PUSH = 403;
	static final int PAGE = 20;

	/** What the chat keeps per server. */
	public static final class Chat {
		/** every stored message, in send order */
		public final List<TChatMessage> messages = new CopyOnWriteArrayList<TChatMessage>();
		/** authenticated sockets by uid */
		public final Map<String, List<Session>> sessions = new ConcurrentHashMap<String, List<Session>>();
		/** messages for users who were not connected, by uid */
		public final Map<String, List<TChatMessage>> offline = new ConcurrentHashMap<String, List<TChatMessage>>();
		/** heartbeats answered, by uid */
		public final Map<String, Integer> heartbeats = new ConcurrentHashMap<String, Integer>();

		/** The server drops every socket of uid (as a server restart or a dead link would). */
		public void drop(String uid) {
			List<Session> list = sessions.remove(uid);
			if (list != null) {
				for (Session s : list) {
					try {
						s.conn.socket.close();
					} catch (IOException ignored) {
						// closed
					}
				}
			}
		}
	}

	/** One app socket. */
	public static final class Session {
		final RawConnection conn;
		String uid;

		Session(RawConnection conn) {
			this.conn = conn;
		}

		synchronized void write(TClientPackage pkg) throws IOException {
			conn.out.write(frame(JceUtils.jceStructToBytes(pkg)));
			conn.out.flush();
		}
	}

	public static Chat chat(State state) {
		return state.bag("chat", Chat::new);
	}

	@Override
	public void register(Registry r) {
		r.socket(this::serve);
		r.jce(629, call -> {
			TReqDailyPaperMessages req = call.req(TReqDailyPaperMessages.class);
			if (call.user() == null) {
				return Reply.error(1, "未登录");
			}
			return Reply.ok(new TRespDailyPaperMessages(dailyPapers(call.state(), req.channelId, req.index)));
		});
	}

	// ---------------------------------------------------------------- framing

	/** A frame: 2-byte big-endian length (body + 2), then the body. */
	public static byte[] frame(byte[] body) {
		int total = body.length + 2;
		if (total > 0xFFFF) {
			throw new IllegalArgumentException("frame too long: " + total);
		}
		byte[] out = new byte[total];
		out[0] = (byte) ((total >> 8) & 0xFF);
		out[1] = (byte) (total & 0xFF);
		System.arraycopy(body, 0, out, 2, body.length);
		return out;
	}

	/** Reads one frame's body; null at the end of the stream. */
	public static byte[] readFrame(InputStream in) throws IOException {
		DataInputStream data = new DataInputStream(in);
		int hi = data.read();
		if (hi < 0) {
			return null;
		}
		int lo = data.read();
		if (lo < 0) {
			throw new EOFException("half a length");
		}
		int total = (hi << 8) | lo;
		if (total < 2) {
			throw new IOException("bad frame length " + total);
		}
		byte[] body = new byte[total - 2];
		data.readFully(body);
		return body;
	}

	// ---------------------------------------------------------------- socket

	private void serve(RawConnection conn) throws Exception {
		Chat chat = chat(conn.state);
		Session session = new Session(conn);
		try {
			byte[] body;
			while ((body = readFrame(conn.in)) != null) {
				TClientPackage pkg = JceUtils.fromJce(body, TClientPackage.class);
				if (pkg == null || pkg.getMsgBody() == null) {
					continue;
				}
				handle(conn.state, chat, session, pkg);
			}
		} catch (IOException e) {
			// the app closed the socket
		} finally {
			if (session.uid != null) {
				List<Session> list = chat.sessions.get(session.uid);
				if (list != null) {
					list.remove(session);
				}
			}
			try {
				conn.socket.close();
			} catch (IOException ignored) {
				// closed
			}
		}
	}

	private void handle(State state, Chat chat, Session session, TClientPackage pkg) throws IOException {
		int cmd = pkg.getMsgBody().getNCMDID();
		if (cmd == CMD_AUTH) {
			TReqAuth auth = JceUtils.fromJce(pkg.getMsgBody().getVMsgData(), TReqAuth.class);
			State.User user = state.userById(pkg.getUid());
			boolean ok = user != null && auth != null && user.token != null && !user.token.isEmpty()
					&& user.token.equals(auth.getSessionCode());
			reply(session, pkg, ok ? 0 : 1, ok ? "" : "认证失败",
					new TRespAuth(ok ? 0 : 1, ok ? "" : "认证失败", (int) (System.currentTimeMillis() / 1000)));
			if (ok) {
				session.uid = user.uid;
				chat.sessions.computeIfAbsent(user.uid, k -> new CopyOnWriteArrayList<Session>()).add(session);
				List<TChatMessage> waiting = chat.offline.remove(user.uid);
				if (waiting != null && !waiting.isEmpty()) {
					push(session, user.uid, waiting);
				}
			}
			return;
		}
		if (session.uid == null) {
			reply(session, pkg, CMD_NOAUTH, "未认证", null);
			return;
		}
		switch (cmd) {
		case CMD_HEARTBEAT:
			chat.heartbeats.merge(session.uid, 1, Integer::sum);
			reply(session, pkg, 0, "", null);
			break;
		case CMD_CHAT_SEND: {
			TReqSendChatMessage req = JceUtils.fromJce(pkg.getMsgBody().getVMsgData(), TReqSendChatMessage.class);
			if (req == null || req.getMessage() == null) {
				reply(session, pkg, 1, "消息为空", null);
				break;
			}
			TChatMessage m = req.getMessage();
			if (!session.uid.equals(String.valueOf(m.senderid))) {
				reply(session, pkg, 2, "发送者不符", null);
				break;
			}
			List<String> to = recipients(state, m);
			if (to == null) {
				reply(session, pkg, 3, "接收者不存在", null);
				break;
			}
			m.mid = state.newId();
			m.tMid = (int) m.mid;
			if (m.sendtime == null || m.sendtime.isEmpty()) {
				m.sendtime = String.valueOf(System.currentTimeMillis());
			}
			chat.messages.add(m);
			reply(session, pkg, 0, "", new TRespSendChatMessage(m.mid));
			for (String uid : to) {
				deliver(chat, uid, m);
			}
			break;
		}
		case CMD_CHAT_GET: {
			TReqGetChatMessage req = JceUtils.fromJce(pkg.getMsgBody().getVMsgData(), TReqGetChatMessage.class);
			ArrayList<TChatMessage> page = older(chat, session.uid, req.getTargeterid(), req.getType(), req.getIndex());
			reply(session, pkg, 0, "", new TRespGetChatMessage(page, 0));
			break;
		}
		default:
			reply(session, pkg, 404, "unknown command " + cmd, null);
			System.err.println("[stub-server] chat socket: unknown command " + cmd);
			break;
		}
	}

	private static void reply(Session session, TClientPackage req, int iRet, String msg, JceStruct body)
			throws IOException {
		TMsgBody msgBody = new TMsgBody(req.getMsgBody().getNCMDID(), (short) 2,
				body == null ? new byte[0] : JceUtils.jceStructToBytes(body), iRet, msg);
		session.write(new TClientPackage(req.getUid(), req.getISequence(), msgBody));
	}

	/** Pushes to every socket of uid, or keeps the message until he connects. */
	static void deliver(Chat chat, String uid, TChatMessage m) {
		List<Session> list = chat.sessions.get(uid);
		boolean sent = false;
		if (list != null) {
			for (Session s : list) {
				try {
					push(s, uid, Collections.singletonList(m));
					sent = true;
				} catch (IOException e) {
					list.remove(s);
				}
			}
		}
		if (!sent) {
			chat.offline.computeIfAbsent(uid, k -> new CopyOnWriteArrayList<TChatMessage>()).add(m);
		}
	}

	private static void push(Session s, String uid, List<TChatMessage> messages) throws IOException {
		ArrayList<TChatMessageBox> boxes = new ArrayList<TChatMessageBox>();
		for (TChatMessage m : messages) {
			ArrayList<TChatMessage> one = new ArrayList<TChatMessage>();
			one.add(m);
			int target = (int) (m.targettype == 1 ? m.targeterid : m.senderid);
			boxes.add(new TChatMessageBox(1, one, target));
		}
		TMsgBody body = new TMsgBody((short) CMD_CHAT_PUSH, (short) 3,
				JceUtils.jceStructToBytes(new TReqPushChatMessageBoxs(boxes)), 0, "");
		s.write(new TClientPackage(uid, System.currentTimeMillis(), body));
	}

	/** Who gets m besides the sender; null if the target is unknown. */
	static List<String> recipients(State state, TChatMessage m) {
		String sender = String.valueOf(m.senderid);
		String target = String.valueOf(m.targeterid);
		List<String> out = new ArrayList<String>();
		if (m.targettype == 1) {
			State.SchoolClass c = state.classById(target);
			if (c == null) {
				return null;
			}
			if (c.teacherUid != null) {
				out.add(c.teacherUid);
			}
			synchronized (state.children) {
				for (State.Child ch : state.children) {
					if (target.equals(ch.classId) && ch.parentUid != null && !out.contains(ch.parentUid)) {
						out.add(ch.parentUid);
					}
				}
			}
			out.remove(sender);
			return out;
		}
		if (state.userById(target) == null) {
			return null;
		}
		out.add(target);
		return out;
	}

	/** Up to PAGE messages of one conversation with tMid <= index, oldest first. */
	static ArrayList<TChatMessage> older(Chat chat, String uid, String targeterid, int type, long index) {
		ArrayList<TChatMessage> all = new ArrayList<TChatMessage>();
		for (TChatMessage m : chat.messages) {
			if (m.tMid > index || m.targettype != type) {
				continue;
			}
			String s = String.valueOf(m.senderid);
			String t = String.valueOf(m.targeterid);
			boolean mine = type == 1 ? t.equals(targeterid)
					: (s.equals(uid) && t.equals(targeterid)) || (s.equals(targeterid) && t.equals(uid));
			if (mine) {
				all.add(m);
			}
		}
		int from = Math.max(0, all.size() - PAGE);
		return new ArrayList<TChatMessage>(all.subList(from, all.size()));
	}

	/** Daily papers of one channel older than index (index 0 = newest), newest first, 10 a page. */
	static ArrayList<TBanbanDailyPaperMessage> dailyPapers(State state, String channelId, long index) {
		ArrayList<TBanbanDailyPaperMessage> all = new ArrayList<TBanbanDailyPaperMessage>();
		JsonObject seed = state.seed();
		if (seed != null && seed.has("chatDailyPapers")) {
			for (JsonElement e : seed.getAsJsonArray("chatDailyPapers")) {
				JsonObject o = e.getAsJsonObject();
				long mid = o.get("mid").getAsLong();
				if (!o.get("channelId").getAsString().equals(channelId) || (index > 0 && mid >= index)) {
					continue;
				}
				all.add(new TBanbanDailyPaperMessage(mid, str(o, "msgid"), o.has("type") ? o.get("type").getAsInt() : 0,
						channelId, str(o, "senderName"), str(o, "senderPicUrl"), str(o, "content"),
						str(o, "title"), str(o, "picUrl"), 0, 0, o.get("sendertime").getAsLong()));
			}
		}
		all.sort((a, b) -> Long.compare(b.mid, a.mid));
		return new ArrayList<TBanbanDailyPaperMessage>(all.subList(0, Math.min(10, all.size())));
	}

	private static String str(JsonObject o, String key) {
		return o.has(key) ? o.get(key).getAsString() : "";
	}
}
