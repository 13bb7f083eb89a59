/*
 * Boxes one TWithdrawCashInfo in a public value field, null until set.
 */
package com.qt.Apollo;

public final class TWithdrawCashInfoHolder{

	public TWithdrawCashInfoHolder(){
	}

	public TWithdrawCashInfoHolder(final TWithdrawCashInfo value){
		this.value = value;
	}

	public TWithdrawCashInfo value;

}
