/*
 * Holds the two chat kinds, single and group, as shared instances whose codes 0 and 1 equal their
 * slots in values. For example, convert(1) returns CHAT_GROUP from slot 1, and an unmatched code
 * or label falls through to assert(false).
 */
package com.qt.Apollo;

import java.io.Serializable;

public final class CHAT_TYPE implements Serializable {
	public final static int _CHAT_SINGLE = 0;
	public final static int  _CHAT_GROUP = 1;
	
	private static CHAT_TYPE[] values = new CHAT_TYPE[2];

	public final static CHAT_TYPE CHAT_SINGLE = new CHAT_TYPE(0, _CHAT_SINGLE, "CHAT_SINGLE");
	public final static CHAT_TYPE CHAT_GROUP = new CHAT_TYPE(1, _CHAT_GROUP, "CHAT_GROUP");


	private int code;
	private String label = new String();

	private CHAT_TYPE(int index, int input, String text) {
		label = text;
		code = input;
		values[index] = this;
	}

	public static CHAT_TYPE convert(int input) {
		for (int n = 0; n < values.length; n++) {
			if (values[n].value() == input)
				return values[n];
		}
		// With assertions off, which is the JVM default, this line has no effect and the caller
		// receives null.
		assert (false);
		return null;
	}

	public static CHAT_TYPE convert(String name) {
		for (int n = 0; n < values.length; n++) {
			if (values[n].toString().equals(name))
				return values[n];
		}
		assert (false);
		return null;
	}

	public int value() {
		return code;
	}

	public String toString() {
		return label;
	}

}
