/*
 * Carries an int cid and two strings as a JCE struct that can be encoded, decoded, compared,
 * copied and printed. writeTo puts each field on a JceOutputStream under a fixed tag, 0 to 2.
 * readFrom takes the fields back from a JceInputStream under the same tags, all marked required.
 * display renders the same fields by name through JceDisplayer.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqMembersInviteDetails extends JceStruct implements Cloneable {
	/**
	 * Field initializers have already run before this body, so these setters only store the
	 * defaults again: 0 and two empty strings.
	 */
	public TReqMembersInviteDetails() {
		setCid(cid);
		setUserName(userName);
		setCName(cName);
	}

	public TReqMembersInviteDetails(int cid, String userName, String cName) {
		setCid(cid);
		setUserName(userName);
		setCName(cName);
	}

	public String className() {
		return "Apollo.TReqMembersInviteDetails";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TReqMembersInviteDetails";
	}

	public int cid = 0;

	public int getCid() {
		return cid;
	}

	public void setCid(int cid) {
		this.cid = cid;
	}

	public String userName = "";

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String cName = "";

	public String getCName() {
		return cName;
	}

	public void setCName(String cName) {
		this.cName = cName;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TReqMembersInviteDetails t = (TReqMembersInviteDetails) o;
		return (JceUtil.equals(this.cid, t.cid))
				&& (JceUtil.equals(this.userName, t.userName))
				&& (JceUtil.equals(this.cName, t.cName));
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // impossible
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Tags 0, 1 and 2 must stay in step with readFrom. For cid 7, userName "a" and cName "b",
		// the stream holds 7 under tag 0, "a" under tag 1 and "b" under tag 2.
		_os.write(cid, 0);
		_os.write(userName, 1);
		_os.write(cName, 2);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		setCid(
				(int) _is.read(cid, 0, true));
		setUserName(
				_is.readString(1, true));
		setCName(
				_is.readString(2, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(cid, "cid");
		_ds.display(userName, "userName");
		_ds.display(cName, "cName");
	}
}
