/*
 * Wraps one TSameNameChildInClass in a public field; the no-argument constructor leaves it null.
 */
package com.qt.Apollo;

public final class TSameNameChildInClassHolder{
    public TSameNameChildInClass value;


	public TSameNameChildInClassHolder() {
		super();
		
	}
	public TSameNameChildInClassHolder(TSameNameChildInClass value_) {
		this.value = value_;
		
	}
	
}
