/*
 * Summarises a user's withdrawal options as a JCE struct: a total amount, whether the withdrawal
 * account is open, and one short each for the wx, alipay and card channels. Tags 0 to 4 are
 * written and read in the same order, and each is required on read. The channel fields are stored
 * as plain shorts, and no code here combines or tests the status-word bits that their comments
 * name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TWithdrawalDetails extends JceStruct implements Cloneable {

	public String className() {
		return "Apollo.TWithdrawalDetails";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TWithdrawalDetails";
	}

	
	/**
	 * 可提现总额
	 */
	public long amount = 0;
    public long getAmount() {
        return amount;
    }
    public void setAmount(final long amount) {
        this.amount = amount;
    }

	

	
	/**
	 * 提现账户开通状况；0—未开通，1—开通
	 */
	public short status = 0;
    public short getStatus() {
        return status;
    }
    public void setStatus(final short status) {
        this.status = status;
    }

	

	
	/**
	 * 微信可提现总额，对应状态字为0x0001
	 */
	public short wx = 0;
    public short getWx() {
        return wx;
    }
    public void setWx(final short wx) {
        this.wx = wx;
    }

	

	
	/**
	 * 支付宝可提现总额，对应状态字为0x0010
	 */
	public short alipay = 0;
    public short getAlipay() {
        return alipay;
    }
    public void setAlipay(final short alipay) {
        this.alipay = alipay;
    }

	

	
	/**
	 * 银行卡可提现总额，对应状态字为0x0100
	 */
	public short card = 0;
    public short getCard() {
        return card;
    }
    public void setCard(final short card) {
        this.card = card;
    }

	

	
 	/**
 	 * Runs the initializers through the setters, so a default instance has every value 0.
 	 */
 	public TWithdrawalDetails() {
		setAmount(amount);

		setStatus(status);

		setWx(wx);

		setAlipay(alipay);

		setCard(card);

	}
	/**
	 * The four short parameters come after amount; they are all the same type, so a swapped order
	 * still compiles.
	 */
	public TWithdrawalDetails(
			final long amount,
			final short status,
			final short wx,
			final short alipay,
			final short card
			) {
		setAmount(amount);

		setStatus(status);

		setWx(wx);

		setAlipay(alipay);

		setCard(card);

	}

	/**
	 * True only when all five fields match by JceUtil.equals.
	 */
	public boolean equals(final Object o) {
		if (o == null) {
			return false;
		}
		final TWithdrawalDetails t = (TWithdrawalDetails) o;
		return (
				JceUtil.equals(amount, t.amount) &&

				JceUtil.equals(status, t.status) &&

				JceUtil.equals(wx, t.wx) &&

				JceUtil.equals(alipay, t.alipay) &&

				JceUtil.equals(card, t.card) 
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
	 * Copies through super.clone; every field is a primitive, so the copy is fully independent of
	 * the source.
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
	 * Writes tag 0 as a long, then tags 1 to 4 as shorts.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(amount, 0);

		_os.write(status, 1);

		_os.write(wx, 2);

		_os.write(alipay, 3);

		_os.write(card, 4);

	}

	

	/**
	 * Each read passes the current field value to select the long or short overload, then stores
	 * the result through the setter.
	 */
	public void readFrom(JceInputStream _is) {
		setAmount( _is.read(amount, 0, true) );

		setStatus( _is.read(status, 1, true) );

		setWx( _is.read(wx, 2, true) );

		setAlipay( _is.read(alipay, 3, true) );

		setCard( _is.read(card, 4, true) );

	}

	/**
	 * Appends the five fields with their names at indent level _level, in tag order.
	 */
	public void display(StringBuilder _os, int _level)	{
		final JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(amount, "amount");

		_ds.display(status, "status");

		_ds.display(wx, "wx");

		_ds.display(alipay, "alipay");

		_ds.display(card, "card");

	}


}
