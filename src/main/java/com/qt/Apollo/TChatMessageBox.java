/*
 * Batch of chat messages encoded as a JCE struct: a count, a list of TChatMessage and a target id,
 * under tags 0, 1 and 2, all passed as required on read. writeTo writes the whole list as the
 * single field under tag 1, and readFrom rebuilds it from a shared static prototype list. The
 * count is stored and sent as given; nothing here checks it against the list size.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TChatMessageBox extends JceStruct implements
		Cloneable {

	public int count;

	public ArrayList<TChatMessage> vMessages;

	public int targeterid;

	public String className() {
		return "Apollo.TChatMessageBox";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TChatMessageBox";
	}

	/**
	 * The list defaults to null, while count and targeterid default to zero.
	 */
	public TChatMessageBox() {
		this.count = 0;

		this.vMessages = null;

		this.targeterid = 0;

	}

	public TChatMessageBox(int count, ArrayList<TChatMessage> vMessages,
			int targeterid) {
		this.count = count;

		this.vMessages = vMessages;

		this.targeterid = targeterid;

	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public ArrayList<TChatMessage> getVMessages() {
		return vMessages;
	}

	public void setVMessages(ArrayList<TChatMessage> vMessages) {
		this.vMessages = vMessages;
	}

	public int getTargeterid() {
		return targeterid;
	}

	public void setTargeterid(int targeterid) {
		this.targeterid = targeterid;
	}

	/**
	 * Returns false for null; otherwise it compares count, the message lists and targeterid with
	 * JceUtil.equals, in that order.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TChatMessageBox t = (TChatMessageBox) o;
		return (JceUtil.equals(this.count, t.count))
				&& (JceUtil.equals(this.vMessages, t.vMessages))
				&& (JceUtil.equals(this.targeterid, t.targeterid));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Shallow copy: the clone shares the same vMessages list object, so adding to one list shows
	 * in both.
	 */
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
		_os.write(this.count, 0);

		_os.write(this.vMessages, 1);

		_os.write(this.targeterid, 2);

	}

	/**
	 * Static and built lazily in readFrom, so every instance shares one prototype across reads.
	 */
	static ArrayList<TChatMessage> cache_vMessages;

	public void readFrom(JceInputStream _is) {
		this.count = _is.read(this.count, 0, true);

		// Prototype list whose single element tells the reader the element type.
		if (null == cache_vMessages) {
			cache_vMessages = new ArrayList<TChatMessage>();
			TChatMessage temp_element57 = new TChatMessage();
			cache_vMessages.add(temp_element57);
		}
		// The prototype only guides decoding; the object read back is cast to the list type and
		// replaces vMessages.
		this.vMessages = (ArrayList<TChatMessage>) (_is.read(cache_vMessages,
				1, true));

		this.targeterid = _is.read(this.targeterid, 2, true);

	}

	/**
	 * Prints count, the message list and targeterid with their names at indent level _level.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.count, "count");

		_ds.display(this.vMessages, "vMessages");

		_ds.display(this.targeterid, "targeterid");

	}

}
