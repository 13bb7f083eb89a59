/*
 * Carries five fields as a JCE struct: the strings userId and sNumber, then ltime, status and
 * amount, at tags 0 through 4. ltime and amount are longs and status is an int, and those types
 * decide which overload writeTo and readFrom use for each tag. Both methods must keep the same
 * tag-to-field mapping, because a peer decodes by tag number. readFrom marks every field required.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqCheckWithdrawalBank extends JceStruct implements
		Cloneable {

	public String userId = "";

	public String sNumber = "";

	/**
	 * A long, so tag 2 goes through the long overloads of write and read.
	 */
	public long ltime = 0;

	public int status = 0;

	/**
	 * Also a long, so a value beyond the int range, such as 3000000000, fits without overflow.
	 */
	public long amount = 0;

	public TReqCheckWithdrawalBank() {
		setUserId(this.userId);
		setSNumber(this.sNumber);
		setLtime(this.ltime);
		setStatus(this.status);
		setAmount(this.amount);
	}

	public TReqCheckWithdrawalBank(String userId, String sNumber, long ltime,
			int status, long amount) {
		setUserId(userId);
		setSNumber(sNumber);
		setLtime(ltime);
		setStatus(status);
		setAmount(amount);
	}

	public String className() {
		return "Apollo.TReqCheckWithdrawalBank";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TReqCheckWithdrawalBank";
	}

	public String getUserId() {
		return this.userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getSNumber() {
		return this.sNumber;
	}

	public void setSNumber(String sNumber) {
		this.sNumber = sNumber;
	}

	public long getLtime() {
		return this.ltime;
	}

	public void setLtime(long ltime) {
		this.ltime = ltime;
	}

	public int getStatus() {
		return this.status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public long getAmount() {
		return this.amount;
	}

	public void setAmount(long amount) {
		this.amount = amount;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TReqCheckWithdrawalBank t = (TReqCheckWithdrawalBank) o;
		// Compares all five fields through JceUtil.equals and stops at the first mismatch. A null
		// argument gives false.
		return (JceUtil.equals(this.userId, t.userId))
				&& (JceUtil.equals(this.sNumber, t.sNumber))
				&& (JceUtil.equals(this.ltime, t.ltime))
				&& (JceUtil.equals(this.status, t.status))
				&& (JceUtil.equals(this.amount, t.amount));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	/**
	 * Tags are userId 0, sNumber 1, ltime 2, status 3 and amount 4, and readFrom depends on this
	 * exact mapping.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.userId, 0);
		_os.write(this.sNumber, 1);
		_os.write(this.ltime, 2);
		_os.write(this.status, 3);
		_os.write(this.amount, 4);
	}

	/**
	 * Each numeric read passes the current field value only to pick the long or int overload. With
	 * required set to true, any absent tag is a decode failure.
	 */
	public void readFrom(JceInputStream _is) {
		setUserId(_is.readString(0, true));
		setSNumber(_is.readString(1, true));
		setLtime(_is.read(this.ltime, 2, true));
		setStatus(_is.read(this.status, 3, true));
		setAmount(_is.read(this.amount, 4, true));
	}

	/**
	 * Appends all five fields with their names at indentation _level, in tag order.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.userId, "userId");
		_ds.display(this.sNumber, "sNumber");
		_ds.display(this.ltime, "ltime");
		_ds.display(this.status, "status");
		_ds.display(this.amount, "amount");
	}

}
