/*
 * Boxes one TWithdrawalDetails in a public value field, null until set.
 */
package com.qt.Apollo;

public final class TWithdrawalDetailsHolder{

	public TWithdrawalDetailsHolder(){
	}

	public TWithdrawalDetailsHolder(final TWithdrawalDetails value){
		this.value = value;
	}

	public TWithdrawalDetails value;

}
