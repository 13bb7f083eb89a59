/*
 * Wraps one TSMSMsg in a public field; no-argument constructor leaves it null.
 */
package com.qt.Apollo;

public final class TSMSMsgHolder{
    public TSMSMsg value;


	public TSMSMsgHolder() {
		super();
		
	}
	public TSMSMsgHolder(TSMSMsg value_) {
		this.value = value_;
		
	}
	
}
