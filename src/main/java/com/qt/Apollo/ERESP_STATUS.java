/*
 * Maps the server's numeric response status codes to named objects and back again. Each status
 * exists twice: as an int constant usable as a switch case label, and as an ERESP_STATUS instance
 * built by the private constructor. The constructor stores each instance in the static __values
 * table, and both convert methods search that table to turn a received code or name into the
 * shared instance. The table must exist before any instance is built, so the array field is
 * declared above every constant; static initializers run in textual order. Lookups depend on class
 * initialization having filled every slot first.
 */
package com.qt.Apollo;

import java.io.Serializable;

/**
 * Server response status codes.
 */
public final class ERESP_STATUS implements Serializable
{
	/**
	 * Creates a status and registers it in the lookup table.
	 *
	 * @param index slot in the lookup table
	 * @param val   numeric status value
	 * @param s     status name
	 */
	private ERESP_STATUS(int index, int val, String s)
	{
		// Sets the name that toString returns and that convert(String) compares against. Each
		// constant in this class passes its own field name here, so RES_NOANYCMD carries the
		// string "RES_NOANYCMD". Renaming a constant without also changing this string leaves name
		// lookup on the old string.
		__T = s;
		// Stores the numeric code sent over the wire. It is not the table index: RES_NOANYCMD is
		// built with index 5 and value 8, because the codes skip numbers (5 to 7 are unused) while
		// the indices run without gaps. convert(int) compares against this field, never against
		// the index.
		__value = val;
		// Registers the new instance in its table slot during static initialization. This runs
		// while the constants are being created, so __values must already be allocated; it is,
		// because its initializer sits above every constant. An index of 235 or more throws
		// ArrayIndexOutOfBoundsException, which surfaces as ExceptionInInitializerError the first
		// time the class is used. Reusing an index silently replaces the earlier instance in the
		// table. That instance can then no longer be found by convert, though its static field
		// still works. A new status therefore needs the next unused index and a larger array.
		__values[index] = this;
	}

	/**
	 * Looks up a status by its numeric value.
	 *
	 * @param val numeric status value
	 * @return the matching status, or null if none matches
	 */
	public static ERESP_STATUS convert(int val)
	{
		// Searches from slot 0 upward, so one lookup costs at most 235 comparisons. Example:
		// convert(8) checks slots 0 to 4, whose values are 0 to 4, then matches slot 5 and returns
		// RES_NOANYCMD after six comparisons. If two registered statuses ever shared a value, the
		// one in the lower slot would always win.
		for (int __i = 0; __i < __values.length; __i++)
		{
			// Calls value() on every slot it reaches, so every slot up to the match must hold an
			// instance. The constants fill indices 0 through 234 in order, matching the array
			// length. If the array were enlarged without filling the new slots, a miss would reach
			// a null entry and throw NullPointerException instead of returning null.
			if (__values[__i].value() == val)
			{
				// Returns the shared static instance, not a copy. Callers holding a value from
				// convert can therefore compare it with == against the public constants, e.g.
				// convert(0) == RES_SUCCEED.
				return __values[__i];
			}
		}
		// Reached only when no registered status has the requested code, e.g. convert(5), since no
		// constant uses value 5. With assertions enabled (-ea) this throws AssertionError. With
		// assertions disabled, the JVM's default, the statement does nothing and execution falls
		// through to the null return.
		assert false;
		// The no-match result when assertions are off. Callers that pass codes received from a
		// server must check for null before calling value() or toString() on the result.
		return null;
	}

	/**
	 * Looks up a status by its name.
	 *
	 * @param val status name
	 * @return the matching status, or null if none matches
	 */
	public static ERESP_STATUS convert(String val)
	{
		// Searches the same table in the same slot order as convert(int), so a miss costs all 235
		// comparisons. It matches on the name string from the constructor rather than on the
		// number.
		for (int __i = 0; __i < __values.length; __i++)
		{
			// Uses toString(), so this lookup follows whatever toString returns; changing toString
			// to produce a readable message would break every name lookup. The comparison is
			// String.equals on the stored name, so it is exact and case-sensitive: "res_succeed"
			// does not match RES_SUCCEED. A null argument makes equals return false for each slot,
			// so null ends in the no-match path. Every slot must be non-null here too, for the
			// same reason as in convert(int).
			if (__values[__i].toString().equals(val))
			{
				// Returns the registered instance, so convert("RES_SUCCEED") == RES_SUCCEED holds.
				// For instances from the static constants, convert(s.toString()) yields s again.
				return __values[__i];
			}
		}
		// Covers an unknown name such as a misspelling or a null argument. As in convert(int), it
		// throws AssertionError only when assertions are enabled; otherwise control continues to
		// the null return.
		assert false;
		// The no-match result for names when assertions are off; callers must handle null just as
		// they do for numeric lookups.
		return null;
	}

	/**
	 * Numeric status value.
	 *
	 * @return the value
	 */
	public int value()
	{
		// Returns the code the constructor stored, which the class never changes afterwards. The
		// numbers match the paired int constants, so RES_NOANYCMD.value() equals _RES_NOANYCMD,
		// which is 8. A switch on value() can therefore use the int constants as case labels. The
		// table index has no accessor and is not kept in the instance.
		return __value;
	}

	/**
	 * Returns the stored name string, e.g. "RES_CLASS_NO_STUDENT" for the last constant, rather
	 * than Object's default class-and-hash text. convert(String) depends on this exact string, so
	 * this override must keep returning the constructor's name argument.
	 */
	@Override
	public String toString()
	{
		// Returns the field itself. Each constant's constructor sets it to a non-null name
		// literal, so callers of toString on a constant never receive null.
		return __T;
	}

	/**
	 * The empty string from this initializer exists only until the constructor body runs. Java
	 * runs field initializers before the constructor body, and the constructor then replaces the
	 * value with the real name. No instance built through the constructor keeps the empty string.
	 * The field is not transient, so the name travels with a serialized instance.
	 */
	private String __T = new String();

	/**
	 * Holds the wire code for this instance; written once in the constructor and read by value()
	 * and convert(int). Being an int, it is serialized with the instance. A deserialized copy
	 * keeps the same code, and convert(copy.value()) leads back to the registered static instance.
	 */
	private int __value;

	/**
	 * The registry that both convert methods scan. Its length must equal the number of constants,
	 * 235 here with indices 0 to 234. Too small makes the constructor throw during class
	 * initialization; too large leaves null slots that a failing lookup would reach. This
	 * declaration must stay above every constant: static fields initialize in textual order, and
	 * if it sat below them the constructor would store into a null array. Being static, it is not
	 * serialized. Deserializing an instance does not run this class's constructor, so copies are
	 * never added to the table.
	 */
	private static ERESP_STATUS[] __values = new ERESP_STATUS[235];

	/**
	 * 成功
	 */
	public static final int _RES_SUCCEED = 0;

