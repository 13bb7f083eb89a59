/*
 * Groups a user's base profile as JCE tags 0 to 10: a nested TUser, two TChild lists, third-party
 * accounts, labels and several scalar fields. writeTo emits each field under its tag, and readFrom
 * reads the same tags back in the same order. readFrom uses static one-element template lists to
 * give _is.read the element types of the list tags. Tags 0, 1 and 2 are always written and
 * required on read; all later tags are optional on read, and their null strings and lists are
 * skipped on write. display prints every field by name in tag order.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TUserBase extends JceStruct implements Cloneable
{
	public String className()
	{
		return "Apollo.TUserBase";
	}
	public String fullClassName()
	{
		return "com.qt.Apollo.TUserBase";
	}

	/**
	 * The declaration order here matches tags 0 to 10 in writeTo, readFrom and display.
	 */
	public TUser tUser;
	public ArrayList<TChild> vChildrenMain;
	public ArrayList<TChild> vChildrenForcus;
	public short isRelatedClass;
	public long timestamp;
	public String banban;
	public ArrayList<TThirdAccount> vThirdAccounts;
	public short canSetBanBanNo;
	public String userdesc;
	public ArrayList<TUserLabel> vLabels;
	public long bitStatus;

	/**
	 * readFrom requires tags 0 to 2, and writeTo writes them without null checks. A struct meant
	 * to be read back therefore needs tUser, vChildrenMain and vChildrenForcus set, since here
	 * they start null.
	 */
	public TUserBase()
	{
		this.tUser = null;
		this.vChildrenMain = null;
		this.vChildrenForcus = null;
		this.isRelatedClass = 0;
		this.timestamp = 0;
		this.banban = "";
		this.vThirdAccounts = null;
		this.canSetBanBanNo = 0;
		this.userdesc = "";
		this.vLabels = null;
		this.bitStatus = 0;
	}

	public TUserBase(
	TUser tUser, ArrayList<TChild> vChildrenMain, ArrayList<TChild> vChildrenForcus, short isRelatedClass, 
	long timestamp, String banban, ArrayList<TThirdAccount> vThirdAccounts, short canSetBanBanNo, 
	String userdesc, ArrayList<TUserLabel> vLabels, long bitStatus)
	{
		this.tUser = tUser;
		this.vChildrenMain = vChildrenMain;
		this.vChildrenForcus = vChildrenForcus;
		this.isRelatedClass = isRelatedClass;
		this.timestamp = timestamp;
		this.banban = banban;
		this.vThirdAccounts = vThirdAccounts;
		this.canSetBanBanNo = canSetBanBanNo;
		this.userdesc = userdesc;
		this.vLabels = vLabels;
		this.bitStatus = bitStatus;
	}

	public TUser getTUser()
	{
		return this.tUser;
	}

	public void setTUser(TUser tUser)
	{
		this.tUser = tUser;
	}

	public ArrayList<TChild> getVChildrenMain()
	{
		return this.vChildrenMain;
	}

	public void setVChildrenMain(ArrayList<TChild> vChildrenMain)
	{
		this.vChildrenMain = vChildrenMain;
	}

	public ArrayList<TChild> getVChildrenForcus()
	{
		return this.vChildrenForcus;
	}

	public void setVChildrenForcus(ArrayList<TChild> vChildrenForcus)
	{
		this.vChildrenForcus = vChildrenForcus;
	}

	public short getIsRelatedClass()
	{
		return this.isRelatedClass;
	}

	public void setIsRelatedClass(short isRelatedClass)
	{
		this.isRelatedClass = isRelatedClass;
	}

	public long getTimestamp()
	{
		return this.timestamp;
	}

	public void setTimestamp(long timestamp)
	{
		this.timestamp = timestamp;
	}

	public String getBanban()
	{
		return this.banban;
	}

	public void setBanban(String banban)
	{
		this.banban = banban;
	}

	public ArrayList<TThirdAccount> getVThirdAccounts()
	{
		return this.vThirdAccounts;
	}

	public void setVThirdAccounts(ArrayList<TThirdAccount> vThirdAccounts)
	{
		this.vThirdAccounts = vThirdAccounts;
	}

	public short getCanSetBanBanNo()
	{
		return this.canSetBanBanNo;
	}

	public void setCanSetBanBanNo(short canSetBanBanNo)
	{
		this.canSetBanBanNo = canSetBanBanNo;
	}

	public String getUserdesc()
	{
		return this.userdesc;
	}

	public void setUserdesc(String userdesc)
	{
		this.userdesc = userdesc;
	}

	public ArrayList<TUserLabel> getVLabels()
	{
		return this.vLabels;
	}

	public void setVLabels(ArrayList<TUserLabel> vLabels)
	{
		this.vLabels = vLabels;
	}

	public long getBitStatus()
	{
		return this.bitStatus;
	}

	public void setBitStatus(long bitStatus)
	{
		this.bitStatus = bitStatus;
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		TUserBase t = (TUserBase) o;
		// All eleven fields take part, including the nested tUser and the three list types, each
		// compared with JceUtil.equals.
		return (
		JceUtil.equals(this.tUser, t.tUser) && 
		JceUtil.equals(this.vChildrenMain, t.vChildrenMain) && 
		JceUtil.equals(this.vChildrenForcus, t.vChildrenForcus) && 
		JceUtil.equals(this.isRelatedClass, t.isRelatedClass) && 
		JceUtil.equals(this.timestamp, t.timestamp) && 
		JceUtil.equals(this.banban, t.banban) && 
		JceUtil.equals(this.vThirdAccounts, t.vThirdAccounts) && 
		JceUtil.equals(this.canSetBanBanNo, t.canSetBanBanNo) && 
		JceUtil.equals(this.userdesc, t.userdesc) && 
		JceUtil.equals(this.vLabels, t.vLabels) && 
		JceUtil.equals(this.bitStatus, t.bitStatus));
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
		// Tags 0 to 4 are written unconditionally. Later, only the reference tags 5, 6, 8 and 9
		// are null-checked, while the primitive tags 7 and 10 are always written, even when 0.
		_os.write(this.tUser, 0);
		_os.write(this.vChildrenMain, 1);
		_os.write(this.vChildrenForcus, 2);
		_os.write(this.isRelatedClass, 3);
		_os.write(this.timestamp, 4);
		if (null != this.banban) {
			_os.write(this.banban, 5);
		}
		if (null != this.vThirdAccounts) {
			_os.write(this.vThirdAccounts, 6);
		}
		_os.write(this.canSetBanBanNo, 7);
		if (null != this.userdesc) {
			_os.write(this.userdesc, 8);
		}
		if (null != this.vLabels) {
			_os.write(this.vLabels, 9);
		}
		_os.write(this.bitStatus, 10);
	}
	/**
	 * These static templates are shared by every TUserBase and built once, by the first readFrom
	 * that finds them null. _is.read uses them only for their type and their single prototype
	 * element.
	 */
	static TUser cache_tUser;
	static ArrayList<TChild> cache_vChildrenMain;
	static ArrayList<TChild> cache_vChildrenForcus;
	static ArrayList<TThirdAccount> cache_vThirdAccounts;
	static ArrayList<TUserLabel> cache_vLabels;

	public void readFrom(JceInputStream _is)
	{
		if (cache_tUser == null) {
			cache_tUser = new TUser();
		}
		// cache_tUser is passed as the JceStruct template for the nested struct at tag 0. The
		// object returned, cast to TUser, becomes this.tUser.
		this.setTUser((TUser)_is.read((JceStruct) cache_tUser, 0, true));
		if (null == cache_vChildrenMain) {
			// The single TChild added here gives _is.read the element type of the list at tag 1.
			// Tag 2 below builds its own template with the same shape.
			cache_vChildrenMain = new ArrayList<TChild>();
			TChild mainChild = new TChild();
			cache_vChildrenMain.add(mainChild);
		}
		this.setVChildrenMain((ArrayList<TChild>)_is.read((Object) cache_vChildrenMain, 1, true));
		if (null == cache_vChildrenForcus) {
			cache_vChildrenForcus = new ArrayList<TChild>();
			TChild focusChild = new TChild();
			cache_vChildrenForcus.add(focusChild);
		}
		this.setVChildrenForcus((ArrayList<TChild>)_is.read((Object) cache_vChildrenForcus, 2, true));
		// From tag 3 onward every read is optional. For the scalar tags, the current field value
		// is the typed template passed to _is.read.
		this.setIsRelatedClass(_is.read(this.isRelatedClass, 3, false));
		this.setTimestamp(_is.read(this.timestamp, 4, false));
		this.setBanban(_is.readString(5, false));
		if (null == cache_vThirdAccounts) {
			// The one TThirdAccount prototype types the list decoded at tag 6, which matches the
			// optional write in writeTo.
			cache_vThirdAccounts = new ArrayList<TThirdAccount>();
			TThirdAccount thirdAccount = new TThirdAccount();
			cache_vThirdAccounts.add(thirdAccount);
		}
		this.setVThirdAccounts((ArrayList<TThirdAccount>)_is.read((Object) cache_vThirdAccounts, 6, false));
		this.setCanSetBanBanNo(_is.read(this.canSetBanBanNo, 7, false));
		this.setUserdesc(_is.readString(8, false));
		if (null == cache_vLabels) {
			// The one TUserLabel prototype types the optional list at tag 9.
			cache_vLabels = new ArrayList<TUserLabel>();
			TUserLabel label = new TUserLabel();
			cache_vLabels.add(label);
		}
		this.setVLabels((ArrayList<TUserLabel>)_is.read((Object) cache_vLabels, 9, false));
		this.setBitStatus(_is.read(this.bitStatus, 10, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		// The fields print in tag order, and the nested tUser and the lists are shown through
		// JceDisplayer at the given _level.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tUser, "tUser");
		_ds.display(this.vChildrenMain, "vChildrenMain");
		_ds.display(this.vChildrenForcus, "vChildrenForcus");
		_ds.display(this.isRelatedClass, "isRelatedClass");
		_ds.display(this.timestamp, "timestamp");
		_ds.display(this.banban, "banban");
		_ds.display(this.vThirdAccounts, "vThirdAccounts");
		_ds.display(this.canSetBanBanNo, "canSetBanBanNo");
		_ds.display(this.userdesc, "userdesc");
		_ds.display(this.vLabels, "vLabels");
		_ds.display(this.bitStatus, "bitStatus");
	}

}
