/*
 * Wraps a list of TBalanceInfo entries as a single JCE struct field under tag 0. writeTo passes
 * the list straight to the stream. readFrom decodes it using a static one-element template list
 * that tells the stream which element type to build. The list starts null, and equals compares
 * lists through JceUtil.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 余额信息
 */
public final class TRespBalanceInfo extends JceStruct implements Cloneable
{
	public String className()
	{
		return "Apollo.TRespBalanceInfo";
	}

	public String fullClassName()
	{
		return "com.qt.Apollo.TRespBalanceInfo";
	}

	/**
	 * 余额相关返回
	 */
	public ArrayList<TBalanceInfo> balanceInfos = null;

	public TRespBalanceInfo()
	{
		this.setBalanceInfos(this.balanceInfos);
	}

	public TRespBalanceInfo( ArrayList<TBalanceInfo> balanceInfos)
	{
		this.setBalanceInfos(balanceInfos);
	}

	public ArrayList<TBalanceInfo> getBalanceInfos()
	{
		return this.balanceInfos;
	}

	public void setBalanceInfos( ArrayList<TBalanceInfo> balanceInfos)
	{
		this.balanceInfos = balanceInfos;
	}

	@Override
	public boolean equals(Object a)
	{
		boolean ret = false;
		if(null != a)
		{
			TRespBalanceInfo o = ( TRespBalanceInfo)a;
			ret = (JceUtil.equals(this.balanceInfos, o.balanceInfos)) ;
		}
		return ret;
	}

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
			o = (TRespBalanceInfo)super.clone();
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
		_os.write(this.balanceInfos, 0);
	}

	/**
	 * Shared by every instance of the class. It is built on the first readFrom call and reused
	 * after that, and only its element type matters to decoding.
	 */
	static ArrayList<TBalanceInfo> cache_balanceInfos;

	@Override
	public void readFrom(JceInputStream _is)
	{
		// 解码时所需的类型模板，首次读取时创建
		if (null == cache_balanceInfos)
		{
			cache_balanceInfos = new ArrayList<TBalanceInfo>();
			TBalanceInfo tTmp0 = new TBalanceInfo();
			cache_balanceInfos.add(tTmp0);
		}
		// The decoded list replaces the field, and because tag 0 is marked required, the input
		// must contain it.
		this.setBalanceInfos(( ArrayList<TBalanceInfo>)_is.read(cache_balanceInfos, 0, true));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.balanceInfos, "balanceInfos");
	}
}
