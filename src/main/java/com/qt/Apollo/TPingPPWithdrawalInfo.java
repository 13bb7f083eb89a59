/*
 * Describes a withdrawal query result as a five-field JCE struct. writeTo emits amount, status,
 * verifytime, time and channel as tags 0 to 4, and readFrom reads them back in the same order, all
 * as required. status is a short, so it goes through the short overloads of write, read and
 * display. equals compares every field, and clone returns a field-by-field copy.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * ping++提现查询
 */
public final class TPingPPWithdrawalInfo extends JceStruct implements Cloneable {

	/**
	 * 提现金额
	 */
	public long amount = 0;

	/**
	 * 提现状态
	 */
	public short status = 0;

	/**
	 * 提现审核时间
	 */
	public long verifytime = 0;

	/**
	 * 时间
	 */
	public long time = 0;

	/**
	 * 提现渠道
	 */
	public String channel = "";

	public String className() {
		return "Apollo.TPingPPWithdrawalInfo";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TPingPPWithdrawalInfo";
	}

	/**
	 * Passes each initializer back through its setter, leaving channel as "" and the numeric
	 * fields at 0.
	 */
	public TPingPPWithdrawalInfo() {
		setAmount(this.amount);
		setStatus(this.status);
		setVerifytime(this.verifytime);
		setTime(this.time);
		setChannel(this.channel);
	}

	/**
	 * status must be passed as a short, so an int literal needs a cast at the call site.
	 */
	public TPingPPWithdrawalInfo(long amount, short status, long verifytime, long time, String channel) {
		setAmount(amount);
		setStatus(status);
		setVerifytime(verifytime);
		setTime(time);
		setChannel(channel);
	}

	public long getAmount() {
		return amount;
	}

	public void setAmount(long amount) {
		this.amount = amount;
	}

	public short getStatus() {
		return status;
	}

	public void setStatus(short status) {
		this.status = status;
	}

	public long getVerifytime() {
		return verifytime;
	}

	public void setVerifytime(long verifytime) {
		this.verifytime = verifytime;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj != null) {
			TPingPPWithdrawalInfo other = (TPingPPWithdrawalInfo) obj;
			// Returns true only when all five fields match under JceUtil.equals; a null argument
			// gives false.
			return (JceUtil.equals(this.amount, other.amount)) && (JceUtil.equals(this.status, other.status))
					&& (JceUtil.equals(this.verifytime, other.verifytime)) && (JceUtil.equals(this.time, other.time))
					&& (JceUtil.equals(this.channel, other.channel));
		}
		return false;
	}

	/**
	 * Prints a stack trace on every call and returns 0 for every instance.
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
		// Tag order must match readFrom; channel is last, at tag 4, and is written without a null
		// check.
		_os.write(this.amount, 0);
		_os.write(this.status, 1);
		_os.write(this.verifytime, 2);
		_os.write(this.time, 3);
		_os.write(this.channel, 4);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		setAmount(_is.read(this.amount, 0, true));
		// Passing the short field selects the short read overload, so the value is stored with no
		// narrowing cast.
		setStatus(_is.read(this.status, 1, true));
		setVerifytime(_is.read(this.verifytime, 2, true));
		setTime(_is.read(this.time, 3, true));
		setChannel(_is.readString(4, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.amount, "amount");
		_ds.display(this.status, "status");
		_ds.display(this.verifytime, "verifytime");
		_ds.display(this.time, "time");
		_ds.display(this.channel, "channel");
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
