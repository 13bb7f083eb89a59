/*
 * Drives the app's chat socket end to end against StubServer. Each test builds a fresh
 * ChatTestSupport, which leaves behind the log-in state of parent 10001. The test then starts the
 * app's connection and opens plain-socket peers that authenticate as other users. Sends from the
 * app go through SocketConnect.writeText with a listener that captures the reply. Pushes to the
 * app are checked by polling the DAOs and Robolectric's recorded broadcasts with waitFor, which
 * keeps the main looper running meanwhile. The last two tests drop down to a bare TcpConnection to
 * check the self-counting 2-byte frame header, including a header split across two reads.
 */
package cn.dorrarel.xxt2.test.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.dorrarel.xxt2.activity.chat.pojos.ChatMessage;
import cn.dorrarel.xxt2.activity.db.MainPageDao;
import cn.dorrarel.xxt2.activity.db.MessageDao;
import cn.dorrarel.xxt2.activity.main.pojos.XXTEntity;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.framework.net.JceUtils;

import com.qt.Apollo.TChatMessage;
import com.qt.Apollo.TClass;
import com.qt.Apollo.TClassGroup;
import com.qt.Apollo.TClientPackage;
import com.qt.Apollo.TMsgBody;
import com.qt.Apollo.TReqAuth;
import com.qt.Apollo.TReqSendChatMessage;
import com.qt.Apollo.TRespSendChatMessage;

import de.tavendo.autobahn.net.ReceiverListenner;
import de.tavendo.autobahn.net.SocketConnect;
import de.tavendo.autobahn.net.tcp.TcpConnection;
import de.tavendo.autobahn.net.tcp.TcpConnectionListener;
import de.tavendo.autobahn.pojos.CommonRequestSocket;
import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ChatCommands;
import stubs.server.StubServer;

