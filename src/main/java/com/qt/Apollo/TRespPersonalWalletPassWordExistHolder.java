/*
 * Holds one payment-password check response in a public field that a caller can read or replace;
 * the empty constructor leaves it null.
 */
package com.qt.Apollo;

/**
 * 检查某个用户是否有支付密码
 */
public final class TRespPersonalWalletPassWordExistHolder {
	public TRespPersonalWalletPassWordExist value;

	public TRespPersonalWalletPassWordExistHolder() {
	}

	public TRespPersonalWalletPassWordExistHolder(
			TRespPersonalWalletPassWordExist value) {
		this.value = value;
	}
}
