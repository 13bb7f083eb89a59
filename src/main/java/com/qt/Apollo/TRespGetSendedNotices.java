/*
 * Carries a list of TNotice records, a long total and an optional TNoticeReplyByTagetList,
 * serialized in JCE form at tags 0, 1 and 2. The list and total are required on both sides.
 * tagidList is written only when set and is read with the required flag set to false. Static
 * prototypes built on first read tell the stream which types to create for the list and for the
 * nested struct.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespGetSendedNotices extends JceStruct implements Cloneable
{
	public ArrayList<TNotice> vNotice = null;
	public long total = 0L;

	public TNoticeReplyByTagetList tagidList = null;

	public String className()
	{
		return "Apollo.TRespGetSendedNotices";
	}

	public String fullClassName()
	{
		return "com.qt.Apollo.TRespGetSendedNotices";
	}

	public TRespGetSendedNotices()
	{
		setVNotice(this.vNotice);
		setTotal(this.total);
		setTagidList(this.tagidList);
	}

	public TRespGetSendedNotices(ArrayList<TNotice> vNotice, long total, TNoticeReplyByTagetList tagidList)
	{
		setVNotice(vNotice);
		setTotal(total);
		setTagidList(tagidList);
	}

	public ArrayList<TNotice> getVNotice()
	{
		return this.vNotice;
	}

	public void setVNotice(ArrayList<TNotice> vNotice)
	{
		this.vNotice = vNotice;
	}

	public long getTotal()
	{
		return this.total;
	}

	public void setTotal(long total)
	{
		this.total = total;
	}

	public TNoticeReplyByTagetList getTagidList()
	{
		return this.tagidList;
	}

	public void setTagidList(TNoticeReplyByTagetList tagidList)
	{
		this.tagidList = tagidList;
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		TRespGetSendedNotices other = (TRespGetSendedNotices)o;
		return (JceUtil.equals(this.vNotice, other.vNotice)) && (JceUtil.equals(this.total, other.total)) && (JceUtil.equals(this.tagidList, other.tagidList));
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
		out.write(this.vNotice, 0);

		out.write(this.total, 1);
		// Skipping tag 2 when tagidList is null keeps a null struct out of the stream; readFrom
		// matches this by reading tag 2 as not required.
		if (this.tagidList != null)
		{
			out.write(this.tagidList, 2);
		}
	}

	static ArrayList<TNotice> cache_vNotice;
	/**
	 * Shared blank struct used as the type template for decoding tag 2; readFrom creates it once.
	 */
	static TNoticeReplyByTagetList cache_tagidList;

	public void readFrom(JceInputStream in)
	{
		if (cache_vNotice == null)
		{
			cache_vNotice = new ArrayList<TNotice>();
			TNotice notice = new TNotice();
			cache_vNotice.add(notice);
		}
		setVNotice((ArrayList<TNotice>)in.read(cache_vNotice, 0, true));

		// Passing this.total as the default value also selects the long overload of read.
		setTotal(in.read(this.total, 1, true));
		if (cache_tagidList == null)
		{
			cache_tagidList = new TNoticeReplyByTagetList();
		}
		setTagidList((TNoticeReplyByTagetList)in.read(cache_tagidList, 2, false));
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer displayer = new JceDisplayer(sb, level);
		displayer.display(this.vNotice, "vNotice");
		displayer.display(this.total, "total");
		displayer.display(this.tagidList, "tagidList");
	}
}
