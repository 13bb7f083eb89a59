/*
 * Holds one emoji string. fromCodePoint builds it from a single Unicode code point.
 */
package cn.dorrarel.xxt2.activity.chat.emoji;

/**
 * 一个表情字符。
 */
public class Emojicon {

	private final String emoji;

	public Emojicon(String emoji) {
		this.emoji = emoji;
	}

	public static Emojicon fromCodePoint(int codePoint) {
		// Character.toChars gives two chars for code points above 0xFFFF and throws
		// IllegalArgumentException for an invalid one.
		return new Emojicon(new String(Character.toChars(codePoint)));
	}

	public String getEmoji() {
		return emoji;
	}
}
