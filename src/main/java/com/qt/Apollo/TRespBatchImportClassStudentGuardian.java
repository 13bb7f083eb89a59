/*
 * Carries a map from Integer keys to lists of Integer values as one required JCE field under tag
 * 0, and writeTo, readFrom and display each handle that single field. readFrom relies on a static
 * template map holding key 0 mapped to the list [0], which only describes the key and element
 * types to the decoder. The map starts null, equals compares maps through JceUtil, and hashCode
 * returns 0 for every instance.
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
 * 批量导入学生数据
 */
public final class TRespBatchImportClassStudentGuardian extends JceStruct implements Cloneable
{
	public String className()
	{
		return "Apollo.TRespBatchImportClassStudentGuardian";
	}

	public String fullClassName()
	{
		return "com.qt.Apollo.TRespBatchImportClassStudentGuardian";
	}

	/**
	 * 所有出错位置
	 */
	public Map<Integer, ArrayList<Integer>> mapErrXY = null;

	public TRespBatchImportClassStudentGuardian()
	{
		this.setMapErrXY(this.mapErrXY);
	}

	public TRespBatchImportClassStudentGuardian( Map<Integer, ArrayList<Integer>> mapErrXY)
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
			TRespBatchImportClassStudentGuardian o = ( TRespBatchImportClassStudentGuardian)a;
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
			o = (TRespBatchImportClassStudentGuardian)super.clone();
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
	 * Static, so one template serves all instances. It is filled on the first readFrom and left
	 * unchanged afterwards.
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
			// Only the boxed Integer types of key 0 and element 0 matter here; the stream uses
			// them to decode keys and list entries.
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
