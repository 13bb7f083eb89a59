/*
 * Carries one request as a JCE struct with fourteen fields: twelve Strings and two ints, cid and
 * dValue. Callers fill it through either constructor or the setters. writeTo then encodes each
 * field under a fixed tag from 0 to 13, and readFrom decodes the same tags back through the
 * setters. Tag numbers and field types form the wire contract, so writeTo and readFrom must stay
 * paired tag for tag. display renders the same fields as labelled text.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqCaifutongBatchPay extends JceStruct implements Cloneable {

	public String uid = "";

	public String strName = "";

	public int cid = 0;

	public int dValue = 0;

	public String banktype = "";

	public String area = "";

	public String city = "";

	public String subbankname = "";

	public String username = "";

	public String usercard = "";

	public String bankaccount = "";

	public String desc = "";

	public String recmobile = "";

	public String acctype = "";

	/**
	 * Runs each setter with the field's own initial value, so a fresh instance holds "" in every
	 * String and 0 in both ints.
	 */
	public TReqCaifutongBatchPay() {
		setUid(this.uid);
		setStrName(this.strName);
		setCid(this.cid);
		setDValue(this.dValue);
		setBanktype(this.banktype);
		setArea(this.area);
		setCity(this.city);
		setSubbankname(this.subbankname);
		setUsername(this.username);
		setUsercard(this.usercard);
		setBankaccount(this.bankaccount);
		setDesc(this.desc);
		setRecmobile(this.recmobile);
		setAcctype(this.acctype);
	}

	/**
	 * Assigns each argument through its setter in tag order. A null String is stored as given,
	 * because no setter checks its input.
	 */
	public TReqCaifutongBatchPay(String uid, String strName, int cid,
			int dValue, String banktype, String area, String city,
			String subbankname, String username, String usercard,
			String bankaccount, String desc, String recmobile, String acctype) {
		setUid(uid);
		setStrName(strName);
		setCid(cid);
		setDValue(dValue);
		setBanktype(banktype);
		setArea(area);
		setCity(city);
		setSubbankname(subbankname);
		setUsername(username);
		setUsercard(usercard);
		setBankaccount(bankaccount);
		setDesc(desc);
		setRecmobile(recmobile);
		setAcctype(acctype);
	}

	/**
	 * Returns the struct name without the Java package prefix; fullClassName returns the
	 * package-qualified name.
	 */
	public String className() {
		return "Apollo.TReqCaifutongBatchPay";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TReqCaifutongBatchPay";
	}

	public String getUid() {
		return this.uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getStrName() {
		return this.strName;
	}

	public void setStrName(String strName) {
		this.strName = strName;
	}

	public int getCid() {
		return this.cid;
	}

	public void setCid(int cid) {
		this.cid = cid;
	}

	public int getDValue() {
		return this.dValue;
	}

	public void setDValue(int dValue) {
		this.dValue = dValue;
	}

	public String getBanktype() {
		return this.banktype;
	}

	public void setBanktype(String banktype) {
		this.banktype = banktype;
	}

	public String getArea() {
		return this.area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getCity() {
		return this.city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getSubbankname() {
		return this.subbankname;
	}

	public void setSubbankname(String subbankname) {
		this.subbankname = subbankname;
	}

	public String getUsername() {
		return this.username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getUsercard() {
		return this.usercard;
	}

	public void setUsercard(String usercard) {
		this.usercard = usercard;
	}

	public String getBankaccount() {
		return this.bankaccount;
	}

	public void setBankaccount(String bankaccount) {
		this.bankaccount = bankaccount;
	}

	public String getDesc() {
		return this.desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getRecmobile() {
		return this.recmobile;
	}

	public void setRecmobile(String recmobile) {
		this.recmobile = recmobile;
	}

	public String getAcctype() {
		return this.acctype;
	}

	public void setAcctype(String acctype) {
		this.acctype = acctype;
	}

	/**
	 * Compares all fourteen fields pairwise with JceUtil.equals and stops at the first mismatch. A
	 * null argument gives false.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TReqCaifutongBatchPay t = (TReqCaifutongBatchPay) o;
		return (JceUtil.equals(this.uid, t.uid))
				&& (JceUtil.equals(this.strName, t.strName))
				&& (JceUtil.equals(this.cid, t.cid))
				&& (JceUtil.equals(this.dValue, t.dValue))
				&& (JceUtil.equals(this.banktype, t.banktype))
				&& (JceUtil.equals(this.area, t.area))
				&& (JceUtil.equals(this.city, t.city))
				&& (JceUtil.equals(this.subbankname, t.subbankname))
				&& (JceUtil.equals(this.username, t.username))
				&& (JceUtil.equals(this.usercard, t.usercard))
				&& (JceUtil.equals(this.bankaccount, t.bankaccount))
				&& (JceUtil.equals(this.desc, t.desc))
				&& (JceUtil.equals(this.recmobile, t.recmobile))
				&& (JceUtil.equals(this.acctype, t.acctype));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Uses Object.clone, so the copy refers to the same String instances as the original.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	/**
	 * Writes every field under its tag, from 0 for uid up to 13 for acctype. The two ints are
	 * written through the int overload and the rest through the String overload. Renumbering a tag
	 * or changing a field's type breaks decoding for any peer that uses these numbers.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.uid, 0);
		_os.write(this.strName, 1);
		_os.write(this.cid, 2);
		_os.write(this.dValue, 3);
		_os.write(this.banktype, 4);
		_os.write(this.area, 5);
		_os.write(this.city, 6);
		_os.write(this.subbankname, 7);
		_os.write(this.username, 8);
		_os.write(this.usercard, 9);
		_os.write(this.bankaccount, 10);
		_os.write(this.desc, 11);
		_os.write(this.recmobile, 12);
		_os.write(this.acctype, 13);
	}

	/**
	 * Reads tags 0 through 13 in ascending order, the same order writeTo uses, with required set
	 * to true, so a stream missing any tag fails instead of leaving a default. For cid and dValue,
	 * the current value is passed only to pick the int overload of read.
	 */
	public void readFrom(JceInputStream _is) {
		setUid(_is.readString(0, true));
		setStrName(_is.readString(1, true));
		setCid(_is.read(this.cid, 2, true));
		setDValue(_is.read(this.dValue, 3, true));
		setBanktype(_is.readString(4, true));
		setArea(_is.readString(5, true));
		setCity(_is.readString(6, true));
		setSubbankname(_is.readString(7, true));
		setUsername(_is.readString(8, true));
		setUsercard(_is.readString(9, true));
		setBankaccount(_is.readString(10, true));
		setDesc(_is.readString(11, true));
		setRecmobile(_is.readString(12, true));
		setAcctype(_is.readString(13, true));
	}

	/**
	 * Appends each field with its name at indentation _level, in tag order.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.uid, "uid");
		_ds.display(this.strName, "strName");
		_ds.display(this.cid, "cid");
		_ds.display(this.dValue, "dValue");
		_ds.display(this.banktype, "banktype");
		_ds.display(this.area, "area");
		_ds.display(this.city, "city");
		_ds.display(this.subbankname, "subbankname");
		_ds.display(this.username, "username");
		_ds.display(this.usercard, "usercard");
		_ds.display(this.bankaccount, "bankaccount");
		_ds.display(this.desc, "desc");
		_ds.display(this.recmobile, "recmobile");
		_ds.display(this.acctype, "acctype");
	}

}
