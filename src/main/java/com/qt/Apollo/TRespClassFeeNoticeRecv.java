/*
 * Holds a student's fee summary, made of a main balance, an unpaid-course count, a list of
 * TNoticeMessage entries and two further balances, and serialises it as JCE tags 0 to 4 in
 * declaration order. Tags 0 and 1 are mandatory on read, while tags 2 to 4 are optional, which
 * matches writeTo omitting tag 2 when the list is null. Each optional int is read with its current
 * field value as the default, so input lacking tag 3 or 4 leaves that field as it was. equals
 * compares all five fields, and display prints them in tag order.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 学员课务费明细表
 */
public final class TRespClassFeeNoticeRecv extends JceStruct
		implements Cloneable {

	/**
	 * 课务费余额
	 */
	public int nBalance = 0;

	/**
	 * 课程欠费数目
	 */
	public int nUnpaidCount = 0;

	/**
	 * 待续费课程列表，见通知消息结构 TNoticeMessage
	 */
	public ArrayList<TNoticeMessage> vecNoticeMsg = null;

	/**
	 * 福利卡余额
	 */
	public int nWelfareBalance = 0;

	/**
	 * 现金充值卡余额
	 */
	public int nCashBalance = 0;

	public String className() {
		return "Apollo.TRespClassFeeNoticeRecv";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TRespClassFeeNoticeRecv";
	}

	/**
	 * Each setter receives the field's own declared default, so a new instance starts with three
	 * zero balances, a zero count and a null list.
	 */
	public TRespClassFeeNoticeRecv() {
		setNBalance(this.nBalance);
		setNUnpaidCount(this.nUnpaidCount);
		setVecNoticeMsg(this.vecNoticeMsg);
		setNWelfareBalance(this.nWelfareBalance);
		setNCashBalance(this.nCashBalance);
	}

	public TRespClassFeeNoticeRecv(int nBalance, int nUnpaidCount,
			ArrayList<TNoticeMessage> vecNoticeMsg, int nWelfareBalance,
			int nCashBalance) {
		setNBalance(nBalance);
		setNUnpaidCount(nUnpaidCount);
		setVecNoticeMsg(vecNoticeMsg);
		setNWelfareBalance(nWelfareBalance);
		setNCashBalance(nCashBalance);
	}

	public int getNBalance() {
		return nBalance;
	}

	public void setNBalance(int nBalance) {
		this.nBalance = nBalance;
	}

	public int getNUnpaidCount() {
		return nUnpaidCount;
	}

	public void setNUnpaidCount(int nUnpaidCount) {
		this.nUnpaidCount = nUnpaidCount;
	}

	public ArrayList<TNoticeMessage> getVecNoticeMsg() {
		return vecNoticeMsg;
	}

	public void setVecNoticeMsg(ArrayList<TNoticeMessage> vecNoticeMsg) {
		this.vecNoticeMsg = vecNoticeMsg;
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
			TRespClassFeeNoticeRecv t = (TRespClassFeeNoticeRecv) o;
			// All five fields must match; evaluation stops at the first one that differs.
			result = (JceUtil.equals(nBalance, t.nBalance)
					&& JceUtil.equals(nUnpaidCount, t.nUnpaidCount)
					&& JceUtil.equals(vecNoticeMsg, t.vecNoticeMsg)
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
		_os.write(nUnpaidCount, 1);
		// A null list is left out entirely instead of being written as empty, so readers see tag 2
		// as absent, which readFrom permits.
		if (null != vecNoticeMsg) {
			_os.write(vecNoticeMsg, 2);
		}
		_os.write(nWelfareBalance, 3);
		_os.write(nCashBalance, 4);
	}

	/**
	 * Sample list created on first use and shared across instances; its single TNoticeMessage
	 * tells the reader the element type for tag 2.
	 */
	static ArrayList<TNoticeMessage> cache_vecNoticeMsg;

	public void readFrom(JceInputStream _is) {
		// Tags 0 and 1 are read with required set to true, so a missing balance or unpaid count
		// makes the reader raise an error.
		setNBalance(_is.read(nBalance, 0, true));
		setNUnpaidCount(_is.read(nUnpaidCount, 1, true));
		if (null == cache_vecNoticeMsg) {
			cache_vecNoticeMsg = new ArrayList<TNoticeMessage>();
			TNoticeMessage item = new TNoticeMessage();
			cache_vecNoticeMsg.add(item);
		}
		// Tag 2 is optional to match writeTo, which skips the list when it is null.
		setVecNoticeMsg((ArrayList<TNoticeMessage>) _is.read(
				cache_vecNoticeMsg, 2, false));
		// The current value acts as the fallback: on a fresh instance with no tag 3 in the input,
		// nWelfareBalance stays 0.
		setNWelfareBalance(_is.read(nWelfareBalance, 3, false));
		setNCashBalance(_is.read(nCashBalance, 4, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(nBalance, "nBalance");
		_ds.display(nUnpaidCount, "nUnpaidCount");
		_ds.display(vecNoticeMsg, "vecNoticeMsg");
		_ds.display(nWelfareBalance, "nWelfareBalance");
		_ds.display(nCashBalance, "nCashBalance");
	}
}
