// Stand-in for the JCE library (com.qq.taf.jce), which no registry serves: reads what
// JceOutputStream writes. Fields come in tag order; read(x, tag, required) moves forward to the
// tag, skipping fields it does not know, and stops at a higher tag or at the end of the struct.
// A missing optional tag gives back the default passed in (for primitives and strings) or null
// (for a byte array, list, map or struct, whose argument is only a template of the type);
// a missing required tag throws JceDecodeException.
package com.qq.taf.jce;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static com.qq.taf.jce.JceOutputStream.*;

public class JceInputStream {

	private final byte[] buf;
	private int pos;
	private String encoding = "UTF-8";

	/** The last head read: its type and tag. */
	private int headType;
	private int headTag;

	public JceInputStream(byte[] bs) {
		this.buf = bs == null ? new byte[0] : bs;
	}

	public void setServerEncoding(String encoding) {
		this.encoding = encoding;
	}

	private int u8() {
		if (pos >= buf.length) throw new JceDecodeException("unexpected end of data at " + pos);
		return buf[pos++] & 0xFF;
	}

	private long bytes(int count) {
		long v = 0;
		for (int i = 0; i < count; i++) v = (v << 8) | u8();
		return v;
	}

	/** Reads a head at pos and returns its length in bytes. */
	private int readHead() {
		int start = pos;
		int b = u8();
		headType = b & 0x0F;
		headTag = b >> 4;
		if (headTag == 15) headTag = u8();
		return pos - start;
	}

	/** Moves to the field with this tag and consumes its head; false if the struct has none. */
	private boolean skipToTag(int tag) {
		while (pos < buf.length) {
			int start = pos;
			readHead();
			if (headType == STRUCT_END || headTag > tag) {
				pos = start;
				return false;
			}
			if (headTag == tag) return true;
			skipField(headType);
		}
		return false;
	}

	private void skip(long n) {
		if (n < 0 || pos + n > buf.length) throw new JceDecodeException("bad length " + n + " at " + pos);
		pos += (int) n;
	}

	private void skipField(int type) {
		switch (type) {
		case BYTE: skip(1); break;
		case SHORT: skip(2); break;
		case INT: case FLOAT: skip(4); break;
		case LONG: case DOUBLE: skip(8); break;
		case STRING1: skip(u8()); break;
		case STRING4: skip(bytes(4)); break;
		case MAP: {
			int n = read(0, 0, true);
			for (int i = 0; i < n * 2; i++) { readHead(); skipField(headType); }
			break;
		}
		case LIST: {
			int n = read(0, 0, true);
			for (int i = 0; i < n; i++) { readHead(); skipField(headType); }
			break;
		}
		case SIMPLE_LIST: {
			readHead();
			skip(read(0, 0, true));
			break;
		}
		case STRUCT_BEGIN: skipToStructEnd(); break;
		case STRUCT_END: case ZERO_TAG: break;
		default: throw new JceDecodeException("unknown type " + type + " at " + pos);
		}
	}

	/** Skips the rest of a nested struct, its STRUCT_END included. */
	private void skipToStructEnd() {
		int type;
		do {
			readHead();
			type = headType;
			skipField(type);
		} while (type != STRUCT_END);
	}

	private JceDecodeException missing(int tag) {
		return new JceDecodeException("require field not exist, tag: " + tag);
	}

	private JceDecodeException mismatch(int tag) {
		return new JceDecodeException("type mismatch, tag: " + tag + ", type: " + headType);
	}

	/** Reads an integer of any width up to max (a wire type); false when the tag is absent. */
	private boolean readInteger(int tag, boolean isRequire, int max, long[] v) {
		if (!skipToTag(tag)) {
			if (isRequire) throw missing(tag);
			return false;
		}
		if (headType == ZERO_TAG) { v[0] = 0; return true; }
		if (headType > max) throw mismatch(tag);
		switch (headType) {
		case BYTE: v[0] = (byte) bytes(1); break;
		case SHORT: v[0] = (short) bytes(2); break;
		case INT: v[0] = (int) bytes(4); break;
		case LONG: v[0] = bytes(8); break;
		default: throw mismatch(tag);
		}
		return true;
	}

	public boolean read(boolean b, int tag, boolean isRequire) {
		long[] v = new long[1];
		return readInteger(tag, isRequire, BYTE, v) ? v[0] != 0 : b;
	}

