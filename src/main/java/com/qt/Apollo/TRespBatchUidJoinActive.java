/*
 * Carries a map from String keys to TRespJoinClassFeeCardActivity values, encoded as one required
 * JCE field under tag 0. writeTo hands the whole map to the stream. readFrom decodes it against a
 * static template map whose single entry pairs an empty string with a default
 * TRespJoinClassFeeCardActivity, telling the decoder the key and value types. display prints the
 * map under its field name, and equals compares maps through JceUtil.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 批量去看账号是否参与了活动
 */
public final class TRespBatchUidJoinActive extends JceStruct implements Cloneable
{
	public String className()
	{
		return "Apollo.TRespBatchUidJoinActive";
	}

	public String fullClassName()
	{
		return "com.qt.Apollo.TRespBatchUidJoinActive";
	}

	/**
	 * 各种key的是否参与活动
	 */
	public Map<String, TRespJoinClassFeeCardActivity> mapRespJoinActive = null;

	/**
	 * Passes the null initializer through the setter, so the map stays null until it is set or
	 * read.
	 */
	public TRespBatchUidJoinActive()
	{
		this.setMapRespJoinActive(this.mapRespJoinActive);
	}

	public TRespBatchUidJoinActive( Map<String, TRespJoinClassFeeCardActivity> mapRespJoinActive)
	{
		this.setMapRespJoinActive(mapRespJoinActive);
	}

	public Map<String, TRespJoinClassFeeCardActivity> getMapRespJoinActive()
	{
		return this.mapRespJoinActive;
	}

	public void setMapRespJoinActive( Map<String, TRespJoinClassFeeCardActivity> mapRespJoinActive)
	{
		this.mapRespJoinActive = mapRespJoinActive;
	}

	@Override
	public boolean equals(Object a)
	{
		boolean ret = false;
		if(null != a)
		{
			TRespBatchUidJoinActive o = ( TRespBatchUidJoinActive)a;
			ret = (JceUtil.equals(this.mapRespJoinActive, o.mapRespJoinActive)) ;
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
			o = (TRespBatchUidJoinActive)super.clone();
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
		_os.write(this.mapRespJoinActive, 0);
	}

	/**
	 * One template for the whole class, built on the first readFrom and kept for every later
	 * decode.
	 */
	static Map<String, TRespJoinClassFeeCardActivity> cache_mapRespJoinActive;

	@Override
	public void readFrom(JceInputStream _is)
	{
		// 解码时所需的类型模板，首次读取时创建
		if (null == cache_mapRespJoinActive)
		{
			cache_mapRespJoinActive = new HashMap<String, TRespJoinClassFeeCardActivity>();
			String sTmp0 = "";
			// The nested struct instance tells the stream which type to build for each map value.
			TRespJoinClassFeeCardActivity tTmp0 = new TRespJoinClassFeeCardActivity();

			cache_mapRespJoinActive.put(sTmp0, tTmp0);
		}
		// The setter replaces the field with the decoded map; nothing from an earlier map is
		// merged in.
		this.setMapRespJoinActive(( Map<String, TRespJoinClassFeeCardActivity>)_is.read(cache_mapRespJoinActive, 0, true));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.mapRespJoinActive, "mapRespJoinActive");
	}
}
