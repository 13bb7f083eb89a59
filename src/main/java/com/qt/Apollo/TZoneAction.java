/*
 * Carries three int fields and three strings, and converts them to and from the JCE tagged binary
 * format under tags 0 to 5 in declaration order. writeTo always emits type, url, btncolor and
 * btnType, but leaves out text and btnUrl when they are null. readFrom requires only tags 0 and 1
 * and reads tags 2 to 5 as optional. equals compares all six fields, and display prints them by
 * name in tag order.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TZoneAction extends JceStruct implements Cloneable {

	public String className() {
		return "Apollo.TZoneAction";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TZoneAction";
	}

	/**
	 * Reassigns every field its initializer value through the setters, so the strings start empty
	 * and the ints start at 0.
	 */
	public TZoneAction() {
		setType(this.type);
		setUrl(this.url);
		setBtncolor(this.btncolor);
		setText(this.text);
		setBtnType(this.btnType);
		setBtnUrl(this.btnUrl);
	}

	public TZoneAction(int type, String url, int btncolor, String text, int btnType, String btnUrl) {
		setType(type);
		setUrl(url);
		setBtncolor(btncolor);
		setText(text);
		setBtnType(btnType);
		setBtnUrl(btnUrl);
	}

	public int getType() {
		return this.type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getUrl() {
		return this.url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getBtncolor() {
		return this.btncolor;
	}

	public void setBtncolor(int btncolor) {
		this.btncolor = btncolor;
	}

	public String getText() {
		return this.text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getBtnType() {
		return this.btnType;
	}

	public void setBtnType(int btnType) {
		this.btnType = btnType;
	}

	public String getBtnUrl() {
		return this.btnUrl;
	}

	public void setBtnUrl(String btnUrl) {
		this.btnUrl = btnUrl;
	}

	public boolean equals(Object o) {
		boolean ret = false;
		TZoneAction pTmp = null;
		if (null != o) {
			pTmp = (TZoneAction) o;
			ret = JceUtil.equals(this.type, pTmp.type) && JceUtil.equals(this.url, pTmp.url) && JceUtil.equals(this.btncolor, pTmp.btncolor)
					&& JceUtil.equals(this.text, pTmp.text) && JceUtil.equals(this.btnType, pTmp.btnType) && JceUtil.equals(this.btnUrl, pTmp.btnUrl);
		}
		return ret;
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
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	/**
	 * Tags 3 and 5 are written only for non-null strings, so a null text or btnUrl is simply
	 * absent from the output; keep the tag numbers in step with readFrom.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.type, 0);
		_os.write(this.url, 1);
		_os.write(this.btncolor, 2);
		if (this.text != null) {
			_os.write(this.text, 3);
		}
		_os.write(this.btnType, 4);
		if (this.btnUrl != null) {
			_os.write(this.btnUrl, 5);
		}
	}

	/**
	 * Reads in tag order; the int reads pass the current field value, which for optional tags 2
	 * and 4 is what the field keeps when the tag is absent from the stream.
	 */
	public void readFrom(JceInputStream _is) {
		setType(_is.read(this.type, 0, true));
		setUrl(_is.readString(1, true));
		setBtncolor(_is.read(this.btncolor, 2, false));
		setText(_is.readString(3, false));
		setBtnType(_is.read(this.btnType, 4, false));
		setBtnUrl(_is.readString(5, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.type, "type");
		_ds.display(this.url, "url");
		_ds.display(this.btncolor, "btncolor");
		_ds.display(this.text, "text");
		_ds.display(this.btnType, "btnType");
		_ds.display(this.btnUrl, "btnUrl");
	}

	public int type = 0;
	public String url = "";
	public int btncolor = 0;
	/**
	 * Defaults to empty rather than null, so a freshly built instance still writes tag 3.
	 */
	public String text = "";
	public int btnType = 0;
	/**
	 * Empty by default as well, so tag 5 is written unless btnUrl is explicitly set to null.
	 */
	public String btnUrl = "";

}
