/*
 * Enumerates eight client kinds, from Unknown to COSCHOOL, as fixed instances with codes 0 to 7
 * that equal their slots in values. The constructors fill that table in declaration order, and the
 * convert methods scan it to recover an instance from a code or from a name such as "Android".
 */
package com.qt.Apollo;

import java.io.Serializable;

public final class CLIENT_TYPE implements Serializable {
	public final static int _Unknown 	= 0x0;
	public final static int _Android 	= 0x1;
	public final static int _IOS		= 0x2;
	public final static int _WEB		= 0x3;
	public final static int _OTHER		= 0x4;
	public final static int _PHP		= 0x5;
	public final static int _APOLLO		= 0x6;
	public final static int _COSCHOOL	= 0x7;
	
	/**
	 * Sized for exactly eight constants. A ninth constant added without growing this array would
	 * throw ArrayIndexOutOfBoundsException during class initialization.
	 */
	private static CLIENT_TYPE[] 	values = new CLIENT_TYPE[8];
	
	public final static CLIENT_TYPE Unknown 	= new CLIENT_TYPE(0, _Unknown, "Unknown");
	public final static CLIENT_TYPE Android 	= new CLIENT_TYPE(1, _Android, "Android");
	public final static CLIENT_TYPE IOS 		= new CLIENT_TYPE(2, _IOS, "IOS");
	public final static CLIENT_TYPE WEB 		= new CLIENT_TYPE(3, _WEB, "WEB");
	public final static CLIENT_TYPE OTHER 		= new CLIENT_TYPE(4, _OTHER, "OTHER");
	public final static CLIENT_TYPE PHP 		= new CLIENT_TYPE(5, _PHP, "PHP");
	public final static CLIENT_TYPE APOLLO 		= new CLIENT_TYPE(6, _APOLLO, "APOLLO");
	public final static CLIENT_TYPE COSCHOOL 	= new CLIENT_TYPE(7, _COSCHOOL, "COSCHOOL");
	
	private int 								code;
	private String 								label = new String();
	
	private CLIENT_TYPE(int index, int input, String text){
		label = text;
		code = input;
		values[index] = this;
	}
	
	/**
	 * convert(5) checks slots 0 through 5 and returns PHP, while a negative code or any code above
	 * 7 finds no match.
	 */
	public static CLIENT_TYPE convert(int input) {
		for (int n=0;n<values.length;n++) {
			if (values[n].value() == input)
				return values[n];
		}
		assert(false);
		return null;
	}
	
	public static CLIENT_TYPE convert(String name) {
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
