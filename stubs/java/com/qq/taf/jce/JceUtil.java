// Stand-in for the JCE library (com.qq.taf.jce), which no registry serves: the field comparisons
// that the generated equals() methods call. Arrays are compared by content.
package com.qq.taf.jce;

public final class JceUtil {

	private JceUtil() {
	}

	public static boolean equals(boolean a, boolean b) {
		return a == b;
	}

	public static boolean equals(byte a, byte b) {
		return a == b;
	}

	public static boolean equals(char a, char b) {
		return a == b;
	}

	public static boolean equals(short a, short b) {
		return a == b;
	}

	public static boolean equals(int a, int b) {
		return a == b;
	}

	public static boolean equals(long a, long b) {
		return a == b;
	}

	public static boolean equals(float a, float b) {
		return Float.compare(a, b) == 0;
	}

	public static boolean equals(double a, double b) {
		return Double.compare(a, b) == 0;
	}

	public static boolean equals(Object a, Object b) {
		return java.util.Objects.deepEquals(a, b);
	}
}
