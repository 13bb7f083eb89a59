/*
 * Rebuilds bold markup: setRightText finds where <b> and </b> sit in a formatted text, after
 * turning null image tags into a face tag, and inserts those tags at the same offsets into a plain
 * text, starts first and ends second. sendBroadcast puts one Parcelable into an Intent extra under
 * the given key and broadcasts it.
 */
package cn.dorrarel.xxt2.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SendUtiles {

	public static String setRightText(String converText, String noConverText) {
		
		// The offsets are measured on this converted text but applied to noConverText, so the two
		// must line up character for character.
		String changed = changeTextToFace(converText);
		
		List<Integer> usIndexs = getBoldTextStartIndex(changed);
		List<Integer> ueIndexs = getBoldTextEndIndex(changed);
		
		String string3 = insertUstart(usIndexs, noConverText);
		String fString = insertUend(ueIndexs, string3);
		
		return fString;
	}

	public static String changeTextToFace(String htmlText) {
		// Concatenating null gives the literal text "null", so only the exact tag <img src="null">
		// is replaced.
		htmlText = htmlText.replace("<img src=\"" + null + "\">", "[0001]");
		return htmlText;
	}

	public static List<Integer> getBoldTextStartIndex(String htmlText) {
		List<Integer> uIndexs = new ArrayList<Integer>();
		// Example: "ab<b>cd</b>e<b>f" splits into "ab", "cd</b>e" and "f". The offsets become 2,
		// then 7+2-1=8, and the last piece adds nothing, giving [2, 8].
		String[] s = htmlText.split("<b>");
		int position = 0;
		for (int i = 0; i < s.length; i++) {
			if (i == 0) {
				position = s[i].length();
				uIndexs.add(position);
			} else {
				position = s[i].length() + position - 1;
				if (i == 1) {
					uIndexs.add(position);
				}else if (i != s.length - 1) {
					uIndexs.add(position);
				}
			}
		}
		return uIndexs;
	}

	public static String insertUstart(List<Integer> uIndexs, String htmlText) {
		StringBuffer stringBuffer = new StringBuffer(htmlText);
		// Insertions run in list order on the growing buffer, and an offset beyond the current
		// length throws StringIndexOutOfBoundsException.
		for (Integer integer : uIndexs) {
			stringBuffer.insert(integer, "<b>");
		}
		return stringBuffer.toString();
	}
	
	public static List<Integer> getBoldTextEndIndex(String htmlText) {
		List<Integer> uIndexs = new ArrayList<Integer>();
		String[] s = htmlText.split("</b>");
		int position = 0;
		for (int i = 0; i < s.length; i++) {
			if (i == 0) {
				position = s[i].length();
				uIndexs.add(position);
			} else {
				position = s[i].length() + position + 4;
				if (i == 1) {
					uIndexs.add(position);
				}else if (i != s.length - 1) {
					uIndexs.add(position);
				}
			}
		}
		return uIndexs;
	}
	
	public static String insertUend(List<Integer> uIndexs, String htmlText) {
		StringBuffer stringBuffer = new StringBuffer(htmlText);
		for (Integer integer : uIndexs) {
			stringBuffer.insert(integer, "</b>");
		}
		return stringBuffer.toString();
	}
	

	/**
	 * 
	 * @Description: 发送广播
	 */
	public static void sendBroadcast(Context c,String key ,Parcelable value, String action) {
		Bundle bundle = new Bundle();
		bundle.putParcelable(key, value);
		Intent intent = new Intent(action);
		intent.putExtras(bundle);
		c.sendBroadcast(intent);
	}
}
