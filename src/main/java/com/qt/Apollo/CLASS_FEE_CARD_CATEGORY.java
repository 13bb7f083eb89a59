/*
 * Lists the class-fee card categories, including an unknown category with code 0, as fixed
 * instances that each hold a code and a label. Callers convert a stored code or an exact,
 * case-sensitive label back to the shared instance through the values table that the constructors
 * fill.
 */
package com.qt.Apollo;

import java.io.Serializable;

/** 班费卡类别 */
public final class CLASS_FEE_CARD_CATEGORY implements Serializable {
	public final static int _CLASS_FEE_CARD_UNKNOW = 0;
	/** 普通卡 */
	public final static int _CLASS_FEE_CARD_NORMAL = 1;
	/** 激活卡 */
	public final static int _CLASS_FEE_CARD_ACTIVE = 2;
	
	private static CLASS_FEE_CARD_CATEGORY[] 	values = new CLASS_FEE_CARD_CATEGORY[3];

	public final static CLASS_FEE_CARD_CATEGORY CLASS_FEE_CARD_UNKNOW = new CLASS_FEE_CARD_CATEGORY(0, _CLASS_FEE_CARD_UNKNOW, "CLASS_FEE_CARD_UNKNOW");
	public final static CLASS_FEE_CARD_CATEGORY CLASS_FEE_CARD_NORMAL = new CLASS_FEE_CARD_CATEGORY(1, _CLASS_FEE_CARD_NORMAL, "CLASS_FEE_CARD_NORMAL");
	public final static CLASS_FEE_CARD_CATEGORY CLASS_FEE_CARD_ACTIVE = new CLASS_FEE_CARD_CATEGORY(2, _CLASS_FEE_CARD_ACTIVE, "CLASS_FEE_CARD_ACTIVE");
	
	private int 								code;
	private String 								label = new String();
	
	private CLASS_FEE_CARD_CATEGORY(int index, int input, String text){
		label = text;
		code = input;
		values[index] = this;
	}
	
	/**
	 * convert(0) returns CLASS_FEE_CARD_UNKNOW, which is a real instance and not a failure. A code
	 * such as 3 matches nothing, so it throws AssertionError when assertions are on and returns
	 * null otherwise.
	 */
	public static CLASS_FEE_CARD_CATEGORY convert(int input) {
		for (int n=0;n<values.length;n++) {
			if (values[n].value() == input)
				return values[n];
		}
		assert(false);
		return null;
	}
	
	public static CLASS_FEE_CARD_CATEGORY convert(String name) {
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
