/*
 * Returns the id of a published rule as a single string, converted to and from JCE form under tag
 * 0. writeTo and readFrom share that tag, and the id defaults to an empty string.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * publishClassFeeCardRule
 */
public final class TRespPublishClassFeeCardRule extends JceStruct implements Cloneable {

	/**
	 * The empty-string default is already set, so this call only assigns it again.
	 */
	public TRespPublishClassFeeCardRule() {
		setRuleid(this.ruleid);
	}

	public TRespPublishClassFeeCardRule(String ruleid) {
		setRuleid(ruleid);
	}

	public String className() {
		return "Apollo.TRespPublishClassFeeCardRule";
	}
	
	public String fullClassName() {
		return "com.qt.Apollo.TRespPublishClassFeeCardRule";
	}

	/**
	 * 优惠券ID
	 */
	public String ruleid = "";

	public String getRuleid() {
		return ruleid;
	}

	public void setRuleid(String ruleid) {
		this.ruleid = ruleid;
	}

	/**
	 * Equality rests on the id alone; a null argument gives false.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TRespPublishClassFeeCardRule t = (TRespPublishClassFeeCardRule) o;
		return (JceUtil.equals(this.ruleid, t.ruleid));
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
			assert false; // should not happen
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.ruleid, 0);
	}

	/**
	 * readString, called with required set, decodes tag 0 and replaces the current id.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		this.setRuleid(_is.readString(0, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.ruleid, "ruleid");
	}

}
