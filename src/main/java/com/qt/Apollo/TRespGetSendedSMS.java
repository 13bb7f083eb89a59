/*
 * Carries a list of TSMSMsg records and an int total, written to and read from JCE streams at tags
 * 0 and 1, both required. readFrom decodes the list through a static one-element prototype created
 * on first use. It then reads total in the same order that writeTo emits it. equals and display
 * cover the same two fields.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespGetSendedSMS extends JceStruct implements Cloneable
{
	public ArrayList<TSMSMsg> vSMSMsg = null;
	public int total = 0;

	public String className()
	{
		return "Apollo.TRespGetSendedSMS";
	}

	public String fullClassName()
	{
		return "com.qt.Apollo.TRespGetSendedSMS";
	}

	/**
	 * Stores null and 0 through the setters, matching the field initializers.
	 */
	public TRespGetSendedSMS()
	{
		setVSMSMsg(this.vSMSMsg);
		setTotal(this.total);
	}

	public TRespGetSendedSMS(ArrayList<TSMSMsg> vSMSMsg, int total)
	{
		setVSMSMsg(vSMSMsg);
		setTotal(total);
	}

	public ArrayList<TSMSMsg> getVSMSMsg()
	{
		return this.vSMSMsg;
	}

	public void setVSMSMsg(ArrayList<TSMSMsg> vSMSMsg)
	{
		this.vSMSMsg = vSMSMsg;
	}

	public int getTotal()
	{
		return this.total;
	}

	public void setTotal(int total)
	{
		this.total = total;
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		TRespGetSendedSMS other = (TRespGetSendedSMS)o;
		return (JceUtil.equals(this.vSMSMsg, other.vSMSMsg)) && (JceUtil.equals(this.total, other.total));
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
		out.write(this.vSMSMsg, 0);
		out.write(this.total, 1);
	}

	/**
	 * Template list shared by all instances; its one blank TSMSMsg gives the element type for
	 * decoding tag 0.
	 */
	static ArrayList<TSMSMsg> cache_vSMSMsg;

	public void readFrom(JceInputStream in)
	{
		if (cache_vSMSMsg == null)
		{
			cache_vSMSMsg = new ArrayList<TSMSMsg>();
			TSMSMsg smsMsg = new TSMSMsg();
			cache_vSMSMsg.add(smsMsg);
		}
		setVSMSMsg((ArrayList<TSMSMsg>)in.read(cache_vSMSMsg, 0, true));
		// Passing the current total as the default selects the int overload of read.
		setTotal(in.read(this.total, 1, true));
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer displayer = new JceDisplayer(sb, level);
		displayer.display(this.vSMSMsg, "vSMSMsg");
		displayer.display(this.total, "total");
	}
}
