/*
 * Boxes one TWithdrawalCardInfo in a public value field, null until set.
 */
package com.qt.Apollo;

public final class TWithdrawalCardInfoHolder{

	public TWithdrawalCardInfoHolder(){
	}

	public TWithdrawalCardInfoHolder(final TWithdrawalCardInfo value){
		this.value = value;
	}

	public TWithdrawalCardInfo value;

}
