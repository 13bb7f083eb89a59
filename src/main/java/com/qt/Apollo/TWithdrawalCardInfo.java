/*
 * Describes one withdrawal to a bank card as a JCE struct: an amount, a status, a verification
 * time, an application time, the card's last four digits and the bank name. writeTo and readFrom
 * use tags 0 to 5 in matching order, and readFrom requires every tag. status is a short and is
 * written and read as one at tag 1. All fields start non-null, so a default instance can be
 * written at once.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TWithdrawalCardInfo extends JceStruct implements Cloneable {

	public String className() {
		return "Apollo.TWithdrawalCardInfo";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TWithdrawalCardInfo";
	}

	
	/**
	 * 提现金额
	 */
	public long amount = 0;
    public long getAmount() {
        return amount;
    }
    public void setAmount(final long amount) {
        this.amount = amount;
    }

	

	
	/**
	 * 提现状态
	 */
	public short status = 0;
    public short getStatus() {
        return status;
    }
    public void setStatus(final short status) {
        this.status = status;
    }

	

	
	/**
	 * 验收时间
	 */
	public long verifytime = 0;
    public long getVerifytime() {
        return verifytime;
    }
    public void setVerifytime(final long verifytime) {
        this.verifytime = verifytime;
    }

	

	
	/**
	 * 申请时间
	 */
	public long time = 0;
    public long getTime() {
        return time;
    }
    public void setTime(final long time) {
        this.time = time;
    }

	

	
	/**
	 * 卡号后4位
	 */
	public String cardid = "";
    public String getCardid() {
        return cardid;
    }
    public void setCardid(final String cardid) {
        this.cardid = cardid;
    }

	

	
	/**
	 * 银行名称
	 */
	public String cardname = "";
    public String getCardname() {
        return cardname;
    }
    public void setCardname(final String cardname) {
        this.cardname = cardname;
    }

	
 	/**
 	 * Runs the initializers through the setters, giving zeros and empty strings.
 	 */
 	public TWithdrawalCardInfo() {
		setAmount(amount);

		setStatus(status);

		setVerifytime(verifytime);

		setTime(time);

		setCardid(cardid);

		setCardname(cardname);

	}
	/**
	 * verifytime comes before time in both parameter and tag order; both are long, so passing them
	 * swapped compiles without complaint.
	 */
	public TWithdrawalCardInfo(
			final long amount,
			final short status,
			final long verifytime,
			final long time,
			final String cardid,
			final String cardname
			) {
		setAmount(amount);

		setStatus(status);

		setVerifytime(verifytime);

		setTime(time);

		setCardid(cardid);

		setCardname(cardname);

	}

	/**
	 * True only when all six fields match by JceUtil.equals.
	 */
	public boolean equals(final Object o) {
		if (o == null) {
			return false;
		}
		final TWithdrawalCardInfo t = (TWithdrawalCardInfo) o;
		return (
				JceUtil.equals(amount, t.amount) &&

				JceUtil.equals(status, t.status) &&

				JceUtil.equals(verifytime, t.verifytime) &&

				JceUtil.equals(time, t.time) &&

				JceUtil.equals(cardid, t.cardid) &&

				JceUtil.equals(cardname, t.cardname) 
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
	 * Copies through super.clone; the fields are primitives and Strings, so the copy holds no
	 * state shared with the source that could change.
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
	 * Writes tag 0 as a long, tag 1 as a short, tags 2 and 3 as longs, and tags 4 and 5 as
	 * strings.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(amount, 0);

		_os.write(status, 1);

		_os.write(verifytime, 2);

		_os.write(time, 3);

		_os.write(cardid, 4);

		_os.write(cardname, 5);

	}

	

	/**
	 * Passing status, a short, selects the short overload of read, so its result goes to setStatus
	 * without a cast.
	 */
	public void readFrom(JceInputStream _is) {
		setAmount( _is.read(amount, 0, true) );

		setStatus( _is.read(status, 1, true) );

		setVerifytime( _is.read(verifytime, 2, true) );

		setTime( _is.read(time, 3, true) );

		setCardid(_is.readString(4, true));

		setCardname(_is.readString(5, true));

	}

	/**
	 * Appends the six fields with their names at indent level _level, in tag order.
	 */
	public void display(StringBuilder _os, int _level)	{
		final JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(amount, "amount");

		_ds.display(status, "status");

		_ds.display(verifytime, "verifytime");

		_ds.display(time, "time");

		_ds.display(cardid, "cardid");

		_ds.display(cardname, "cardname");

	}


}
