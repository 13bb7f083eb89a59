/*
 * Holds a teacher's fee summary as a JCE struct made of a main balance, a list of TNotice entries
 * and two further balances, on tags 0 to 3. Only tag 0 is mandatory on read. The list at tag 1 is
 * optional because writeTo skips it when it is null. The two trailing ints fall back to their
 * current values when absent. equals and display walk the four fields in the same order as the
 * tags.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 老师课务费明细表
 */
public final class TRespClassFeeNoticeSend extends JceStruct
		implements Cloneable {

	/**
	 * 课酬余额
	 */
	public int nBalance = 0;

	/**
	 * 课酬明细，见TNotice结构
	 */
	public ArrayList<TNotice> vecNotice = null;

	/**
	 * 福利卡余额
	 */
	public int nWelfareBalance = 0;

	/**
	 * 现金充值卡余额
	 */
	public int nCashBalance = 0;

	public String className() {
		return "Apollo.TRespClassFeeNoticeSend";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TRespClassFeeNoticeSend";
	}

	/**
	 * Re-applies each field's declared default through its setter: balances start at 0 and
	 * vecNotice at null.
	 */
	public TRespClassFeeNoticeSend() {
		setNBalance(this.nBalance);
		setVecNotice(this.vecNotice);
		setNWelfareBalance(this.nWelfareBalance);
		setNCashBalance(this.nCashBalance);
	}

	public TRespClassFeeNoticeSend(int nBalance,
			ArrayList<TNotice> vecNotice, int nWelfareBalance, int nCashBalance) {
		setNBalance(nBalance);
		setVecNotice(vecNotice);
		setNWelfareBalance(nWelfareBalance);
		setNCashBalance(nCashBalance);
	}

	public int getNBalance() {
		return nBalance;
	}

	public void setNBalance(int nBalance) {
		this.nBalance = nBalance;
	}

	public ArrayList<TNotice> getVecNotice() {
		return vecNotice;
	}

	public void setVecNotice(ArrayList<TNotice> vecNotice) {
		this.vecNotice = vecNotice;
	}

	public int getNWelfareBalance() {
		return nWelfareBalance;
	}

	public void setNWelfareBalance(int nWelfareBalance) {
		this.nWelfareBalance = nWelfareBalance;
	}

	public int getNCashBalance() {
		return nCashBalance;
	}

	public void setNCashBalance(int nCashBalance) {
		this.nCashBalance = nCashBalance;
	}

	public boolean equals(Object o) {
		boolean result = false;
		if (o == null)
			result = false;
		else {
			TRespClassFeeNoticeSend t = (TRespClassFeeNoticeSend) o;
			// Equal only when the balance, the notice list and both card balances all match under
			// JceUtil.equals.
			result = (JceUtil.equals(nBalance, t.nBalance)
					&& JceUtil.equals(vecNotice, t.vecNotice)
					&& JceUtil.equals(nWelfareBalance, t.nWelfareBalance) && JceUtil
					.equals(nCashBalance, t.nCashBalance));
		}
		return result;
	}

	public int hashCode() {
		int result = 0;
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(nBalance, 0);
		// Leaving out tag 1 for a null list keeps the output decodable, because readFrom reads
		// that tag with required set to false.
		if (null != vecNotice) {
			_os.write(vecNotice, 1);
		}
		_os.write(nWelfareBalance, 2);
		_os.write(nCashBalance, 3);
	}

	/**
	 * Single-element TNotice list built once and shared by all instances; it serves as the
	 * reader's type sample for tag 1.
	 */
	static ArrayList<TNotice> cache_vecNotice;

	public void readFrom(JceInputStream _is) {
		// The balance at tag 0 is the only required field; input without it makes the reader raise
		// an error.
		setNBalance(_is.read(nBalance, 0, true));
		if (null == cache_vecNotice) {
			cache_vecNotice = new ArrayList<TNotice>();
			TNotice item = new TNotice();
			cache_vecNotice.add(item);
		}
		setVecNotice((ArrayList<TNotice>) _is.read(
				cache_vecNotice, 1, false));
		// Optional reads use the current field as the default, so a fresh instance given no tag 2
		// or 3 keeps 0 in that balance.
		setNWelfareBalance(_is.read(nWelfareBalance, 2, false));
		setNCashBalance(_is.read(nCashBalance, 3, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(nBalance, "nBalance");
		_ds.display(vecNotice, "vecNotice");
		_ds.display(nWelfareBalance, "nWelfareBalance");
		_ds.display(nCashBalance, "nCashBalance");
	}
}
