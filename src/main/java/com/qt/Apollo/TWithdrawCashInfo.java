/*
 * Describes one cash withdrawal as a JCE struct: the amount in fen, a time, a status text, a
 * serial number and a notice text. writeTo and readFrom walk tags 0 to 4 in the same order, and
 * readFrom marks every tag as required. Every field starts non-null (0 or ""), so a default
 * instance can be written at once.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TWithdrawCashInfo extends JceStruct implements Cloneable {

	public String className() {
		return "Apollo.TWithdrawCashInfo";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TWithdrawCashInfo";
	}

	
	/**
	 * 提现金额，单位：分
	 */
	public int money = 0;
    public int getMoney() {
        return money;
    }
    public void setMoney(final int money) {
        this.money = money;
    }

	

	
	/**
	 * 提现时间
	 */
	public long time = 0;
    public long getTime() {
        return time;
    }
    public void setTime(final long time) {
        this.time = time;
    }

	

	
	/**
	 * 提现状态
	 */
	public String status = "";
    public String getStatus() {
        return status;
    }
    public void setStatus(final String status) {
        this.status = status;
    }

	

	
	/**
	 * 流水号
	 */
	public String sNumber = "";
    public String getSNumber() {
        return sNumber;
    }
    public void setSNumber(final String sNumber) {
        this.sNumber = sNumber;
    }

	

	
	/**
	 * 友情提示信息
	 */
	public String title = "";
    public String getTitle() {
        return title;
    }
    public void setTitle(final String title) {
        this.title = title;
    }

	
 	/**
 	 * Runs the initializers 0 and "" through the setters, so a default instance holds zero money
 	 * and time and empty strings.
 	 */
 	public TWithdrawCashInfo() {
		setMoney(money);

		setTime(time);

		setStatus(status);

		setSNumber(sNumber);

		setTitle(title);

	}
	public TWithdrawCashInfo(
			final int money,
			final long time,
			final String status,
			final String sNumber,
			final String title
			) {
		setMoney(money);

		setTime(time);

		setStatus(status);

		setSNumber(sNumber);

		setTitle(title);

	}

	/**
	 * True only when all five fields match by JceUtil.equals; money and time compare by value, the
	 * strings by content.
	 */
	public boolean equals(final Object o) {
		if (o == null) {
			return false;
		}
		final TWithdrawCashInfo t = (TWithdrawCashInfo) o;
		return (
				JceUtil.equals(money, t.money) &&

				JceUtil.equals(time, t.time) &&

				JceUtil.equals(status, t.status) &&

				JceUtil.equals(sNumber, t.sNumber) &&

				JceUtil.equals(title, t.title) 
		);
	}

	/**
	 * Always returns 0 after printing the stack trace of an exception it throws and catches
	 * itself.
	 */
	public int hashCode() {
		try{
			throw new Exception("Need define key first!");
		} catch (final Exception ex) {
			ex.printStackTrace();
			return 0;
		}
	}

	/**
	 * Copies through super.clone; every field is a primitive or an immutable String, so the copy
	 * can change without affecting the source.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (final CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	/**
	 * Tag 0 is written as an int and tag 1 as a long, followed by three strings at tags 2 to 4;
	 * readFrom has to read the same types in the same order.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(money, 0);

		_os.write(time, 1);

		_os.write(status, 2);

		_os.write(sNumber, 3);

		_os.write(title, 4);

	}

	

	/**
	 * Each numeric read passes the current field value, which picks the matching int or long
	 * overload; the result replaces the field through its setter.
	 */
	public void readFrom(JceInputStream _is) {
		setMoney( _is.read(money, 0, true) );

		setTime( _is.read(time, 1, true) );

		setStatus(_is.readString(2, true));

		setSNumber(_is.readString(3, true));

		setTitle(_is.readString(4, true));

	}

	/**
	 * Appends the five fields with their names at indent level _level, in tag order.
	 */
	public void display(StringBuilder _os, int _level)	{
		final JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(money, "money");

		_ds.display(time, "time");

		_ds.display(status, "status");

		_ds.display(sNumber, "sNumber");

		_ds.display(title, "title");

	}


}
