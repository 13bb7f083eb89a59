/*
 * A fixed table of 18 Emojicon entries, built from code points at class initialization.
 */
package cn.dorrarel.xxt2.activity.chat.emoji;

/**
 * 表情表：符号。
 */
public class Symbols {

	/**
	 * Ten of these code points lie below 0x10000 and give one-char strings, while the other eight
	 * give two-char surrogate pairs.
	 */
	public static final Emojicon[] DATA = new Emojicon[] {
			Emojicon.fromCodePoint(0x2764),
			Emojicon.fromCodePoint(0x1f494),
			Emojicon.fromCodePoint(0x1f495),
			Emojicon.fromCodePoint(0x1f4af),
			Emojicon.fromCodePoint(0x2705),
			Emojicon.fromCodePoint(0x274c),
			Emojicon.fromCodePoint(0x2757),
			Emojicon.fromCodePoint(0x2753),
			Emojicon.fromCodePoint(0x1f51d),
			Emojicon.fromCodePoint(0x1f195),
			Emojicon.fromCodePoint(0x1f197),
			Emojicon.fromCodePoint(0x1f192),
			Emojicon.fromCodePoint(0x2b06),
			Emojicon.fromCodePoint(0x2b07),
			Emojicon.fromCodePoint(0x27a1),
			Emojicon.fromCodePoint(0x2b05),
			Emojicon.fromCodePoint(0x1f503),
			Emojicon.fromCodePoint(0x267b),
	};
}
