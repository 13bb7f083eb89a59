/*
 * Holds a list of TZonePictureText and an int open status, and converts them to and from the JCE
 * tagged format, with the list at tag 0 and the status at tag 1. writeTo always writes both, and
 * readFrom requires both, so the two methods are symmetric. A static one-element list, built on
 * the first read and shared by all instances, tells the reader the element type.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TZoneContent extends JceStruct implements Cloneable {

	public String className() {
		return "Apollo.TZoneContent";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TZoneContent";
	}

	/**
	 * Reapplies the defaults, leaving content null and openStatus 0.
	 */
	public TZoneContent() {
		setContent(this.content);
		setOpenStatus(this.openStatus);
	}

	public TZoneContent(ArrayList<TZonePictureText> content, int openStatus) {
		setContent(content);
		setOpenStatus(openStatus);
	}

	public ArrayList<TZonePictureText> getContent() {
		return this.content;
	}

	public void setContent(ArrayList<TZonePictureText> content) {
		this.content = content;
	}

	public int getOpenStatus() {
		return this.openStatus;
	}

	public void setOpenStatus(int openStatus) {
		this.openStatus = openStatus;
	}

	public boolean equals(Object o) {
		boolean ret = false;
		TZoneContent pTmp = null;
		if (null != o) {
			pTmp = (TZoneContent) o;
			ret = JceUtil.equals(this.content, pTmp.content) && JceUtil.equals(this.openStatus, pTmp.openStatus);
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
	 * Both tags are always written, and content goes out even when it is null.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.content, 0);
		_os.write(this.openStatus, 1);
	}

	/**
	 * Shared type sample for tag 0, created only on the first readFrom call.
	 */
	static ArrayList<TZonePictureText> cache_content;

	public void readFrom(JceInputStream _is) {
		if (cache_content == null) {
			// one template element tells the reader the list's element type
			cache_content = new ArrayList<TZonePictureText>();
			TZonePictureText template = new TZonePictureText();
			cache_content.add(template);
		}
		// Here the list sits at tag 0, whereas TZoneCommentContent stores the same element type at
		// tag 3.
		setContent((ArrayList<TZonePictureText>) _is.read(cache_content, 0, true));
		// openStatus is required; its current value is passed as the starting value for the read.
		setOpenStatus(_is.read(this.openStatus, 1, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.content, "content");
		_ds.display(this.openStatus, "openStatus");
	}

	/**
	 * Null until set or read, so a default instance has no list to write.
	 */
	public ArrayList<TZonePictureText> content = null;
	public int openStatus = 0;

}
