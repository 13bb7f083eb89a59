/*
 * Holds one balance record (a type string, an int money amount, an int flag, a long time and an
 * order-number string) and encodes it as a JCE struct under tags 0 to 4. Tags 0 to 3 are required
 * in both directions, while tag 4 is optional: writeTo skips a null order number and readFrom
 * accepts its absence. equals compares all five fields through JceUtil, and display prints them in
 * tag order.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespBalanceDetail extends JceStruct implements Cloneable
{
	public String className()
	{
		return "Apollo.TRespBalanceDetail";
	}

	public String fullClassName()
	{
		return "com.qt.Apollo.TRespBalanceDetail";
	}

	public String type = "";
	/**
	 * 金额
	 */
	public int money = 0;
	public int flag = 0;
	/**
	 * 时间
	 */
	public long time = 0;
	/**
	 * 订单号
	 */
	public String orderNumber = "";

	/**
	 * Feeds each initializer back through its setter, which leaves empty strings and zeros.
	 */
	public TRespBalanceDetail()
	{
		this.setType(this.type);
		this.setMoney(this.money);
		this.setFlag(this.flag);
		this.setTime(this.time);
		this.setOrderNumber(this.orderNumber);
	}

	public TRespBalanceDetail( String type, int money, int flag, long time, String orderNumber)
	{
		this.setType(type);
		this.setMoney(money);
		this.setFlag(flag);
		this.setTime(time);
		this.setOrderNumber(orderNumber);
	}

	public String getType()
	{
		return this.type;
	}

	public void setType( String type)
	{
		this.type = type;
	}

	public int getMoney()
	{
		return this.money;
	}

	public void setMoney( int money)
	{
		this.money = money;
	}

	public int getFlag()
	{
		return this.flag;
	}

	public void setFlag( int flag)
	{
		this.flag = flag;
	}

	public long getTime()
	{
		return this.time;
	}

	public void setTime( long time)
	{
		this.time = time;
	}

	public String getOrderNumber()
	{
		return this.orderNumber;
	}

	public void setOrderNumber( String orderNumber)
	{
		this.orderNumber = orderNumber;
	}

	@Override
	public boolean equals(Object a)
	{
		boolean ret = false;
		if(null != a)
		{
			TRespBalanceDetail o = ( TRespBalanceDetail)a;
			ret = (JceUtil.equals(this.type, o.type) && 
					JceUtil.equals(this.money, o.money) && 
					JceUtil.equals(this.flag, o.flag) && 
					JceUtil.equals(this.time, o.time) && 
					JceUtil.equals(this.orderNumber, o.orderNumber));
		}
		return ret;
	}

	/**
	 * Prints a stack trace and then returns 0 for every instance, so equal and unequal records
	 * hash alike.
	 */
	@Override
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

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = (TRespBalanceDetail)super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert false; // 不可能执行到此处
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.type, 0);
		_os.write(this.money, 1);
		_os.write(this.flag, 2);
		_os.write(this.time, 3);
		// A null order number is left out of the stream entirely, and this stays readable only
		// because readFrom treats tag 4 as optional.
		if (null != this.orderNumber) 
		{
			_os.write(this.orderNumber, 4);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		this.setType(( String)_is.readString(0, true));
		// Each read passes the current field as the type hint and marks its tag required, so tags
		// 0 to 3 must be present in any input.
		this.setMoney(( int)_is.read(this.money, 1, true));
		this.setFlag(( int)_is.read(this.flag, 2, true));
		this.setTime(( long)_is.read(this.time, 3, true));
		// The false flag lets decoding go on when tag 4 is absent, and the setter stores whatever
		// readString returns in that case.
		this.setOrderNumber(( String)_is.readString(4, false));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.type, "type");
		_ds.display(this.money, "money");
		_ds.display(this.flag, "flag");
		_ds.display(this.time, "time");
		_ds.display(this.orderNumber, "orderNumber");
	}
}
