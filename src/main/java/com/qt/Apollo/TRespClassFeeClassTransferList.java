/*
 * Wraps a list of TClassTransferList entries as a JCE struct with one field at tag 0. writeTo
 * writes that list, and readFrom reads it back as a required tag and replaces the field. display
 * prints the list under the name vClassTransferList. The read depends on a static prototype list,
 * created lazily on the first call and shared by all instances, whose one default entry tells the
 * stream which element type to build.
 */
package com.qt.Apollo;

import java.util.ArrayList;

public final class TRespClassFeeClassTransferList extends com.qq.taf.jce.JceStruct implements Cloneable {

	public TRespClassFeeClassTransferList() {
		// Construction with no arguments leaves vClassTransferList null, because the setter
		// receives the field's own default.
		setVClassTransferList(vClassTransferList);
	}

	public TRespClassFeeClassTransferList(ArrayList<TClassTransferList> vClassTransferList) {
		setVClassTransferList(vClassTransferList);
	}

	public String className() {
		return "Apollo.TRespClassFeeClassTransferList";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TRespClassFeeClassTransferList";
	}

	public ArrayList<TClassTransferList> getVClassTransferList() {
		return vClassTransferList;
	}

	public void setVClassTransferList(ArrayList<TClassTransferList> vClassTransferList) {
		this.vClassTransferList = vClassTransferList;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		TRespClassFeeClassTransferList t = (TRespClassFeeClassTransferList) o;
		return (
				com.qq.taf.jce.JceUtil.equals(vClassTransferList, t.vClassTransferList)				);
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
	 * Built once on the first readFrom. Its single default entry serves as the element-type sample
	 * for decoding.
	 */
	static ArrayList<TClassTransferList> cache_vClassTransferList;

	public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
		_os.write(vClassTransferList, 0);
	}

	public void readFrom(com.qq.taf.jce.JceInputStream _is) {

		if (cache_vClassTransferList == null) {
			cache_vClassTransferList = new ArrayList<TClassTransferList>();
			TClassTransferList _e = new TClassTransferList(); cache_vClassTransferList.add(_e);		
		}
		setVClassTransferList((ArrayList<TClassTransferList>) _is.read(cache_vClassTransferList, 0, true));
	}

	public void display(StringBuilder _os, int _level) {
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
		_ds.display(vClassTransferList, "vClassTransferList");
	}

	
	public ArrayList<TClassTransferList> vClassTransferList = null;

}