	public byte read(byte b, int tag, boolean isRequire) {
		long[] v = new long[1];
		return readInteger(tag, isRequire, BYTE, v) ? (byte) v[0] : b;
	}

	public short read(short n, int tag, boolean isRequire) {
		long[] v = new long[1];
		return readInteger(tag, isRequire, SHORT, v) ? (short) v[0] : n;
	}

	public int read(int n, int tag, boolean isRequire) {
		long[] v = new long[1];
		return readInteger(tag, isRequire, INT, v) ? (int) v[0] : n;
	}

	public long read(long n, int tag, boolean isRequire) {
		long[] v = new long[1];
		return readInteger(tag, isRequire, LONG, v) ? v[0] : n;
	}

	public float read(float n, int tag, boolean isRequire) {
		if (!skipToTag(tag)) {
			if (isRequire) throw missing(tag);
			return n;
		}
		if (headType == ZERO_TAG) return 0f;
		if (headType != FLOAT) throw mismatch(tag);
		return Float.intBitsToFloat((int) bytes(4));
	}

	public double read(double n, int tag, boolean isRequire) {
		if (!skipToTag(tag)) {
			if (isRequire) throw missing(tag);
			return n;
		}
		if (headType == ZERO_TAG) return 0d;
		if (headType == FLOAT) return Float.intBitsToFloat((int) bytes(4));
		if (headType != DOUBLE) throw mismatch(tag);
		return Double.longBitsToDouble(bytes(8));
	}

	/** A missing optional string gives null. */
	public String readString(int tag, boolean isRequire) {
		return read((String) null, tag, isRequire);
	}

	public String read(String s, int tag, boolean isRequire) {
		if (!skipToTag(tag)) {
			if (isRequire) throw missing(tag);
			return s;
		}
		return stringBody(tag);
	}

	private String stringBody(int tag) {
		int len;
		if (headType == STRING1) len = u8();
		else if (headType == STRING4) len = (int) bytes(4);
		else throw mismatch(tag);
		int start = pos;
		skip(len);
		try {
			return new String(buf, start, len, encoding);
		} catch (UnsupportedEncodingException e) {
			throw new JceDecodeException("encoding " + encoding, e);
		}
	}

	public byte[] read(byte[] template, int tag, boolean isRequire) {
		if (!skipToTag(tag)) {
			if (isRequire) throw missing(tag);
			return null;
		}
		return bytesBody(tag);
	}

	private byte[] bytesBody(int tag) {
		if (headType == SIMPLE_LIST) {
			readHead();
			if (headType != BYTE) throw mismatch(tag);
			int n = read(0, 0, true);
			int start = pos;
			skip(n);
			byte[] b = new byte[n];
			System.arraycopy(buf, start, b, 0, n);
			return b;
		}
		if (headType == LIST) {
			int n = read(0, 0, true);
			byte[] b = new byte[n];
			for (int i = 0; i < n; i++) b[i] = read((byte) 0, 0, true);
			return b;
		}
		throw mismatch(tag);
	}

	/** Reads a struct of the template's class (a new instance; the template stays as it is). */
	public JceStruct read(JceStruct template, int tag, boolean isRequire) {
		if (!skipToTag(tag)) {
			if (isRequire) throw missing(tag);
			return null;
		}
		return structBody(template.getClass(), tag);
	}

	private JceStruct structBody(Class<?> cls, int tag) {
		if (headType != STRUCT_BEGIN) throw mismatch(tag);
		JceStruct s;
		try {
			java.lang.reflect.Constructor<?> c = cls.getDeclaredConstructor();
			c.setAccessible(true);
			s = (JceStruct) c.newInstance();
		} catch (Exception e) {
			throw new JceDecodeException("cannot create " + cls.getName(), e);
		}
		s.readFrom(this);
		skipToStructEnd();
		return s;
	}

	/**
	 * Reads a value shaped like the template: a boxed number, String, byte[], struct, list (its
	 * elements shaped like the template's first element), map (shaped like its first entry) or
	 * array.
	 */
	public Object read(Object template, int tag, boolean isRequire) {
		if (template instanceof Byte) return read(((Byte) template).byteValue(), tag, isRequire);
		if (template instanceof Boolean) return read(((Boolean) template).booleanValue(), tag, isRequire);
		if (template instanceof Short) return read(((Short) template).shortValue(), tag, isRequire);
		if (template instanceof Integer) return read(((Integer) template).intValue(), tag, isRequire);
		if (template instanceof Long) return read(((Long) template).longValue(), tag, isRequire);
		if (template instanceof Float) return read(((Float) template).floatValue(), tag, isRequire);
		if (template instanceof Double) return read(((Double) template).doubleValue(), tag, isRequire);
		if (template instanceof String) return read((String) template, tag, isRequire);
		if (!skipToTag(tag)) {
			if (isRequire) throw missing(tag);
			return null;
		}
		return body(template, tag);
	}

