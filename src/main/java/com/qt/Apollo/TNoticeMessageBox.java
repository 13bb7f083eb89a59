/*
 * Holds one batch of notice messages as a JCE struct: count, total, a list of TNoticeMessage and
 * targeterid, at tags 0 to 3. writeTo and readFrom use the same tag order, and readFrom marks all
 * four tags as required. Decoding the list relies on a static one-element template list that every
 * instance shares.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/*
*通知消息列表结构
*/
public final class TNoticeMessageBox extends JceStruct implements Cloneable {

	public int count = 0;												//获取多少条
	public int total = 0;												//可以获取的总数
	/**
	 * Starts null, and the no-argument constructor leaves it null; the setter stores the list
	 * reference it is given, without copying it.
	 */
	public ArrayList<TNoticeMessage> vNoticeMsgs = null;				//消息列表
	public String targeterid = "";										//关系id

	public String className() {
		return "Apollo.TNoticeMessageBox";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TNoticeMessageBox";
	}

	/**
	 * Re-applies the field initializers, so a new box has zero count and total, a null list and an
	 * empty targeterid.
	 */
	public TNoticeMessageBox() {
		setCount(count);
		setTotal(total);
		setVNoticeMsgs(vNoticeMsgs);
		setTargeterid(targeterid);
	}

	public TNoticeMessageBox(int count, int total, ArrayList<TNoticeMessage> vNoticeMsgs, String targeterid) {
		setCount(count);
		setTotal(total);
		setVNoticeMsgs(vNoticeMsgs);
		setTargeterid(targeterid);
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public ArrayList<TNoticeMessage> getVNoticeMsgs() {
		return vNoticeMsgs;
	}

	public void setVNoticeMsgs(ArrayList<TNoticeMessage> vNoticeMsgs) {
		this.vNoticeMsgs = vNoticeMsgs;
	}

	public String getTargeterid() {
		return targeterid;
	}

	public void setTargeterid(String targeterid) {
		this.targeterid = targeterid;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		TNoticeMessageBox t = (TNoticeMessageBox) o;
		return (JceUtil.equals(count, t.count)
				&& JceUtil.equals(total, t.total)
				&& JceUtil.equals(vNoticeMsgs, t.vNoticeMsgs)
				&& JceUtil.equals(targeterid, t.targeterid));
	}

	/**
	 * Prints a stack trace on every call and returns 0 for every instance.
	 */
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
			o = (Object) super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}

		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(count, 0);
		_os.write(total, 1);
		_os.write(vNoticeMsgs, 2);
		_os.write(targeterid, 3);
	}

	/**
	 * Element-type template for decoding tag 2: a list holding one default TNoticeMessage, created
	 * on the first readFrom and shared by all instances.
	 */
	static ArrayList<TNoticeMessage> cache_vNoticeMsgs;

	public void readFrom(JceInputStream _is) {
		this.setCount(_is.read(count, 0, true));
		this.setTotal(_is.read(total, 1, true));
		// The single default element supplies the element type the decoder needs to build each
		// TNoticeMessage in the list.
		if (null == cache_vNoticeMsgs) {
			cache_vNoticeMsgs = new ArrayList<TNoticeMessage>();
			TNoticeMessage prototypeMsg = new TNoticeMessage();
			cache_vNoticeMsgs.add(prototypeMsg);
		}
		// The cast narrows the decoder's result back to the list type, matching the template
		// passed in.
		this.setVNoticeMsgs((ArrayList<TNoticeMessage>) _is.read(cache_vNoticeMsgs, 2, true));
		this.setTargeterid(_is.readString(3, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(count, "count");
		_ds.display(total, "total");
		_ds.display(vNoticeMsgs, "vNoticeMsgs");
		_ds.display(targeterid, "targeterid");
	}
}
