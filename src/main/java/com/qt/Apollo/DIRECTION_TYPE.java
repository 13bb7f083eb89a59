/*
 * Represents four direction kinds, up, down, force and all, as shared instances. Up and down use
 * positive codes, while force and all use negative ones. The constructors fill values, and the
 * convert methods map a code or a label back to the same instance.
 */
package com.qt.Apollo;

import java.io.Serializable;

public final class DIRECTION_TYPE implements Serializable {
	/** 正向、增加 */
	public final static int _DIRECTION_UP = 0x1;
	/** 逆向、减少 */
	public final static int  _DIRECTION_DOWN = 0x2;
	/** 强制 */
	public final static int  _DIRECTION_FORCE = -0x1;
	/** 全部 */
	public final static int  _DIRECTION_All = -0x2;
	
	/**
	 * Has four slots for four constants and must stay declared above them, because an array not
	 * yet created would make the constructors throw NullPointerException.
	 */
	private static DIRECTION_TYPE[] 	values = new DIRECTION_TYPE[4];

	public final static DIRECTION_TYPE DIRECTION_UP = new DIRECTION_TYPE(0, _DIRECTION_UP, "DIRECTION_UP");
	public final static DIRECTION_TYPE DIRECTION_DOWN = new DIRECTION_TYPE(1, _DIRECTION_DOWN, "DIRECTION_DOWN");
	public final static DIRECTION_TYPE DIRECTION_FORCE = new DIRECTION_TYPE(2, _DIRECTION_FORCE, "DIRECTION_FORCE");
	public final static DIRECTION_TYPE DIRECTION_All = new DIRECTION_TYPE(3, _DIRECTION_All, "DIRECTION_All");

	
	private int 								code;
	private String 								label = new String();
	
	private DIRECTION_TYPE(int index, int input, String text){
		label = text;
		code = input;
		values[index] = this;
	}
	
	/**
	 * Negative codes are matched like any others. convert(-1) skips codes 1 and 2 and returns
	 * DIRECTION_FORCE from slot 2, while convert(0) matches nothing and returns null when
	 * assertions are off.
	 */
	public static DIRECTION_TYPE convert(int input) {
		for (int n=0;n<values.length;n++) {
			if (values[n].value() == input)
				return values[n];
		}
		assert(false);
		return null;
	}
	
	public static DIRECTION_TYPE convert(String name) {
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
