/*
 * A fixed table of 16 Emojicon entries, built from code points at class initialization.
 */
package cn.dorrarel.xxt2.activity.chat.emoji;

/**
 * 表情表：地点、交通。
 */
public class Places {

	/**
	 * 0x26ea, 0x2708 and 0x26fd give one-char strings, and the rest give surrogate pairs.
	 */
	public static final Emojicon[] DATA = new Emojicon[] {
			Emojicon.fromCodePoint(0x1f3e0),
			Emojicon.fromCodePoint(0x1f3eb),
			Emojicon.fromCodePoint(0x1f3e2),
			Emojicon.fromCodePoint(0x1f3e5),
			Emojicon.fromCodePoint(0x1f3e6),
			Emojicon.fromCodePoint(0x1f3ea),
			Emojicon.fromCodePoint(0x26ea),
			Emojicon.fromCodePoint(0x1f5fc),
			Emojicon.fromCodePoint(0x1f697),
			Emojicon.fromCodePoint(0x1f68c),
			Emojicon.fromCodePoint(0x1f6b2),
			Emojicon.fromCodePoint(0x2708),
			Emojicon.fromCodePoint(0x1f680),
			Emojicon.fromCodePoint(0x1f6a2),
			Emojicon.fromCodePoint(0x1f689),
			Emojicon.fromCodePoint(0x26fd),
	};
}
