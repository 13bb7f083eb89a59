package stubs.server;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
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

	/** One part of a multipart/form-data body. */
	public static final class Part {
		public final String name;
		/** null for a plain field */
		public final String filename;
		public final byte[] data;

		Part(String name, String filename, byte[] data) {
			this.name = name;
			this.filename = filename;
			this.data = data;
		}

		public String text() {
			return new String(data, StandardCharsets.UTF_8);
		}
	}

	/** The parts of a multipart/form-data body (uploads), in order; empty for other bodies. */
	public List<Part> multipart() {
		List<Part> parts = new ArrayList<Part>();
		String type = header("content-type");
		int at = type == null ? -1 : type.indexOf("boundary=");
		if (at < 0) {
			return parts;
		}
		String boundary = type.substring(at + 9).replace("\"", "");
		int semi = boundary.indexOf(';');
		if (semi >= 0) {
			boundary = boundary.substring(0, semi);
		}
		byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delimiter, 0);
		while (pos >= 0) {
			int start = pos + delimiter.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
				break;
			}
			start += 2; // CRLF after the delimiter
			int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			int next = indexOf(body, delimiter, start);
			if (headersEnd < 0 || next < 0) {
				break;
			}
			String head = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
			String name = attribute(head, "name");
			String filename = attribute(head, "filename");
			int dataEnd = next - 2; // CRLF before the next delimiter
			byte[] data = java.util.Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, dataEnd));
			parts.add(new Part(name, filename, data));
			pos = next;
		}
		return parts;
	}

	private static String attribute(String head, String key) {
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
		return m.find() ? m.group(1) : null;
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer: for (int i = from; i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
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
