/*
 * Carries an authorization reply of three values (an int code, a message string and an int time)
 * and converts it to and from the JCE tagged binary format through the JceStruct hooks. writeTo
 * emits the fields under tags 0, 1 and 2, and readFrom reads those same tags, each marked
 * required, so the two methods must change together. display renders the fields into a
 * StringBuilder under their field names.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 *  授权结构
 */
public final class TRespAuth extends JceStruct implements Cloneable
{
	public String className()
	{
		return "Apollo.TRespAuth";
	}

	public String fullClassName()
	{
		return "com.qt.Apollo.TRespAuth";
	}

	/**
	 * 错误码
	 */
	public int iRet = 0;
	/**
	 * 错误内容
	 */
	public String sMsg = "";
	public int iTime = 0;

	/**
	 * Runs each field's own initial value back through its setter, so a new instance holds 0, an
	 * empty string and 0.
	 */
	public TRespAuth()
	{
		this.setIRet(this.iRet);
		this.setSMsg(this.sMsg);
		this.setITime(this.iTime);
	}

	public TRespAuth( int iRet, String sMsg, int iTime)
	{
		this.setIRet(iRet);
		this.setSMsg(sMsg);
		this.setITime(iTime);
	}

	public int getIRet()
	{
		return this.iRet;
	}

	public void setIRet( int iRet)
	{
		this.iRet = iRet;
	}

	public String getSMsg()
	{
		return this.sMsg;
	}

	public void setSMsg( String sMsg)
	{
		this.sMsg = sMsg;
	}

	public int getITime()
	{
		return this.iTime;
	}

	public void setITime( int iTime)
	{
		this.iTime = iTime;
	}

	@Override
	public boolean equals(Object a)
	{
		boolean ret = false;
		if(null != a)
		{
			TRespAuth o = ( TRespAuth)a;
			ret = (JceUtil.equals(this.iRet, o.iRet) && 
					JceUtil.equals(this.sMsg, o.sMsg) && 
					JceUtil.equals(this.iTime, o.iTime));
		}
		return ret;
	}

	/**
	 * Prints a stack trace and then returns 0 for every instance, whatever its fields hold.
	 */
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
			o = (TRespAuth)super.clone();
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
		// These tag numbers are what readFrom looks up, so renumbering one side alone makes the
		// other read the wrong field.
		_os.write(this.iRet, 0);
		_os.write(this.sMsg, 1);
		_os.write(this.iTime, 2);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// The current field value is passed as the default and type hint for tag 0, and the true
		// flag marks the tag as required.
		this.setIRet(( int)_is.read(this.iRet, 0, true));
		this.setSMsg(( String)_is.readString(1, true));
		this.setITime(( int)_is.read(this.iTime, 2, true));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iRet, "iRet");
		_ds.display(this.sMsg, "sMsg");
		_ds.display(this.iTime, "iTime");
	}
}