	/** The value of the field whose head was just read, shaped like the template. */
	private Object body(Object template, int tag) {
		if (template == null) return anyBody(tag);
		if (template instanceof Byte || template instanceof Boolean || template instanceof Short
				|| template instanceof Integer || template instanceof Long) {
			long v = integerBody(tag);
			if (template instanceof Byte) return (byte) v;
			if (template instanceof Boolean) return v != 0;
			if (template instanceof Short) return (short) v;
			if (template instanceof Integer) return (int) v;
			return v;
		}
		if (template instanceof Float) return (float) doubleBody(tag);
		if (template instanceof Double) return doubleBody(tag);
		if (template instanceof String) return stringBody(tag);
		if (template instanceof byte[]) return bytesBody(tag);
		if (template instanceof JceStruct) return structBody(template.getClass(), tag);
		if (template instanceof List) {
			List<?> t = (List<?>) template;
			return listBody(t.isEmpty() ? null : t.get(0), tag);
		}
		if (template instanceof Map) {
			Map<?, ?> t = (Map<?, ?>) template;
			Object k = null, v = null;
			Iterator<? extends Map.Entry<?, ?>> it = t.entrySet().iterator();
			if (it.hasNext()) {
				Map.Entry<?, ?> e = it.next();
				k = e.getKey();
				v = e.getValue();
			}
			return mapBody(k, v, tag);
		}
		if (template.getClass().isArray()) {
			Object elementTemplate = Array.getLength(template) > 0 ? Array.get(template, 0) : null;
			List<Object> l = listBody(elementTemplate, tag);
			Object a = Array.newInstance(template.getClass().getComponentType(), l.size());
			for (int i = 0; i < l.size(); i++) Array.set(a, i, l.get(i));
			return a;
		}
		throw new JceDecodeException("cannot read " + template.getClass().getName() + ", tag: " + tag);
	}

	private long integerBody(int tag) {
		switch (headType) {
		case ZERO_TAG: return 0;
		case BYTE: return (byte) bytes(1);
		case SHORT: return (short) bytes(2);
		case INT: return (int) bytes(4);
		case LONG: return bytes(8);
		default: throw mismatch(tag);
		}
	}

	private double doubleBody(int tag) {
		switch (headType) {
		case ZERO_TAG: return 0;
		case FLOAT: return Float.intBitsToFloat((int) bytes(4));
		case DOUBLE: return Double.longBitsToDouble(bytes(8));
		default: throw mismatch(tag);
		}
	}

	private ArrayList<Object> listBody(Object elementTemplate, int tag) {
		if (headType != LIST) throw mismatch(tag);
		int n = read(0, 0, true);
		ArrayList<Object> l = new ArrayList<Object>(n);
		for (int i = 0; i < n; i++) {
			readHead();
			l.add(body(elementTemplate, 0));
		}
		return l;
	}

	private HashMap<Object, Object> mapBody(Object keyTemplate, Object valueTemplate, int tag) {
		if (headType != MAP) throw mismatch(tag);
		int n = read(0, 0, true);
		HashMap<Object, Object> m = new HashMap<Object, Object>();
		for (int i = 0; i < n; i++) {
			readHead();
			Object k = body(keyTemplate, 0);
			readHead();
			m.put(k, body(valueTemplate, 1));
		}
		return m;
	}

	/** A value read by its wire type alone, for an empty template; a struct can't be told. */
	private Object anyBody(int tag) {
		switch (headType) {
		case ZERO_TAG: case BYTE: case SHORT: case INT: case LONG: {
			int type = headType;
			long v = integerBody(tag);
			if (type == LONG) return v;
			return (int) v;
		}
		case FLOAT: case DOUBLE: return doubleBody(tag);
		case STRING1: case STRING4: return stringBody(tag);
		case SIMPLE_LIST: return bytesBody(tag);
		case LIST: return listBody(null, tag);
		case MAP: return mapBody(null, null, tag);
		default: throw mismatch(tag);
		}
	}
}
