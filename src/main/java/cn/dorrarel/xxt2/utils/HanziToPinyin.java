/*
 * Builds sort keys by turning each Chinese character into uppercase, toneless pinyin with pinyin4j
 * and keeping every other character. One shared instance is created on first use, under a lock.
 */
package cn.dorrarel.xxt2.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/**
 * 汉字转拼音排序键（pinyin4j）：每个汉字换成大写拼音，字与字之间空格隔开，其他字符原样。
 */
public class HanziToPinyin {

	private static HanziToPinyin sInstance;
	private final HanyuPinyinOutputFormat format;

	private HanziToPinyin() {
		format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		// No v-char type is set, so pinyin4j's default writes ü as "U:".
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
	}

	public static synchronized HanziToPinyin getInstance() {
		if (sInstance == null) {
			sInstance = new HanziToPinyin();
		}
		return sInstance;
	}

	/** 排序键；null 返回 null */
	public String getSortKey(String input) {
		if (input == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (char c : input.toCharArray()) {
			String[] arr = null;
			// Only U+4E00 to U+9FA5 is converted. A lookup error or an empty result keeps the
			// original character.
			if (Character.toString(c).matches("[\\u4E00-\\u9FA5]")) {
				try {
					arr = PinyinHelper.toHanyuPinyinStringArray(c, format);
				} catch (Exception e) {
					arr = null;
				}
			}
			if (arr != null && arr.length > 0) {
				// A space is added only before a syllable and only when something is already
				// written. "中国" gives "ZHONG GUO" and "A中" gives "A ZHONG", but "中A" gives
				// "ZHONGA".
				if (sb.length() > 0) {
					sb.append(' ');
				}
				sb.append(arr[0]);
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
