/*
 * Static checks on form strings. Each throws on a null first argument.
 */
package cn.dorrarel.xxt2.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PatternMatcher {

	/**
	 * True when the string has any listed symbol, is all digits, or has no digit. So "abc" and
	 * "123" give true, "abc1" gives false, and "" gives true.
	 */
	@Deprecated
	public static boolean validNoNumAndChar(String mStr){
		String regEx1="[`~!@#$%^&*()+=|{}':;',\\[\\]._<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
		String regEx2="[0-9]";
		Pattern p1=Pattern.compile(regEx1);
		Matcher m1=p1.matcher(mStr);
		Pattern p2=Pattern.compile(regEx2);
		Matcher m2=p2.matcher(mStr);
		return m1.find()||TextUtils.isDigitsOnly(mStr)||!m2.find();
	}
	
	
	/**
	 * The anchors make find match the whole string: "abc123" is true, while "abc 123" and "" are
	 * false.
	 */
	public static boolean validPassword(String mPwd){
		String expression="^[A-Za-z0-9]+$";  
		Pattern pattern = Pattern.compile(expression);  
		Matcher match = pattern.matcher(mPwd);  
		return match.find();
	}
	
	/**
	 * Both bounds are inclusive, so lengths 6 and 16 pass.
	 */
	public static boolean validPasswordLength(String mPwd){
		return mPwd.length()>=6&&mPwd.length()<=16;
	}
	
	public static boolean validIsEmpty(String mStr){
		return mStr.length()==0;
	}
	
	public static boolean validPasswordIsNull(String mPwd){
		return mPwd.length()==0;
	}
	
	public static boolean validPasswordNotEquals(String mPwd,String mConfirmPwd){
		return !mPwd.equals(mConfirmPwd);
	}
}
