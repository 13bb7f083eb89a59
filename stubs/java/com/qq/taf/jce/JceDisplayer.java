// Stand-in for the JCE library (com.qq.taf.jce), which no registry serves: prints the fields that
// a struct's display() hands it into the StringBuilder, one "name: value" line each, indented by
// level; nested structs, lists and maps are printed one level deeper.
package com.qq.taf.jce;

import java.util.Collection;
import java.util.Map;

public class JceDisplayer {

	private final StringBuilder sb;
	private final int level;

	public JceDisplayer(StringBuilder sb, int level) {
		this.sb = sb;
		this.level = level;
	}

	private void name(String fieldName) {
		for (int i = 0; i < level; i++) sb.append('\t');
		if (fieldName != null) sb.append(fieldName).append(": ");
	}

	private JceDisplayer line(Object value, String fieldName) {
		name(fieldName);
		sb.append(value).append('\n');
		return this;
	}

	public JceDisplayer display(boolean b, String fieldName) {
		return line(b ? "T" : "F", fieldName);
	}

	public JceDisplayer display(byte n, String fieldName) {
		return line(n, fieldName);
	}

	public JceDisplayer display(char n, String fieldName) {
		return line(n, fieldName);
	}

	public JceDisplayer display(short n, String fieldName) {
		return line(n, fieldName);
	}

	public JceDisplayer display(int n, String fieldName) {
		return line(n, fieldName);
	}

	public JceDisplayer display(long n, String fieldName) {
		return line(n, fieldName);
	}

	public JceDisplayer display(float n, String fieldName) {
		return line(n, fieldName);
	}

	public JceDisplayer display(double n, String fieldName) {
		return line(n, fieldName);
	}

	public JceDisplayer display(String s, String fieldName) {
		return line(s, fieldName);
	}

	public JceDisplayer display(byte[] b, String fieldName) {
		if (b == null) return line("null", fieldName);
		StringBuilder hex = new StringBuilder();
		for (byte x : b) hex.append(String.format("%02X", x & 0xFF));
		return line(b.length + ", " + hex, fieldName);
	}

	public JceDisplayer display(JceStruct s, String fieldName) {
		if (s == null) return line("null", fieldName);
		name(fieldName);
		sb.append("{\n");
		s.display(sb, level + 1);
		closing('}');
		return this;
	}

	public JceDisplayer display(Collection<?> c, String fieldName) {
		if (c == null) return line("null", fieldName);
		name(fieldName);
		sb.append(c.size()).append(", [\n");
		JceDisplayer inner = new JceDisplayer(sb, level + 1);
		for (Object o : c) inner.display(o, null);
		closing(']');
		return this;
	}

	public JceDisplayer display(Map<?, ?> m, String fieldName) {
		if (m == null) return line("null", fieldName);
		name(fieldName);
		sb.append(m.size()).append(", {\n");
		JceDisplayer inner = new JceDisplayer(sb, level + 1);
		JceDisplayer entry = new JceDisplayer(sb, level + 2);
		for (Map.Entry<?, ?> e : m.entrySet()) {
			inner.name(null);
			sb.append("(\n");
			entry.display(e.getKey(), null);
			entry.display(e.getValue(), null);
			inner.closing(')');
		}
		closing('}');
		return this;
	}

	public JceDisplayer display(Object o, String fieldName) {
		if (o instanceof JceStruct) return display((JceStruct) o, fieldName);
		if (o instanceof Collection) return display((Collection<?>) o, fieldName);
		if (o instanceof Map) return display((Map<?, ?>) o, fieldName);
		if (o instanceof byte[]) return display((byte[]) o, fieldName);
		if (o instanceof Boolean) return display(((Boolean) o).booleanValue(), fieldName);
		if (o != null && o.getClass().isArray()) {
			return display((Collection<?>) toList(o), fieldName);
		}
		return line(o, fieldName);
	}

	private static java.util.List<Object> toList(Object array) {
		int n = java.lang.reflect.Array.getLength(array);
		java.util.List<Object> l = new java.util.ArrayList<Object>(n);
		for (int i = 0; i < n; i++) l.add(java.lang.reflect.Array.get(array, i));
		return l;
	}

	private void closing(char c) {
		for (int i = 0; i < level; i++) sb.append('\t');
		sb.append(c).append('\n');
	}
}
