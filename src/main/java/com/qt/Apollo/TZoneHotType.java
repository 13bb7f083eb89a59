/*
 * Defines three constants, each pairing a fixed int with its name and registering itself in a
 * static array as it is constructed. convert looks a constant up by its int or by its name with a
 * linear scan. For example, convert(2) returns E_ADVERT and convert("E_Channel") returns the
 * constant in slot 2. When nothing matches, convert returns null, after a failing assert if
 * assertions are enabled.
 */
package com.qt.Apollo;

import java.io.Serializable;

public final class TZoneHotType implements Serializable {

	public int value() {
		return intValue;
	}

	public static TZoneHotType convert(int val) {
		for (int i = 0; i < values.length; ++i) {
			if (values[i].value() == val) {
				return values[i];
			}
		}
		assert (false);
		return null;
	}

	public static TZoneHotType convert(String val) {
		for (int i = 0; i < values.length; ++i) {
			if (values[i].toString().equals(val)) {
				return values[i];
			}
		}
		assert (false);
		return null;
	}

	public String toString() {
		return name;
	}

	/**
	 * index chooses the slot in values, and val is the number that value() returns; for each
	 * constant here, val is index plus one.
	 */
	private TZoneHotType(int index, int val, String s) {
		name = s;
		intValue = val;
		values[index] = this;
	}

	// must be initialized before the constants below register themselves in it
	private static TZoneHotType[] values = new TZoneHotType[3];

	/**
	 * Int form of E_COM, usable wherever a compile-time constant is needed, such as a switch
	 * label.
	 */
	public static final int _E_COM = 1;
	public static final TZoneHotType E_COM = new TZoneHotType(0, 1, "E_COM");
	public static final int _E_ADVERT = 2;
	public static final TZoneHotType E_ADVERT = new TZoneHotType(1, 2, "E_ADVERT");
	public static final int _E_Channel = 3;
	public static final TZoneHotType E_Channel = new TZoneHotType(2, 3, "E_Channel");

	private String name = new String();
	private int intValue;
}
