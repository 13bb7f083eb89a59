/*
 * Names the three class-fee card rule kinds, an unknown kind with code 0 plus a random rule and a
 * fixed rule, as shared instances. The constructors register each instance in values, and the two
 * convert methods look an instance up from its code or its label.
 */
package com.qt.Apollo;

import java.io.Serializable;

public final class CLASS_FEE_CARD_RULE_TYPE implements Serializable {
	public final static int _CLASS_FEE_CARD_RULE_UNKNOW = 0;
	/** 随机规则 */
	public final static int _CLASS_FEE_CARD_RULE_RADOM = 1;
	/** 固定规则 */
	public final static int _CLASS_FEE_CARD_RULE_FIXED = 2;
	
	private static CLASS_FEE_CARD_RULE_TYPE[] 	values = new CLASS_FEE_CARD_RULE_TYPE[3];

	public final static CLASS_FEE_CARD_RULE_TYPE CLASS_FEE_CARD_RULE_UNKNOW = new CLASS_FEE_CARD_RULE_TYPE(0, _CLASS_FEE_CARD_RULE_UNKNOW, "CLASS_FEE_CARD_RULE_UNKNOW");
	public final static CLASS_FEE_CARD_RULE_TYPE CLASS_FEE_CARD_RULE_RADOM = new CLASS_FEE_CARD_RULE_TYPE(1, _CLASS_FEE_CARD_RULE_RADOM, "CLASS_FEE_CARD_RULE_RADOM");
	public final static CLASS_FEE_CARD_RULE_TYPE CLASS_FEE_CARD_RULE_FIXED = new CLASS_FEE_CARD_RULE_TYPE(2, _CLASS_FEE_CARD_RULE_FIXED, "CLASS_FEE_CARD_RULE_FIXED");
	
	private int 								code;
	private String 								label = new String();
	
	private CLASS_FEE_CARD_RULE_TYPE(int index, int input, String text){
		label = text;
		code = input;
		values[index] = this;
	}
	
	public static CLASS_FEE_CARD_RULE_TYPE convert(int input) {
		for (int n=0;n<values.length;n++) {
			if (values[n].value() == input)
				return values[n];
		}
		assert(false);
		return null;
	}
	
	/**
	 * The match uses equals on the label, so "class_fee_card_rule_fixed" misses because of its
	 * case. A null name never matches, because equals(null) is false, and it reaches the same
	 * assert-or-null end.
	 */
	public static CLASS_FEE_CARD_RULE_TYPE convert(String name) {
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
