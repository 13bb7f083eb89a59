/*
 * Holds a map whose Integer keys lead to lists of Integer values, serialized as the only JCE
 * field, required, under tag 0. writeTo hands the whole map to the stream. readFrom decodes it
 * against a static template map of one entry, key 0 with list [0], which conveys nothing but the
 * types. The field starts null, equals compares maps through JceUtil, and display prints the map
 * under its name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 批量导入老师数据
 */
public final class TRespBatchImportClassTeacher extends JceStruct implements Cloneable
{
	public String className()
	{
		return "Apollo.TRespBatchImportClassTeacher";
	}

	public String fullClassName()
	{
		return "com.qt.Apollo.TRespBatchImportClassTeacher";
	}

	/**
	 * 所有出错位置
	 */
	public Map<Integer, ArrayList<Integer>> mapErrXY = null;

	public TRespBatchImportClassTeacher()
	{
		this.setMapErrXY(this.mapErrXY);
	}

	public TRespBatchImportClassTeacher( Map<Integer, ArrayList<Integer>> mapErrXY)
	{
		this.setMapErrXY(mapErrXY);
	}

	public Map<Integer, ArrayList<Integer>> getMapErrXY()
	{
		return this.mapErrXY;
	}

	public void setMapErrXY( Map<Integer, ArrayList<Integer>> mapErrXY)
	{
		this.mapErrXY = mapErrXY;
	}

	@Override
	public boolean equals(Object a)
	{
		boolean ret = false;
		if(null != a)
		{
			TRespBatchImportClassTeacher o = ( TRespBatchImportClassTeacher)a;
			ret = (JceUtil.equals(this.mapErrXY, o.mapErrXY)) ;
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
			o = (TRespBatchImportClassTeacher)super.clone();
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
		_os.write(this.mapErrXY, 0);
	}

	/**
	 * One template for the whole class, created lazily by the first readFrom and reused by every
	 * later decode.
	 */
	static Map<Integer, ArrayList<Integer>> cache_mapErrXY;

	@Override
	public void readFrom(JceInputStream _is)
	{
		// 解码时所需的类型模板，首次读取时创建
		if (null == cache_mapErrXY)
		{
			cache_mapErrXY = new HashMap<Integer, ArrayList<Integer>>();
			int iTmp0 = 0;
			// The single entry exists only so the decoder sees an Integer key and an Integer list
			// element; its values never reach the field.
			ArrayList tTmp0 = new ArrayList();
			int iTmp1 = 0;
			tTmp0.add(iTmp1);

			cache_mapErrXY.put(iTmp0, tTmp0);
		}
		this.setMapErrXY(( Map<Integer, ArrayList<Integer>>)_is.read(cache_mapErrXY, 0, true));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.mapErrXY, "mapErrXY");
	}
}
