/*
 * Holds the two class-fee card events, roll-out and rollback, as shared instances with codes 4 and
 * 5. The constructors register them in slots 0 and 1 of values, where the convert methods look
 * them up by code or by label.
 */
package com.qt.Apollo;

import java.io.Serializable;

public final class ClassFeeCardEventID implements Serializable {
	/** 转出 */
	public final static int _CFC_EVENT_ROLLOUT = 4;
	/** 回滚 */
	public final static int _CFC_EVENT_ROLLBACK = 5;
	
	private static ClassFeeCardEventID[] 	values = new ClassFeeCardEventID[2];
	
	public final static ClassFeeCardEventID CFC_EVENT_ROLLOUT = new ClassFeeCardEventID(0, _CFC_EVENT_ROLLOUT, "CFC_EVENT_ROLLOUT");
	public final static ClassFeeCardEventID CFC_EVENT_ROLLBACK = new ClassFeeCardEventID(1, _CFC_EVENT_ROLLBACK, "CFC_EVENT_ROLLBACK");
	
	private int 								code;
	private String 								label = new String();
	
	private ClassFeeCardEventID(int index, int input, String text){
		label = text;
		code = input;
		values[index] = this;
	}
	
	/**
	 * Because the codes start at 4, a code cannot be used as a slot, and convert(5) returns
	 * CFC_EVENT_ROLLBACK only after it checks both entries. The numbers 4 and 5 are also codes in
	 * ClassFeeEventID, so an int on its own does not show which type it belongs to.
	 */
	public static ClassFeeCardEventID convert(int input) {
		for (int n=0;n<values.length;n++) {
			if (values[n].value() == input)
				return values[n];
		}
		assert(false);
		return null;
	}
	
	public static ClassFeeCardEventID convert(String name) {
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
