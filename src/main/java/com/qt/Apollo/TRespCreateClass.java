/*
 * Response that wraps one nested TClassCardInfo, encoded as a sub-struct under JCE tag 0. writeTo
 * writes the current card. readFrom gives the stream a static template instance and stores
 * whatever object the stream returns. The template is created on first use and then shared by all
 * instances. equals delegates to JceUtil.equals on the nested struct.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespCreateClass extends JceStruct implements Cloneable {
	public TClassCardInfo classCard = null;

	public String className() {
		return "Apollo.TRespCreateClass";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TRespCreateClass";
	}

	public TRespCreateClass() {
		setClassCard(classCard);
	}

	public TRespCreateClass(TClassCardInfo classCard) {
		setClassCard(classCard);
	}

	public TClassCardInfo getClassCard() {
		return classCard;
	}

	public void setClassCard(TClassCardInfo classCard) {
		this.classCard = classCard;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		TRespCreateClass t = (TRespCreateClass) o;
		return (JceUtil.equals(classCard, t.classCard));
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
		_os.write(classCard, 0);
	}

	/**
	 * The first readFrom creates this decoding template for tag 0, and every later read on any
	 * instance reuses it.
	 */
	static TClassCardInfo cache_classCard;

	public void readFrom(JceInputStream _is) {
		if (null == cache_classCard) {
			cache_classCard = new TClassCardInfo();
		}
		// Tag 0 is read as required, which matches the write in writeTo that always emits it.
		setClassCard((TClassCardInfo) _is.read(cache_classCard, 0, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(classCard, "classCard");
	}
}
