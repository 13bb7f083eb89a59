/*
 * Mutable box for one TReqAlipayNotifyResult; value stays null unless the constructor supplies it.
 */
package com.qt.Apollo;

public final class TReqAlipayNotifyResultHolder {
	public TReqAlipayNotifyResultHolder() {
	}

	public TReqAlipayNotifyResultHolder(TReqAlipayNotifyResult value) {
		this.value = value;
	}

	public TReqAlipayNotifyResult value;
}
