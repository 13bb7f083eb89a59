/*
 * A fixed table of 25 Emojicon entries. Each entry is built from a Unicode code point when the
 * class is first initialized.
 */
package cn.dorrarel.xxt2.activity.chat.emoji;

/**
 * 表情表：自然、动物。
 */
public class Nature {

	/**
	 * Entries are reached only by array position. The four code points below 0x10000 give one-char
	 * strings, and all the others give two-char surrogate pairs.
	 */
	public static final Emojicon[] DATA = new Emojicon[] {
			Emojicon.fromCodePoint(0x1f436),
			Emojicon.fromCodePoint(0x1f431),
			Emojicon.fromCodePoint(0x1f42d),
			Emojicon.fromCodePoint(0x1f439),
			Emojicon.fromCodePoint(0x1f430),
			Emojicon.fromCodePoint(0x1f43b),
			Emojicon.fromCodePoint(0x1f437),
			Emojicon.fromCodePoint(0x1f42e),
			Emojicon.fromCodePoint(0x1f435),
			Emojicon.fromCodePoint(0x1f414),
			Emojicon.fromCodePoint(0x1f427),
			Emojicon.fromCodePoint(0x1f426),
			Emojicon.fromCodePoint(0x1f41f),
			Emojicon.fromCodePoint(0x1f338),
			Emojicon.fromCodePoint(0x1f339),
			Emojicon.fromCodePoint(0x1f33b),
			Emojicon.fromCodePoint(0x1f332),
			Emojicon.fromCodePoint(0x1f340),
			Emojicon.fromCodePoint(0x1f341),
			Emojicon.fromCodePoint(0x1f31e),
			Emojicon.fromCodePoint(0x1f319),
			Emojicon.fromCodePoint(0x2b50),
			Emojicon.fromCodePoint(0x26a1),
			Emojicon.fromCodePoint(0x2601),
			Emojicon.fromCodePoint(0x26c4),
	};
}
