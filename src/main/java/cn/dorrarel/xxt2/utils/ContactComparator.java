/*
 * Orders Student objects by comparing the pinyin sort keys of their names with a Chinese-locale
 * Collator.
 */
package cn.dorrarel.xxt2.utils;

import cn.dorrarel.xxt2.websocket.pojos.Student;

import java.io.Serializable;
import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class ContactComparator implements Comparator<Object>, Serializable {

	private static final long serialVersionUID = -1398304146791749260L;

		@Override
		public int compare(Object contact1, Object contact2) {
			// A new Collator is fetched for every comparison.
			Collator cmp = Collator.getInstance(Locale.CHINA);
			// Either argument that is not a Student throws ClassCastException.
			Student firstInfo = (Student) contact1;
			Student twoInfo = (Student) contact2;
			String pingYingOne = HanziToPinyin.getInstance().getSortKey(
					firstInfo.getName());
			String pingYingTwo = HanziToPinyin.getInstance().getSortKey(
					twoInfo.getName());
			// A null sort key is replaced with an empty string, so the collator always receives a
			// non-null string.
			if (pingYingOne == null) {
				pingYingOne = "";
			} else if (StringUtil.isNullOrEmpty(pingYingOne)) {
				pingYingOne = "";
			}

			if (pingYingTwo == null) {
				pingYingTwo = "";
			} else if (StringUtil.isNullOrEmpty(pingYingTwo)) {
				pingYingTwo = "";
			}

			// getCollationKey(...).getSourceString() gives back the same string, so this is the
			// same as cmp.compare on the two keys.
			return cmp.compare(cmp.getCollationKey(pingYingOne)
					.getSourceString(), cmp.getCollationKey(pingYingTwo)
					.getSourceString());
		}

}
