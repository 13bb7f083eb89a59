package stubs.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the server stand-in: the command tables that the Commands classes fill.
 */
public final class Registry {

	/** A JCE command: decodes the request from the call, answers a Reply. */
	public interface JceHandler {
		Reply handle(JceCall call) throws Exception;
	}

	/** A Thrift (zeus) command. */
	public interface ThriftHandler {
		Reply handle(ThriftCall call) throws Exception;
	}

	/** A raw HTTP route (uploads, file URLs, pages). */
	public interface HttpHandler {
		void handle(Exchange ex) throws Exception;
	}

	/** A raw socket connection whose first bytes are no HTTP request (the chat socket). */
	public interface SocketHandler {
		void handle(RawConnection connection) throws Exception;
	}

	final Map<Integer, JceHandler> jce = new LinkedHashMap<Integer, JceHandler>();
	final Map<Integer, ThriftHandler> thrift = new LinkedHashMap<Integer, ThriftHandler>();
	final Map<String, HttpHandler> http = new LinkedHashMap<String, HttpHandler>();
	SocketHandler socket;
	String owner = "";

	public void jce(int cmd, JceHandler handler) {
		if (jce.containsKey(cmd)) {
			throw new IllegalStateException("JCE command " + cmd + " registered twice (" + owner + ")");
		}
		jce.put(cmd, handler);
	}

	public void thrift(int cmd, ThriftHandler handler) {
		if (thrift.containsKey(cmd)) {
			throw new IllegalStateException("Thrift command " + cmd + " registered twice (" + owner + ")");
		}
		thrift.put(cmd, handler);
	}

	/** Routes every request whose path starts with pathPrefix (longest prefix wins). */
	public void http(String pathPrefix, HttpHandler handler) {
		if (http.containsKey(pathPrefix)) {
			throw new IllegalStateException("HTTP route " + pathPrefix + " registered twice (" + owner + ")");
		}
		http.put(pathPrefix, handler);
	}

	public void socket(SocketHandler handler) {
		if (socket != null) {
			throw new IllegalStateException("socket handler registered twice (" + owner + ")");
		}
		socket = handler;
	}

	HttpHandler route(String path) {
		String best = null;
		for (String prefix : http.keySet()) {
			if (path.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
				best = prefix;
			}
		}
		return best == null ? null : http.get(best);
	}
}
