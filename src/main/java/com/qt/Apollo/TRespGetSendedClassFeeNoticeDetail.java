/*
 * Carries two student lists of different element types, TStudentInfo entries in studentPaided and
 * TStudent entries in studentUnread, and serializes them at JCE tags 0 and 1. readFrom requires
 * both tags and reads them in tag order. Each tag goes through its own lazily created static
 * prototype list, so every tag is decoded with its own element type. equals, display and the
 * constructors treat the two lists alike.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespGetSendedClassFeeNoticeDetail extends JceStruct implements Cloneable
{
	public ArrayList<TStudentInfo> studentPaided = null;

	public ArrayList<TStudent> studentUnread = null;

	public String className()
	{
		return "Apollo.TRespGetSendedClassFeeNoticeDetail";
	}

	public String fullClassName()
	{
		return "com.qt.Apollo.TRespGetSendedClassFeeNoticeDetail";
	}

	/**
	 * Sends the null defaults through the setters, so both lists stay null until they are read or
	 * set.
	 */
	public TRespGetSendedClassFeeNoticeDetail()
	{
		setStudentPaided(this.studentPaided);
		setStudentUnread(this.studentUnread);
	}

	public TRespGetSendedClassFeeNoticeDetail(ArrayList<TStudentInfo> studentPaided, ArrayList<TStudent> studentUnread)
	{
		setStudentPaided(studentPaided);
		setStudentUnread(studentUnread);
	}

	public ArrayList<TStudentInfo> getStudentPaided()
	{
		return this.studentPaided;
	}

	public void setStudentPaided(ArrayList<TStudentInfo> studentPaided)
	{
		this.studentPaided = studentPaided;
	}

	public ArrayList<TStudent> getStudentUnread()
	{
		return this.studentUnread;
	}

	public void setStudentUnread(ArrayList<TStudent> studentUnread)
	{
		this.studentUnread = studentUnread;
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		TRespGetSendedClassFeeNoticeDetail other = (TRespGetSendedClassFeeNoticeDetail)o;
		return (JceUtil.equals(this.studentPaided, other.studentPaided)) && (JceUtil.equals(this.studentUnread, other.studentUnread));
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

	/**
	 * Tag numbers here must match readFrom: the paid list at 0 and the unread list at 1.
	 */
	public void writeTo(JceOutputStream out)
	{
		out.write(this.studentPaided, 0);
		out.write(this.studentUnread, 1);
	}

	/**
	 * Two separate templates are needed because the lists hold different element types; swapping
	 * them would decode tag 0 entries as TStudent.
	 */
	static ArrayList<TStudentInfo> cache_studentPaided;
	static ArrayList<TStudent> cache_studentUnread;

	public void readFrom(JceInputStream in)
	{
		// Created only when still null, so the template is built once and later reads reuse it.
		if (cache_studentPaided == null)
		{
			cache_studentPaided = new ArrayList<TStudentInfo>();
			TStudentInfo paidStudent = new TStudentInfo();
			cache_studentPaided.add(paidStudent);
		}
		setStudentPaided((ArrayList<TStudentInfo>)in.read(cache_studentPaided, 0, true));

		if (cache_studentUnread == null)
		{
			cache_studentUnread = new ArrayList<TStudent>();
			TStudent unreadStudent = new TStudent();
			cache_studentUnread.add(unreadStudent);
		}
		setStudentUnread((ArrayList<TStudent>)in.read(cache_studentUnread, 1, true));
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer displayer = new JceDisplayer(sb, level);
		displayer.display(this.studentPaided, "studentPaided");
		displayer.display(this.studentUnread, "studentUnread");
	}
}
