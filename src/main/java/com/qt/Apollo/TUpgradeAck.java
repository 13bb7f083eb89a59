/*
 * Carries an upgrade acknowledgement: a clientType, a uid and the strCurVersion and strToVersion
 * strings, serialised as JCE tags 0 to 3. writeTo writes all four without null checks, and
 * readFrom reads them back as required tags in the same order, so the writer and the reader must
 * agree on every tag. display prints the same fields by name for logging.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TUpgradeAck extends JceStruct implements Cloneable
{
	public String className()
	{
		return "Apollo.TUpgradeAck";
	}
	public String fullClassName()
	{
		return "com.qt.Apollo.TUpgradeAck";
	}

	public int clientType;
	public String uid;
	public String strCurVersion;
	public String strToVersion;

	/**
	 * The defaults give clientType 0 and empty strings, so a freshly built ack can be written
	 * straight away by writeTo.
	 */
	public TUpgradeAck()
	{
		this.clientType = 0;
		this.uid = "";
		this.strCurVersion = "";
		this.strToVersion = "";
	}

	public TUpgradeAck(
	int clientType, String uid, String strCurVersion, String strToVersion)
	{
		this.clientType = clientType;
		this.uid = uid;
		this.strCurVersion = strCurVersion;
		this.strToVersion = strToVersion;
	}

	public int getClientType()
	{
		return this.clientType;
	}

	public void setClientType(int clientType)
	{
		this.clientType = clientType;
	}

	public String getUid()
	{
		return this.uid;
	}

	public void setUid(String uid)
	{
		this.uid = uid;
	}

	public String getStrCurVersion()
	{
		return this.strCurVersion;
	}

	public void setStrCurVersion(String strCurVersion)
	{
		this.strCurVersion = strCurVersion;
	}

	public String getStrToVersion()
	{
		return this.strToVersion;
	}

	public void setStrToVersion(String strToVersion)
	{
		this.strToVersion = strToVersion;
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		TUpgradeAck t = (TUpgradeAck) o;
		// All four fields are compared with JceUtil.equals, in tag order.
		return (
		JceUtil.equals(this.clientType, t.clientType) && 
		JceUtil.equals(this.uid, t.uid) && 
		JceUtil.equals(this.strCurVersion, t.strCurVersion) && 
		JceUtil.equals(this.strToVersion, t.strToVersion));
	}

	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		// The tag numbers here must match readFrom; a field moved to another tag would be read
		// into the wrong setter or not read at all.
		_os.write(this.clientType, 0);
		_os.write(this.uid, 1);
		_os.write(this.strCurVersion, 2);
		_os.write(this.strToVersion, 3);
	}

	public void readFrom(JceInputStream _is)
	{
		// Every read is required. clientType's current value, 0 after the no-arg constructor, is
		// the typed template for the int at tag 0.
		this.setClientType(_is.read(this.clientType, 0, true));
		this.setUid(_is.readString(1, true));
		this.setStrCurVersion(_is.readString(2, true));
		this.setStrToVersion(_is.readString(3, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		// _level sets the indentation, so this ack prints nested correctly inside a larger
		// struct's display.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.clientType, "clientType");
		_ds.display(this.uid, "uid");
		_ds.display(this.strCurVersion, "strCurVersion");
		_ds.display(this.strToVersion, "strToVersion");
	}

}
