/*
 * Holds a query-order request keyed by two identifiers, the transaction id and the merchant's own
 * order number, and encodes them at Jce tags 0 and 1. Tag 0 is always written and is read as
 * required. Tag 1 is optional: writeTo omits it when null, and readFrom reads it without the
 * required flag. Both constructors and readFrom assign through the setters.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

// 微信查询订单
public final class TReqWeiXiQueryOrder extends JceStruct implements Cloneable
{
	public String className()
	{
		return "Apollo.TReqWeiXiQueryOrder";
	}
	public String fullClassName()
	{
		return "com.qt.Apollo.TReqWeiXiQueryOrder";
	}

	public String transaction_id = "";  // 微信的订单号

	public String out_trade_no = "";  // 商户系统内部的订单号

	public TReqWeiXiQueryOrder()
	{
		setTransaction_id(this.transaction_id);
		setOut_trade_no(this.out_trade_no);
	}

	public TReqWeiXiQueryOrder(String transaction_id, String out_trade_no)
	{
		setTransaction_id(transaction_id);
		setOut_trade_no(out_trade_no);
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

	public boolean equals(Object o)
	{
		if (o == null)
			return false;

		TReqWeiXiQueryOrder t = (TReqWeiXiQueryOrder) o;
		return (true
			&& JceUtil.equals(this.transaction_id, t.transaction_id)
			&& JceUtil.equals(this.out_trade_no, t.out_trade_no)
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
		// Tag 0 is written on every call because readFrom reads it as required, so encoder and
		// decoder agree that it is present.
		_os.write(transaction_id, 0);
		if (null != this.out_trade_no) {
			_os.write(out_trade_no, 1);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		setTransaction_id(_is.readString(0, true));
		// A message holding only tag 0 still decodes, for example, because tag 1 is read with the
		// required flag false.
		setOut_trade_no(_is.readString(1, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(transaction_id, "transaction_id");
		_ds.display(out_trade_no, "out_trade_no");
	}

}
