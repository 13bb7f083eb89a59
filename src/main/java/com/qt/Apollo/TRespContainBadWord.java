/*
 * Carries a response made of an int b and an optional list of words, and converts it to and from
 * the JCE tagged binary format. writeTo emits b under tag 0, and emits the list under tag 1 only
 * when the list is not null. readFrom reads the same tags, with tag 0 marked required and tag 1
 * optional. A static template list is built on the first read and shared by all instances; it is
 * handed to the stream so the list can be decoded. display renders both fields into a
 * StringBuilder at the given indent level.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespContainBadWord extends JceStruct implements Cloneable {
	public int b = 0;
	public ArrayList<String> containedBadWord = null;

	public String className() {
		return "Apollo.TRespContainBadWord";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TRespContainBadWord";
	}

	/**
	 * Runs each field initializer through its setter, so a new instance starts with b = 0 and a
	 * null list.
	 */
	public TRespContainBadWord() {
		setB(b);
		setContainedBadWord(containedBadWord);
	}

	public TRespContainBadWord(int b,
			ArrayList<String> containedBadWord) {
		setB(b);
		setContainedBadWord(containedBadWord);
	}

	public int getB() {
		return b;
	}

	public void setB(int b) {
		this.b = b;
	}

	public ArrayList<String> getContainedBadWord() {
		return containedBadWord;
	}

	public void setContainedBadWord(ArrayList<String> containedBadWord) {
		this.containedBadWord = containedBadWord;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		TRespContainBadWord t = (TRespContainBadWord) o;
		return (JceUtil.equals(b, t.b) && JceUtil.equals(containedBadWord,
				t.containedBadWord));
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

	/**
	 * These tag numbers must match readFrom and any peer that decodes this struct; a null list is
	 * left out of the output, not written.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(b, 0);
		if (null != containedBadWord) {
			_os.write(containedBadWord, 1);
		}
	}

	/**
	 * Shared by every instance; the first readFrom call creates it, and this class does not change
	 * it after that.
	 */
	static ArrayList<String> cache_containedBadWord;

	public void readFrom(JceInputStream _is) {
		// The current b is passed only as the type template for the int read; tag 0 is read as
		// required, while tag 1 below is read with required set to false.
		setB(_is.read(b, 0, true));
		if (null == cache_containedBadWord) {
			// sample element tells the stream the list's element type
			cache_containedBadWord = new ArrayList<String>();
			String emptyWord = "";
			cache_containedBadWord.add(emptyWord);

		}
		setContainedBadWord((ArrayList<String>) (_is.read(
				cache_containedBadWord, 1, false)));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(b, "b");
		_ds.display(containedBadWord, "containedBadWord");
	}
}
