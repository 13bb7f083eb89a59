/*
 * Forwards every write to the wrapped stream and then reports the running total of bytes written
 * so far to the listener, not the size of that single write. A null listener only turns off the
 * reports.
 */
package cn.dorrarel.framework.net;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 统计写出的字节数，每次写入后把累计的字节数交给 OnUploadListener。
 */
class CountingOutputStream extends FilterOutputStream {

	private final OnUploadListener listener;
	private long transferred;

	CountingOutputStream(final OutputStream out, final OnUploadListener listener) {
		super(out);
		this.listener = listener;
		this.transferred = 0;
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		// Writing the whole range to out directly gives one report per chunk. It also avoids
		// FilterOutputStream's per-byte loop, which would run through write(int) and count every
		// byte a second time.
		out.write(b, off, len);
		// The count grows only after the wrapped write returns, so bytes from a write that throws
		// are never counted.
		transferred += len;
		if (listener != null)
			listener.uploaded(transferred);
	}

	@Override
	public void write(int b) throws IOException {
		out.write(b);
		transferred++;
		if (listener != null)
			listener.uploaded(transferred);
	}
}
