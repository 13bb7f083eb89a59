/*
 * Wraps a single TClassFeeCard as a JCE struct stored under required tag 0. readFrom decodes the
 * nested struct using a static default TClassFeeCard, created on first use, as its type template,
 * and the setter then replaces the card field. The card starts null, and equals and display each
 * delegate to the nested card.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespBindClassFeeCard extends JceStruct implements Cloneable
{
	public String className()
	{
		return "Apollo.TRespBindClassFeeCard";
	}

	public String fullClassName()
	{
		return "com.qt.Apollo.TRespBindClassFeeCard";
	}

	public TClassFeeCard card = null;

	public TRespBindClassFeeCard()
	{
		this.setCard(this.card);
	}

	public TRespBindClassFeeCard( TClassFeeCard card)
	{
		this.setCard(card);
	}

	public TClassFeeCard getCard()
	{
		return this.card;
	}

	public void setCard( TClassFeeCard card)
	{
		this.card = card;
	}

	@Override
	public boolean equals(Object a)
	{
		boolean ret = false;
		if(null != a)
		{
			TRespBindClassFeeCard o = ( TRespBindClassFeeCard)a;
			ret = (JceUtil.equals(this.card, o.card)) ;
		}
		return ret;
	}

	/**
	 * Prints a stack trace and then returns 0 for every instance.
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
			o = (TRespBindClassFeeCard)super.clone();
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
		_os.write(this.card, 0);
	}

	/**
	 * Shared by all instances and built only once; the stream uses it to know which struct type to
	 * decode at tag 0.
	 */
	static TClassFeeCard cache_card;

	@Override
	public void readFrom(JceInputStream _is)
	{
		// 解码时所需的类型模板，首次读取时创建
		if (null == cache_card)
		{
			cache_card = new TClassFeeCard();
		}
		this.setCard(( TClassFeeCard)_is.read(cache_card, 0, true));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.card, "card");
	}
}
