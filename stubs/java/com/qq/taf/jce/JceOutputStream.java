// Stand-in for the JCE library (com.qq.taf.jce), which no registry serves: writes tagged fields.
// Each field starts with a head byte (tag << 4 | type; a tag of 15 or more goes in a second byte),
// integers take the smallest type that holds them, byte arrays are a SIMPLE_LIST, lists and maps
// carry their size, and a nested struct sits between STRUCT_BEGIN and STRUCT_END. Big-endian.
package com.qq.taf.jce;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class JceOutputStream {

	static final byte BYTE = 0;
	static final byte SHORT = 1;
	static final byte INT = 2;
	static final byte LONG = 3;
	static final byte FLOAT = 4;
	static final byte DOUBLE = 5;
	static final byte STRING1 = 6;
	static final byte STRING4 = 7;
	static final byte MAP = 8;
	static final byte LIST = 9;
	static final byte STRUCT_BEGIN = 10;
	static final byte STRUCT_END = 11;
	static final byte ZERO_TAG = 12;
	static final byte SIMPLE_LIST = 13;

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private String encoding = "UTF-8";

	public JceOutputStream() {
	}

	public void setServerEncoding(String encoding) {
		this.encoding = encoding;
	}

	public byte[] toByteArray() {
		return out.toByteArray();
	}

	/**
	 * A tag below 0 or above 255 throws IllegalArgumentException in this stub, unlike the JCE
	 * library, which throws its own JceEncodeException for a tag of 256 or more.
	 */
	void writeHead(byte type, int tag) {
		if (tag < 0 || tag > 255) throw new IllegalArgumentException("tag out of range: " + tag);
		if (tag < 15) {
			out.write((tag << 4) | type);
		} else {
			out.write(0xF0 | type);
			out.write(tag);
		}
	}

	private void writeBytes(long v, int count) {
		for (int i = count - 1; i >= 0; i--) out.write((int) (v >> (8 * i)) & 0xFF);
	}

	public void write(boolean b, int tag) {
		write((byte) (b ? 1 : 0), tag);
	}

	public void write(byte b, int tag) {
		if (b == 0) {
			writeHead(ZERO_TAG, tag);
		} else {
			writeHead(BYTE, tag);
			out.write(b);
		}
	}

	public void write(short n, int tag) {
		if (n >= Byte.MIN_VALUE && n <= Byte.MAX_VALUE) {
			write((byte) n, tag);
		} else {
			writeHead(SHORT, tag);
			writeBytes(n, 2);
		}
	}

	public void write(int n, int tag) {
		if (n >= Short.MIN_VALUE && n <= Short.MAX_VALUE) {
			write((short) n, tag);
		} else {
			writeHead(INT, tag);
			writeBytes(n, 4);
		}
	}

	public void write(long n, int tag) {
		if (n >= Integer.MIN_VALUE && n <= Integer.MAX_VALUE) {
			write((int) n, tag);
		} else {
			writeHead(LONG, tag);
			writeBytes(n, 8);
		}
	}

	public void write(float n, int tag) {
		writeHead(FLOAT, tag);
		writeBytes(Float.floatToIntBits(n), 4);
	}

	public void write(double n, int tag) {
		writeHead(DOUBLE, tag);
		writeBytes(Double.doubleToLongBits(n), 8);
	}

	/** A null string goes out as an empty one. */
	public void write(String s, int tag) {
		byte[] b;
		try {
			b = s == null ? new byte[0] : s.getBytes(encoding);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalArgumentException(e);
		}
		if (b.length <= 255) {
			writeHead(STRING1, tag);
			out.write(b.length);
		} else {
			writeHead(STRING4, tag);
			writeBytes(b.length, 4);
		}
		out.write(b, 0, b.length);
	}

	/** A null array goes out as an empty one. */
	public void write(byte[] b, int tag) {
		if (b == null) b = new byte[0];
		writeHead(SIMPLE_LIST, tag);
		writeHead(BYTE, 0);
		write(b.length, 0);
		out.write(b, 0, b.length);
	}

	/** A null struct writes nothing. */
	public void write(JceStruct s, int tag) {
		if (s == null) return;
		writeHead(STRUCT_BEGIN, tag);
		s.writeTo(this);
		writeHead(STRUCT_END, 0);
	}

	/** A null collection goes out as an empty list. */
	public void write(Collection<?> c, int tag) {
		writeHead(LIST, tag);
		write(c == null ? 0 : c.size(), 0);
		if (c != null) {
			for (Object o : c) write(o, 0);
		}
	}

	/** A null map goes out as an empty one; keys take tag 0, values tag 1. */
	public void write(Map<?, ?> m, int tag) {
		writeHead(MAP, tag);
		write(m == null ? 0 : m.size(), 0);
		if (m != null) {
			for (Map.Entry<?, ?> e : m.entrySet()) {
				write(e.getKey(), 0);
				write(e.getValue(), 1);
			}
		}
	}

	/** Boxed numbers, strings, arrays, structs, lists and maps; null writes nothing. */
	public void write(Object o, int tag) {
		if (o == null) return;
		if (o instanceof Byte) write(((Byte) o).byteValue(), tag);
		else if (o instanceof Boolean) write(((Boolean) o).booleanValue(), tag);
		else if (o instanceof Short) write(((Short) o).shortValue(), tag);
		else if (o instanceof Character) write((short) ((Character) o).charValue(), tag);
		else if (o instanceof Integer) write(((Integer) o).intValue(), tag);
		else if (o instanceof Long) write(((Long) o).longValue(), tag);
		else if (o instanceof Float) write(((Float) o).floatValue(), tag);
		else if (o instanceof Double) write(((Double) o).doubleValue(), tag);
		else if (o instanceof String) write((String) o, tag);
		else if (o instanceof byte[]) write((byte[]) o, tag);
		else if (o instanceof JceStruct) write((JceStruct) o, tag);
		else if (o instanceof Collection) write((Collection<?>) o, tag);
		else if (o instanceof Map) write((Map<?, ?>) o, tag);
		else if (o.getClass().isArray()) {
			int n = Array.getLength(o);
			writeHead(LIST, tag);
			write(n, 0);
			for (int i = 0; i < n; i++) write(Array.get(o, i), 0);
		} else {
			throw new IllegalArgumentException("cannot write " + o.getClass().getName());
		}
	}
}
