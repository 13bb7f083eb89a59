/*
 * Wraps a TWithdrawCashToAccountInfo together with a mutable isSelect flag. The wrapped object is
 * held by reference and not copied, and either part can be replaced through its setter.
 */
package cn.dorrarel.xxt2.activity.setting.pojos;

import com.qt.Apollo.TWithdrawCashToAccountInfo;

public class TWithdrawCashToAccountInfoCopy {
	
	private TWithdrawCashToAccountInfo withdrawCashToAccountInfo;
	private boolean isSelect;
	
	public TWithdrawCashToAccountInfoCopy(TWithdrawCashToAccountInfo withdrawCashToAccountInfo, boolean isSelect) {
		this.withdrawCashToAccountInfo = withdrawCashToAccountInfo;
		this.isSelect = isSelect;
	}
	
	public TWithdrawCashToAccountInfo getWithdrawCashToAccountInfo() {
		return withdrawCashToAccountInfo;
	}

	public void setWithdrawCashToAccountInfo(TWithdrawCashToAccountInfo withdrawCashToAccountInfo) {
		this.withdrawCashToAccountInfo = withdrawCashToAccountInfo;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}
	
}
