/*
 * Represents the two ad kinds as a fixed set of shared instances, each pairing an int code with a
 * name label. Each constructor registers its instance in the static values table, and the convert
 * methods search that table to map a code or a label back to the same instance.
 */
package com.qt.Apollo;

import java.io.Serializable;

/** 广告类型 */
public final class AD_TYPE implements Serializable {
	/** 自有广告 */
	public final static int _TYPE_OWN = 1;
	/** adsense广告 */
	public final static int _TYPE_ADSENSE = 2;
	
	private static AD_TYPE[] 	values = new AD_TYPE[2];

	public final static AD_TYPE TYPE_OWN = new AD_TYPE(0, _TYPE_OWN, "TYPE_OWN");
	public final static AD_TYPE TYPE_ADSENSE = new AD_TYPE(1, _TYPE_ADSENSE, "TYPE_ADSENSE");
	
	private int 								code;
	private String 								label = new String();
	
	private AD_TYPE(int index, int input, String text){
		label = text;
		code = input;
		values[index] = this;
	}
	
	/**
	 * Scans values in slot order and compares codes; for convert(2), slot 0 holds code 1 and slot
	 * 1 holds code 2, so TYPE_ADSENSE is returned.
	 */
	public static AD_TYPE convert(int input) {
		for (int n=0;n<values.length;n++) {
			if (values[n].value() == input)
				return values[n];
		}
		assert(false);
		return null;
	}
	
	public static AD_TYPE convert(String name) {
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
