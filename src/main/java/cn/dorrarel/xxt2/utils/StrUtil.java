/*
 * Stateless static helpers; the only state is the phone pattern, compiled once and reused by every
 * isPhone call.
 */
package cn.dorrarel.xxt2.utils;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 字符串小工具：空值转空串、金额保留两位小数、手机号校验。
 */
public class StrUtil {

	private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

	/** null 转为 ""，其他取 toString() */
	public static String nullToStr(Object obj) {
		return obj == null ? "" : obj.toString();
	}

	/** 保留两位小数，如 12.5 -> "12.50" */
	public static String format2f(double value) {
		// Locale.US keeps the decimal separator a dot whatever the device locale; 3 gives "3.00".
		return String.format(Locale.US, "%.2f", value);
	}

	/** 11 位、1 开头的手机号 */
	public static boolean isPhone(String phone) {
		// The null check comes first because a matcher can't take null, so null yields false.
		return phone != null && PHONE.matcher(phone).matches();
	}
}
