/*
 * A fixed table of 36 Emojicon entries. Each entry is built from a Unicode code point when the
 * class is first initialized.
 */
package cn.dorrarel.xxt2.activity.chat.emoji;

/**
 * 表情表：人物、表情。
 */
public class People {

	/**
	 * Every code point here is above 0xFFFF, so each emoji string is a surrogate pair of length 2.
	 * Entries are reached only by array position, so inserting one in the middle shifts the index
	 * of every later entry.
	 */
	public static final Emojicon[] DATA = new Emojicon[] {
			Emojicon.fromCodePoint(0x1f604),
			Emojicon.fromCodePoint(0x1f603),
			Emojicon.fromCodePoint(0x1f600),
			Emojicon.fromCodePoint(0x1f60a),
			Emojicon.fromCodePoint(0x1f609),
			Emojicon.fromCodePoint(0x1f60d),
			Emojicon.fromCodePoint(0x1f618),
			Emojicon.fromCodePoint(0x1f61a),
			Emojicon.fromCodePoint(0x1f61c),
			Emojicon.fromCodePoint(0x1f61d),
			Emojicon.fromCodePoint(0x1f633),
			Emojicon.fromCodePoint(0x1f601),
			Emojicon.fromCodePoint(0x1f614),
			Emojicon.fromCodePoint(0x1f60c),
			Emojicon.fromCodePoint(0x1f612),
			Emojicon.fromCodePoint(0x1f61e),
			Emojicon.fromCodePoint(0x1f623),
			Emojicon.fromCodePoint(0x1f622),
			Emojicon.fromCodePoint(0x1f602),
			Emojicon.fromCodePoint(0x1f62d),
			Emojicon.fromCodePoint(0x1f62a),
			Emojicon.fromCodePoint(0x1f625),
			Emojicon.fromCodePoint(0x1f630),
			Emojicon.fromCodePoint(0x1f605),
			Emojicon.fromCodePoint(0x1f613),
			Emojicon.fromCodePoint(0x1f629),
			Emojicon.fromCodePoint(0x1f62b),
			Emojicon.fromCodePoint(0x1f628),
			Emojicon.fromCodePoint(0x1f631),
			Emojicon.fromCodePoint(0x1f620),
			Emojicon.fromCodePoint(0x1f621),
			Emojicon.fromCodePoint(0x1f624),
			Emojicon.fromCodePoint(0x1f44d),
			Emojicon.fromCodePoint(0x1f44e),
			Emojicon.fromCodePoint(0x1f44c),
			Emojicon.fromCodePoint(0x1f44f),
	};
}
