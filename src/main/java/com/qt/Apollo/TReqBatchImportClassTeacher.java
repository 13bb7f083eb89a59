/*
 * Carries a request made of an int sid, a list of TImportClassTeacherItem entries and an optional
 * TTeacherItem inviter, and converts it to and from the JCE tagged binary format. writeTo emits
 * the fields under tags 0, 1 and 2, and readFrom reads the same tags back, so the two must keep
 * matching tag numbers. readFrom relies on two static templates, built on first use and shared by
 * every instance, to tell the stream which element and struct types to decode. display renders the
 * fields as labelled text.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TReqBatchImportClassTeacher extends JceStruct implements
		Cloneable {

	/**
	 * Template list holding one sample item, used by readFrom only for its element type.
	 */
	static ArrayList<TImportClassTeacherItem> cache_vClassTeacherItem;
	static TTeacherItem cache_inviter;

	public String className() {
		return "Apollo.TReqBatchImportClassTeacher";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TReqBatchImportClassTeacher";
	}

	public TReqBatchImportClassTeacher() {
		// Field initializers have already run here, so these calls store the declared defaults
		// again.
		setSid(this.sid);
		setVClassTeacherItem(this.vClassTeacherItem);
		setInviter(this.inviter);
	}

	public TReqBatchImportClassTeacher(int sid,
			ArrayList<TImportClassTeacherItem> vClassTeacherItem,
			TTeacherItem inviter) {
		setSid(sid);
		setVClassTeacherItem(vClassTeacherItem);
		setInviter(inviter);
	}

	public int getSid() {
		return this.sid;
	}

	public void setSid(int sid) {
		this.sid = sid;
	}

	public ArrayList<TImportClassTeacherItem> getVClassTeacherItem() {
		return this.vClassTeacherItem;
	}

	public void setVClassTeacherItem(
			ArrayList<TImportClassTeacherItem> vClassTeacherItem) {
		this.vClassTeacherItem = vClassTeacherItem;
	}

	public TTeacherItem getInviter() {
		return this.inviter;
	}

	public void setInviter(TTeacherItem inviter) {
		this.inviter = inviter;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TReqBatchImportClassTeacher t = (TReqBatchImportClassTeacher) o;
		// Compares all three fields with JceUtil.equals and stops at the first mismatch.
		return (JceUtil.equals(this.sid, t.sid))
				&& (JceUtil.equals(this.vClassTeacherItem, t.vClassTeacherItem))
				&& (JceUtil.equals(this.inviter, t.inviter));
	}

	public int hashCode() {
		try {
			throw new Exception(
					"Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException exceptione) {
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.sid, 0);
		_os.write(this.vClassTeacherItem, 1);
		// inviter is skipped when null, and readFrom treats tag 2 as optional to match.
		if (null != this.inviter)
			_os.write(this.inviter, 2);
	}

	public void readFrom(JceInputStream _is) {
		// The current sid is passed as the fallback value, and tag 0 is marked required.
		setSid(_is.read(this.sid, 0, true));

		if (cache_vClassTeacherItem == null) {
			cache_vClassTeacherItem = new ArrayList();
			TImportClassTeacherItem sampleItem = new TImportClassTeacherItem();
			cache_vClassTeacherItem.add(sampleItem);
		}
		setVClassTeacherItem((ArrayList) _is.read(cache_vClassTeacherItem, 1,
				true));

		if (cache_inviter == null) {
			cache_inviter = new TTeacherItem();
		}
		setInviter((TTeacherItem) _is.read(cache_inviter, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sid, "sid");
		_ds.display(this.vClassTeacherItem, "vClassTeacherItem");
		_ds.display(this.inviter, "inviter");
	}

	public int sid = 0;
	public ArrayList<TImportClassTeacherItem> vClassTeacherItem = null;
	public TTeacherItem inviter = null;
}