	/**
	 * 成功
	 */
	public static final ERESP_STATUS RES_SUCCEED = new ERESP_STATUS(0, 0, "RES_SUCCEED");
	/**
	 * 忽略
	 */
	public static final int _RES_IGNORE = 1;
	/**
	 * 忽略
	 */
	public static final ERESP_STATUS RES_IGNORE = new ERESP_STATUS(1, 1, "RES_IGNORE");
	/**
	 * 未知错误
	 */
	public static final int _RES_UNKNOWN = 2;
	/**
	 * 未知错误
	 */
	public static final ERESP_STATUS RES_UNKNOWN = new ERESP_STATUS(2, 2, "RES_UNKNOWN");
	/**
	 * 参数格式错误
	 */
	public static final int _RES_PARAM_ERROR = 3;
	/**
	 * 参数格式错误
	 */
	public static final ERESP_STATUS RES_PARAM_ERROR = new ERESP_STATUS(3, 3, "RES_PARAM_ERROR");
	/**
	 * 参数空
	 */
	public static final int _RES_PARAM_NULL = 4;
	/**
	 * 参数空
	 */
	public static final ERESP_STATUS RES_PARAM_NULL = new ERESP_STATUS(4, 4, "RES_PARAM_NULL");
	/**
	 * 没有权限发送此命令
	 */
	public static final int _RES_NOANYCMD = 8;
	/**
	 * 没有权限发送此命令
	 */
	public static final ERESP_STATUS RES_NOANYCMD = new ERESP_STATUS(5, 8, "RES_NOANYCMD");
	/**
	 * 没有登录，无权发送请求
	 */
	public static final int _RES_NOLOGINCMD = 9;
	/**
	 * 没有登录，无权发送请求
	 */
	public static final ERESP_STATUS RES_NOLOGINCMD = new ERESP_STATUS(6, 9, "RES_NOLOGINCMD");
	/**
	 * 正在审核中
	 */
	public static final int _RES_IS_AUDITING = 10;
	/**
	 * 正在审核中
	 */
	public static final ERESP_STATUS RES_IS_AUDITING = new ERESP_STATUS(7, 10, "RES_IS_AUDITING");
	/**
	 * 登录(CHECKIDENTITY)TOKEN不匹配
	 */
	public static final int _RES_LOGIN_CHECKIDENTITY_TOKEN_MISMATCH = 11;
	/**
	 * 登录(CHECKIDENTITY)TOKEN不匹配
	 */
	public static final ERESP_STATUS RES_LOGIN_CHECKIDENTITY_TOKEN_MISMATCH = new ERESP_STATUS(8, 11, "RES_LOGIN_CHECKIDENTITY_TOKEN_MISMATCH");
	/**
	 * 登录(CHECKIDENTITY)设备号不匹配
	 */
	public static final int _RES_LOGIN_CHECKIDENTITY_DEVICEID_MISMATCH = 12;
	/**
	 * 登录(CHECKIDENTITY)设备号不匹配
	 */
	public static final ERESP_STATUS RES_LOGIN_CHECKIDENTITY_DEVICEID_MISMATCH = new ERESP_STATUS(9, 12, "RES_LOGIN_CHECKIDENTITY_DEVICEID_MISMATCH");
	/**
	 * 登录(CHECKIDENTITY)有效期过期
	 */
	public static final int _RES_LOGIN_CHECKIDENTITY_OUT_OF_DATESTALE = 13;
	/**
	 * 登录(CHECKIDENTITY)有效期过期
	 */
	public static final ERESP_STATUS RES_LOGIN_CHECKIDENTITY_OUT_OF_DATESTALE = new ERESP_STATUS(10, 13, "RES_LOGIN_CHECKIDENTITY_OUT_OF_DATESTALE");
	/**
	 * 登录(CHECKIDENTITY)不存在
	 */
	public static final int _RES_LOGIN_CHECKIDENTITY_NO_EXIST = 14;
	/**
	 * 登录(CHECKIDENTITY)不存在
	 */
	public static final ERESP_STATUS RES_LOGIN_CHECKIDENTITY_NO_EXIST = new ERESP_STATUS(11, 14, "RES_LOGIN_CHECKIDENTITY_NO_EXIST");
	/**
	 * 登录(CHECKIDENTITY)无效
	 */
	public static final int _RES_LOGIN_CHECKIDENTITY_INVALID = 15;
	/**
	 * 登录(CHECKIDENTITY)无效
	 */
	public static final ERESP_STATUS RES_LOGIN_CHECKIDENTITY_INVALID = new ERESP_STATUS(12, 15, "RES_LOGIN_CHECKIDENTITY_INVALID");
	/**
	 * 登录(CHECKIDENTITY)空值
	 */
	public static final int _RES_LOGIN_CHECKIDENTITY_NULL = 16;
	/**
	 * 登录(CHECKIDENTITY)空值
	 */
	public static final ERESP_STATUS RES_LOGIN_CHECKIDENTITY_NULL = new ERESP_STATUS(13, 16, "RES_LOGIN_CHECKIDENTITY_NULL");
	/**
	 * 无效账户
	 */
	public static final int _RES_LOGIN_ACCOUNT_INVALID = 17;
	/**
	 * 无效账户
	 */
	public static final ERESP_STATUS RES_LOGIN_ACCOUNT_INVALID = new ERESP_STATUS(14, 17, "RES_LOGIN_ACCOUNT_INVALID");
	/**
	 * 密码不匹配
	 */
	public static final int _RES_LOGIN_PWD_MISMATCH = 18;
	/**
	 * 密码不匹配
	 */
	public static final ERESP_STATUS RES_LOGIN_PWD_MISMATCH = new ERESP_STATUS(15, 18, "RES_LOGIN_PWD_MISMATCH");
	/**
	 * Sessioncode无效
	 */
	public static final int _RES_LOGIN_SESSIONCODE_INVALID = 19;
	/**
	 * Sessioncode无效
	 */
	public static final ERESP_STATUS RES_LOGIN_SESSIONCODE_INVALID = new ERESP_STATUS(16, 19, "RES_LOGIN_SESSIONCODE_INVALID");
	/**
	 * Sessioncode有效
	 */
	public static final int _RES_LOGIN_SESSIONCODE_VALID = 20;
	/**
	 * Sessioncode有效
	 */
	public static final ERESP_STATUS RES_LOGIN_SESSIONCODE_VALID = new ERESP_STATUS(17, 20, "RES_LOGIN_SESSIONCODE_VALID");
	/**
	 * 用户id不存在
	 */
	public static final int _RES_USERID_NOT_EXIST = 21;
	/**
	 * 用户id不存在
	 */
	public static final ERESP_STATUS RES_USERID_NOT_EXIST = new ERESP_STATUS(18, 21, "RES_USERID_NOT_EXIST");
	/**
	 * 用户密码不匹配
	 */
	public static final int _RES_USER_PWD_MISMATCH = 22;
	/**
	 * 用户密码不匹配
	 */
	public static final ERESP_STATUS RES_USER_PWD_MISMATCH = new ERESP_STATUS(19, 22, "RES_USER_PWD_MISMATCH");
	/**
	 * 新手机已被绑定
	 */
	public static final int _RES_MOBILEPHONE_ALREADY_BINDING = 23;
	/**
	 * 新手机已被绑定
	 */
	public static final ERESP_STATUS RES_MOBILEPHONE_ALREADY_BINDING = new ERESP_STATUS(20, 23, "RES_MOBILEPHONE_ALREADY_BINDING");
	/**
	 * 旧手机未被绑定
	 */
	public static final int _RES_MOBILEPHONE_NOT_BINDING = 24;
	/**
	 * 旧手机未被绑定
	 */
	public static final ERESP_STATUS RES_MOBILEPHONE_NOT_BINDING = new ERESP_STATUS(21, 24, "RES_MOBILEPHONE_NOT_BINDING");
	/**
	 * 请求获取验证码次数超出限制
	 */
	public static final int _RES_PHONE_REQUEST_TIMES_OVERRANGING = 25;
	/**
	 * 请求获取验证码次数超出限制
	 */
	public static final ERESP_STATUS RES_PHONE_REQUEST_TIMES_OVERRANGING = new ERESP_STATUS(22, 25, "RES_PHONE_REQUEST_TIMES_OVERRANGING");
	/**
	 * 发送验证码失败
	 */
	public static final int _RES_PHONE_REQUEST_SEND_SMS_FAILED = 26;
	/**
	 * 发送验证码失败
	 */
	public static final ERESP_STATUS RES_PHONE_REQUEST_SEND_SMS_FAILED = new ERESP_STATUS(23, 26, "RES_PHONE_REQUEST_SEND_SMS_FAILED");
	/**
	 * 验证码已经过期
	 */
	public static final int _RES_AUTHCODE_OUT_OF_DATE = 27;
	/**
	 * 验证码已经过期
	 */
	public static final ERESP_STATUS RES_AUTHCODE_OUT_OF_DATE = new ERESP_STATUS(24, 27, "RES_AUTHCODE_OUT_OF_DATE");
	/**
	 * 验证码不匹配
	 */
	public static final int _RES_AUTHCODE_MISMATCH = 28;
	/**
	 * 验证码不匹配
	 */
	public static final ERESP_STATUS RES_AUTHCODE_MISMATCH = new ERESP_STATUS(25, 28, "RES_AUTHCODE_MISMATCH");
	/**
	 * 班级id不存在
	 */
	public static final int _RES_CLASS_NOT_EXIST = 29;
	/**
	 * 班级id不存在
	 */
	public static final ERESP_STATUS RES_CLASS_NOT_EXIST = new ERESP_STATUS(26, 29, "RES_CLASS_NOT_EXIST");
	/**
	 * 不是班级老师
	 */
	public static final int _RES_NOT_CLASS_TEACHER = 30;
	/**
	 * 不是班级老师
	 */
	public static final ERESP_STATUS RES_NOT_CLASS_TEACHER = new ERESP_STATUS(27, 30, "RES_NOT_CLASS_TEACHER");
	/**
	 * 学校ID不存在
	 */
	public static final int _RES_SCHOOL_NOT_EXIST = 31;
	/**
	 * 学校ID不存在
	 */
	public static final ERESP_STATUS RES_SCHOOL_NOT_EXIST = new ERESP_STATUS(28, 31, "RES_SCHOOL_NOT_EXIST");
	/**
	 * 班级费用收入CID错误
	 */
	public static final int _RES_CLASS_FEE_INCOME_CID = 38;
	/**
	 * 班级费用收入CID错误
	 */
	public static final ERESP_STATUS RES_CLASS_FEE_INCOME_CID = new ERESP_STATUS(29, 38, "RES_CLASS_FEE_INCOME_CID");
	/**
	 * 活动入口对应广告编号要求点击操作
	 */
	public static final int _RES_CLASS_FEE_ACTIVITY_CLICK = 39;
	/**
	 * 活动入口对应广告编号要求点击操作
	 */
	public static final ERESP_STATUS RES_CLASS_FEE_ACTIVITY_CLICK = new ERESP_STATUS(30, 39, "RES_CLASS_FEE_ACTIVITY_CLICK");
	/**
	 * 转账/红包时可用余额不足
	 */
	public static final int _RES_CLASS_FEE_INSUFFICIENT_BALANCE = 40;
	/**
	 * 转账/红包时可用余额不足
	 */
	public static final ERESP_STATUS RES_CLASS_FEE_INSUFFICIENT_BALANCE = new ERESP_STATUS(31, 40, "RES_CLASS_FEE_INSUFFICIENT_BALANCE");
	/**
	 * 流水不存在
	 */
	public static final int _RES_CLASS_FEE_LOG_NOT_EXIST = 41;
	/**
	 * 流水不存在
	 */
	public static final ERESP_STATUS RES_CLASS_FEE_LOG_NOT_EXIST = new ERESP_STATUS(32, 41, "RES_CLASS_FEE_LOG_NOT_EXIST");
	/**
	 * 流水没有开启让利，无法提现
	 */
	public static final int _RES_CLASS_FEE_LOG_NOT_TO_DRAW_MONEY = 42;
	/**
	 * 流水没有开启让利，无法提现
	 */
	public static final ERESP_STATUS RES_CLASS_FEE_LOG_NOT_TO_DRAW_MONEY = new ERESP_STATUS(33, 42, "RES_CLASS_FEE_LOG_NOT_TO_DRAW_MONEY");
	/**
	 * 流水拥有者不是你
	 */
	public static final int _RES_CLASS_FEE_LOG_YOU_NOT_OWNER = 43;
	/**
	 * 流水拥有者不是你
	 */
	public static final ERESP_STATUS RES_CLASS_FEE_LOG_YOU_NOT_OWNER = new ERESP_STATUS(34, 43, "RES_CLASS_FEE_LOG_YOU_NOT_OWNER");
	/**
	 * 流水回滚value不匹配，可能已经被回滚
	 */
	public static final int _RES_CLASS_FEE_LOG_ROLLBACK_VALUE_MISMATCH = 44;
	/**
	 * 流水回滚value不匹配，可能已经被回滚
	 */
	public static final ERESP_STATUS RES_CLASS_FEE_LOG_ROLLBACK_VALUE_MISMATCH = new ERESP_STATUS(35, 44, "RES_CLASS_FEE_LOG_ROLLBACK_VALUE_MISMATCH");
	/**
	 * 广告位点击次数超限
	 */
	public static final int _RES_CLASS_FEE_ADVERT_CLICK_TIMES_OVERRANGING = 45;
	/**
	 * 广告位点击次数超限
	 */
	public static final ERESP_STATUS RES_CLASS_FEE_ADVERT_CLICK_TIMES_OVERRANGING = new ERESP_STATUS(36, 45, "RES_CLASS_FEE_ADVERT_CLICK_TIMES_OVERRANGING");
	/**
	 * 转账/红包时账户余额不足，请及时充值
	 */
	public static final int _RES_CLASS_FEE_BALANCE_LOWER_FIRST_TRANSFER_LIMIT = 46;
	/**
	 * 转账/红包时账户余额不足，请及时充值
	 */
	public static final ERESP_STATUS RES_CLASS_FEE_BALANCE_LOWER_FIRST_TRANSFER_LIMIT = new ERESP_STATUS(37, 46, "RES_CLASS_FEE_BALANCE_LOWER_FIRST_TRANSFER_LIMIT");
	/**
	 * 班级费用用户表信息错误
	 */
	public static final int _RES_CLASS_FEE_UERINFO_ERROR = 47;
	/**
	 * 班级费用用户表信息错误
	 */
	public static final ERESP_STATUS RES_CLASS_FEE_UERINFO_ERROR = new ERESP_STATUS(38, 47, "RES_CLASS_FEE_UERINFO_ERROR");
	/**
	 * 无法提现到银行卡
	 */
	public static final int _RES_CLASS_FEE_TO_BANK = 48;
	/**
	 * 无法提现到银行卡
	 */
	public static final ERESP_STATUS RES_CLASS_FEE_TO_BANK = new ERESP_STATUS(39, 48, "RES_CLASS_FEE_TO_BANK");
	/**
	 * 原密码错误
	 */
	public static final int _RES_OLD_PASSWORD_ERR = 49;
	/**
	 * 原密码错误
	 */
	public static final ERESP_STATUS RES_OLD_PASSWORD_ERR = new ERESP_STATUS(40, 49, "RES_OLD_PASSWORD_ERR");
	/**
	 * 设置新密码错误
	 */
	public static final int _RES_SET_NEW_PASSWORD_ERR = 50;
	/**
	 * 设置新密码错误
	 */
	public static final ERESP_STATUS RES_SET_NEW_PASSWORD_ERR = new ERESP_STATUS(41, 50, "RES_SET_NEW_PASSWORD_ERR");
	/**
	 * redis 操作错误
	 */
	public static final int _RES_REDIS_ACESS_FAIL = 51;
	/**
	 * redis 操作错误
	 */
	public static final ERESP_STATUS RES_REDIS_ACESS_FAIL = new ERESP_STATUS(42, 51, "RES_REDIS_ACESS_FAIL");
	/**
	 * 该CID禁止转账
	 */
	public static final int _RES_CLASS_FEE_TRANSFER_FORBID_CID = 59;
	/**
	 * 该CID禁止转账
	 */
	public static final ERESP_STATUS RES_CLASS_FEE_TRANSFER_FORBID_CID = new ERESP_STATUS(43, 59, "RES_CLASS_FEE_TRANSFER_FORBID_CID");
	/**
	 * 转账超上限
	 */
	public static final int _RES_CLASS_FEE_TRANSFER_OUT_OF_UPPER_LIMIT = 60;
	/**
	 * 转账超上限
	 */
	public static final ERESP_STATUS RES_CLASS_FEE_TRANSFER_OUT_OF_UPPER_LIMIT = new ERESP_STATUS(44, 60, "RES_CLASS_FEE_TRANSFER_OUT_OF_UPPER_LIMIT");
	/**
	 * 超过频控限制
	 */
	public static final int _RES_EXCEED_FREQLIMIT = 61;
	/**
	 * 超过频控限制
	 */
	public static final ERESP_STATUS RES_EXCEED_FREQLIMIT = new ERESP_STATUS(45, 61, "RES_EXCEED_FREQLIMIT");
	/**
	 * 这个资金流水的可用余额不足用户设置的做小转账值
	 */
	public static final int _RES_CLASS_FEE_BALANCE_LOWER_NORMAL_TRANSFER_LIMIT = 62;
	/**
	 * 这个资金流水的可用余额不足用户设置的做小转账值
	 */
	public static final ERESP_STATUS RES_CLASS_FEE_BALANCE_LOWER_NORMAL_TRANSFER_LIMIT = new ERESP_STATUS(46, 62, "RES_CLASS_FEE_BALANCE_LOWER_NORMAL_TRANSFER_LIMIT");
	/**
	 * 用户已经被绑定为用户
	 */
	public static final int _RES_LOGIN_USERISACTIVE = 63;
	/**
	 * 用户已经被绑定为用户
	 */
	public static final ERESP_STATUS RES_LOGIN_USERISACTIVE = new ERESP_STATUS(47, 63, "RES_LOGIN_USERISACTIVE");
	/**
	 * 老师账号不能转帐
	 */
	public static final int _RES_CLASSFEE_TRANSFER_TEACHER_AUTH = 64;
	/**
	 * 老师账号不能转帐
	 */
	public static final ERESP_STATUS RES_CLASSFEE_TRANSFER_TEACHER_AUTH = new ERESP_STATUS(48, 64, "RES_CLASSFEE_TRANSFER_TEACHER_AUTH");
	/**
	 * 该手机号在注册黑名单中
	 */
	public static final int _RES_LOGIN_REGISTER_BLACKLIST = 70;
	/**
	 * 该手机号在注册黑名单中
	 */
	public static final ERESP_STATUS RES_LOGIN_REGISTER_BLACKLIST = new ERESP_STATUS(49, 70, "RES_LOGIN_REGISTER_BLACKLIST");
	/**
	 * 认证黑名单
	 */
	public static final int _RES_AUTH_BLACKLIST = 71;
	/**
	 * 认证黑名单
	 */
	public static final ERESP_STATUS RES_AUTH_BLACKLIST = new ERESP_STATUS(50, 71, "RES_AUTH_BLACKLIST");
	/**
	 * 登录黑名单
	 */
	public static final int _RES_LOGIN_BLACKLIST = 72;
	/**
	 * 登录黑名单
	 */
	public static final ERESP_STATUS RES_LOGIN_BLACKLIST = new ERESP_STATUS(51, 72, "RES_LOGIN_BLACKLIST");
	/**
	 * 不是提现白名单，无法提现
	 */
	public static final int _RES_CLASSFEECARD_ROLLOUT_WHITE_LIST_INVAILD = 80;
	/**
	 * 不是提现白名单，无法提现
	 */
	public static final ERESP_STATUS RES_CLASSFEECARD_ROLLOUT_WHITE_LIST_INVAILD = new ERESP_STATUS(52, 80, "RES_CLASSFEECARD_ROLLOUT_WHITE_LIST_INVAILD");
	/**
	 * 提现用户为空
	 */
	public static final int _RES_CLASSFEECARD_ROLLOUT_USER_NULL = 81;
	/**
	 * 提现用户为空
	 */
	public static final ERESP_STATUS RES_CLASSFEECARD_ROLLOUT_USER_NULL = new ERESP_STATUS(53, 81, "RES_CLASSFEECARD_ROLLOUT_USER_NULL");
	/**
	 * 提现用户余额不够
	 */
	public static final int _RES_CLASSFEECARD_ROLLOUT_USER_MONEY = 82;
	/**
	 * 提现用户余额不够
	 */
	public static final ERESP_STATUS RES_CLASSFEECARD_ROLLOUT_USER_MONEY = new ERESP_STATUS(54, 82, "RES_CLASSFEECARD_ROLLOUT_USER_MONEY");
	/**
	 * 提现电子资金log不存在
	 */
	public static final int _RES_CLASSFEECARD_ROLLOUT_LOG_NOT_EXIST = 83;
	/**
	 * 提现电子资金log不存在
	 */
	public static final ERESP_STATUS RES_CLASSFEECARD_ROLLOUT_LOG_NOT_EXIST = new ERESP_STATUS(55, 83, "RES_CLASSFEECARD_ROLLOUT_LOG_NOT_EXIST");
	/**
	 * 提现电子资金log退款money不相等
	 */
	public static final int _RES_CLASSFEECARD_ROLLOUT_NOT_DRAW_MONEY = 84;
	/**
	 * 提现电子资金log退款money不相等
	 */
	public static final ERESP_STATUS RES_CLASSFEECARD_ROLLOUT_NOT_DRAW_MONEY = new ERESP_STATUS(56, 84, "RES_CLASSFEECARD_ROLLOUT_NOT_DRAW_MONEY");
	/**
	 * 提现money不相等
	 */
	public static final int _RES_CLASSFEECARD_ROLLOUT_MONEY_DISMATCH = 85;
	/**
	 * 提现money不相等
	 */
	public static final ERESP_STATUS RES_CLASSFEECARD_ROLLOUT_MONEY_DISMATCH = new ERESP_STATUS(57, 85, "RES_CLASSFEECARD_ROLLOUT_MONEY_DISMATCH");
	/**
	 * 提现账户已存在
	 */
	public static final int _RES_CLASSFEECARD_ROLLOUT_NUMBER_EXIST = 86;
	/**
	 * 提现账户已存在
	 */
	public static final ERESP_STATUS RES_CLASSFEECARD_ROLLOUT_NUMBER_EXIST = new ERESP_STATUS(58, 86, "RES_CLASSFEECARD_ROLLOUT_NUMBER_EXIST");
	/**
	 * 班级费用卡已经被使用
	 */
	public static final int _RES_CLASSFEECARD_ALREAD_USED = 87;
	/**
	 * 班级费用卡已经被使用
	 */
	public static final ERESP_STATUS RES_CLASSFEECARD_ALREAD_USED = new ERESP_STATUS(59, 87, "RES_CLASSFEECARD_ALREAD_USED");
	/**
	 * 班级已存在相同名字的学生
	 */
	public static final int _RES_HTTPCLASS_EXIST_SAME_STUDENT_NAME = 100;
	/**
	 * 班级已存在相同名字的学生
	 */
	public static final ERESP_STATUS RES_HTTPCLASS_EXIST_SAME_STUDENT_NAME = new ERESP_STATUS(60, 100, "RES_HTTPCLASS_EXIST_SAME_STUDENT_NAME");
	/**
	 * 某个用户的leader位置超限
	 */
	public static final int _RES_HTTPCLASS_AS_MASTER_COUNT_OVERRANGING = 101;
	/**
	 * 某个用户的leader位置超限
	 */
	public static final ERESP_STATUS RES_HTTPCLASS_AS_MASTER_COUNT_OVERRANGING = new ERESP_STATUS(61, 101, "RES_HTTPCLASS_AS_MASTER_COUNT_OVERRANGING");
	/**
	 * 已存在班主任不能再添加班主任
	 */
	public static final int _RES_HTTPCLASS_ALREADY_IS_CLASS_TEACHER = 102;
	/**
	 * 已存在班主任不能再添加班主任
	 */
	public static final ERESP_STATUS RES_HTTPCLASS_ALREADY_IS_CLASS_TEACHER = new ERESP_STATUS(62, 102, "RES_HTTPCLASS_ALREADY_IS_CLASS_TEACHER");
	/**
	 * 验证码发送对象手机号无效/空
	 */
	public static final int _RES_AUTHCODE_MOBILE_INVALID = 130;
	/**
	 * 验证码发送对象手机号无效/空
	 */
	public static final ERESP_STATUS RES_AUTHCODE_MOBILE_INVALID = new ERESP_STATUS(63, 130, "RES_AUTHCODE_MOBILE_INVALID");
	/**
	 * 注册用户失败
	 */
	public static final int _RES_REGISTER_USER_FAIL = 131;
	/**
	 * 注册用户失败
	 */
	public static final ERESP_STATUS RES_REGISTER_USER_FAIL = new ERESP_STATUS(64, 131, "RES_REGISTER_USER_FAIL");
	/**
	 * 注册昵称含有敏感词失败
	 */
	public static final int _RES_REGISTER_BAD_WORD = 132;
	/**
	 * 注册昵称含有敏感词失败
	 */
	public static final ERESP_STATUS RES_REGISTER_BAD_WORD = new ERESP_STATUS(65, 132, "RES_REGISTER_BAD_WORD");
	/**
	 * 当前手机号己注册用户
	 */
	public static final int _RET_MOBILE_GET_AUTH_CODE_REGISTER_MOBILE_ALREADY = 241;
	/**
	 * 当前手机号己注册用户
	 */
	public static final ERESP_STATUS RET_MOBILE_GET_AUTH_CODE_REGISTER_MOBILE_ALREADY = new ERESP_STATUS(66, 241, "RET_MOBILE_GET_AUTH_CODE_REGISTER_MOBILE_ALREADY");
	/**
	 * 的手机已有人使用，但cmd类型为仅绑定到新手机时,适用于桥梁申请验证码时给loginsvrd校验用。
	 */
	public static final int _RET_MOBILE_GET_AUTH_CODE_BINDING_MOBILE_ALREADY_ONLY = 242;
	/**
	 * 的手机已有人使用，但cmd类型为仅绑定到新手机时,适用于桥梁申请验证码时给loginsvrd校验用。
	 */
	public static final ERESP_STATUS RET_MOBILE_GET_AUTH_CODE_BINDING_MOBILE_ALREADY_ONLY = new ERESP_STATUS(67, 242, "RET_MOBILE_GET_AUTH_CODE_BINDING_MOBILE_ALREADY_ONLY");
	/**
	 * 的手机已有人使用，但cmd类型为迁移到或绑定到新手机时 , 适用于桥梁申请验证码时给loginsvrd校验用。
	 */
	public static final int _RET_MOBILE_GET_AUTH_CODE_BINDING_MOBILE_ALREADY_MULTI = 243;
	/**
	 * 的手机已有人使用，但cmd类型为迁移到或绑定到新手机时 , 适用于桥梁申请验证码时给loginsvrd校验用。
	 */
	public static final ERESP_STATUS RET_MOBILE_GET_AUTH_CODE_BINDING_MOBILE_ALREADY_MULTI = new ERESP_STATUS(68, 243, "RET_MOBILE_GET_AUTH_CODE_BINDING_MOBILE_ALREADY_MULTI");
	/**
	 * 获取验证码-获取密码该手机号在注册黑名单中，返回成功，但SMS不会发送。token没值。
	 */
	public static final int _RET_MOBILE_GET_AUTH_CODE_GETPWD_RETURN_HAVE_SEND = 244;
	/**
	 * 获取验证码-获取密码该手机号在注册黑名单中，返回成功，但SMS不会发送。token没值。
	 */
	public static final ERESP_STATUS RET_MOBILE_GET_AUTH_CODE_GETPWD_RETURN_HAVE_SEND = new ERESP_STATUS(69, 244, "RET_MOBILE_GET_AUTH_CODE_GETPWD_RETURN_HAVE_SEND");
	/**
	 * 老师只能为自己班级添加费用卡
	 */
	public static final int _RET_CLASSFEE_INCOME_NOT_MASTER = 501;
	/**
	 * 老师只能为自己班级添加费用卡
	 */
	public static final ERESP_STATUS RET_CLASSFEE_INCOME_NOT_MASTER = new ERESP_STATUS(70, 501, "RET_CLASSFEE_INCOME_NOT_MASTER");
	/**
	 * 被关在地主的小黑屋
	 */
	public static final int _RET_CLASSFEE_INCOME_FEE_BLACK = 502;
	/**
	 * 被关在地主的小黑屋
	 */
	public static final ERESP_STATUS RET_CLASSFEE_INCOME_FEE_BLACK = new ERESP_STATUS(71, 502, "RET_CLASSFEE_INCOME_FEE_BLACK");
	/**
	 * CID转账月数不足
	 */
	public static final int _RET_CLASSFEE_TRANSFER_CID_MONTH = 531;
	/**
	 * CID转账月数不足
	 */
	public static final ERESP_STATUS RET_CLASSFEE_TRANSFER_CID_MONTH = new ERESP_STATUS(72, 531, "RET_CLASSFEE_TRANSFER_CID_MONTH");
	/**
	 * 同一城市内的转账限定
	 */
	public static final int _RET_CLASSFEE_TRANSFER_AREA_CITY = 532;
	/**
	 * 同一城市内的转账限定
	 */
	public static final ERESP_STATUS RET_CLASSFEE_TRANSFER_AREA_CITY = new ERESP_STATUS(73, 532, "RET_CLASSFEE_TRANSFER_AREA_CITY");
	/**
	 * 这不是商城账单，不能退货
	 */
	public static final int _RES_CLASS_FEE_NOT_MALL_ROLLBACK_BILL = 541;
	/**
	 * 这不是商城账单，不能退货
	 */
	public static final ERESP_STATUS RES_CLASS_FEE_NOT_MALL_ROLLBACK_BILL = new ERESP_STATUS(74, 541, "RES_CLASS_FEE_NOT_MALL_ROLLBACK_BILL");
	/**
	 * 账单ID和money不匹配
	 */
	public static final int _RES_CLASS_FEE_MALL_ROLLBACK_VALUE_MISMATCH = 542;
	/**
	 * 账单ID和money不匹配
	 */
	public static final ERESP_STATUS RES_CLASS_FEE_MALL_ROLLBACK_VALUE_MISMATCH = new ERESP_STATUS(75, 542, "RES_CLASS_FEE_MALL_ROLLBACK_VALUE_MISMATCH");
	/**
	 * 这个账单已经进行过退货了
	 */
	public static final int _RES_CLASS_FEE_ROLLBACK_ALREADY = 543;
	/**
	 * 这个账单已经进行过退货了
	 */
	public static final ERESP_STATUS RES_CLASS_FEE_ROLLBACK_ALREADY = new ERESP_STATUS(76, 543, "RES_CLASS_FEE_ROLLBACK_ALREADY");
	/**
	 * 版本过低
	 */
	public static final int _RES_CLASSFEE_TRANSFER_VERSION_LOW = 570;
	/**
	 * 版本过低
	 */
	public static final ERESP_STATUS RES_CLASSFEE_TRANSFER_VERSION_LOW = new ERESP_STATUS(77, 570, "RES_CLASSFEE_TRANSFER_VERSION_LOW");
	/**
	 * 提现时间限制
	 */
	public static final int _RES_CLASSFEE_TRANSFER_JUDGE_OPENING_TIME = 571;
	/**
	 * 提现时间限制
	 */
	public static final ERESP_STATUS RES_CLASSFEE_TRANSFER_JUDGE_OPENING_TIME = new ERESP_STATUS(78, 571, "RES_CLASSFEE_TRANSFER_JUDGE_OPENING_TIME");
	/**
	 * 提现每月1次
	 */
	public static final int _RES_CLASSFEE_TRANSFER_JUDGE_MONTH_ONCE = 572;
	/**
	 * 提现每月1次
	 */
	public static final ERESP_STATUS RES_CLASSFEE_TRANSFER_JUDGE_MONTH_ONCE = new ERESP_STATUS(79, 572, "RES_CLASSFEE_TRANSFER_JUDGE_MONTH_ONCE");
	/**
	 * 提现的卡已经被拉黑或者班级已满
	 */
	public static final int _RES_CLASSFEE_TRANSFER_JUDGE_BLACKLIST_OR_FULL = 573;
	/**
	 * 提现的卡已经被拉黑或者班级已满
	 */
	public static final ERESP_STATUS RES_CLASSFEE_TRANSFER_JUDGE_BLACKLIST_OR_FULL = new ERESP_STATUS(80, 573, "RES_CLASSFEE_TRANSFER_JUDGE_BLACKLIST_OR_FULL");
	/**
	 * 非班主任不能提现
	 */
	public static final int _RES_CLASSFEE_TRANSFER_JUDGE_MASTER_AUTH = 574;
	/**
	 * 非班主任不能提现
	 */
	public static final ERESP_STATUS RES_CLASSFEE_TRANSFER_JUDGE_MASTER_AUTH = new ERESP_STATUS(81, 574, "RES_CLASSFEE_TRANSFER_JUDGE_MASTER_AUTH");
	/**
	 * 非大班级班主任不能提现
	 */
	public static final int _RES_CLASSFEE_TRANSFER_JUDGE_COMMITTEE_MASTER_AUTH = 575;
	/**
	 * 非大班级班主任不能提现
	 */
	public static final ERESP_STATUS RES_CLASSFEE_TRANSFER_JUDGE_COMMITTEE_MASTER_AUTH = new ERESP_STATUS(82, 575, "RES_CLASSFEE_TRANSFER_JUDGE_COMMITTEE_MASTER_AUTH");
	/**
	 * 提现用户的身份不符
	 */
	public static final int _RES_CLASSFEE_TRANSFER_JUDGE_IDENTITY = 576;
	/**
	 * 提现用户的身份不符
	 */
	public static final ERESP_STATUS RES_CLASSFEE_TRANSFER_JUDGE_IDENTITY = new ERESP_STATUS(83, 576, "RES_CLASSFEE_TRANSFER_JUDGE_IDENTITY");
	/**
	 * 学生在一个班里的数量超出最大限制
	 */
	public static final int _RES_JOIN_CLASS_MAX_STUDENT_MBMBER = 600;
	/**
	 * 学生在一个班里的数量超出最大限制
	 */
	public static final ERESP_STATUS RES_JOIN_CLASS_MAX_STUDENT_MBMBER = new ERESP_STATUS(84, 600, "RES_JOIN_CLASS_MAX_STUDENT_MBMBER");
	/**
	 * 老师在一个班里的数量超出最大限制
	 */
	public static final int _RES_JOIN_CLASS_MAX_TEACHER_MBMBER = 601;
	/**
	 * 老师在一个班里的数量超出最大限制
	 */
	public static final ERESP_STATUS RES_JOIN_CLASS_MAX_TEACHER_MBMBER = new ERESP_STATUS(85, 601, "RES_JOIN_CLASS_MAX_TEACHER_MBMBER");
	/**
	 * version小于传过来的version
	 */
	public static final int _RES_UPGRADE_UP_DATE = 1201;
	/**
	 * version小于传过来的version
	 */
	public static final ERESP_STATUS RES_UPGRADE_UP_DATE = new ERESP_STATUS(86, 1201, "RES_UPGRADE_UP_DATE");
	/**
	 * 一天内短信发送一定次数后，读取内存中配置的app下载地址并引导短信内容
	 */
	public static final int _RES_SEND_SMS_LOAD_APP_ADDRESS_SMS_TIMES = 1971;
	/**
	 * 一天内短信发送一定次数后，读取内存中配置的app下载地址并引导短信内容
	 */
	public static final ERESP_STATUS RES_SEND_SMS_LOAD_APP_ADDRESS_SMS_TIMES = new ERESP_STATUS(87, 1971, "RES_SEND_SMS_LOAD_APP_ADDRESS_SMS_TIMES");
	/**
	 * 一个手机号一天内被给某个身份的手机发送多次后,读取内存中配置的app下载地址并引导短信内容
	 */
	public static final int _RES_SEND_SMS_LOAD_APP_ADDRESS_MOBILE = 1972;
	/**
	 * 一个手机号一天内被给某个身份的手机发送多次后,读取内存中配置的app下载地址并引导短信内容
	 */
	public static final ERESP_STATUS RES_SEND_SMS_LOAD_APP_ADDRESS_MOBILE = new ERESP_STATUS(88, 1972, "RES_SEND_SMS_LOAD_APP_ADDRESS_MOBILE");
	/**
	 * 获取邀请班级费用卡被邀请者手机号格式不对
	 */
	public static final int _RES_GET_INVITED_CLASS_FEE_CARD_PHONE_INVALID = 1991;
	/**
	 * 获取邀请班级费用卡被邀请者手机号格式不对
	 */
	public static final ERESP_STATUS RES_GET_INVITED_CLASS_FEE_CARD_PHONE_INVALID = new ERESP_STATUS(89, 1991, "RES_GET_INVITED_CLASS_FEE_CARD_PHONE_INVALID");
	/**
	 * 获取邀请班级费用卡被邀请者手机已经注册
	 */
	public static final int _RES_GET_INVITED_CLASS_FEE_CARD_PHONE_EXIST = 1992;
	/**
	 * 获取邀请班级费用卡被邀请者手机已经注册
	 */
	public static final ERESP_STATUS RES_GET_INVITED_CLASS_FEE_CARD_PHONE_EXIST = new ERESP_STATUS(90, 1992, "RES_GET_INVITED_CLASS_FEE_CARD_PHONE_EXIST");
	/**
	 * 同一个手机号只能领取一次邀请班级费用卡红包
	 */
	public static final int _RES_GET_INVITED_CLASS_FEE_CARD_ALREADY_GET = 1993;
	/**
	 * 同一个手机号只能领取一次邀请班级费用卡红包
	 */
	public static final ERESP_STATUS RES_GET_INVITED_CLASS_FEE_CARD_ALREADY_GET = new ERESP_STATUS(91, 1993, "RES_GET_INVITED_CLASS_FEE_CARD_ALREADY_GET");
	/**
	 * 创建班级用户数为0
	 */
	public static final int _RES_CREATE_CLASS_UID = 3001;
	/**
	 * 创建班级用户数为0
	 */
	public static final ERESP_STATUS RES_CREATE_CLASS_UID = new ERESP_STATUS(92, 3001, "RES_CREATE_CLASS_UID");
	/**
	 * 创建班级-手机号错误
	 */
	public static final int _RES_CREATE_CLASS_MOBILEPHONE = 3002;
	/**
	 * 创建班级-手机号错误
	 */
	public static final ERESP_STATUS RES_CREATE_CLASS_MOBILEPHONE = new ERESP_STATUS(93, 3002, "RES_CREATE_CLASS_MOBILEPHONE");
	/**
	 * 没有该班级
	 */
	public static final int _RES_JOIN_CLASS_NOT_EXIST_CLASS = 3021;
	/**
	 * 没有该班级
	 */
	public static final ERESP_STATUS RES_JOIN_CLASS_NOT_EXIST_CLASS = new ERESP_STATUS(94, 3021, "RES_JOIN_CLASS_NOT_EXIST_CLASS");
	/**
	 * 该用户为班主情
	 */
	public static final int _RES_JOIN_CLASS_MASTER = 3022;
	/**
	 * 该用户为班主情
	 */
	public static final ERESP_STATUS RES_JOIN_CLASS_MASTER = new ERESP_STATUS(95, 3022, "RES_JOIN_CLASS_MASTER");
	/**
	 * 家长身份验证手机号错误
	 */
	public static final int _RES_JOIN_CLASS_MOBILEPHONE = 3023;
	/**
	 * 家长身份验证手机号错误
	 */
	public static final ERESP_STATUS RES_JOIN_CLASS_MOBILEPHONE = new ERESP_STATUS(96, 3023, "RES_JOIN_CLASS_MOBILEPHONE");
	/**
	 * 禁止加入班级
	 */
	public static final int _RES_FORBID_JOIN_CLASS = 3024;
	/**
	 * 禁止加入班级
	 */
	public static final ERESP_STATUS RES_FORBID_JOIN_CLASS = new ERESP_STATUS(97, 3024, "RES_FORBID_JOIN_CLASS");
	/**
	 * 已提交入班申请
	 */
	public static final int _RES_JOIN_CLASS_SUBMITTED = 3025;
	/**
	 * 已提交入班申请
	 */
	public static final ERESP_STATUS RES_JOIN_CLASS_SUBMITTED = new ERESP_STATUS(98, 3025, "RES_JOIN_CLASS_SUBMITTED");
	/**
	 * 加入班级-班级掭已经满了
	 */
	public static final int _RES_JOIN_CLASS_MAX_MBMBER = 3026;
	/**
	 * 加入班级-班级掭已经满了
	 */
	public static final ERESP_STATUS RES_JOIN_CLASS_MAX_MBMBER = new ERESP_STATUS(99, 3026, "RES_JOIN_CLASS_MAX_MBMBER");
	/**
	 * 加入班级-学号不合法
	 */
	public static final int _RES_JOIN_CLASS_STUDENTID = 3027;
	/**
	 * 加入班级-学号不合法
	 */
	public static final ERESP_STATUS RES_JOIN_CLASS_STUDENTID = new ERESP_STATUS(100, 3027, "RES_JOIN_CLASS_STUDENTID");
	/**
	 * 加入班级-学号重复
	 */
	public static final int _RES_JOIN_CLASS_STUDENTID_EXIST = 3028;
	/**
	 * 加入班级-学号重复
	 */
	public static final ERESP_STATUS RES_JOIN_CLASS_STUDENTID_EXIST = new ERESP_STATUS(101, 3028, "RES_JOIN_CLASS_STUDENTID_EXIST");
	/**
	 * 获取创建群的群主不是自己
	 */
	public static final int _RES_ClASSGROUP_UID = 3031;
	/**
	 * 获取创建群的群主不是自己
	 */
	public static final ERESP_STATUS RES_ClASSGROUP_UID = new ERESP_STATUS(102, 3031, "RES_ClASSGROUP_UID");
	/**
	 * 获取班级信息uid不在班级内
	 */
	public static final int _RES_ClASSINFO_CID = 3041;
	/**
	 * 获取班级信息uid不在班级内
	 */
	public static final ERESP_STATUS RES_ClASSINFO_CID = new ERESP_STATUS(103, 3041, "RES_ClASSINFO_CID");
	/**
	 * 离开班级CID不存在
	 */
	public static final int _RES_EXITClASS_CID = 3051;
	/**
	 * 离开班级CID不存在
	 */
	public static final ERESP_STATUS RES_EXITClASS_CID = new ERESP_STATUS(104, 3051, "RES_EXITClASS_CID");
	/**
	 * 离开班级-用户为班主任
	 */
	public static final int _RES_EXITClASS_MASTER = 3052;
	/**
	 * 离开班级-用户为班主任
	 */
	public static final ERESP_STATUS RES_EXITClASS_MASTER = new ERESP_STATUS(105, 3052, "RES_EXITClASS_MASTER");
	/**
	 * 不是用户班级
	 */
	public static final int _RES_EXITClASS_EXIST = 3053;
	/**
	 * 不是用户班级
	 */
	public static final ERESP_STATUS RES_EXITClASS_EXIST = new ERESP_STATUS(106, 3053, "RES_EXITClASS_EXIST");
	/**
	 * 获取班级成员CID不存在
	 */
	public static final int _RES_ClASSMEMBER_CID = 3061;
	/**
	 * 获取班级成员CID不存在
	 */
	public static final ERESP_STATUS RES_ClASSMEMBER_CID = new ERESP_STATUS(107, 3061, "RES_ClASSMEMBER_CID");
	/**
	 * 删除班级成员MID不存在
	 */
	public static final int _RES_DELMEMBER_MID = 3071;
	/**
	 * 删除班级成员MID不存在
	 */
	public static final ERESP_STATUS RES_DELMEMBER_MID = new ERESP_STATUS(108, 3071, "RES_DELMEMBER_MID");
	/**
	 * 删除班级成员非班级管理员
	 */
	public static final int _RES_DELMEMBER_POWER = 3072;
	/**
	 * 删除班级成员非班级管理员
	 */
	public static final ERESP_STATUS RES_DELMEMBER_POWER = new ERESP_STATUS(109, 3072, "RES_DELMEMBER_POWER");
	/**
	 * 删除班级成员该成员不存在
	 */
	public static final int _RES_DELMEMBER_NOEXIST = 3073;
	/**
	 * 删除班级成员该成员不存在
	 */
	public static final ERESP_STATUS RES_DELMEMBER_NOEXIST = new ERESP_STATUS(110, 3073, "RES_DELMEMBER_NOEXIST");
	/**
	 * 删除班级成员该成员不存为自己
	 */
	public static final int _RES_DELMEMBER_SELF = 3074;
	/**
	 * 删除班级成员该成员不存为自己
	 */
	public static final ERESP_STATUS RES_DELMEMBER_SELF = new ERESP_STATUS(111, 3074, "RES_DELMEMBER_SELF");
	/**
	 * 删除班级成员班级ID不存在
	 */
	public static final int _RES_DELMEMBER_CID = 3075;
	/**
	 * 删除班级成员班级ID不存在
	 */
	public static final ERESP_STATUS RES_DELMEMBER_CID = new ERESP_STATUS(112, 3075, "RES_DELMEMBER_CID");
	/**
	 * 设置班级信息CID不存在
	 */
	public static final int _RES_SETCLASS_CID = 3081;
	/**
	 * 设置班级信息CID不存在
	 */
	public static final ERESP_STATUS RES_SETCLASS_CID = new ERESP_STATUS(113, 3081, "RES_SETCLASS_CID");
	/**
	 * 设置班级信息权限不足
	 */
	public static final int _RES_SETCLASS_POWER = 3082;
	/**
	 * 设置班级信息权限不足
	 */
	public static final ERESP_STATUS RES_SETCLASS_POWER = new ERESP_STATUS(114, 3082, "RES_SETCLASS_POWER");
	/**
	 * 设置班级信息转让管理员UID不存在
	 */
	public static final int _RES_SETCLASS_TRANSFERUID = 3083;
	/**
	 * 设置班级信息转让管理员UID不存在
	 */
	public static final ERESP_STATUS RES_SETCLASS_TRANSFERUID = new ERESP_STATUS(115, 3083, "RES_SETCLASS_TRANSFERUID");
	/**
	 * 设置班级信息处理转让管理员错误
	 */
	public static final int _RES_SETCLASS_TRANSFERSUIT = 3084;
	/**
	 * 设置班级信息处理转让管理员错误
	 */
	public static final ERESP_STATUS RES_SETCLASS_TRANSFERSUIT = new ERESP_STATUS(116, 3084, "RES_SETCLASS_TRANSFERSUIT");
	/**
	 * 设置班级信息处，处理新建学校错误
	 */
	public static final int _RES_SETCLASS_CREATESCHOOL = 3085;
	/**
	 * 设置班级信息处，处理新建学校错误
	 */
	public static final ERESP_STATUS RES_SETCLASS_CREATESCHOOL = new ERESP_STATUS(117, 3085, "RES_SETCLASS_CREATESCHOOL");
	/**
	 * 设置班级信息处理学校ID
	 */
	public static final int _RES_SETCLASS_SCHOOL_STID = 3086;
	/**
	 * 设置班级信息处理学校ID
	 */
	public static final ERESP_STATUS RES_SETCLASS_SCHOOL_STID = new ERESP_STATUS(118, 3086, "RES_SETCLASS_SCHOOL_STID");
	/**
	 * 设置班级信息-GID 不存在
	 */
	public static final int _RES_SETCLASS_GID_NOT_EXIST = 3087;
	/**
	 * 设置班级信息-GID 不存在
	 */
	public static final ERESP_STATUS RES_SETCLASS_GID_NOT_EXIST = new ERESP_STATUS(119, 3087, "RES_SETCLASS_GID_NOT_EXIST");
	/**
	 * 设置班级信息-AID 不存在
	 */
	public static final int _RES_SETCLASS_AID_NOT_EXIST = 3088;
	/**
	 * 设置班级信息-AID 不存在
	 */
	public static final ERESP_STATUS RES_SETCLASS_AID_NOT_EXIST = new ERESP_STATUS(120, 3088, "RES_SETCLASS_AID_NOT_EXIST");
	/**
	 * 设置班级信息-班主任数量超限
	 */
	public static final int _RES_SETCLASS_MASTER_COUNT_OVERRANGING = 3089;
	/**
	 * 设置班级信息-班主任数量超限
	 */
	public static final ERESP_STATUS RES_SETCLASS_MASTER_COUNT_OVERRANGING = new ERESP_STATUS(121, 3089, "RES_SETCLASS_MASTER_COUNT_OVERRANGING");
	/**
	 * 加入班级时（通过聊天窗口加入班级）CID存在
	 */
	public static final int _RES_JOINCLASS_EXSIT = 3091;
	/**
	 * 加入班级时（通过聊天窗口加入班级）CID存在
	 */
	public static final ERESP_STATUS RES_JOINCLASS_EXSIT = new ERESP_STATUS(122, 3091, "RES_JOINCLASS_EXSIT");
	/**
	 * 加入班级时（通过聊天窗口加入班级）用户不存在
	 */
	public static final int _RES_JOINCLASS_JOINUID = 3092;
	/**
	 * 加入班级时（通过聊天窗口加入班级）用户不存在
	 */
	public static final ERESP_STATUS RES_JOINCLASS_JOINUID = new ERESP_STATUS(123, 3092, "RES_JOINCLASS_JOINUID");
	/**
	 * 加入班级时（通过聊天窗口加入班级）用户用户已在班级
	 */
	public static final int _RES_JOINCLASS_DATE = 3093;
	/**
	 * 加入班级时（通过聊天窗口加入班级）用户用户已在班级
	 */
	public static final ERESP_STATUS RES_JOINCLASS_DATE = new ERESP_STATUS(124, 3093, "RES_JOINCLASS_DATE");
	/**
	 * 加入班级时（通过聊天窗口加入班级）CID不匹配
	 */
	public static final int _RES_JOINCLASS_CID = 3094;
	/**
	 * 加入班级时（通过聊天窗口加入班级）CID不匹配
	 */
	public static final ERESP_STATUS RES_JOINCLASS_CID = new ERESP_STATUS(125, 3094, "RES_JOINCLASS_CID");
	/**
	 * 验证用户入班，班主任权限不足
	 */
	public static final int _RES_VERIFY_CLASS_POWER = 3095;
	/**
	 * 验证用户入班，班主任权限不足
	 */
	public static final ERESP_STATUS RES_VERIFY_CLASS_POWER = new ERESP_STATUS(126, 3095, "RES_VERIFY_CLASS_POWER");
	/**
	 * 验证用户入班，班级已存在相同名字的学生
	 */
	public static final int _RES_VERIFY_CLASS_SAME_STUDENT_NAME = 3096;
	/**
	 * 验证用户入班，班级已存在相同名字的学生
	 */
	public static final ERESP_STATUS RES_VERIFY_CLASS_SAME_STUDENT_NAME = new ERESP_STATUS(127, 3096, "RES_VERIFY_CLASS_SAME_STUDENT_NAME");
	/**
	 * 验证用户入班，取消了非法入班时，当前班级教师数量为0
	 */
	public static final int _RES_VERIFY_CLASS_TEACHER_EXIST = 3097;
	/**
	 * 验证用户入班，取消了非法入班时，当前班级教师数量为0
	 */
	public static final ERESP_STATUS RES_VERIFY_CLASS_TEACHER_EXIST = new ERESP_STATUS(128, 3097, "RES_VERIFY_CLASS_TEACHER_EXIST");
	/**
	 * 验证用户入班，用户入班后超过限制人数上限
	 */
	public static final int _RES_VERIFY_CLASS_MAX_MBMBER = 3098;
	/**
	 * 验证用户入班，用户入班后超过限制人数上限
	 */
	public static final ERESP_STATUS RES_VERIFY_CLASS_MAX_MBMBER = new ERESP_STATUS(129, 3098, "RES_VERIFY_CLASS_MAX_MBMBER");
	/**
	 * 解散班级，CID不存在
	 */
	public static final int _RES_DISMISSCLASS_CID = 3111;
	/**
	 * 解散班级，CID不存在
	 */
	public static final ERESP_STATUS RES_DISMISSCLASS_CID = new ERESP_STATUS(130, 3111, "RES_DISMISSCLASS_CID");
	/**
	 * 解散班级，权限不足
	 */
	public static final int _RES_DISMISSCLASS_POWER = 3112;
	/**
	 * 解散班级，权限不足
	 */
	public static final ERESP_STATUS RES_DISMISSCLASS_POWER = new ERESP_STATUS(131, 3112, "RES_DISMISSCLASS_POWER");
	/**
	 * 解散班级，UID不存在
	 */
	public static final int _RES_DISMISSCLASS_UID = 3113;
	/**
	 * 解散班级，UID不存在
	 */
	public static final ERESP_STATUS RES_DISMISSCLASS_UID = new ERESP_STATUS(132, 3113, "RES_DISMISSCLASS_UID");
	/**
	 * 解散班级，班级不止一个成员
	 */
	public static final int _RES_DISMISSCLASS_MBMBER = 3114;
	/**
	 * 解散班级，班级不止一个成员
	 */
	public static final ERESP_STATUS RES_DISMISSCLASS_MBMBER = new ERESP_STATUS(133, 3114, "RES_DISMISSCLASS_MBMBER");
	/**
	 * 查询年级班级，CID不存在
	 */
	public static final int _RES_GETCLASSGRADE_CID = 3141;
	/**
	 * 查询年级班级，CID不存在
	 */
	public static final ERESP_STATUS RES_GETCLASSGRADE_CID = new ERESP_STATUS(134, 3141, "RES_GETCLASSGRADE_CID");
	/**
	 * 设置用户详细信息，CID不存在
	 */
	public static final int _RES_SETSUBJECT_CID = 3151;
	/**
	 * 设置用户详细信息，CID不存在
	 */
	public static final ERESP_STATUS RES_SETSUBJECT_CID = new ERESP_STATUS(135, 3151, "RES_SETSUBJECT_CID");
	/**
	 * 设置用户详细信息，UID不存在
	 */
	public static final int _RES_SETSUBJECT_UID = 3152;
	/**
	 * 设置用户详细信息，UID不存在
	 */
	public static final ERESP_STATUS RES_SETSUBJECT_UID = new ERESP_STATUS(136, 3152, "RES_SETSUBJECT_UID");
	/**
	 * 设置用户详细信息，班主任不能设置
	 */
	public static final int _RES_SETSUBJECT_CLASS_TEACHER = 3153;
	/**
	 * 设置用户详细信息，班主任不能设置
	 */
	public static final ERESP_STATUS RES_SETSUBJECT_CLASS_TEACHER = new ERESP_STATUS(137, 3153, "RES_SETSUBJECT_CLASS_TEACHER");
	/**
	 * 获取用户详细信息，UID不存在
	 */
	public static final int _RES_GET_DETAILED_IDENTITY_UID = 3161;
	/**
	 * 获取用户详细信息，UID不存在
	 */
	public static final ERESP_STATUS RES_GET_DETAILED_IDENTITY_UID = new ERESP_STATUS(138, 3161, "RES_GET_DETAILED_IDENTITY_UID");
	/**
	 * 获取老师对应的家长信息，UID不是老师
	 */
	public static final int _RES_GET_PARENT_TSTUDENT_UID = 3181;
	/**
	 * 获取老师对应的家长信息，UID不是老师
	 */
	public static final ERESP_STATUS RES_GET_PARENT_TSTUDENT_UID = new ERESP_STATUS(139, 3181, "RES_GET_PARENT_TSTUDENT_UID");
	/**
	 * 设置个人资料错误-不存在要设置的个人信息字段
	 */
	public static final int _RES_SET_PERSONAL_INFO_NOTHING = 3191;
	/**
	 * 设置个人资料错误-不存在要设置的个人信息字段
	 */
	public static final ERESP_STATUS RES_SET_PERSONAL_INFO_NOTHING = new ERESP_STATUS(140, 3191, "RES_SET_PERSONAL_INFO_NOTHING");
	/**
	 * 设置个人资料错误-头像设置不正确
	 */
	public static final int _RES_SET_PERSONAL_INFO_PHOTO = 3192;
	/**
	 * 设置个人资料错误-头像设置不正确
	 */
	public static final ERESP_STATUS RES_SET_PERSONAL_INFO_PHOTO = new ERESP_STATUS(141, 3192, "RES_SET_PERSONAL_INFO_PHOTO");
	/**
	 * 设置个人资料错误-姓名长度不正确
	 */
	public static final int _RES_SET_PERSONAL_INFO_NAME = 3193;
	/**
	 * 设置个人资料错误-姓名长度不正确
	 */
	public static final ERESP_STATUS RES_SET_PERSONAL_INFO_NAME = new ERESP_STATUS(142, 3193, "RES_SET_PERSONAL_INFO_NAME");
	/**
	 * 设置个人资料错误-地址设置不正确
	 */
	public static final int _RES_SET_PERSONAL_INFO_ADDRESS = 3194;
	/**
	 * 设置个人资料错误-地址设置不正确
	 */
	public static final ERESP_STATUS RES_SET_PERSONAL_INFO_ADDRESS = new ERESP_STATUS(143, 3194, "RES_SET_PERSONAL_INFO_ADDRESS");
	/**
	 * 设置个人资料错误【UID】
	 */
	public static final int _RES_SET_PERSONAL_INFO_UID = 3195;
	/**
	 * 设置个人资料错误【UID】
	 */
	public static final ERESP_STATUS RES_SET_PERSONAL_INFO_UID = new ERESP_STATUS(144, 3195, "RES_SET_PERSONAL_INFO_UID");
	/**
	 * 个人资料设置有敏感词
	 */
	public static final int _RES_SET_PERSONAL_BAD_WORD = 3196;
	/**
	 * 个人资料设置有敏感词
	 */
	public static final ERESP_STATUS RES_SET_PERSONAL_BAD_WORD = new ERESP_STATUS(145, 3196, "RES_SET_PERSONAL_BAD_WORD");
	/**
	 * 个人签名有敏感词
	 */
	public static final int _RES_SET_PERSONAL_INFO_DESC_HAS_BAD_WORD = 3197;
	/**
	 * 个人签名有敏感词
	 */
	public static final ERESP_STATUS RES_SET_PERSONAL_INFO_DESC_HAS_BAD_WORD = new ERESP_STATUS(146, 3197, "RES_SET_PERSONAL_INFO_DESC_HAS_BAD_WORD");
	/**
	 * 个人签名字数超限
	 */
	public static final int _RES_SET_PERSONAL_INFO_DESC_MORE_THAN_WORDS = 3198;
	/**
	 * 个人签名字数超限
	 */
	public static final ERESP_STATUS RES_SET_PERSONAL_INFO_DESC_MORE_THAN_WORDS = new ERESP_STATUS(147, 3198, "RES_SET_PERSONAL_INFO_DESC_MORE_THAN_WORDS");
	/**
	 * 修改密码错误-旧密码不正确
	 */
	public static final int _RES_SET_PASSWORD_OLD_PWD = 3201;
	/**
	 * 修改密码错误-旧密码不正确
	 */
	public static final ERESP_STATUS RES_SET_PASSWORD_OLD_PWD = new ERESP_STATUS(148, 3201, "RES_SET_PASSWORD_OLD_PWD");
	/**
	 * 修改密码错误-UID不存在
	 */
	public static final int _RES_SET_PASSWORD_UID = 3202;
	/**
	 * 修改密码错误-UID不存在
	 */
	public static final ERESP_STATUS RES_SET_PASSWORD_UID = new ERESP_STATUS(149, 3202, "RES_SET_PASSWORD_UID");
	/**
	 * 设置手机号错误-已有UID使用这个手机号
	 */
	public static final int _RES_SET_MOBILE_PHONE_EXIST_PHONE = 3211;
	/**
	 * 设置手机号错误-已有UID使用这个手机号
	 */
	public static final ERESP_STATUS RES_SET_MOBILE_PHONE_EXIST_PHONE = new ERESP_STATUS(150, 3211, "RES_SET_MOBILE_PHONE_EXIST_PHONE");
	/**
	 * 设置手机号错误-入库时因相关关系变化，不再允许绑定
	 */
	public static final int _RES_SET_MOBILE_PHONE_EXIST_PHONE_ONLY = 3212;
	/**
	 * 设置手机号错误-入库时因相关关系变化，不再允许绑定
	 */
	public static final ERESP_STATUS RES_SET_MOBILE_PHONE_EXIST_PHONE_ONLY = new ERESP_STATUS(151, 3212, "RES_SET_MOBILE_PHONE_EXIST_PHONE_ONLY");
	/**
	 * 创建孩子错误：超过限制最大孩子数量
	 */
	public static final int _RES__CREATE_CHILD_COUNT_OVERRANGING = 3221;
	/**
	 * 创建孩子错误：超过限制最大孩子数量
	 */
	public static final ERESP_STATUS RES__CREATE_CHILD_COUNT_OVERRANGING = new ERESP_STATUS(152, 3221, "RES__CREATE_CHILD_COUNT_OVERRANGING");
	/**
	 * 创建孩子错误：有敏感词
	 */
	public static final int _RES_CREATE_CHILD_BAD_WORD = 3222;
	/**
	 * 创建孩子错误：有敏感词
	 */
	public static final ERESP_STATUS RES_CREATE_CHILD_BAD_WORD = new ERESP_STATUS(153, 3222, "RES_CREATE_CHILD_BAD_WORD");
	/**
	 * 创建孩子错误：相同名字的在一个班
	 */
	public static final int _RES_CREATE_CHILD_SAME_NAME = 3223;
	/**
	 * 创建孩子错误：相同名字的在一个班
	 */
	public static final ERESP_STATUS RES_CREATE_CHILD_SAME_NAME = new ERESP_STATUS(154, 3223, "RES_CREATE_CHILD_SAME_NAME");
	/**
	 * 创建孩子错误：生日能为空
	 */
	public static final int _RES_CREATE_CHILD_BIRTHDAY = 3224;
	/**
	 * 创建孩子错误：生日能为空
	 */
	public static final ERESP_STATUS RES_CREATE_CHILD_BIRTHDAY = new ERESP_STATUS(155, 3224, "RES_CREATE_CHILD_BIRTHDAY");
	/**
	 * 创建一个学校和班级时，用户UID数据串有拼接错误
	 */
	public static final int _RES_REC__SCHOOL_CLASS_UID = 3231;
	/**
	 * 创建一个学校和班级时，用户UID数据串有拼接错误
	 */
	public static final ERESP_STATUS RES_REC__SCHOOL_CLASS_UID = new ERESP_STATUS(156, 3231, "RES_REC__SCHOOL_CLASS_UID");
	/**
	 * 内部命令：获取用户信息
	 */
	public static final int _RES_GET_TUSER_UID = 3241;
	/**
	 * 内部命令：获取用户信息
	 */
	public static final ERESP_STATUS RES_GET_TUSER_UID = new ERESP_STATUS(157, 3241, "RES_GET_TUSER_UID");
	/**
	 * 设置用户公号信息，提交的公号名是其他用户的用户名
	 */
	public static final int _RES_SET_OFFICIAL_ACCOUNT_NAME = 3271;
	/**
	 * 设置用户公号信息，提交的公号名是其他用户的用户名
	 */
	public static final ERESP_STATUS RES_SET_OFFICIAL_ACCOUNT_NAME = new ERESP_STATUS(158, 3271, "RES_SET_OFFICIAL_ACCOUNT_NAME");
	/**
	 * 设置用户公号信息，用户UID在黑名单
	 */
	public static final int _RES_SET_OFFICIAL_ACCOUNT_UID = 3272;
	/**
	 * 设置用户公号信息，用户UID在黑名单
	 */
	public static final ERESP_STATUS RES_SET_OFFICIAL_ACCOUNT_UID = new ERESP_STATUS(159, 3272, "RES_SET_OFFICIAL_ACCOUNT_UID");
	/**
	 * 设置用户公号信息，用户类型与当前公号信息类型不匹配
	 */
	public static final int _RES_SET_OFFICIAL_ACCOUNT_USER_TYPE = 3273;
	/**
	 * 设置用户公号信息，用户类型与当前公号信息类型不匹配
	 */
	public static final ERESP_STATUS RES_SET_OFFICIAL_ACCOUNT_USER_TYPE = new ERESP_STATUS(160, 3273, "RES_SET_OFFICIAL_ACCOUNT_USER_TYPE");
	/**
	 * 删除用户公号信息，用户UID在黑名单
	 */
	public static final int _RES_DELETE_OFFICIAL_ACCOUNT_UID = 3281;
	/**
	 * 删除用户公号信息，用户UID在黑名单
	 */
	public static final ERESP_STATUS RES_DELETE_OFFICIAL_ACCOUNT_UID = new ERESP_STATUS(161, 3281, "RES_DELETE_OFFICIAL_ACCOUNT_UID");
	/**
	 * 删除用户公号信息，用户类型与当前公号信息类型不匹配
	 */
	public static final int _RES_DELETE_OFFICIAL_ACCOUNT_USER_TYPE = 3282;
	/**
	 * 删除用户公号信息，用户类型与当前公号信息类型不匹配
	 */
	public static final ERESP_STATUS RES_DELETE_OFFICIAL_ACCOUNT_USER_TYPE = new ERESP_STATUS(162, 3282, "RES_DELETE_OFFICIAL_ACCOUNT_USER_TYPE");
	/**
	 * 老师认证参数错误，单位名称非法
	 */
	public static final int _RES_APPLY_AUTH_TEACHER_IDENTITY = 3291;
	/**
	 * 老师认证参数错误，单位名称非法
	 */
	public static final ERESP_STATUS RES_APPLY_AUTH_TEACHER_IDENTITY = new ERESP_STATUS(163, 3291, "RES_APPLY_AUTH_TEACHER_IDENTITY");
	/**
	 * 老师认证提交的手机号错误
	 */
	public static final int _RES_APPLY_AUTH_TEACHER_MOBILEPHONE = 3292;
	/**
	 * 老师认证提交的手机号错误
	 */
	public static final ERESP_STATUS RES_APPLY_AUTH_TEACHER_MOBILEPHONE = new ERESP_STATUS(164, 3292, "RES_APPLY_AUTH_TEACHER_MOBILEPHONE");
	/**
	 * 老师认证UID错误
	 */
	public static final int _RES_APPLY_AUTH_TEACHER_UID = 3293;
	/**
	 * 老师认证UID错误
	 */
	public static final ERESP_STATUS RES_APPLY_AUTH_TEACHER_UID = new ERESP_STATUS(165, 3293, "RES_APPLY_AUTH_TEACHER_UID");
	/**
	 * 已经认证教师，请勿重复认证
	 */
	public static final int _RES_APPLY_AUTH_TEACHER_ALREADY = 3294;
	/**
	 * 已经认证教师，请勿重复认证
	 */
	public static final ERESP_STATUS RES_APPLY_AUTH_TEACHER_ALREADY = new ERESP_STATUS(166, 3294, "RES_APPLY_AUTH_TEACHER_ALREADY");
	/**
	 * 获取老师认证申请,UID错误
	 */
	public static final int _RES_AUTH_TEACHER_APPLICATION_UID = 3301;
	/**
	 * 获取老师认证申请,UID错误
	 */
	public static final ERESP_STATUS RES_AUTH_TEACHER_APPLICATION_UID = new ERESP_STATUS(167, 3301, "RES_AUTH_TEACHER_APPLICATION_UID");
	/**
	 * 获取老师认证申请,申 请id错误
	 */
	public static final int _RES_AUTH_TEACHER_APPLICATION_ID = 3302;
	/**
	 * 获取老师认证申请,申 请id错误
	 */
	public static final ERESP_STATUS RES_AUTH_TEACHER_APPLICATION_ID = new ERESP_STATUS(168, 3302, "RES_AUTH_TEACHER_APPLICATION_ID");
	/**
	 * 测试入班错误
	 */
	public static final int _RES_CHILD_TEST_JOIN_CLASS_IN = 3321;
	/**
	 * 测试入班错误
	 */
	public static final ERESP_STATUS RES_CHILD_TEST_JOIN_CLASS_IN = new ERESP_STATUS(169, 3321, "RES_CHILD_TEST_JOIN_CLASS_IN");
	/**
	 * 不能关注自己的孩子
	 */
	public static final int _RES_FOCUS_IN_CHILD_YOUR_CHILD = 3331;
	/**
	 * 不能关注自己的孩子
	 */
	public static final ERESP_STATUS RES_FOCUS_IN_CHILD_YOUR_CHILD = new ERESP_STATUS(170, 3331, "RES_FOCUS_IN_CHILD_YOUR_CHILD");
	/**
	 * 孩子关注数量超限
	 */
	public static final int _RES_FOCUS_IN_CHILD_NUMBER_LIMIT = 3332;
	/**
	 * 孩子关注数量超限
	 */
	public static final ERESP_STATUS RES_FOCUS_IN_CHILD_NUMBER_LIMIT = new ERESP_STATUS(171, 3332, "RES_FOCUS_IN_CHILD_NUMBER_LIMIT");
	/**
	 * 设置孩子错误：有敏感词
	 */
	public static final int _RES_SET_CHILD_BAD_WORD = 3341;
	/**
	 * 设置孩子错误：有敏感词
	 */
	public static final ERESP_STATUS RES_SET_CHILD_BAD_WORD = new ERESP_STATUS(172, 3341, "RES_SET_CHILD_BAD_WORD");
	/**
	 * 设置孩子错误：班级中姓名重复
	 */
	public static final int _RES_SET_CHILD_IN_CLASS_NAME = 3342;
	/**
	 * 设置孩子错误：班级中姓名重复
	 */
	public static final ERESP_STATUS RES_SET_CHILD_IN_CLASS_NAME = new ERESP_STATUS(173, 3342, "RES_SET_CHILD_IN_CLASS_NAME");
	/**
	 * 设置孩子错误：相同名字的在一个班
	 */
	public static final int _RES_SET_CHILD_SAME_NAME = 3343;
	/**
	 * 设置孩子错误：相同名字的在一个班
	 */
	public static final ERESP_STATUS RES_SET_CHILD_SAME_NAME = new ERESP_STATUS(174, 3343, "RES_SET_CHILD_SAME_NAME");
	/**
	 * 设置孩子错误：生日能为空
	 */
	public static final int _RES_SET_CHILD_BIRTHDAY = 3344;
	/**
	 * 设置孩子错误：生日能为空
	 */
	public static final ERESP_STATUS RES_SET_CHILD_BIRTHDAY = new ERESP_STATUS(175, 3344, "RES_SET_CHILD_BIRTHDAY");
	/**
	 * 设置解绑定账户（qq/wechat）错误，post方式的mobile_phone不是现有账户手机号或
	 * username不是现有用户名
	 */
	public static final int _RES_UNLOCK_BINDING_ACCOUNT_ONLY = 3371;
	/**
	 * 设置解绑定账户（qq/wechat）错误，post方式的mobile_phone不是现有账户手机号或
	 * username不是现有用户名
	 */
	public static final ERESP_STATUS RES_UNLOCK_BINDING_ACCOUNT_ONLY = new ERESP_STATUS(176, 3371, "RES_UNLOCK_BINDING_ACCOUNT_ONLY");
	/**
	 * 绑定第三方账户错误，当前账户已存在host方式的绑定账户
	 */
	public static final int _RES_BINDING_THIRD_ACCOUNT_ALREADY_ONLY = 3381;
	/**
	 * 绑定第三方账户错误，当前账户已存在host方式的绑定账户
	 */
	public static final ERESP_STATUS RES_BINDING_THIRD_ACCOUNT_ALREADY_ONLY = new ERESP_STATUS(177, 3381, "RES_BINDING_THIRD_ACCOUNT_ALREADY_ONLY");
	/**
	 * 绑定第三方账户错误，当前账户已存在wechat/qq绑定账户
	 */
	public static final int _RES_BINDING_THIRD_ACCOUNT_ALREADY_MULTI = 3382;
	/**
	 * 绑定第三方账户错误，当前账户已存在wechat/qq绑定账户
	 */
	public static final ERESP_STATUS RES_BINDING_THIRD_ACCOUNT_ALREADY_MULTI = new ERESP_STATUS(178, 3382, "RES_BINDING_THIRD_ACCOUNT_ALREADY_MULTI");
	/**
	 * 设置班班号错误，有敏感词
	 */
	public static final int _RES_SET_BANBAN_NO_BAD_WORD = 3391;
	/**
	 * 设置班班号错误，有敏感词
	 */
	public static final ERESP_STATUS RES_SET_BANBAN_NO_BAD_WORD = new ERESP_STATUS(179, 3391, "RES_SET_BANBAN_NO_BAD_WORD");
	/**
	 * 设置班班号错误，班班号格式错误
	 */
	public static final int _RES_SET_BANBAN_NO_INPUT_FORMAT = 3392;
	/**
	 * 设置班班号错误，班班号格式错误
	 */
	public static final ERESP_STATUS RES_SET_BANBAN_NO_INPUT_FORMAT = new ERESP_STATUS(180, 3392, "RES_SET_BANBAN_NO_INPUT_FORMAT");
	/**
	 * 设置班班号错误，班班号重复
	 */
	public static final int _RES_SET_BANBAN_NO_ALREADY_USE = 3393;
	/**
	 * 设置班班号错误，班班号重复
	 */
	public static final ERESP_STATUS RES_SET_BANBAN_NO_ALREADY_USE = new ERESP_STATUS(181, 3393, "RES_SET_BANBAN_NO_ALREADY_USE");
	/**
	 * 设置班班号错误，已经设置过班班号，不能设置
	 */
	public static final int _RES_SET_BANBAN_NO_ALREADY_SET = 3394;
	/**
	 * 设置班班号错误，已经设置过班班号，不能设置
	 */
	public static final ERESP_STATUS RES_SET_BANBAN_NO_ALREADY_SET = new ERESP_STATUS(182, 3394, "RES_SET_BANBAN_NO_ALREADY_SET");
	/**
	 * 加入用户到mobilephone关注列表时，手机号错误
	 */
	public static final int _RES_ADD_CHILD_FOCUS_USER_MOBILEPHONE = 3411;
	/**
	 * 加入用户到mobilephone关注列表时，手机号错误
	 */
	public static final ERESP_STATUS RES_ADD_CHILD_FOCUS_USER_MOBILEPHONE = new ERESP_STATUS(183, 3411, "RES_ADD_CHILD_FOCUS_USER_MOBILEPHONE");
	/**
	 * 加入用户到mobilephone关注列表时，这个列表用户数量已达上限
	 */
	public static final int _RES_ADD_CHILD_FOCUS_USER_NUMBER_LIMIT = 3412;
	/**
	 * 加入用户到mobilephone关注列表时，这个列表用户数量已达上限
	 */
	public static final ERESP_STATUS RES_ADD_CHILD_FOCUS_USER_NUMBER_LIMIT = new ERESP_STATUS(184, 3412, "RES_ADD_CHILD_FOCUS_USER_NUMBER_LIMIT");
	/**
	 * 加入用户到mobilephone关注列表时，这个列表已经包含此用户
	 */
	public static final int _RES_ADD_CHILD_FOCUS_USER_ALREADY = 3413;
	/**
	 * 加入用户到mobilephone关注列表时，这个列表已经包含此用户
	 */
	public static final ERESP_STATUS RES_ADD_CHILD_FOCUS_USER_ALREADY = new ERESP_STATUS(185, 3413, "RES_ADD_CHILD_FOCUS_USER_ALREADY");
	/**
	 * 修改标签时，标签字数超限
	 */
	public static final int _RES_EDIT_LABEL_INFO_MORE_THAN_WORDS = 3441;
	/**
	 * 修改标签时，标签字数超限
	 */
	public static final ERESP_STATUS RES_EDIT_LABEL_INFO_MORE_THAN_WORDS = new ERESP_STATUS(186, 3441, "RES_EDIT_LABEL_INFO_MORE_THAN_WORDS");
	/**
	 * 修改标签时，标签个数超限
	 */
	public static final int _RES_EDIT_LABEL_INFO_MORE_THAN_NUMBERS = 3442;
	/**
	 * 修改标签时，标签个数超限
	 */
	public static final ERESP_STATUS RES_EDIT_LABEL_INFO_MORE_THAN_NUMBERS = new ERESP_STATUS(187, 3442, "RES_EDIT_LABEL_INFO_MORE_THAN_NUMBERS");
	/**
	 * 查询一个用户的最新一段完整时间占位bit状态
	 */
	public static final int _RES_GET_USER_BIT_STATUS_UID = 3451;
	/**
	 * 查询一个用户的最新一段完整时间占位bit状态
	 */
	public static final ERESP_STATUS RES_GET_USER_BIT_STATUS_UID = new ERESP_STATUS(188, 3451, "RES_GET_USER_BIT_STATUS_UID");
	/**
	 * 提交给[{uid>:\"xxx\",cid:\"xxx\"reason:\"xxx\"}]审核时,UID错误
	 */
	public static final int _RES_ECMD_SEND_AUDIT_RECORD_UID = 3501;
	/**
	 * 提交给[{uid>:\"xxx\",cid:\"xxx\"reason:\"xxx\"}]审核时,UID错误
	 */
	public static final ERESP_STATUS RES_ECMD_SEND_AUDIT_RECORD_UID = new ERESP_STATUS(189, 3501, "RES_ECMD_SEND_AUDIT_RECORD_UID");
	/**
	 * 提交给[{uid>:\"xxx\",cid:\"xxx\"reason:\"xxx\"}]审核时.cid错误
	 */
	public static final int _RES_ECMD_SEND_AUDIT_RECORD_CID = 3502;
	/**
	 * 提交给[{uid>:\"xxx\",cid:\"xxx\"reason:\"xxx\"}]审核时.cid错误
	 */
	public static final ERESP_STATUS RES_ECMD_SEND_AUDIT_RECORD_CID = new ERESP_STATUS(190, 3502, "RES_ECMD_SEND_AUDIT_RECORD_CID");
	/**
	 * 提交给[{uid>:\"xxx\",cid:\"xxx\"reason:\"xxx\"}]审核时.[uid,cid]错误
	 */
	public static final int _RES_ECMD_SEND_AUDIT_RECORD_USER = 3503;
	/**
	 * 提交给[{uid>:\"xxx\",cid:\"xxx\"reason:\"xxx\"}]审核时.[uid,cid]错误
	 */
	public static final ERESP_STATUS RES_ECMD_SEND_AUDIT_RECORD_USER = new ERESP_STATUS(191, 3503, "RES_ECMD_SEND_AUDIT_RECORD_USER");
	/**
	 * 查询auduit中的审核状态时UID错误
	 */
	public static final int _RES_ECMD_QUERY_AUDIT_RECORD_UID = 3511;
	/**
	 * 查询auduit中的审核状态时UID错误
	 */
	public static final ERESP_STATUS RES_ECMD_QUERY_AUDIT_RECORD_UID = new ERESP_STATUS(192, 3511, "RES_ECMD_QUERY_AUDIT_RECORD_UID");
	/**
	 * 班级系统通知发送时，TYPEID，cid，genbyname出错
	 */
	public static final int _RES_ECMD_SEND_SYSTEM_NOTICE_CIDNAME = 5001;
	/**
	 * 班级系统通知发送时，TYPEID，cid，genbyname出错
	 */
	public static final ERESP_STATUS RES_ECMD_SEND_SYSTEM_NOTICE_CIDNAME = new ERESP_STATUS(193, 5001, "RES_ECMD_SEND_SYSTEM_NOTICE_CIDNAME");
	/**
	 * 通知发送时参数出错
	 */
	public static final int _RES_ECMD_NOTICE_SEND = 5012;
	/**
	 * 通知发送时参数出错
	 */
	public static final ERESP_STATUS RES_ECMD_NOTICE_SEND = new ERESP_STATUS(194, 5012, "RES_ECMD_NOTICE_SEND");
	/**
	 * 激活班级卡，卡无效
	 */
	public static final int _RES_CLASSFEECARD_ACTIVE_INVAILD = 7001;
	/**
	 * 激活班级卡，卡无效
	 */
	public static final ERESP_STATUS RES_CLASSFEECARD_ACTIVE_INVAILD = new ERESP_STATUS(195, 7001, "RES_CLASSFEECARD_ACTIVE_INVAILD");
	/**
	 * 激活班级卡，卡激活数量到达限定
	 */
	public static final int _RES_CLASSFEECARD_JOIN_ACTIVE_EXCEED = 7002;
	/**
	 * 激活班级卡，卡激活数量到达限定
	 */
	public static final ERESP_STATUS RES_CLASSFEECARD_JOIN_ACTIVE_EXCEED = new ERESP_STATUS(196, 7002, "RES_CLASSFEECARD_JOIN_ACTIVE_EXCEED");
	/**
	 * 添加电子资金白名单，白名单格式错误
	 */
	public static final int _RES_CLASSFEECARD_ADD_WRONG_ACCOUNT = 7003;
	/**
	 * 添加电子资金白名单，白名单格式错误
	 */
	public static final ERESP_STATUS RES_CLASSFEECARD_ADD_WRONG_ACCOUNT = new ERESP_STATUS(197, 7003, "RES_CLASSFEECARD_ADD_WRONG_ACCOUNT");
	/**
	 * 修改班级卡-必要参数错误
	 */
	public static final int _RES_CLASSFEECARD_CHANGE_ERROR_PARAM = 7004;
	/**
	 * 修改班级卡-必要参数错误
	 */
	public static final ERESP_STATUS RES_CLASSFEECARD_CHANGE_ERROR_PARAM = new ERESP_STATUS(198, 7004, "RES_CLASSFEECARD_CHANGE_ERROR_PARAM");
	/**
	 * 激活班级卡，规则已经存在
	 */
	public static final int _RES_CLASSFEECARD_EXIST_RULE = 7005;
	/**
	 * 激活班级卡，规则已经存在
	 */
	public static final ERESP_STATUS RES_CLASSFEECARD_EXIST_RULE = new ERESP_STATUS(199, 7005, "RES_CLASSFEECARD_EXIST_RULE");
	/**
	 * 激活班级卡，卡规则不存在
	 */
	public static final int _RES_CLASSFEECARD_NOT_RULE = 7006;
	/**
	 * 激活班级卡，卡规则不存在
	 */
	public static final ERESP_STATUS RES_CLASSFEECARD_NOT_RULE = new ERESP_STATUS(200, 7006, "RES_CLASSFEECARD_NOT_RULE");
	/**
	 * 激活班级卡，卡规则disable_time小于当前时间
	 */
	public static final int _RES_CLASSFEECARD_ENDTIME_ERROR = 7007;
	/**
	 * 激活班级卡，卡规则disable_time小于当前时间
	 */
	public static final ERESP_STATUS RES_CLASSFEECARD_ENDTIME_ERROR = new ERESP_STATUS(201, 7007, "RES_CLASSFEECARD_ENDTIME_ERROR");
	/**
	 * 激活班级卡，卡解析卡号失败
	 */
	public static final int _RES_CLASSFEECARD_CARD_ERROR = 7008;
	/**
	 * 激活班级卡，卡解析卡号失败
	 */
	public static final ERESP_STATUS RES_CLASSFEECARD_CARD_ERROR = new ERESP_STATUS(202, 7008, "RES_CLASSFEECARD_CARD_ERROR");
	/**
	 * 绑定卡与班级，卡绑定已存在
	 */
	public static final int _RES_CLASSFEECARD_BIND_ERROR = 7009;
	/**
	 * 绑定卡与班级，卡绑定已存在
	 */
	public static final ERESP_STATUS RES_CLASSFEECARD_BIND_ERROR = new ERESP_STATUS(203, 7009, "RES_CLASSFEECARD_BIND_ERROR");
	/**
	 * 卡分配给某个班级时，分配的卡隐藏用户已经被占据
	 */
	public static final int _RES_CLASSFEECARD_DISTRIBUTED_ERROR = 7010;
	/**
	 * 卡分配给某个班级时，分配的卡隐藏用户已经被占据
	 */
	public static final ERESP_STATUS RES_CLASSFEECARD_DISTRIBUTED_ERROR = new ERESP_STATUS(204, 7010, "RES_CLASSFEECARD_DISTRIBUTED_ERROR");
	/**
	 * 班级掭已经不存在任何班主任了
	 */
	public static final int _RES_OMS_EXITClASS_MASTER = 7061;
	/**
	 * 班级掭已经不存在任何班主任了
	 */
	public static final ERESP_STATUS RES_OMS_EXITClASS_MASTER = new ERESP_STATUS(205, 7061, "RES_OMS_EXITClASS_MASTER");
	/**
	 * OMS单个添加老师时，UID错误，已经是老师
	 */
	public static final int _RES_OMS_ADD_SINGLE_TEACHER_ALREADY_TEACHRE = 7121;
	/**
	 * OMS单个添加老师时，UID错误，已经是老师
	 */
	public static final ERESP_STATUS RES_OMS_ADD_SINGLE_TEACHER_ALREADY_TEACHRE = new ERESP_STATUS(206, 7121, "RES_OMS_ADD_SINGLE_TEACHER_ALREADY_TEACHRE");
	/**
	 * OMS单个添加学生时，UID错误，已经是学生
	 */
	public static final int _RES_OMS_ADD_SINGLE_STUDENT_ALREADY_EXIST = 7151;
	/**
	 * OMS单个添加学生时，UID错误，已经是学生
	 */
	public static final ERESP_STATUS RES_OMS_ADD_SINGLE_STUDENT_ALREADY_EXIST = new ERESP_STATUS(207, 7151, "RES_OMS_ADD_SINGLE_STUDENT_ALREADY_EXIST");
	/**
	 * OMS批量重置密码，提交内容数量错误
	 */
	public static final int _RES_OMS_BATCH_RESET_PASSWORD_COUNT = 7181;
	/**
	 * OMS批量重置密码，提交内容数量错误
	 */
	public static final ERESP_STATUS RES_OMS_BATCH_RESET_PASSWORD_COUNT = new ERESP_STATUS(208, 7181, "RES_OMS_BATCH_RESET_PASSWORD_COUNT");
	/**
	 * OMS创建学校，学校已经存在
	 */
	public static final int _RES_OMS_CREATE_SCHOOL_EXIST = 7221;
	/**
	 * OMS创建学校，学校已经存在
	 */
	public static final ERESP_STATUS RES_OMS_CREATE_SCHOOL_EXIST = new ERESP_STATUS(209, 7221, "RES_OMS_CREATE_SCHOOL_EXIST");
	/**
	 * OMS编辑学校信息，已经存在相同名字的学校
	 */
	public static final int _RES_OMS_EDIT_SCHOOL_EXIST = 7231;
	/**
	 * OMS编辑学校信息，已经存在相同名字的学校
	 */
	public static final ERESP_STATUS RES_OMS_EDIT_SCHOOL_EXIST = new ERESP_STATUS(210, 7231, "RES_OMS_EDIT_SCHOOL_EXIST");
	/**
	 * OMS设置其他学校管理员，已经有其他学校管理员
	 */
	public static final int _RES_ALREADY_OTHER_SCHOOL_ADMIN = 7291;
	/**
	 * OMS设置其他学校管理员，已经有其他学校管理员
	 */
	public static final ERESP_STATUS RES_ALREADY_OTHER_SCHOOL_ADMIN = new ERESP_STATUS(211, 7291, "RES_ALREADY_OTHER_SCHOOL_ADMIN");
	/**
	 * OMS从网站导入老师到班级中时，老师姓名有敏感词
	 */
	public static final int _RES_WEB_IMPORT_TEACHER_INTO_CLASS_BAD_WORD = 7521;
	/**
	 * OMS从网站导入老师到班级中时，老师姓名有敏感词
	 */
	public static final ERESP_STATUS RES_WEB_IMPORT_TEACHER_INTO_CLASS_BAD_WORD = new ERESP_STATUS(212, 7521, "RES_WEB_IMPORT_TEACHER_INTO_CLASS_BAD_WORD");
	/**
	 * 昵称含有敏感词X
	 */
	public static final int _RES_CONTAIN_BAD_WORD_Y = 8001;
	/**
	 * 昵称含有敏感词X
	 */
	public static final ERESP_STATUS RES_CONTAIN_BAD_WORD_Y = new ERESP_STATUS(213, 8001, "RES_CONTAIN_BAD_WORD_Y");
	/**
	 * 用户尚未登陆
	 */
	public static final int _RES_USWR_UNLOGIN = 9000;
	/**
	 * 用户尚未登陆
	 */
	public static final ERESP_STATUS RES_USWR_UNLOGIN = new ERESP_STATUS(214, 9000, "RES_USWR_UNLOGIN");
	/**
	 * 此功能尚未实现
	 */
	public static final int _RES_FEATURE_LACK = 10000;
	/**
	 * 此功能尚未实现
	 */
	public static final ERESP_STATUS RES_FEATURE_LACK = new ERESP_STATUS(215, 10000, "RES_FEATURE_LACK");
	/**
	 * 不是此班级班主任
	 */
	public static final int _RES_IS_NOT_THE_CLASS_MASTER = 11000;
	/**
	 * 不是此班级班主任
	 */
	public static final ERESP_STATUS RES_IS_NOT_THE_CLASS_MASTER = new ERESP_STATUS(216, 11000, "RES_IS_NOT_THE_CLASS_MASTER");
	/**
	 * 此教室班级人员数量超限
	 */
	public static final int _RES_MEMBERS_NUMBER_LIMIT = 11001;
	/**
	 * 此教室班级人员数量超限
	 */
	public static final ERESP_STATUS RES_MEMBERS_NUMBER_LIMIT = new ERESP_STATUS(217, 11001, "RES_MEMBERS_NUMBER_LIMIT");
	/**
	 * 学生不在此班级
	 */
	public static final int _RES_STUDENT_NOT_IN_THE_CLASS = 11002;
	/**
	 * 学生不在此班级
	 */
	public static final ERESP_STATUS RES_STUDENT_NOT_IN_THE_CLASS = new ERESP_STATUS(218, 11002, "RES_STUDENT_NOT_IN_THE_CLASS");
	/**
	 * 发起结算和班级结算的银行卡余额都应该等于输入的money
	 */
	public static final int _RES_AMOUNT_MISMATCHING = 12001;
	/**
	 * 发起结算和班级结算的银行卡余额都应该等于输入的money
	 */
	public static final ERESP_STATUS RES_AMOUNT_MISMATCHING = new ERESP_STATUS(219, 12001, "RES_AMOUNT_MISMATCHING");
	/**
	 * JSON格式错误
	 */
	public static final int _RES_JSONFORMAT_ERROR = 12002;
	/**
	 * JSON格式错误
	 */
	public static final ERESP_STATUS RES_JSONFORMAT_ERROR = new ERESP_STATUS(220, 12002, "RES_JSONFORMAT_ERROR");
	/**
	 * 已经结算过,无法继续结算
	 */
	public static final int _RES_CLASSFEE_ALREADY_PAID = 12003;
	/**
	 * 已经结算过,无法继续结算
	 */
	public static final ERESP_STATUS RES_CLASSFEE_ALREADY_PAID = new ERESP_STATUS(221, 12003, "RES_CLASSFEE_ALREADY_PAID");
	/**
	 * 结算时调用ping++失败
	 */
	public static final int _RES_PINGPP_ERROR = 12004;
	/**
	 * 结算时调用ping++失败
	 */
	public static final ERESP_STATUS RES_PINGPP_ERROR = new ERESP_STATUS(222, 12004, "RES_PINGPP_ERROR");
	/**
	 * UID格式错误或不存在
	 */
	public static final int _RES_EMPTY_UID = 12005;
	/**
	 * UID格式错误或不存在
	 */
	public static final ERESP_STATUS RES_EMPTY_UID = new ERESP_STATUS(223, 12005, "RES_EMPTY_UID");
	/**
	 * 一键邀请家长红包，UID已经被激活
	 */
	public static final int _RES_LIMIT_ONEKEY_INVITE_ACTIVATED = 12100;
	/**
	 * 一键邀请家长红包，UID已经被激活
	 */
	public static final ERESP_STATUS RES_LIMIT_ONEKEY_INVITE_ACTIVATED = new ERESP_STATUS(224, 12100, "RES_LIMIT_ONEKEY_INVITE_ACTIVATED");
	/**
	 * 一键邀请家长红包，输入的手机号已被领取红包
	 */
	public static final int _RES_LIMIT_MOBILEPHONE_RECEIVED = 12101;
	/**
	 * 一键邀请家长红包，输入的手机号已被领取红包
	 */
	public static final ERESP_STATUS RES_LIMIT_MOBILEPHONE_RECEIVED = new ERESP_STATUS(225, 12101, "RES_LIMIT_MOBILEPHONE_RECEIVED");
	/**
	 * 设置钱包密码，密码格式错误
	 */
	public static final int _RES_PERSONAL_WALLET_PASSWORD_LENGTH_WRONG = 12202;
	/**
	 * 设置钱包密码，密码格式错误
	 */
	public static final ERESP_STATUS RES_PERSONAL_WALLET_PASSWORD_LENGTH_WRONG = new ERESP_STATUS(226, 12202, "RES_PERSONAL_WALLET_PASSWORD_LENGTH_WRONG");
	/**
	 * 钱包密码错误
	 */
	public static final int _RES_PERSONAL_WALLET_PASSWORD_IS_WRONG = 12203;
	/**
	 * 钱包密码错误
	 */
	public static final ERESP_STATUS RES_PERSONAL_WALLET_PASSWORD_IS_WRONG = new ERESP_STATUS(227, 12203, "RES_PERSONAL_WALLET_PASSWORD_IS_WRONG");
	/**
	 * 设置钱包密码，密码设置成功
	 */
	public static final int _RES_PERSONAL_WALLET_PASSWORD_SET_SUCCESS = 12204;
	/**
	 * 设置钱包密码，密码设置成功
	 */
	public static final ERESP_STATUS RES_PERSONAL_WALLET_PASSWORD_SET_SUCCESS = new ERESP_STATUS(228, 12204, "RES_PERSONAL_WALLET_PASSWORD_SET_SUCCESS");
	/**
	 * 提交的提现金额低于下限
	 */
	public static final int _RES_WALLET_WITHDRAW_CASH_MIN_AMOUNT = 12210;
	/**
	 * 提交的提现金额低于下限
	 */
	public static final ERESP_STATUS RES_WALLET_WITHDRAW_CASH_MIN_AMOUNT = new ERESP_STATUS(229, 12210, "RES_WALLET_WITHDRAW_CASH_MIN_AMOUNT");
	/**
	 * 提交的提现金额超过上限
	 */
	public static final int _RES_WALLET_WITHDRAW_CASH_MAX_AMOUNT = 12211;
	/**
	 * 提交的提现金额超过上限
	 */
	public static final ERESP_STATUS RES_WALLET_WITHDRAW_CASH_MAX_AMOUNT = new ERESP_STATUS(230, 12211, "RES_WALLET_WITHDRAW_CASH_MAX_AMOUNT");
	/**
	 * 重复提交了提现动作
	 */
	public static final int _RES_WALLET_REPEAT_CASH_AMOUNT = 12212;
	/**
	 * 重复提交了提现动作
	 */
	public static final ERESP_STATUS RES_WALLET_REPEAT_CASH_AMOUNT = new ERESP_STATUS(231, 12212, "RES_WALLET_REPEAT_CASH_AMOUNT");
	/**
	 * 设置银行卡，银行卡不存在
	 */
	public static final int _RES_APP_BANK_NOT_EXIST = 12301;
	/**
	 * 设置银行卡，银行卡不存在
	 */
	public static final ERESP_STATUS RES_APP_BANK_NOT_EXIST = new ERESP_STATUS(232, 12301, "RES_APP_BANK_NOT_EXIST");
	/**
	 * 发送红包时，转账总金额超过了发红包方的余额
	 */
	public static final int _RES_TOTAL_MONEY_NOT_ENOUGH = 12350;
	/**
	 * 发送红包时，转账总金额超过了发红包方的余额
	 */
	public static final ERESP_STATUS RES_TOTAL_MONEY_NOT_ENOUGH = new ERESP_STATUS(233, 12350, "RES_TOTAL_MONEY_NOT_ENOUGH");
	/**
	 * 发送红包时，发送的班级人员为0
	 */
	public static final int _RES_CLASS_NO_STUDENT = 12351;
	/**
	 * 发送红包时，发送的班级人员为0
	 */
	public static final ERESP_STATUS RES_CLASS_NO_STUDENT = new ERESP_STATUS(234, 12351, "RES_CLASS_NO_STUDENT");
}