/**
 * chat: the app's socket (SocketConnect / TcpConnection, listener App) against the server
 * stand-in: log-in state -> connect as BaseActivity.startSecondService does -> App's handshake ->
 * send (command 400, as AChatActivity builds it) -> pushed to the other user; pushes (403) saved
 * by SaveTClientPackageTask with unread counts; offline messages; framing and auth rules.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatSocketTest {

	/**
	 * A new ChatTestSupport is made for every test in setUp and stopped in tearDown; the three
	 * fields below only copy its members so the tests can reach them directly.
	 */
	private ChatTestSupport t;
	private SocketConnect connect;
	private App app;
	private StubServer server;

	@Before
	public void setUp() {
		t = new ChatTestSupport();
		connect = t.connect;
		app = t.app;
		server = t.server;
	}

	@After
	public void tearDown() {
		// Stops the server and clears the SocketConnect singleton, so the next test cannot reuse
		// this test's connection or listener.
		t.stop();
	}

	private void startSecondService() {
		t.startSecondService();
	}

	private static void waitFor(BooleanSupplier condition) {
		ChatTestSupport.waitFor(condition);
	}

	private static TChatMessage chatMessage(long from, long to, int targetType, String text) {
		return ChatTestSupport.chatMessage(from, to, targetType, 0, text);
	}

	private ChatTestSupport.Peer peer(String uid, String token) throws IOException {
		return t.peer(uid, token);
	}

	/** AChatActivity.doSendText's request: command 400 in a CommonRequestSocket, Type 1. */
	private IResult sendFromApp(TChatMessage message) {
		// The body carries command 400, and its payload is the Jce bytes of the send request
		// wrapped around the message.
		TMsgBody body = new TMsgBody((short) 400, (short) 1,
				JceUtils.jceStructToBytes(new TReqSendChatMessage(message)), 0, "");
		// "10001" is the logged-in parent's uid, and the package's sequence is the current time in
		// milliseconds.
		TClientPackage pkg = new TClientPackage("10001", System.currentTimeMillis(), body);
		CommonRequestSocket msg = new CommonRequestSocket();
		msg.Command = 11601;
		// Number holds the package sequence as a decimal string.
		msg.Number = pkg.getISequence() + "";
		msg.Type = 1;
		msg.setClientPackage(pkg);
		// A one-element array lets the anonymous listener hand the reply back to this method. Only
		// onReceived fills it, so a timeout or error leaves it null, and waitFor then fails after
		// 20 seconds.
		final IResult[] got = new IResult[1];
		connect.writeText(msg, new ReceiverListenner() {
			@Override
			public void onReceived(IResult r) {
				got[0] = r;
			}

			@Override
			public void onTimeOut(Request r) {
			}

			@Override
			public void onError(int code, String reason, int a, int b) {
			}

			@Override
			public void onServiceMessage(com.qt.Apollo.TClientPackage p) {
			}

			@Override
			public void onHandDone() {
			}
		});
		// Spins the main looper until the reply has arrived, then returns that reply.
		waitFor(() -> got[0] != null);
		return got[0];
	}

	@Test
	public void textToAPersonGoesOverTheSocketAndIsPushedToTheOtherUser() throws Exception {
		startSecondService();
		try (ChatTestSupport.Peer teacher = peer("10002", "tok-teacher")) {
			// The first frame a peer reads is the answer to the auth its constructor sent, and
			// iRet 0 means the server accepted it.
			assertEquals(0, teacher.read().getMsgBody().getIRet());
			IResult r = sendFromApp(chatMessage(10001, 10002, 0, "老师好"));
			TClientPackage reply = r.getClientPackage();
			assertEquals(400, reply.getMsgBody().getNCMDID());
			assertEquals(0, reply.getMsgBody().getIRet());
			// The index the server gave the stored message. It is compared with the pushed
			// message's mid below, which shows the push carries that same message.
			long index = JceUtils.fromJce(reply.getMsgBody().getVMsgData(), TRespSendChatMessage.class).getIndex();

			// The server forwards the message to the recipient as command 403.
			// ChatTestSupport.pushed unwraps the first message of the first box.
			TClientPackage push = teacher.read();
			assertEquals(403, push.getMsgBody().getNCMDID());
			assertEquals(3, push.getMsgBody().getNMsgType());
			TChatMessage got = ChatTestSupport.pushed(push);
			assertEquals("老师好", got.content);
			assertEquals(index, got.mid);
		}
	}

	@Test
	public void groupMessageReachesTheClassTeacher() throws Exception {
		startSecondService();
		try (ChatTestSupport.Peer teacher = peer("10002", "tok-teacher")) {
			// Discards the peer's auth reply so the next read is the push.
			teacher.read();
			IResult r = sendFromApp(chatMessage(10001, 30001, 1, "大家好"));
			assertEquals(0, r.getClientPackage().getMsgBody().getIRet());
			// The teacher gets the push even though the message targets class 30001 rather than
			// user 10002; the target id and target type 1 arrive unchanged.
			TChatMessage got = ChatTestSupport.pushed(teacher.read());
			assertEquals(30001, got.targeterid);
			assertEquals(1, got.targettype);
		}
	}

	@Test
	public void pushedMessageIsStoredUnreadAndAnnounced() throws Exception {
		startSecondService();
		try (ChatTestSupport.Peer teacher = peer("10002", "tok-teacher")) {
			teacher.read();
			// Teacher to parent, so this time the app is the one receiving a 403 push.
			TChatMessage m = chatMessage(10002, 10001, 0, "明天带水彩笔");
			m.sendname = "李老师";
			teacher.send(400, new TReqSendChatMessage(m));
			// This is the server's answer to the teacher's own send, not the push to the app.
			assertEquals(0, teacher.read().getMsgBody().getIRet());

			MessageDao msgDao = MessageDao.getInstance(app);
			// the message row, then the message list's entry, are written off the main thread
			waitFor(() -> msgDao.FindAllNoReadSizeByUserId("10002", "10001", 0, "10001") == 1
					&& MainPageDao.getInstance(app).findOneMsg("10002", "10001", "104", "10001", 0) != null);
			List<ChatMessage> rows = msgDao.findAllMsg("10002", "10001", "10001", 0, 0);
			assertEquals("明天带水彩笔", rows.get(0).getContent());
			// A row for a received message is stored with direction 0.
			assertEquals(0, rows.get(0).getDirection());
			XXTEntity entry = MainPageDao.getInstance(app).findOneMsg("10002", "10001", "104", "10001", 0);
			assertNotNull(entry);
			// One push leaves one unread message on the list entry.
			assertEquals(1, entry.getReadableSize());
			assertEquals("明天带水彩笔", entry.getContent());

			// the broadcast follows the rows on that thread
			waitFor(() -> {
				boolean announced = false;
				// Iterates over a copy because the saving thread may still be adding broadcasts;
				// the last matching intent decides the result.
				for (Intent i : new ArrayList<Intent>(shadowOf(app).getBroadcastIntents())) {
					if ("android.intent.action.xxtparent.OneMsgBroadcast".equals(i.getAction())) {
						ChatMessage c = i.getParcelableExtra("OneMsgReceiver");
						announced = "10002".equals(c.getFromId());
					}
				}
				return announced;
			});
		}
	}

	@Test
	public void groupMessageIsFiledUnderTheClassWithItsName() throws Exception {
		// The class list must be in App before the socket starts, so the save step can look up the
		// name of class 30001.
		TClass c = new TClass();
		c.setCid(30001);
		c.setName("一年级一班");
		ArrayList<TClass> classes = new ArrayList<TClass>();
		classes.add(c);
		ArrayList<TClassGroup> groups = new ArrayList<TClassGroup>();
		groups.add(new TClassGroup("王小明", classes, "20001"));
		app.setClassGroups(groups);
		startSecondService();
		try (ChatTestSupport.Peer teacher = peer("10002", "tok-teacher")) {
			teacher.read();
			TChatMessage m = ChatTestSupport.chatMessage(10002, 30001, 1, 0, "家长会改到周五");
			teacher.send(400, new TReqSendChatMessage(m));
			assertEquals(0, teacher.read().getMsgBody().getIRet());
			MessageDao msgDao = MessageDao.getInstance(app);
			// Group rows are looked up with target type 1 and the class id "30001" in place of the
			// parent's own id.
			waitFor(() -> msgDao.FindAllNoReadSizeByUserId("10002", "10001", 1, "30001") == 1
					&& MainPageDao.getInstance(app).findOneMsgGroup("30001", "104", "10001", 1) != null);
			XXTEntity entry = MainPageDao.getInstance(app).findOneMsgGroup("30001", "104", "10001", 1);
			assertEquals("一年级一班", entry.getClassName());
			// For a group message, the list entry's receiver is the class id.
			assertEquals("30001", entry.getReceverId());
		}
	}

	@Test
	public void messagesForAnOfflineUserArriveWhenHeConnects() throws Exception {
		// The teacher sends while the app is not connected, so the server has to keep the message
		// for 10001.
		try (ChatTestSupport.Peer teacher = peer("10002", "tok-teacher")) {
			teacher.read();
			teacher.send(400, new TReqSendChatMessage(chatMessage(10002, 10001, 0, "离线消息")));
			assertEquals(0, teacher.read().getMsgBody().getIRet());
		}
		// The app connects only after the peer has closed; the held message reaches it after the
		// handshake.
		startSecondService();
		MessageDao msgDao = MessageDao.getInstance(app);
		waitFor(() -> msgDao.FindAllNoReadSizeByUserId("10002", "10001", 0, "10001") == 1);
		// Once the message has been delivered, the server has no offline entry for 10001 at all.
		assertNull(ChatCommands.chat(server.state()).offline.get("10001"));
	}

	@Test
	public void wrongSessionCodeIsRefusedAndNothingElseIsServedBeforeAuth() throws Exception {
		// This token differs from the one ChatTestSupport gave user 10002, so authentication must
		// fail.
		try (ChatTestSupport.Peer stranger = peer("10002", "not-the-token")) {
			TClientPackage auth = stranger.read();
			// The auth reply keeps command 4 and reports iRet 1 for the refused token.
			assertEquals(4, auth.getMsgBody().getNCMDID());
			assertEquals(1, auth.getMsgBody().getIRet());
			stranger.send(400, new TReqSendChatMessage(chatMessage(10002, 10001, 0, "x")));
			// A chat send made before a successful auth is answered with a nonzero iRet (7)
			// instead of being served, and afterwards the server holds no messages.
			assertEquals(7, stranger.read().getMsgBody().getIRet());
		}
		assertTrue(ChatCommands.chat(server.state()).messages.isEmpty());
	}

	/** TcpConnection reads what the server frames: a 2-byte length that counts itself. */
	@Test
	public void framesCountTheirOwnHeaderAndSurviveTheAppReader() throws Exception {
		byte[] body = "abc".getBytes("UTF-8");
		// Worked example: "abc" is 3 bytes, so the length is 3 + 2 = 5, written high byte first as
		// 0, 5 and followed by the three body bytes.
		byte[] frame = ChatCommands.frame(body);
		assertEquals(0, frame[0]);
		assertEquals(5, frame[1]);
		// readFrame strips the header and returns only the body.
		assertEquals("abc", new String(ChatCommands.readFrame(new ByteArrayInputStream(frame)), "UTF-8"));

		// the app's heartbeat (command 3) through the app's own TcpConnection
		startSecondService();
		final BlockingQueue<byte[]> received = new LinkedBlockingQueue<byte[]>();
		// A second, bare connection to the same server, separate from the app's SocketConnect, so
		// the test can see raw replies.
		TcpConnection tcp = connection(server.port(), received);
		tcp.open();
		waitFor(tcp::isSocketConnected);
		// This connection has to authenticate with the parent's token before the server serves
		// anything else on it.
		TMsgBody auth = new TMsgBody((short) 4, (short) 1,
				JceUtils.jceStructToBytes(new TReqAuth("1.0", (short) 1, "", "tok-parent", 0, "")), 0, "");
		tcp.send(ChatCommands.frame(JceUtils.jceStructToBytes(new TClientPackage("10001", 7L, auth))));
		// The reply repeats the request's sequence 7; poll returns null if nothing arrives within
		// 8 seconds.
		TClientPackage reply = JceUtils.fromJce(received.poll(8, TimeUnit.SECONDS), TClientPackage.class);
		assertEquals(7L, reply.getISequence());
		assertEquals(0, reply.getMsgBody().getIRet());
		// The heartbeat has an empty payload, and its reply keeps command 3.
		TMsgBody beat = new TMsgBody((short) 3, (short) 1, new byte[] {}, 0, "");
		tcp.send(ChatCommands.frame(JceUtils.jceStructToBytes(new TClientPackage("10001", 8L, beat))));
		TClientPackage beatReply = JceUtils.fromJce(received.poll(8, TimeUnit.SECONDS), TClientPackage.class);
		assertEquals(3, beatReply.getMsgBody().getNCMDID());
		assertEquals(0, beatReply.getMsgBody().getIRet());
		tcp.close();
	}

	/** A frame whose length header comes in two reads, then a whole one, both reach the app. */
	@Test
	public void frameWithItsHeaderSplitAcrossTwoReadsIsReadWhole() throws Exception {
		final BlockingQueue<byte[]> received = new LinkedBlockingQueue<byte[]>();
		// Port 0 picks a free port on loopback, and a backlog of 1 is enough for the single
		// client.
		try (ServerSocket listen = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			TcpConnection tcp = connection(listen.getLocalPort(), received);
			tcp.open();
			// This local `server` is the accepted socket and shadows the StubServer field.
			try (Socket server = listen.accept()) {
				waitFor(tcp::isSocketConnected);
				byte[] first = ChatCommands.frame("abc".getBytes("UTF-8"));
				OutputStream out = server.getOutputStream();
				// Sends only the first header byte, then pauses so the reader most likely sees
				// half a header on its own.
				out.write(first, 0, 1);
				out.flush();
				Thread.sleep(300);
				out.write(first, 1, first.length - 1);
				// The rest of the first frame and all of the second go out together, so the reader
				// must both finish the split header and separate two frames that came in one read.
				out.write(ChatCommands.frame("de".getBytes("UTF-8")));
				out.flush();
				assertArrayEquals("abc".getBytes("UTF-8"), received.poll(8, TimeUnit.SECONDS));
				assertArrayEquals("de".getBytes("UTF-8"), received.poll(8, TimeUnit.SECONDS));
			} finally {
				tcp.close();
			}
		}
	}

	/** The app's own TcpConnection to 127.0.0.1, each frame it reads put in received. */
	private static TcpConnection connection(int port, final BlockingQueue<byte[]> received) {
		// Each onReceive gets one frame's body with the header already removed, as the assertions
		// in both frame tests expect.
		return new TcpConnection("127.0.0.1", port, new TcpConnectionListener() {
			@Override
			public void onOpen() {
			}

			@Override
			public void onReceive(byte[] data) {
				received.add(data);
			}

			@Override
			public void onClose() {
			}
		});
	}
}
