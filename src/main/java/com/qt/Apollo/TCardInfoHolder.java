/*
 * Mutable box whose public value field holds one TCardInfo, null until set.
 */
package com.qt.Apollo;

public final class TCardInfoHolder {

	public TCardInfoHolder() {
	}

	public TCardInfoHolder(TCardInfo value) {
		this.value = value;
	}

	public TCardInfo value;

}
