/*
 * Carries a single list of TClassFeeCardAmountList entries as a JCE struct. writeTo serializes the
 * list under tag 0, and readFrom rebuilds it from that tag, marking the tag as required. readFrom
 * relies on a shared static prototype list that holds one empty element, which tells the input
 * stream what element type to decode. display writes the list into a StringBuilder through
 * JceDisplayer.
 */
package com.qt.Apollo;

import java.util.ArrayList;

public final class TRespCardAmountList extends com.qq.taf.jce.JceStruct implements Cloneable {

	public TRespCardAmountList() {
		// Passes the field's own initial value, null, through the setter, so an instance built
		// with no arguments starts with no list.
		setAmountList(amountList);
	}

	public TRespCardAmountList(ArrayList<TClassFeeCardAmountList> amountList) {
		setAmountList(amountList);
	}

	public String className() {
		return "Apollo.TRespCardAmountList";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TRespCardAmountList";
	}

	public ArrayList<TClassFeeCardAmountList> getAmountList() {
		return amountList;
	}

	public void setAmountList(ArrayList<TClassFeeCardAmountList> amountList) {
		this.amountList = amountList;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		TRespCardAmountList t = (TRespCardAmountList) o;
		return (
				com.qq.taf.jce.JceUtil.equals(amountList, t.amountList)				);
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
			assert false; // impossible
		}
		return o;
	}

	/**
	 * Shared across instances and created lazily on the first readFrom. Its single default element
	 * is passed to the stream only as the element-type sample for decoding.
	 */
	static ArrayList<TClassFeeCardAmountList> cache_amountList;

	public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
		_os.write(amountList, 0);
	}

	public void readFrom(com.qq.taf.jce.JceInputStream _is) {

		if (cache_amountList == null) {
			cache_amountList = new ArrayList<TClassFeeCardAmountList>();
			TClassFeeCardAmountList _e = new TClassFeeCardAmountList(); cache_amountList.add(_e);		
		}
		setAmountList((ArrayList<TClassFeeCardAmountList>) _is.read(cache_amountList, 0, true));
	}

	public void display(StringBuilder _os, int _level) {
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
		_ds.display(amountList, "amountList");
	}

	
	public ArrayList<TClassFeeCardAmountList> amountList = null;

}
