/*
 * Holds one merchant order number for a close-order request and moves it to and from a Jce stream
 * at tag 0. The field is optional on the wire: writeTo skips it when null, and readFrom reads it
 * with the required flag off.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

// 微信关闭订单
public final class TReqWeiXiCloseOrder extends JceStruct implements Cloneable
{
	public String className()
	{
		return "Apollo.TReqWeiXiCloseOrder";
	}
	public String fullClassName()
	{
		return "com.qt.Apollo.TReqWeiXiCloseOrder";
	}

	public String out_trade_no = "";  // 商户订单号

	public TReqWeiXiCloseOrder()
	{
		setOut_trade_no(this.out_trade_no);
	}

	public TReqWeiXiCloseOrder(String out_trade_no)
	{
		setOut_trade_no(out_trade_no);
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

		TReqWeiXiCloseOrder t = (TReqWeiXiCloseOrder) o;
		return (true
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
		// With a null order number nothing is written, so the encoded struct carries no fields at
		// all.
		if (null != this.out_trade_no) {
			_os.write(out_trade_no, 0);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		// Optional read: if tag 0 is absent, whatever the stream yields for a missing tag replaces
		// the field.
		setOut_trade_no(_is.readString(0, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(out_trade_no, "out_trade_no");
	}

}
