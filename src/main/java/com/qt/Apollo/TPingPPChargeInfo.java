/*
 * Holds a charge query result as a five-field JCE struct. writeTo emits chargeID, lPaytime,
 * amount, status and lRevtime as tags 0 to 4, and readFrom reads them back in that order, all as
 * required. equals compares every field, and clone returns a field-by-field copy.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * <pre>
 *  pingpp充值查询
 * </pre>
 */
public final class TPingPPChargeInfo extends JceStruct implements Cloneable {

	/**
	 * 充值id
	 */
	public String chargeID = "";

	/**
	 * 充值完成时间
	 */
	public long lPaytime = 0;

	/**
	 * 总价
	 */
	public long amount = 0;

	/**
	 * 状态
	 */
	public int status = 0;

	/**
	 * Carried as tag 4 and, like every other tag here, read as required.
	 */
	public long lRevtime = 0;

	public String className() {
		return "Apollo.TPingPPChargeInfo";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TPingPPChargeInfo";
	}

	/**
	 * Passes each initializer back through its setter, leaving chargeID as "" and the numeric
	 * fields at 0.
	 */
	public TPingPPChargeInfo() {
		setChargeID(this.chargeID);
		setLPaytime(this.lPaytime);
		setAmount(this.amount);
		setStatus(this.status);
		setLRevtime(this.lRevtime);
	}

	public TPingPPChargeInfo(String chargeID, long lPaytime, long amount, int status, long lRevtime) {
		setChargeID(chargeID);
		setLPaytime(lPaytime);
		setAmount(amount);
		setStatus(status);
		setLRevtime(lRevtime);
	}

	public String getChargeID() {
		return chargeID;
	}

	public void setChargeID(String chargeID) {
		this.chargeID = chargeID;
	}

	public long getLPaytime() {
		return lPaytime;
	}

	public void setLPaytime(long lPaytime) {
		this.lPaytime = lPaytime;
	}

	public long getAmount() {
		return amount;
	}

	public void setAmount(long amount) {
		this.amount = amount;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public long getLRevtime() {
		return lRevtime;
	}

	public void setLRevtime(long lRevtime) {
		this.lRevtime = lRevtime;
	}

	@Override
	public boolean equals(Object obj) {
		// Returns true only when all five fields match under JceUtil.equals; a null argument gives
		// false.
		if (obj != null) {
			TPingPPChargeInfo other = (TPingPPChargeInfo) obj;
			return (JceUtil.equals(this.chargeID, other.chargeID))
					&& (JceUtil.equals(this.lPaytime, other.lPaytime)) && (JceUtil.equals(this.amount, other.amount))
					&& (JceUtil.equals(this.status, other.status)) && (JceUtil.equals(this.lRevtime, other.lRevtime));
		}
		return false;
	}

	/**
	 * Prints a stack trace on every call and returns 0 regardless of the field values.
	 */
	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Tag numbers must match readFrom; chargeID is written without a null check.
		_os.write(this.chargeID, 0);
		_os.write(this.lPaytime, 1);
		_os.write(this.amount, 2);
		_os.write(this.status, 3);
		_os.write(this.lRevtime, 4);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Reads every tag from 0 to 4 as required, in the same order writeTo wrote them.
		setChargeID(_is.readString(0, true));
		setLPaytime(_is.read(this.lPaytime, 1, true));
		setAmount(_is.read(this.amount, 2, true));
		setStatus(_is.read(this.status, 3, true));
		setLRevtime(_is.read(this.lRevtime, 4, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.chargeID, "chargeID");
		_ds.display(this.lPaytime, "lPaytime");
		_ds.display(this.amount, "amount");
		_ds.display(this.status, "status");
		_ds.display(this.lRevtime, "lRevtime");
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}
}
