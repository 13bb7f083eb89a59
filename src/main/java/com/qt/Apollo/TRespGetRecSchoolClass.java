/*
 * Holds a list of TRecSchoolGroup entries and moves it through JCE tagged streams as the single
 * field at tag 0. writeTo and readFrom use the same tag. readFrom decodes the list with the help
 * of a static prototype list that is created on first use and shared by all instances. display and
 * equals also cover only that one list.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespGetRecSchoolClass extends JceStruct implements Cloneable
{
	public ArrayList<TRecSchoolGroup> vRecSchoolGroups = null;

	public String className()
	{
		return "Apollo.TRespGetRecSchoolClass";
	}

	public String fullClassName()
	{
		return "com.qt.Apollo.TRespGetRecSchoolClass";
	}

	public TRespGetRecSchoolClass()
	{
		setVRecSchoolGroups(this.vRecSchoolGroups);
	}

	public TRespGetRecSchoolClass(ArrayList<TRecSchoolGroup> vRecSchoolGroups)
	{
		setVRecSchoolGroups(vRecSchoolGroups);
	}

	public ArrayList<TRecSchoolGroup> getVRecSchoolGroups()
	{
		return this.vRecSchoolGroups;
	}

	public void setVRecSchoolGroups(ArrayList<TRecSchoolGroup> vRecSchoolGroups)
	{
		this.vRecSchoolGroups = vRecSchoolGroups;
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		TRespGetRecSchoolClass other = (TRespGetRecSchoolClass)o;
		return JceUtil.equals(this.vRecSchoolGroups, other.vRecSchoolGroups);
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
		Object copy = null;

		try
		{
			copy = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			assert false;
		}

		return copy;
	}

	public void writeTo(JceOutputStream out)
	{
		out.write(this.vRecSchoolGroups, 0);
	}

	/**
	 * Its single blank TRecSchoolGroup tells the input stream which struct type to build for each
	 * decoded element.
	 */
	static ArrayList<TRecSchoolGroup> cache_vRecSchoolGroups;

	public void readFrom(JceInputStream in)
	{
		// Created only while still null, so the template is built once and later reads reuse it.
		if (cache_vRecSchoolGroups == null)
		{
			cache_vRecSchoolGroups = new ArrayList<TRecSchoolGroup>();
			TRecSchoolGroup group = new TRecSchoolGroup();
			cache_vRecSchoolGroups.add(group);
		}
		// The result of the stream read replaces the field, so any list set earlier is dropped
		// rather than merged.
		setVRecSchoolGroups((ArrayList<TRecSchoolGroup>)in.read(cache_vRecSchoolGroups, 0, true));
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer displayer = new JceDisplayer(sb, level);
		displayer.display(this.vRecSchoolGroups, "vRecSchoolGroups");
	}
}
