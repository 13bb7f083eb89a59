/*
 * Holds one record of a class-fee ledger as a JCE struct for the JCE binary format. writeTo emits
 * each field under a fixed tag and readFrom reads it back by the same tag, so both methods and any
 * peer must agree on every tag. Tags 0 to 10 carry the same fields, types and required flags as
 * TClassFeeCashLog. Here tag 11 is welfareIndex where that struct has rollbackOrder, and tag 12
 * adds cashIndex. As a result, a cash-log stream read into this type puts rollbackOrder into
 * welfareIndex and leaves cashIndex at its default.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 学费流水
 */
public final class TClassFeeLog extends JceStruct implements Cloneable {
	/**
	 * Tag 0. Like strName, it is written with no null check.
	 */
	public String uid = "";
	public String strName = "";
	/**
	 *事件ID
	 */
	public short sEventID = 0;
	/**
	 *变化值
	 */
	public int dValue = 0;
	/**
	 *时间戳
	 */
	public int timestamp = 0;
	/**
	 *备注
	 */
	public String strRemark = "";
	/**
	 *订单号
	 */
	public long lOrderNum = 0L;
	/**
	 *事件名称
	 */
	public String sEventName = "";
	/**
	 * Tag 8, optional on read.
	 */
	public short pm = 0;
	/**
	 *余额 
	 */
	public String balance = "";
	/**
	 * Tag 10. It is dropped from the stream when null.
	 */
	public String notes = "";
	/**
	 * Tag 11, optional on read.
	 */
	public long welfareIndex = 0L;
	/**
	 * Tag 12, optional on read. It is the last tag in this struct.
	 */
	public long cashIndex = 0L;

	public String className() {
		return "Apollo.TClassFeeLog";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TClassFeeLog";
	}

	/**
	 * Passes each initializer back through its setter, so a new record starts with empty strings
	 * and zeros.
	 */
	public TClassFeeLog() {
		setUid(this.uid);
		setStrName(this.strName);
		setSEventID(this.sEventID);
		setDValue(this.dValue);
		setTimestamp(this.timestamp);
		setStrRemark(this.strRemark);
		setLOrderNum(this.lOrderNum);
		setSEventName(this.sEventName);
		setPm(this.pm);
		setBalance(this.balance);
		setNotes(this.notes);
		setWelfareIndex(this.welfareIndex);
		setCashIndex(this.cashIndex);
	}

	/**
	 * Arguments follow tag order 0 to 12, and each one goes through its setter.
	 */
	public TClassFeeLog(String uid, String strName, short sEventID, int dValue, int timestamp, String strRemark, long lOrderNum, String sEventName, short pm, String balance, String notes, long welfareIndex, long cashIndex) {
		setUid(uid);
		setStrName(strName);
		setSEventID(sEventID);
		setDValue(dValue);
		setTimestamp(timestamp);
		setStrRemark(strRemark);
		setLOrderNum(lOrderNum);
		setSEventName(sEventName);
		setPm(pm);
		setBalance(balance);
		setNotes(notes);
		setWelfareIndex(welfareIndex);
		setCashIndex(cashIndex);
	}

