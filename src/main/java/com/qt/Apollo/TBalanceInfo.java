/*
 * Holds one balance entry of six fields and maps it to the JCE tagged format: a text type, int
 * balance, money and flag, a long time and a text number. writeTo writes the fields under tags 0
 * to 5, and readFrom reads those tags back in order, so both must change together. equals compares
 * all six fields.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TBalanceInfo extends JceStruct  implements Cloneable {

	public String type = "";

	public int balance = 0;

	public int money = 0;

	public int flag = 0;

	public long time = 0;

	public String sNumber = "";

	public String className() {
		return "Apollo.TBalanceInfo";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TBalanceInfo";
	}

	/**
	 * Pushes each initializer through its setter, so a new instance has an empty type and sNumber
	 * and zeros elsewhere.
	 */
	public TBalanceInfo() {
		setType(this.type);
		setBalance(this.balance);
		setMoney(this.money);
		setFlag(this.flag);
		setTime(this.time);
		setSNumber(this.sNumber);
	}

	/**
	 * No checks: negative amounts or null strings are stored as passed.
	 */
	public TBalanceInfo(String type, int balance, int money, int flag, long time, String sNumber) {
		setType(type);
		setBalance(balance);
		setMoney(money);
		setFlag(flag);
		setTime(time);
		setSNumber(sNumber);
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getBalance() {
		return balance;
	}

	public void setBalance(int balance) {
		this.balance = balance;
	}

	public int getMoney() {
		return money;
	}

	public void setMoney(int money) {
		this.money = money;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public String getSNumber() {
		return sNumber;
	}

	public void setSNumber(String sNumber) {
		this.sNumber = sNumber;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		TBalanceInfo t = (TBalanceInfo) o;
		return (
		JceUtil.equals(type, t.type) && 
		JceUtil.equals(balance, t.balance) && 
		JceUtil.equals(money, t.money) && 
		JceUtil.equals(flag, t.flag) && 
		JceUtil.equals(time, t.time) && 
		JceUtil.equals(sNumber, t.sNumber) && 
		true);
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
			o = (TBalanceInfo) super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}

	/**
	 * Tag 0 here is the string type rather than a number; readFrom uses readString for tags 0 and
	 * 5 to match.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(type, 0);
		_os.write(balance, 1);
		_os.write(money, 2);
		_os.write(flag, 3);
		_os.write(time, 4);
		_os.write(sNumber, 5);
	}

	public void readFrom(JceInputStream _is) {
		setType(_is.readString(0, true));
		setBalance(_is.read(this.balance, 1, true));
		setMoney(_is.read(this.money, 2, true));
		setFlag(_is.read(this.flag, 3, true));
		// time is read into a long because passing the current long field selects the long
		// overload of read.
		setTime(_is.read(this.time, 4, true));
		setSNumber(_is.readString(5, true));
	}

	public void display(StringBuilder _os, int _level) {
		// Prints the six fields with their labels, in tag order.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(type, "type");
		_ds.display(balance, "balance");
		_ds.display(money, "money");
		_ds.display(flag, "flag");
		_ds.display(time, "time");
		_ds.display(sNumber, "sNumber");
	} 

}
