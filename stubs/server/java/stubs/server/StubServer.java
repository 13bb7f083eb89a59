package stubs.server;

import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.framework.net.ThriftUtil;

import com.qq.taf.jce.JceStruct;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TRespPackage;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.thrift.TBase;

import zeus.ReqHttpPackage;
import zeus.RespHttpPackage;

/**
 * Stand-in for the app's backend servers, for tests and the host only: one plain server on
 * 127.0.0.1 that answers the app's JCE posts (THttpPackage in, TRespPackage out), its Thrift posts
 * (zeus ReqHttpPackage in, RespHttpPackage out, on paths ending in /httpproxy), HTTP routes for
 * uploads and files, and hands other connections (the chat socket) to a socket handler. Commands
 * come from the *Commands classes of this package; data lives in State, seeded from seed.json.
 */
public final class StubServer {

	private static final String[] HTTP_METHODS = { "GET ", "POST", "PUT ", "HEAD", "DELE", "OPTI" };

	private final ServerSocket serverSocket;
	private final State state;
	private final Registry registry = new Registry();
	private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "stub-server");
		t.setDaemon(true);
		return t;
	});
	/** Commands answered, in order ("jce 1", "thrift 5001", "GET /files/x"), for tests and the host log. */
	public final List<String> log = Collections.synchronizedList(new ArrayList<String>());
	private volatile boolean running = true;

	private StubServer(int port) throws IOException {
		serverSocket = new ServerSocket();
		serverSocket.setReuseAddress(true);
		serverSocket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
		state = State.load();
		state.port = serverSocket.getLocalPort();
		for (Commands commands : findCommands()) {
			registry.owner = commands.getClass().getSimpleName();
			commands.register(registry);
		}
		Thread acceptor = new Thread(this::acceptLoop, "stub-server-accept");
		acceptor.setDaemon(true);
		acceptor.start();
	}

	/** Starts a server on a free port of 127.0.0.1. */
	public static StubServer start() {
		return start(0);
	}

	public static StubServer start(int port) {
		try {
			return new StubServer(port);
		} catch (IOException e) {
			throw new IllegalStateException("cannot start the server stand-in", e);
		}
	}

	public int port() {
		return state.port;
	}

	public String host() {
		return state.host;
	}

	public State state() {
		return state;
	}

	public void stop() {
		running = false;
		try {
			serverSocket.close();
		} catch (IOException e) {
			// closing anyway
		}
		pool.shutdownNow();
	}

	private void acceptLoop() {
		while (running) {
			try {
				final Socket socket = serverSocket.accept();
				pool.execute(() -> serve(socket));
			} catch (IOException e) {
				if (running) {
					e.printStackTrace();
				}
			}
		}
	}

	private void serve(Socket socket) {
		try {
			PushbackInputStream in = new PushbackInputStream(new BufferedInputStream(socket.getInputStream()), 8);
			OutputStream out = socket.getOutputStream();
			byte[] first = new byte[4];
			int n = 0;
			socket.setSoTimeout(1000);
			try {
				while (n < 4) {
					int r = in.read(first, n, 4 - n);
					if (r < 0) {
						break;
					}
					n += r;
				}
			} catch (SocketTimeoutException e) {
				// a client that waits for the server to speak first: not HTTP
			}
			socket.setSoTimeout(0);
			if (n > 0) {
				in.unread(first, 0, n);
			}
			String start = new String(first, 0, n, StandardCharsets.ISO_8859_1);
			boolean http = false;
			for (String m : HTTP_METHODS) {
				if (start.equals(m)) {
					http = true;
				}
			}
			if (http) {
				serveHttp(in, out);
				socket.close();
			} else if (registry.socket != null) {
				registry.socket.handle(new RawConnection(socket, in, out, state));
			} else {
				System.err.println("[stub-server] no socket handler; closing a non-HTTP connection");
				socket.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			try {
				socket.close();
			} catch (IOException ignored) {
				// closed
			}
		}
	}

	private void serveHttp(InputStream in, OutputStream out) throws Exception {
		String requestLine = readLine(in);
		String[] parts = requestLine.split(" ");
		String method = parts[0];
		String target = parts.length > 1 ? parts[1] : "/";
		Map<String, String> headers = new LinkedHashMap<String, String>();
		String line;
		while (!(line = readLine(in)).isEmpty()) {
			int colon = line.indexOf(':');
			if (colon > 0) {
				headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
			}
		}
		byte[] body = readBody(in, headers);
		if (target.startsWith("http://")) {
			target = new URL(target).getFile();
		}
		int q = target.indexOf('?');
		String path = q < 0 ? target : target.substring(0, q);
		String query = q < 0 ? "" : target.substring(q + 1);
		Exchange ex = new Exchange(method, path, query, headers, body, state, out);
		try {
			Registry.HttpHandler route = registry.route(path);
			if (route != null) {
				log.add(method + " " + path);
				route.handle(ex);
			} else if (("GET".equals(method) || "HEAD".equals(method))
					&& state.files().containsKey(path.substring(path.lastIndexOf('/') + 1))) {
				// a stored file under any prefix (image URLs are "QiNiuUrl" + name)
				log.add(method + " " + path);
				byte[] data = state.files().get(path.substring(path.lastIndexOf('/') + 1));
				ex.reply(200, path.endsWith(".png") ? "image/png" : "application/octet-stream", data);
			} else if (!"POST".equals(method)) {
				log.add(method + " " + path + " (no route)");
				ex.reply(404, "no route for " + path);
			} else if (path.endsWith("/httpproxy") || path.endsWith("/thrift")) {
				answerThrift(ex);
			} else {
				answerJce(ex);
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (!ex.replied) {
				ex.reply(500, String.valueOf(e));
			}
		}
		if (!ex.replied) {
			ex.reply(204, "");
		}
	}

	private void answerJce(Exchange ex) throws Exception {
		THttpPackage pkg = JceUtils.fromJce(ex.body, THttpPackage.class);
		if (pkg == null) {
			ex.reply(400, "not a THttpPackage");
			return;
		}
		int cmd = pkg.getNCMDID();
		Registry.JceHandler handler = registry.jce.get(cmd);
		Reply reply;
		if (handler == null) {
			System.err.println("[stub-server] unknown JCE command " + cmd + " on " + ex.path);
			reply = Reply.error(404, "unknown command " + cmd);
		} else {
			reply = handler.handle(new JceCall(pkg, ex));
		}
		log.add("jce " + cmd + " -> " + reply.result);
		byte[] data = reply.body == null ? new byte[0] : JceUtils.jceStructToBytes((JceStruct) reply.body);
		TRespPackage resp = new TRespPackage(cmd, pkg.getISequence(), reply.result, reply.message, data);
		ex.reply(200, "application/octet-stream", JceUtils.jceStructToBytes(resp));
	}

	private void answerThrift(Exchange ex) throws Exception {
		ReqHttpPackage pkg = ThriftUtil.ByteToObject(ex.body, ReqHttpPackage.class);
		int cmd = pkg.getNCMDID();
		Registry.ThriftHandler handler = registry.thrift.get(cmd);
		Reply reply;
		if (handler == null) {
			System.err.println("[stub-server] unknown Thrift command " + cmd + " on " + ex.path);
			reply = Reply.error(404, "unknown command " + cmd);
		} else {
			reply = handler.handle(new ThriftCall(pkg, ex));
		}
		log.add("thrift " + cmd + " -> " + reply.result);
		byte[] data = reply.body == null ? new byte[0] : ThriftUtil.ObjectToByte((TBase<?, ?>) reply.body);
		RespHttpPackage resp = new RespHttpPackage(cmd, pkg.getISequence(), reply.result, reply.message,
				ByteBuffer.wrap(data));
		ex.reply(200, "application/octet-stream", ThriftUtil.ObjectToByte(resp));
	}

	private static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		int c;
		while ((c = in.read()) >= 0 && c != '\n') {
			if (c != '\r') {
				line.write(c);
			}
		}
		return new String(line.toByteArray(), StandardCharsets.UTF_8);
	}

	private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
			while (true) {
				String size = readLine(in).trim();
				int semi = size.indexOf(';');
				int length = Integer.parseInt(semi < 0 ? size : size.substring(0, semi), 16);
				if (length == 0) {
					while (!readLine(in).isEmpty()) {
						// trailers
					}
					break;
				}
				copy(in, body, length);
				readLine(in);
			}
		} else if (headers.containsKey("content-length")) {
			copy(in, body, Integer.parseInt(headers.get("content-length")));
		}
		return body.toByteArray();
	}

	private static void copy(InputStream in, ByteArrayOutputStream to, int length) throws IOException {
		byte[] buf = new byte[8192];
		while (length > 0) {
			int r = in.read(buf, 0, Math.min(buf.length, length));
			if (r < 0) {
				throw new IOException("body cut short");
			}
			to.write(buf, 0, r);
			length -= r;
		}
	}

	/** Every class of this package named *Commands that implements Commands. */
	private static List<Commands> findCommands() {
		List<Commands> found = new ArrayList<Commands>();
		try {
			List<String> names = new ArrayList<String>();
			java.util.Enumeration<URL> roots = StubServer.class.getClassLoader().getResources("stubs/server");
			while (roots.hasMoreElements()) {
				URL root = roots.nextElement();
				if ("file".equals(root.getProtocol())) {
					String[] files = new File(root.toURI()).list();
					if (files != null) {
						names.addAll(java.util.Arrays.asList(files));
					}
				} else if ("jar".equals(root.getProtocol())) {
					java.net.JarURLConnection jar = (java.net.JarURLConnection) root.openConnection();
					for (java.util.Enumeration<java.util.jar.JarEntry> e = jar.getJarFile().entries(); e.hasMoreElements();) {
						String entry = e.nextElement().getName();
						if (entry.startsWith("stubs/server/") && entry.indexOf('/', 13) < 0) {
							names.add(entry.substring(13));
						}
					}
				}
			}
			java.util.Collections.sort(names);
			for (String name : new java.util.LinkedHashSet<String>(names)) {
				if (name.endsWith("Commands.class") && !name.contains("$")) {
					Class<?> type = Class.forName("stubs.server." + name.substring(0, name.length() - 6), true,
							StubServer.class.getClassLoader());
					if (Commands.class.isAssignableFrom(type) && !type.isInterface()) {
						found.add((Commands) type.getDeclaredConstructor().newInstance());
					}
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("cannot load the *Commands classes", e);
		}
		return found;
	}
}
