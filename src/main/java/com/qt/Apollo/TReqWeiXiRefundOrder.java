/*
 * Holds a refund request: the transaction id, the merchant order number, the merchant refund
 * number, and the order total and refund amount as ints. They are encoded at Jce tags 0 to 4 in
 * field order. Only tag 0 is optional: writeTo skips it when null, and readFrom reads it with the
 * required flag off. Tags 1 to 4 are always written and are read as required. The constructors and
 * readFrom assign every field through its setter, and the amounts are stored exactly as given.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

// 微信申请退款
public final class TReqWeiXiRefundOrder extends JceStruct implements Cloneable
{
	public String className()
	{
		return "Apollo.TReqWeiXiRefundOrder";
	}
	public String fullClassName()
	{
		return "com.qt.Apollo.TReqWeiXiRefundOrder";
	}

	public String transaction_id = "";  // 微信的订单号

	public String out_trade_no = "";  // 商户系统内部的订单号

	public String out_refund_no = "";  // 商户退款单号

	public int total_fee = 0;  // 订单金额

	public int refund_fee = 0;  // 退款金额

	public TReqWeiXiRefundOrder()
	{
		setTransaction_id(this.transaction_id);
		setOut_trade_no(this.out_trade_no);
		setOut_refund_no(this.out_refund_no);
		setTotal_fee(this.total_fee);
		setRefund_fee(this.refund_fee);
	}

	public TReqWeiXiRefundOrder(String transaction_id, String out_trade_no, String out_refund_no, int total_fee, int refund_fee)
	{
		setTransaction_id(transaction_id);
		setOut_trade_no(out_trade_no);
		setOut_refund_no(out_refund_no);
		setTotal_fee(total_fee);
		setRefund_fee(refund_fee);
	}

	public String getTransaction_id()
	{
		return transaction_id;
	}

	public void setTransaction_id(String transaction_id)
	{
		this.transaction_id = transaction_id;
	}

	public String getOut_trade_no()
	{
		return out_trade_no;
	}

	public void setOut_trade_no(String out_trade_no)
	{
		this.out_trade_no = out_trade_no;
	}

	public String getOut_refund_no()
	{
		return out_refund_no;
	}

	public void setOut_refund_no(String out_refund_no)
	{
		this.out_refund_no = out_refund_no;
	}

	public int getTotal_fee()
	{
		return total_fee;
	}

	public void setTotal_fee(int total_fee)
	{
		this.total_fee = total_fee;
	}

	public int getRefund_fee()
	{
		return refund_fee;
	}

	public void setRefund_fee(int refund_fee)
	{
		this.refund_fee = refund_fee;
	}

	/**
	 * Compares all five fields through JceUtil.equals, so two requests match only when both ids,
	 * the refund number and both amounts all agree. A null argument returns false.
	 */
	public boolean equals(Object o)
	{
		if (o == null)
			return false;

		TReqWeiXiRefundOrder t = (TReqWeiXiRefundOrder) o;
		return (true
			&& JceUtil.equals(this.transaction_id, t.transaction_id)
			&& JceUtil.equals(this.out_trade_no, t.out_trade_no)
			&& JceUtil.equals(this.out_refund_no, t.out_refund_no)
			&& JceUtil.equals(this.total_fee, t.total_fee)
			&& JceUtil.equals(this.refund_fee, t.refund_fee)
		);
	}

	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		// This null guard pairs with the optional read of tag 0 in readFrom; the other string tags
		// have no guard and are read back as required.
		if (null != this.transaction_id) {
			_os.write(transaction_id, 0);
		}
		_os.write(out_trade_no, 1);
		_os.write(out_refund_no, 2);
		_os.write(total_fee, 3);
		_os.write(refund_fee, 4);
	}

	public void readFrom(JceInputStream _is)
	{
		setTransaction_id(_is.readString(0, false));
		setOut_trade_no(_is.readString(1, true));
		setOut_refund_no(_is.readString(2, true));
		// The current field value is passed as the type sample for the int read, and the decoded
		// int then replaces it through the setter.
		setTotal_fee(_is.read(this.total_fee, 3, true));
		setRefund_fee(_is.read(this.refund_fee, 4, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(transaction_id, "transaction_id");
		_ds.display(out_trade_no, "out_trade_no");
		_ds.display(out_refund_no, "out_refund_no");
		_ds.display(total_fee, "total_fee");
		_ds.display(refund_fee, "refund_fee");
	}

}
