/*
 * Converts Chinese characters to pinyin with pinyin4j. convert handles one character; getSelling
 * joins the results and keeps other characters as they are. Output is lowercase, without tones,
 * with ü written as v. abc is a public A to Z table for index letters.
 */
package cn.dorrarel.xxt2.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

/**
 * 汉字转拼音（pinyin4j）：getSelling 把每个汉字换成小写拼音（取第一个读音），其他字符原样保留；
 * abc 是索引字母表，字母在其中的下标就是排序键。
 */
public class CharacterParser {

	public String[] abc = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
			"N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

	private final HanyuPinyinOutputFormat format;

	public CharacterParser() {
		format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
	}

	/** 单个汉字的拼音；不是汉字返回 null */
	public String convert(char c) {
		// Only the basic CJK range U+4E00 to U+9FA5 is converted; any other character returns
		// null.
		if (!Character.toString(c).matches("[\\u4E00-\\u9FA5]")) {
			return null;
		}
		try {
			String[] arr = PinyinHelper.toHanyuPinyinStringArray(c, format);
			if (arr != null && arr.length > 0) {
				// For characters with several readings only the first is used, so it may not match
				// the reading in context.
				return arr[0];
			}
		} catch (Exception e) {
			LogUtil.error("CharacterParser", e.toString());
		}
		return null;
	}

	/** 整个词组的拼音，非汉字原样保留 */
	public String getSelling(String chs) {
		StringBuilder sb = new StringBuilder();
		// Syllables are joined with no separator; for example, "中国" gives "zhongguo".
		for (char c : chs.toCharArray()) {
			String py = convert(c);
			sb.append(py != null ? py : String.valueOf(c));
		}
		return sb.toString();
	}
}
