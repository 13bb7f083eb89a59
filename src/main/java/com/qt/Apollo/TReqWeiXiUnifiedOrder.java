/*
 * Holds a unified-order request: a description text, the order total as an int, the client device
 * IP string, a product id and the merchant order number. writeTo encodes them at Jce tags 0 to 4
 * in that order. readFrom decodes the same tags, each read as required. Both constructors and
 * readFrom store values only through the setters.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

// 微信统一下单
public final class TReqWeiXiUnifiedOrder extends JceStruct implements Cloneable
{
	public String className()
	{
		return "Apollo.TReqWeiXiUnifiedOrder";
	}
	public String fullClassName()
	{
		return "com.qt.Apollo.TReqWeiXiUnifiedOrder";
	}

	public String body = "";  // 支付描述

	public int total_fee = 0;  // 订单金额

	public String spbill_create_ip = "";  // 用户设备ip地址

	public String product_id = "";  // 商品id

	public String out_trade_no = "";  // 商户订单号

	/**
	 * Keeps the declared defaults: four empty strings and a total of 0.
	 */
	public TReqWeiXiUnifiedOrder()
	{
		setBody(this.body);
		setTotal_fee(this.total_fee);
		setSpbill_create_ip(this.spbill_create_ip);
		setProduct_id(this.product_id);
		setOut_trade_no(this.out_trade_no);
	}

	public TReqWeiXiUnifiedOrder(String body, int total_fee, String spbill_create_ip, String product_id, String out_trade_no)
	{
		setBody(body);
		setTotal_fee(total_fee);
		setSpbill_create_ip(spbill_create_ip);
		setProduct_id(product_id);
		setOut_trade_no(out_trade_no);
	}

	public String getBody()
	{
		return body;
	}

	public void setBody(String body)
	{
		this.body = body;
	}

	public int getTotal_fee()
	{
		return total_fee;
	}

	public void setTotal_fee(int total_fee)
	{
		this.total_fee = total_fee;
	}

	public String getSpbill_create_ip()
	{
		return spbill_create_ip;
	}

	public void setSpbill_create_ip(String spbill_create_ip)
	{
		this.spbill_create_ip = spbill_create_ip;
	}

	public String getProduct_id()
	{
		return product_id;
	}

	public void setProduct_id(String product_id)
	{
		this.product_id = product_id;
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

		TReqWeiXiUnifiedOrder t = (TReqWeiXiUnifiedOrder) o;
		return (true
			&& JceUtil.equals(this.body, t.body)
			&& JceUtil.equals(this.total_fee, t.total_fee)
			&& JceUtil.equals(this.spbill_create_ip, t.spbill_create_ip)
			&& JceUtil.equals(this.product_id, t.product_id)
			&& JceUtil.equals(this.out_trade_no, t.out_trade_no)
		);
	}

	/**
	 * Prints a stack trace from an exception it throws and catches itself, then returns 0, so
	 * every instance gets the same hash value.
	 */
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
		// Tag numbers follow the field declaration order, and readFrom reads the same numbers, so
		// reordering or renumbering one side alone breaks decoding.
		_os.write(body, 0);
		_os.write(total_fee, 1);
		_os.write(spbill_create_ip, 2);
		_os.write(product_id, 3);
		_os.write(out_trade_no, 4);
	}

	public void readFrom(JceInputStream _is)
	{
		setBody(_is.readString(0, true));
		// The int read takes the current total_fee as its type sample; a default total of 0, for
		// example, is overwritten by the decoded value.
		setTotal_fee(_is.read(this.total_fee, 1, true));
		setSpbill_create_ip(_is.readString(2, true));
		setProduct_id(_is.readString(3, true));
		setOut_trade_no(_is.readString(4, true));
	}

	/**
	 * Appends each field under its own name at indent level _level, in tag order.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(body, "body");
		_ds.display(total_fee, "total_fee");
		_ds.display(spbill_create_ip, "spbill_create_ip");
		_ds.display(product_id, "product_id");
		_ds.display(out_trade_no, "out_trade_no");
	}

}
