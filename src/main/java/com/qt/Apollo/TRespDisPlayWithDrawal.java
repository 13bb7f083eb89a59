/*
 * Response that carries a list of TWithdrawalInfo records under JCE tag 0. writeTo writes the list
 * as it is. readFrom reads tag 0 as required and stores the list the stream returns. The stream
 * decodes the elements with a static template list that holds one default TWithdrawalInfo. That
 * template is built lazily on the first read and shared by every instance. equals delegates to
 * JceUtil.equals on the list, and display renders it as vWithdrawlInfo.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespDisPlayWithDrawal extends JceStruct implements
		Cloneable {
	public ArrayList<TWithdrawalInfo> vWithdrawlInfo = null;

	public String className() {
		return "Apollo.TRespDisPlayWithDrawal";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TRespDisPlayWithDrawal";
	}

	public TRespDisPlayWithDrawal() {
		setVWithdrawlInfo(vWithdrawlInfo);
	}

	public TRespDisPlayWithDrawal(
			ArrayList<TWithdrawalInfo> vWithdrawlInfo) {
		setVWithdrawlInfo(vWithdrawlInfo);
	}

	public ArrayList<TWithdrawalInfo> getVWithdrawlInfo() {
		return vWithdrawlInfo;
	}

	public void setVWithdrawlInfo(
			ArrayList<TWithdrawalInfo> vWithdrawlInfo) {
		this.vWithdrawlInfo = vWithdrawlInfo;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		TRespDisPlayWithDrawal t = (TRespDisPlayWithDrawal) o;
		return (JceUtil.equals(vWithdrawlInfo, t.vWithdrawlInfo));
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
		_os.write(vWithdrawlInfo, 0);
	}

	/**
	 * Decoding template for tag 0, created by the first readFrom and reused unchanged by every
	 * later one.
	 */
	static ArrayList<TWithdrawalInfo> cache_vWithdrawlInfo;

	public void readFrom(JceInputStream _is) {
		if (null == cache_vWithdrawlInfo) {
			// sample element tells the stream the list's element type
			cache_vWithdrawlInfo = new ArrayList<TWithdrawalInfo>();
			TWithdrawalInfo sampleInfo = new TWithdrawalInfo();
			cache_vWithdrawlInfo.add(sampleInfo);

		}
		// The required flag and the tag number must match writeTo, which always emits tag 0.
		setVWithdrawlInfo((ArrayList<TWithdrawalInfo>) (_is.read(
				cache_vWithdrawlInfo, 0, true)));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vWithdrawlInfo, "vWithdrawlInfo");
	}
}
