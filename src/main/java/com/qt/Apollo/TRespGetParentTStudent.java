/*
 * Carries two lists of TStudent records and converts them to and from JCE tagged binary form.
 * writeTo puts vMyStudents at tag 0 and vFocusStudents at tag 1, and readFrom reads the same tags
 * back as required fields, so the two methods must keep matching tag numbers. Static one-element
 * prototype lists tell the input stream which element type to build, and all instances share them.
 * equals compares both lists and display prints them.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespGetParentTStudent extends JceStruct implements Cloneable
{
	public ArrayList<TStudent> vMyStudents = null;
	public ArrayList<TStudent> vFocusStudents = null;

	public String className()
	{
		return "Apollo.TRespGetParentTStudent";
	}

	public String fullClassName()
	{
		return "com.qt.Apollo.TRespGetParentTStudent";
	}

	/**
	 * Passes the null initial values through the setters, so a fresh instance holds no lists until
	 * readFrom or a setter fills them.
	 */
	public TRespGetParentTStudent()
	{
		setVMyStudents(this.vMyStudents);
		setVFocusStudents(this.vFocusStudents);
	}

	public TRespGetParentTStudent(ArrayList<TStudent> vMyStudents, ArrayList<TStudent> vFocusStudents)
	{
		setVMyStudents(vMyStudents);
		setVFocusStudents(vFocusStudents);
	}

	public ArrayList<TStudent> getVMyStudents()
	{
		return this.vMyStudents;
	}

	public void setVMyStudents(ArrayList<TStudent> vMyStudents)
	{
		this.vMyStudents = vMyStudents;
	}

	public ArrayList<TStudent> getVFocusStudents()
	{
		return this.vFocusStudents;
	}

	public void setVFocusStudents(ArrayList<TStudent> vFocusStudents)
	{
		this.vFocusStudents = vFocusStudents;
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		TRespGetParentTStudent other = (TRespGetParentTStudent)o;
		return (JceUtil.equals(this.vMyStudents, other.vMyStudents)) && (JceUtil.equals(this.vFocusStudents, other.vFocusStudents));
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
		out.write(this.vMyStudents, 0);
		out.write(this.vFocusStudents, 1);
	}

	/**
	 * Built lazily in readFrom and then reused by all instances; each holds one blank TStudent
	 * whose type guides how the list elements are decoded.
	 */
	static ArrayList<TStudent> cache_vMyStudents;
	static ArrayList<TStudent> cache_vFocusStudents;

	public void readFrom(JceInputStream in)
	{
		if (cache_vMyStudents == null)
		{
			cache_vMyStudents = new ArrayList<TStudent>();
			TStudent myStudent = new TStudent();
			cache_vMyStudents.add(myStudent);
		}
		// The stream read returns the decoded list, which replaces whatever list the field held
		// before, so nothing is merged.
		setVMyStudents((ArrayList<TStudent>)in.read(cache_vMyStudents, 0, true));

		if (cache_vFocusStudents == null)
		{
			cache_vFocusStudents = new ArrayList<TStudent>();
			TStudent focusStudent = new TStudent();
			cache_vFocusStudents.add(focusStudent);
		}
		setVFocusStudents((ArrayList<TStudent>)in.read(cache_vFocusStudents, 1, true));
	}

	/**
	 * Appends each list under its field name to sb, indented by level.
	 */
	public void display(StringBuilder sb, int level)
	{
		JceDisplayer displayer = new JceDisplayer(sb, level);
		displayer.display(this.vMyStudents, "vMyStudents");
		displayer.display(this.vFocusStudents, "vFocusStudents");
	}
}
