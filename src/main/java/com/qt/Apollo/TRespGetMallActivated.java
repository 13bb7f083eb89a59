/*
 * Holds a single int, mallactivated, as a JCE struct under tag 0, required on read, with equals,
 * display and clone covering that one field.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespGetMallActivated extends JceStruct implements Cloneable {
	public String className() {
		return "Apollo.TRespGetMallActivated";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TRespGetMallActivated";
	}

	/**
	 * The setter reassigns the initial 0, so a default instance reports 0.
	 */
	public TRespGetMallActivated() {
		this.setMallactivated(mallactivated);
	}

	public TRespGetMallActivated(int mallactivated) {
		this.setMallactivated(mallactivated);
	}

	public int getMallactivated() {
		return this.mallactivated;
	}

	public void setMallactivated(int mallactivated) {
		this.mallactivated = mallactivated;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		TRespGetMallActivated t = (TRespGetMallActivated) o;
		return (JceUtil.equals(this.mallactivated, t.mallactivated));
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
	 * Object.clone copies the int value, so the clone is independent of the original.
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

	public void writeTo(JceOutputStream _os) {
		_os.write(this.mallactivated, 0);
	}

	public void readFrom(JceInputStream _is) {
		// The unqualified mallactivated is this object's field; passing an int picks the int
		// overload of read, whose result is assigned without a cast.
		this.setMallactivated(_is.read(mallactivated, 0, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.mallactivated, "mallactivated");
	}

	public int mallactivated = 0;
}
