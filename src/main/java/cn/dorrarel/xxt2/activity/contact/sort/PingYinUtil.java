/*
 * Static pinyin helpers built on CharacterParser. Each call creates a new parser and trims its
 * input first.
 */
package cn.dorrarel.xxt2.activity.contact.sort;

import cn.dorrarel.xxt2.utils.CharacterParser;

/**
 * 拼音工具：全拼、首字母简拼、索引字母。
 */
public class PingYinUtil {

	/** 全拼（小写），非汉字原样保留；null 返回 "" */
	public static String getPingYin(String inputString) {
		if (inputString == null) {
			return "";
		}
		return new CharacterParser().getSelling(inputString.trim());
	}

	/** 每个汉字取拼音首字母（小写），非汉字原样保留；null 返回 "" */
	public static String converterToFirstSpell(String chines) {
		if (chines == null) {
			return "";
		}
		CharacterParser parser = new CharacterParser();
		StringBuilder sb = new StringBuilder();
		for (char c : chines.trim().toCharArray()) {
			String py = parser.convert(c);
			// A character for which convert gives null or empty text is appended unchanged, so
			// digits and Latin letters keep their place in the result.
			sb.append(py != null && py.length() > 0 ? py.charAt(0) : c);
		}
		return sb.toString();
	}

	/** 拼音的索引字母：首字符是字母时为其大写，否则为 "#" */
	public static String getAlpha(String pinyin) {
		if (pinyin == null || pinyin.trim().length() == 0) {
			return "#";
		}
		// Only the first character counts after trimming and upper-casing. For example, "zhang"
		// gives Z and "3d" gives #.
		char c = pinyin.trim().substring(0, 1).toUpperCase().charAt(0);
		if (c >= 'A' && c <= 'Z') {
			return String.valueOf(c);
		}
		return "#";
	}
}
