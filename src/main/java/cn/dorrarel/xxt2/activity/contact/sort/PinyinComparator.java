/*
 * Two-level ordering: first the group letter taken from the upper-cased full pinyin, then the
 * whole pinyin. Both spellings are recomputed for each comparison.
 */
package cn.dorrarel.xxt2.activity.contact.sort;

import cn.dorrarel.xxt2.utils.CharacterParser;
import cn.dorrarel.xxt2.websocket.pojos.User;

import java.util.Comparator;

/**
 * 按姓名拼音排序联系人：先按首字母（A-Z，非字母的"#"排在最后），同一字母内按整个拼音。
 * 姓名为 null 时抛 NullPointerException（调用方会捕获）。
 */
public class PinyinComparator implements Comparator<User> {

	private final CharacterParser characterParser = new CharacterParser();

	public int compare(User o1, User o2) {
		// Upper-casing both spellings makes the tie-break ignore letter case, so names that differ
		// only in case compare as equal.
		String p1 = characterParser.getSelling(o1.getName()).toUpperCase();
		String p2 = characterParser.getSelling(o2.getName()).toUpperCase();
		String l1 = PingYinUtil.getAlpha(p1);
		String l2 = PingYinUtil.getAlpha(p2);
		if (!l1.equals(l2)) {
			if ("#".equals(l1)) {
				return 1;
			}
			if ("#".equals(l2)) {
				return -1;
			}
			return l1.compareTo(l2);
		}
		return p1.compareTo(p2);
	}
}
