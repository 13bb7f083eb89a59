package stubs.server;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Part of the server stand-in: one HTTP request as read off the socket, and its answer.
 */
public final class Exchange {

	public final String method;
	/** The path without the query, e.g. "/login". */
	public final String path;
	/** The query after '?', or "". */
	public final String query;
	/** Header names lower-cased. */
	public final Map<String, String> headers;
	public final byte[] body;
	final State state;
	private final OutputStream out;
	boolean replied;

	Exchange(String method, String path, String query, Map<String, String> headers, byte[] body, State state,
			OutputStream out) {
		this.method = method;
		this.path = path;
		this.query = query;
		this.headers = headers;
		this.body = body;
		this.state = state;
		this.out = out;
	}

	public State state() {
		return state;
	}

	public String header(String name) {
		return headers.get(name.toLowerCase());
	}

	public void reply(int status, String contentType, byte[] data) throws IOException {
		if (replied) {
			throw new IllegalStateException("replied twice");
		}
		replied = true;
		StringBuilder head = new StringBuilder();
		head.append("HTTP/1.1 ").append(status).append(' ').append(status < 400 ? "OK" : "Error").append("\r\n");
		head.append("Content-Type: ").append(contentType).append("\r\n");
		head.append("Content-Length: ").append(data.length).append("\r\n");
		head.append("Connection: close\r\n\r\n");
		out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
		if (!"HEAD".equals(method)) {
			out.write(data);
		}
		out.flush();
	}

	public void reply(int status, String text) throws IOException {
		reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
	}
}
