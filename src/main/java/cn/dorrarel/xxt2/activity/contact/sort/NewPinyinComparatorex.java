/*
 * Orders public accounts by their stored sort letter, then by the full pinyin of their names.
 */
package cn.dorrarel.xxt2.activity.contact.sort;

import cn.dorrarel.xxt2.websocket.pojos.PublicInstitutison;

import java.util.Comparator;

/**
 * 公众号按索引字母排序（"#" 排在最后），同一字母内按名称拼音。
 */
public class NewPinyinComparatorex implements Comparator<PublicInstitutison> {

	public int compare(PublicInstitutison o1, PublicInstitutison o2) {
		String l1 = o1.getSortLetters();
		String l2 = o2.getSortLetters();
		// Sort letters must be non-null. "#" sorts after every letter, giving an order like A, B,
		// then #, and equal letters fall through to the pinyin comparison.
		if (!l1.equals(l2)) {
			if ("#".equals(l1)) {
				return 1;
			}
			if ("#".equals(l2)) {
				return -1;
			}
			return l1.compareTo(l2);
		}
		return getPingYin(o1.getName()).compareTo(getPingYin(o2.getName()));
	}

	/** 全拼（小写） */
	public String getPingYin(String src) {
		return PingYinUtil.getPingYin(src);
	}

	/** 索引字母：A-Z，其他为 "#" */
	public static String getAlpha(String str) {
		return PingYinUtil.getAlpha(str);
	}
}