	public String getUid() {
		return this.uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getStrName() {
		return this.strName;
	}

	public void setStrName(String strName) {
		this.strName = strName;
	}

	public short getSEventID() {
		return this.sEventID;
	}

	public void setSEventID(short sEventID) {
		this.sEventID = sEventID;
	}

	public int getDValue() {
		return this.dValue;
	}

	public void setDValue(int dValue) {
		this.dValue = dValue;
	}

	public int getTimestamp() {
		return this.timestamp;
	}

	public void setTimestamp(int timestamp) {
		this.timestamp = timestamp;
	}

	public String getStrRemark() {
		return this.strRemark;
	}

	public void setStrRemark(String strRemark) {
		this.strRemark = strRemark;
	}

	public long getLOrderNum() {
		return this.lOrderNum;
	}

	public void setLOrderNum(long lOrderNum) {
		this.lOrderNum = lOrderNum;
	}

	public String getSEventName() {
		return this.sEventName;
	}

	public void setSEventName(String sEventName) {
		this.sEventName = sEventName;
	}

	public short getPm() {
		return this.pm;
	}

	public void setPm(short pm) {
		this.pm = pm;
	}

	public String getBalance() {
		return this.balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getNotes() {
		return this.notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public long getWelfareIndex() {
		return this.welfareIndex;
	}

	public void setWelfareIndex(long welfareIndex) {
		this.welfareIndex = welfareIndex;
	}

	public long getCashIndex() {
		return this.cashIndex;
	}

	public void setCashIndex(long cashIndex) {
		this.cashIndex = cashIndex;
	}

	/**
	 * Compares all thirteen fields pairwise with JceUtil.equals, and a null argument yields false.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;

		TClassFeeLog t = (TClassFeeLog) o;
		return (
			JceUtil.equals(this.uid, t.uid)
			&& JceUtil.equals(this.strName, t.strName)
			&& JceUtil.equals(this.sEventID, t.sEventID)
			&& JceUtil.equals(this.dValue, t.dValue)
			&& JceUtil.equals(this.timestamp, t.timestamp)
			&& JceUtil.equals(this.strRemark, t.strRemark)
			&& JceUtil.equals(this.lOrderNum, t.lOrderNum)
			&& JceUtil.equals(this.sEventName, t.sEventName)
			&& JceUtil.equals(this.pm, t.pm)
			&& JceUtil.equals(this.balance, t.balance)
			&& JceUtil.equals(this.notes, t.notes)
			&& JceUtil.equals(this.welfareIndex, t.welfareIndex)
			&& JceUtil.equals(this.cashIndex, t.cashIndex)
		);
	}

	public int hashCode() {
		int ret = 0;
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return ret;
	}

	/**
	 * Object.clone copies the fields shallowly. Since the fields are primitives or immutable
	 * strings, the copy holds no shared mutable state.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // impossible
		}
		return o;
	}

	/**
	 * The tags here must match readFrom and peers. Example: with balance null, tags 0 to 8 and 10
	 * to 12 are written, and tag 9 is skipped.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(uid, 0);
		_os.write(strName, 1);
		_os.write(sEventID, 2);
		_os.write(dValue, 3);
		_os.write(timestamp, 4);
		// A null check guards only the strings at tags 5, 7, 9 and 10, and a null value omits its
		// tag.
		if (null != strRemark) {
			_os.write(strRemark, 5);
		}
		_os.write(lOrderNum, 6);
		if (null != sEventName) {
			_os.write(sEventName, 7);
		}
		_os.write(pm, 8);
		if (null != balance) {
			_os.write(balance, 9);
		}
		if (null != notes) {
			_os.write(notes, 10);
		}
		// The long tags 11 and 12 are always written, including when their value is 0.
		_os.write(welfareIndex, 11);
		_os.write(cashIndex, 12);
	}

	/**
	 * Marks tags 0 to 4 as required and tags 5 to 12 as optional. For primitives, the current
	 * field value picks the typed overload and stands as the default for an absent tag.
	 */
	public void readFrom(JceInputStream _is) {
		setUid(	_is.readString(0, true));
		setStrName(	_is.readString(1, true));
		setSEventID(	_is.read(sEventID, 2, true));
		setDValue(	_is.read(dValue, 3, true));
		setTimestamp(	_is.read(timestamp, 4, true));
		setStrRemark(	_is.readString(5, false));
		setLOrderNum(	_is.read(lOrderNum, 6, false));
		setSEventName(	_is.readString(7, false));
		setPm(	_is.read(pm, 8, false));
		setBalance(	_is.readString(9, false));
		setNotes(	_is.readString(10, false));
		// Tags 11 and 12 are optional, so streams that stop at tag 10 leave the initial values in
		// place.
		setWelfareIndex(	_is.read(welfareIndex, 11, false));
		setCashIndex(	_is.read(cashIndex, 12, false));
	}

	/**
	 * Lists every field by name at indent _level via JceDisplayer, in tag order.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(uid, "uid");
		_ds.display(strName, "strName");
		_ds.display(sEventID, "sEventID");
		_ds.display(dValue, "dValue");
		_ds.display(timestamp, "timestamp");
		_ds.display(strRemark, "strRemark");
		_ds.display(lOrderNum, "lOrderNum");
		_ds.display(sEventName, "sEventName");
		_ds.display(pm, "pm");
		_ds.display(balance, "balance");
		_ds.display(notes, "notes");
		_ds.display(welfareIndex, "welfareIndex");
		_ds.display(cashIndex, "cashIndex");
	}
}
