/*
 * Sorts TopUser objects by the pinyin of their titles in descending order. getPingYin turns each
 * Chinese character into toneless lowercase pinyin, and compare orders the two strings in reverse.
 */
package cn.dorrarel.xxt2.utils;

import android.util.Log;

import cn.dorrarel.xxt2.activity.db.TopUser;

import java.util.Comparator;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

public class TopUserComparator implements Comparator<Object>{


	@Override
	public int compare(Object _Object1, Object _Object2) {
		TopUser userone = (TopUser) _Object1;
		TopUser usertwo = (TopUser) _Object2;
		String strOjb1 = getPingYin(userone.getTitle()); 
		String strOjb2 = getPingYin(usertwo.getTitle());
		// Arguments are swapped, so larger strings come first; for example "zhang" sorts before
		// "li".
		return strOjb2.compareTo(strOjb1);
	}
	
	public String getPingYin(String inputString) {
	HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
	format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
	format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
	format.setVCharType(HanyuPinyinVCharType.WITH_V);
	// A null title throws NullPointerException here, outside the try.
	char[] input = inputString.trim().toCharArray();
	String output = "";
	try {
		for (int i = 0; i < input.length; i++) {
			// Each character in U+4E00–U+9FA5 is looked up and its first reading used, except 曾,
			// which is forced to "zeng".
			if (Character.toString(input[i]).matches("[\\u4E00-\\u9FA5]+")) {
				String[] temp = PinyinHelper.toHanyuPinyinStringArray(input[i], format);
				String tt = String.valueOf(input[i]);
				if("曾".equals(tt)){
					output += "zeng";
				}else{
					output += temp[0];
				}
			} else if (input[i] >= 'A' && input[i] <= 'Z') {
				output += Character.toString(input[i]);
				// Lowercases all output so far, not just this letter; this matches lowercasing the
				// letter alone, because every other character added so far has already passed
				// through this step or has no case.
				output = output.toLowerCase();
			} else {
				output +=Character.toString(input[i]);
			}
		}
	} catch (Exception e) {
		// Any failure is only logged, and the pinyin built before it is returned.
		Log.e("Exception",e.toString());
		}
	return output;
	}
	
}
