/*
 * Response struct with an int cid and a String classcode that serializes to JCE tags 0 and 1.
 * writeTo writes both fields every time, and readFrom reads them back under the same tags, both
 * marked required. Any change to a tag number must therefore be made on every side that exchanges
 * this struct. The no-argument constructor routes the field initializers through the setters, and
 * the two-argument constructor stores the given values unchanged.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespCreatClass extends JceStruct implements Cloneable {
	public int cid = 0;
	public String classcode = "";

	public String className() {
		return "Apollo.TRespCreatClass";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TRespCreatClass";
	}

	public TRespCreatClass() {
		setCid(cid);
		setClasscode(classcode);
	}

	public TRespCreatClass(int cid, String classcode) {
		setCid(cid);
		setClasscode(classcode);
	}

	public int getCid() {
		return cid;
	}

	public void setCid(int cid) {
		this.cid = cid;
	}

	public String getClasscode() {
		return classcode;
	}

	public void setClasscode(String classcode) {
		this.classcode = classcode;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		TRespCreatClass t = (TRespCreatClass) o;
		return (JceUtil.equals(cid, t.cid) && JceUtil.equals(classcode,
				t.classcode));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(cid, 0);
		_os.write(classcode, 1);
	}

	public void readFrom(JceInputStream _is) {
		// The int read takes the current cid as its type template, while readString needs only the
		// tag and the required flag.
		setCid(_is.read(cid, 0, true));
		setClasscode(_is.readString(1, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(cid, "cid");
		_ds.display(classcode, "classcode");
	}
}
