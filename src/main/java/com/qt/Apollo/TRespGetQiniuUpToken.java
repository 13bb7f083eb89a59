/*
 * Carries a token string and a url string and serializes them in JCE tagged form, token at tag 0
 * and url at tag 1. readFrom reads both back as required strings from the same tags, so writeTo
 * and readFrom must change together. Both fields start as empty strings rather than null.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespGetQiniuUpToken extends JceStruct implements Cloneable
{
	public String token = "";
	public String url = "";

	public String className()
	{
		return "Apollo.TRespGetQiniuUpToken";
	}

	public String fullClassName()
	{
		return "com.qt.Apollo.TRespGetQiniuUpToken";
	}

	public TRespGetQiniuUpToken()
	{
		setToken(this.token);
		setUrl(this.url);
	}

	public TRespGetQiniuUpToken(String token, String url)
	{
		setToken(token);
		setUrl(url);
	}

	public String getToken()
	{
		return this.token;
	}

	public void setToken(String token)
	{
		this.token = token;
	}

	public String getUrl()
	{
		return this.url;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

	/**
	 * Compares field by field through JceUtil.equals; a null argument gives false.
	 */
	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		TRespGetQiniuUpToken other = (TRespGetQiniuUpToken)o;
		return (JceUtil.equals(this.token, other.token)) && (JceUtil.equals(this.url, other.url));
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
		out.write(this.token, 0);
		out.write(this.url, 1);
	}

	/**
	 * Reads tag 0 before tag 1, the same order writeTo emits them, and stores each value through
	 * its setter.
	 */
	public void readFrom(JceInputStream in)
	{
		setToken(in.readString(0, true));
		setUrl(in.readString(1, true));
	}

	/**
	 * Appends token and url, each labelled with its field name, to sb at the given indent level.
	 */
	public void display(StringBuilder sb, int level)
	{
		JceDisplayer displayer = new JceDisplayer(sb, level);
		displayer.display(this.token, "token");
		displayer.display(this.url, "url");
	}
}
