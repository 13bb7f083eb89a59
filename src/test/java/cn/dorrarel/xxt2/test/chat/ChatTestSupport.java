package cn.dorrarel.xxt2.test.chat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.dorrarel.xxt2.activity.db.MainPageDao;
import cn.dorrarel.xxt2.activity.db.MessageDao;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.dao.NoClearPreHelper;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.TopUtiles;

import com.qq.taf.jce.JceStruct;
import com.qt.Apollo.TChatMessage;
import com.qt.Apollo.TClientPackage;
import com.qt.Apollo.TMsgBody;
import com.qt.Apollo.TReqAuth;
import com.qt.Apollo.TReqPushChatMessageBoxs;

import de.tavendo.autobahn.net.SocketConnect;

import java.io.Closeable;
import java.io.IOException;
import java.net.Socket;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import stubs.host.AppWalker;
import stubs.server.ChatCommands;
import stubs.server.StubServer;

/**
 * chat tests: the server stand-in, the state log-in leaves (parent 10001), the socket started as
 * BaseActivity.startSecondService starts it, and a second user (a plain socket) on the other side.
 */
public final class ChatTestSupport {

	final StubServer server;
	final App app;
	final SocketConnect connect;

	ChatTestSupport() {
		// the DAOs are process-wide singletons over the previous test's database
		MessageDao.instance = null;
		MainPageDao.instance = null;
		TopUtiles.instance = null;
		server = StubServer.start();
		app = (App) RuntimeEnvironment.getApplication();
		server.state().userById("10001").token = "tok-parent";
		server.state().userById("10002").token = "tok-teacher";
		// what log-in stores (LoginActivity)
		new NoClearPreHelper(app).setString("select_identityId", "10001");
		new NoClearPreHelper(app).setOutLogin(false);
		PreferencesHelper helper = new PreferencesHelper(app);
		helper.setString("sessioncode", "tok-parent");
		helper.setString("Name", "王家长");
		helper.setString("apollo_tcp_ip", "127.0.0.1");
		helper.setInt("apollo_tcp_port", server.port());
		app.setCurrentIp("127.0.0.1");
		app.setCurrentPort("" + server.port());
		resetSocketConnect();
		connect = SocketConnect.getInstance(app);
	}

	/** BaseActivity.startSecondService: App listens to the socket and handshakes when it opens. */
	void startSecondService() {
		SocketConnect.setListenner(app);
		connect.setIp("127.0.0.1");
		connect.setPort("" + server.port());
		connect.startService();
		waitFor(() -> ChatCommands.chat(server.state()).sessions.containsKey("10001"));
		idleFor(200);
	}

	void stop() {
		server.stop();
		resetSocketConnect();
	}

	/**
	 * SocketConnect is a process-wide singleton holding the first Context and connection; another
	 * test class in the same JVM (a log-in starts the socket too) may have left one: each test
	 * starts afresh.
	 */
	public static void resetSocketConnect() {
		try {
			java.lang.reflect.Field f = SocketConnect.class.getDeclaredField("socketConnect");
			f.setAccessible(true);
			SocketConnect old = (SocketConnect) f.get(null);
			if (old != null) {
				old.disConnect();
			}
			f.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			// the main looper's clock moves with real time, so delayed posts run too
			AppWalker.passTime(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void idleFor(long ms) {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			AppWalker.passTime(20);
		}
	}

	static TChatMessage chatMessage(long from, long to, int targetType, int type, String text) {
		return new TChatMessage(0, text, to, from, targetType, "" + System.currentTimeMillis(), type, 1, 0,
				from == 10002 ? "李老师" : "王家长", "", (short) 0);
	}

	static TChatMessage pushed(TClientPackage push) {
		return JceUtils.fromJce(push.getMsgBody().getVMsgData(), TReqPushChatMessageBoxs.class)
				.getVMessageBoxs().get(0).vMessages.get(0);
	}

	Peer peer(String uid, String token) throws IOException {
		return new Peer(uid, token);
	}

	/** The other user: a plain socket speaking the app's frames. */
	final class Peer implements Closeable {
		final Socket socket;
		final String uid;

		Peer(String uid, String token) throws IOException {
			this.uid = uid;
			socket = new Socket("127.0.0.1", server.port());
			socket.setSoTimeout(8000);
			send(4, new TReqAuth("1.0", (short) 1, "", token, 0, ""));
		}

		void send(int cmd, JceStruct body) throws IOException {
			TMsgBody msgBody = new TMsgBody((short) cmd, (short) 1, JceUtils.jceStructToBytes(body), 0, "");
			byte[] bytes = JceUtils.jceStructToBytes(new TClientPackage(uid, System.nanoTime(), msgBody));
			socket.getOutputStream().write(ChatCommands.frame(bytes));
			socket.getOutputStream().flush();
		}

		TClientPackage read() throws IOException {
			return JceUtils.fromJce(ChatCommands.readFrame(socket.getInputStream()), TClientPackage.class);
		}

		/** The next package, while the app's main looper keeps running (uploads, delayed posts). */
		TClientPackage readWhileIdling() throws IOException {
			long end = System.currentTimeMillis() + 20000;
			socket.setSoTimeout(100);
			try {
				while (System.currentTimeMillis() < end) {
					idleFor(50);
					try {
						return read();
					} catch (java.net.SocketTimeoutException e) {
						// not yet
					}
				}
				throw new AssertionError("timed out");
			} finally {
				socket.setSoTimeout(8000);
			}
		}

		@Override
		public void close() throws IOException {
			socket.close();
		}
	}
}
