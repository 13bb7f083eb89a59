/*
 * A fixed table of 22 Emojicon entries, built from code points when the class is initialized.
 */
package cn.dorrarel.xxt2.activity.chat.emoji;

/**
 * 表情表：物品。
 */
public class Objects {

	/**
	 * Only 0x270f and 0x2615 lie below 0x10000 and give one-char strings. Every other entry is a
	 * two-char surrogate pair, so string lengths differ between entries.
	 */
	public static final Emojicon[] DATA = new Emojicon[] {
			Emojicon.fromCodePoint(0x1f38d),
			Emojicon.fromCodePoint(0x1f49d),
			Emojicon.fromCodePoint(0x1f381),
			Emojicon.fromCodePoint(0x1f388),
			Emojicon.fromCodePoint(0x1f389),
			Emojicon.fromCodePoint(0x1f4f1),
			Emojicon.fromCodePoint(0x1f4bb),
			Emojicon.fromCodePoint(0x1f4f7),
			Emojicon.fromCodePoint(0x1f3b5),
			Emojicon.fromCodePoint(0x1f3a4),
			Emojicon.fromCodePoint(0x1f4da),
			Emojicon.fromCodePoint(0x1f4dd),
			Emojicon.fromCodePoint(0x270f),
			Emojicon.fromCodePoint(0x1f4a1),
			Emojicon.fromCodePoint(0x1f514),
			Emojicon.fromCodePoint(0x1f511),
			Emojicon.fromCodePoint(0x1f34e),
			Emojicon.fromCodePoint(0x1f34a),
			Emojicon.fromCodePoint(0x1f370),
			Emojicon.fromCodePoint(0x1f382),
			Emojicon.fromCodePoint(0x2615),
			Emojicon.fromCodePoint(0x1f37a),
	};
}
