package stubs.server;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Part of the server stand-in: a connection whose first bytes are no HTTP request (the chat
 * socket); in already holds the bytes read to tell the two apart.
 */
public final class RawConnection {

	public final Socket socket;
	public final InputStream in;
	public final OutputStream out;
	public final State state;

	RawConnection(Socket socket, InputStream in, OutputStream out, State state) {
		this.socket = socket;
		this.in = in;
		this.out = out;
		this.state = state;
	}
}
