package stubs.server;

/**
 * Part of the server stand-in: what a command answers, a result code, a message and a body (a
 * JCE struct for JCE commands, a Thrift TBase for zeus commands, or none).
 */
public final class Reply {

	final int result;
	final String message;
	final Object body;

	private Reply(int result, String message, Object body) {
		this.result = result;
		this.message = message;
		this.body = body;
	}

	public static Reply ok() {
		return new Reply(0, "", null);
	}

	/** body: a com.qq.taf.jce.JceStruct (JCE) or an org.apache.thrift.TBase (zeus). */
	public static Reply ok(Object body) {
		return new Reply(0, "", body);
	}

	public static Reply error(int result, String message) {
		return new Reply(result, message, null);
	}

	/** An error code that still carries a body. */
	public static Reply of(int result, String message, Object body) {
		return new Reply(result, message, body);
	}
}
