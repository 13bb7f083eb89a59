/*
 * Boxes one TWithdrawCashToAccountInfo in a public value field, null until set.
 */
package com.qt.Apollo;

public final class TWithdrawCashToAccountInfoHolder{

	public TWithdrawCashToAccountInfoHolder(){
	}

	public TWithdrawCashToAccountInfoHolder(final TWithdrawCashToAccountInfo value){
		this.value = value;
	}

	public TWithdrawCashToAccountInfo value;

}
