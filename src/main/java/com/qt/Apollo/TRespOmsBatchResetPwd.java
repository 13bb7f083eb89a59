/*
 * Carries a list of strings as a JCE struct field under tag 0. writeTo emits the list unchanged.
 * readFrom requires tag 0 and supplies the stream a static one-element string list as the
 * element-type template. The decoded list then replaces vVailUid through the setter. equals
 * compares through JceUtil, and display prints the list under its field name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespOmsBatchResetPwd extends JceStruct implements Cloneable {

	public String className() {
		return "Apollo.TRespOmsBatchResetPwd";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TRespOmsBatchResetPwd";
	}

	/**
	 * Null until assigned; the setter stores the given list reference, so later changes by the
	 * caller show up here.
	 */
	public ArrayList<String> vVailUid = null;

	public TRespOmsBatchResetPwd() {
		setVVailUid(this.vVailUid);
	}

	public TRespOmsBatchResetPwd(ArrayList<String> vVailUid) {
		setVVailUid(vVailUid);
	}

	public ArrayList<String> getVVailUid() {
		return vVailUid;
	}

	public void setVVailUid(ArrayList<String> vVailUid) {
		this.vVailUid = vVailUid;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		TRespOmsBatchResetPwd t = (TRespOmsBatchResetPwd) o;
		return (JceUtil.equals(this.vVailUid, t.vVailUid));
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
		_os.write(vVailUid, 0);
	}

	/**
	 * Created on the first readFrom and shared by every instance; its one element only signals
	 * that tag 0 holds strings.
	 */
	static ArrayList<String> cache_vVailUid;

	@Override
	public void readFrom(JceInputStream _is) {
		if (cache_vVailUid == null) {
			cache_vVailUid = new ArrayList<String>();
			String sampleUid = "";
			cache_vVailUid.add(sampleUid);
		}
		// The true flag makes tag 0 mandatory, so a stream without it causes the read to fail.
		setVVailUid((ArrayList<String>) _is.read(cache_vVailUid, 0, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vVailUid, "vVailUid");
	}

}
