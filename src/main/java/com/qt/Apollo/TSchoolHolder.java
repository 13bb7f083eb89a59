/*
 * Wraps one TSchool in a public field; no-argument constructor leaves it null.
 */
package com.qt.Apollo;

public final class TSchoolHolder{
    public TSchool value;


	public TSchoolHolder() {
		super();
		
	}
	public TSchoolHolder(TSchool value_) {
		this.value = value_;
		
	}
	
}
