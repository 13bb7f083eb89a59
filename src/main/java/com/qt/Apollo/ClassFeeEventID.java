/*
 * Enumerates seventeen class-fee events, such as creation, deposits, ads, mall purchases, red
 * envelopes and welfare-cash swaps, as fixed instances with codes 1 to 17. Each constructor places
 * its instance at slot code minus one in values. The two convert methods scan that table to
 * rebuild the shared instance from a stored int code or from its label, and they return null, or
 * fail an assertion, when nothing matches.
 */
package com.qt.Apollo;

import java.io.Serializable;

public final class ClassFeeEventID implements Serializable {
	/** 创建 */
	public final static int _EVENT_CREATE = 1;
	/** 激活 */
	public final static int _EVENT_ACTIVE = 2;
	/** 广告 */
	public final static int _EVENT_ADVERT = 3;
	/** 存入 */
	public final static int _EVENT_DEPOSIT = 4;
	/** 回滚 */
	public final static int _EVENT_ROLLBACK = 5;
	/** 自有广告 */
	public final static int _EVENT_OWN_ADVERT = 6;
	/** 系统增加班费 */
	public final static int _EVENT_SYSTEM_ADD = 7;
	/** 捐赠班费卡 */
	public final static int _EVENT_DONATE_CLASS_CARD = 8;
	/** 问卷提交 */
	public final static int _EVENT_QUESTIONNAIRE_SUBMITTED = 9;
	/** 发送短信 */
	public final static int _EVENT_SEND_SMS = 10;
	/** 商城消费 */
	public final static int _EVENT_MALL_CONSUME = 11;
	/** 商城消费回滚 */
	public final static int _EVENT_MALL_ROLLBACK = 12;
	/** 缴纳班费 */
	public final static int _EVENT_PAY_CLASSFEE = 13;
	/** 现金捐款 */
	public final static int _EVENT_CONTRIBUTION_BY_CASH = 14;
	/** 抢红包 */
	public final static int _EVENT_GRAB_RED_ENVELOPE = 15;
	/** 福利转现金 */
	public final static int _EVENT_WELFARE_TO_CASH = 16;
	/** 现金转福利 */
	public final static int _EVENT_CASH_TO_WELFARE = 17;
	
	/**
	 * Declared before the seventeen constants so the array exists when their constructors run.
	 * Seventeen slots fit the seventeen constants exactly, so adding an event means growing this
	 * length and giving it the next free slot.
	 */
	private static ClassFeeEventID[] 	values = new ClassFeeEventID[17];
	
	/**
	 * The first argument is the slot and the second is the code, for example slot 0 and code 1
	 * here, and no two constants may share a slot.
	 */
	public final static ClassFeeEventID EVENT_CREATE = new ClassFeeEventID(0, _EVENT_CREATE, "EVENT_CREATE");
	public final static ClassFeeEventID EVENT_ACTIVE = new ClassFeeEventID(1, _EVENT_ACTIVE, "EVENT_ACTIVE");
	public final static ClassFeeEventID EVENT_ADVERT = new ClassFeeEventID(2, _EVENT_ADVERT, "EVENT_ADVERT");
	public final static ClassFeeEventID EVENT_DEPOSIT = new ClassFeeEventID(3, _EVENT_DEPOSIT, "EVENT_DEPOSIT");
	public final static ClassFeeEventID EVENT_ROLLBACK = new ClassFeeEventID(4, _EVENT_ROLLBACK, "EVENT_ROLLBACK");
	public final static ClassFeeEventID EVENT_OWN_ADVERT = new ClassFeeEventID(5, _EVENT_OWN_ADVERT, "EVENT_OWN_ADVERT");
	public final static ClassFeeEventID EVENT_SYSTEM_ADD = new ClassFeeEventID(6, _EVENT_SYSTEM_ADD, "EVENT_SYSTEM_ADD");
	public final static ClassFeeEventID EVENT_DONATE_CLASS_CARD = new ClassFeeEventID(7, _EVENT_DONATE_CLASS_CARD, "EVENT_DONATE_CLASS_CARD");
	public final static ClassFeeEventID EVENT_QUESTIONNAIRE_SUBMITTED = new ClassFeeEventID(8, _EVENT_QUESTIONNAIRE_SUBMITTED, "EVENT_QUESTIONNAIRE_SUBMITTED");
	public final static ClassFeeEventID EVENT_SEND_SMS = new ClassFeeEventID(9, _EVENT_SEND_SMS, "EVENT_SEND_SMS");
	public final static ClassFeeEventID EVENT_MALL_CONSUME = new ClassFeeEventID(10, _EVENT_MALL_CONSUME, "EVENT_MALL_CONSUME");
	public final static ClassFeeEventID EVENT_MALL_ROLLBACK = new ClassFeeEventID(11, _EVENT_MALL_ROLLBACK, "EVENT_MALL_ROLLBACK");
	public final static ClassFeeEventID EVENT_PAY_CLASSFEE = new ClassFeeEventID(12, _EVENT_PAY_CLASSFEE, "EVENT_PAY_CLASSFEE");
	public final static ClassFeeEventID EVENT_CONTRIBUTION_BY_CASH = new ClassFeeEventID(13, _EVENT_CONTRIBUTION_BY_CASH, "EVENT_CONTRIBUTION_BY_CASH");
	public final static ClassFeeEventID EVENT_GRAB_RED_ENVELOPE = new ClassFeeEventID(14, _EVENT_GRAB_RED_ENVELOPE, "EVENT_GRAB_RED_ENVELOPE");
	public final static ClassFeeEventID EVENT_WELFARE_TO_CASH = new ClassFeeEventID(15, _EVENT_WELFARE_TO_CASH, "EVENT_WELFARE_TO_CASH");
	public final static ClassFeeEventID EVENT_CASH_TO_WELFARE = new ClassFeeEventID(16, _EVENT_CASH_TO_WELFARE, "EVENT_CASH_TO_WELFARE");
	
	private int 								code;
	private String 								label = new String();
	
	/**
	 * Field initializers run before this body, so the empty string given to label is replaced
	 * here. Storing this into values during construction is what lets convert find the instance
	 * later.
	 */
	private ClassFeeEventID(int index, int input, String text){
		label = text;
		code = input;
		values[index] = this;
	}
	
	/**
	 * Looks at up to seventeen entries. For example, convert(17) returns EVENT_CASH_TO_WELFARE
	 * from slot 16, and convert(0) matches nothing because the codes start at 1.
	 */
	public static ClassFeeEventID convert(int input) {
		for (int n=0;n<values.length;n++) {
			if (values[n].value() == input)
				return values[n];
		}
		assert(false);
		return null;
	}
	
	/**
	 * Matches the label exactly, so convert("EVENT_SEND_SMS") returns the instance with code 10.
	 */
	public static ClassFeeEventID convert(String name) {
		for (int n=0;n<values.length;n++) {
			if (values[n].toString().equals(name))
				return values[n];
		}
		assert(false);
		return null;
	}
	
	public int value() { return code; }
	public String toString()  { return label; }
}
