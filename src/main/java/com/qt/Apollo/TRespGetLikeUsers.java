/*
 * Carries a list of TZoneLikerListUser entries and a like count as a JCE struct. The list is tag 0
 * and required, while the count is tag 1 and optional, so a stream without tag 1 still decodes.
 * The count is kept as its own field and is not derived from the list size here.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespGetLikeUsers extends JceStruct implements Cloneable {
	public String className() {
		return "Apollo.TRespGetLikeUsers";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TRespGetLikeUsers";
	}

	/**
	 * Reassigns the initial null list and 0 count set by the field initializers.
	 */
	public TRespGetLikeUsers() {
		this.setLikers(likers);
		this.setLikeNum(likeNum);
	}

	public TRespGetLikeUsers(ArrayList<TZoneLikerListUser> likers, int likeNum) {
		this.setLikers(likers);
		this.setLikeNum(likeNum);
	}

	public ArrayList<TZoneLikerListUser> getLikers() {
		return this.likers;
	}

	public void setLikers(ArrayList<TZoneLikerListUser> likers) {
		this.likers = likers;
	}

	public int getLikeNum() {
		return this.likeNum;
	}

	public void setLikeNum(int likeNum) {
		this.likeNum = likeNum;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		TRespGetLikeUsers t = (TRespGetLikeUsers) o;
		return (JceUtil.equals(this.likers, t.likers) && JceUtil.equals(
				this.likeNum, t.likeNum));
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
	 * Shallow copy: the likers list is shared with the original.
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
		_os.write(this.likers, 0);
		_os.write(this.likeNum, 1);
	}

	/**
	 * Template list with one empty element, shared by all instances and created on the first read.
	 */
	static ArrayList<TZoneLikerListUser> cache_likers;

	public void readFrom(JceInputStream _is) {
		if (cache_likers == null) {
			cache_likers = new ArrayList<TZoneLikerListUser>();
			TZoneLikerListUser cacheElement = new TZoneLikerListUser();
			cache_likers.add(cacheElement);
		}
		this.setLikers((ArrayList<TZoneLikerListUser>) _is.read(cache_likers,
				0, true));
		// When tag 1 is absent the reader returns the value passed in, so a fresh object keeps
		// likeNum at 0 and a reused one keeps its previous count.
		this.setLikeNum(_is.read(this.likeNum, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.likers, "likers");
		_ds.display(this.likeNum, "likeNum");
	}

	public ArrayList<TZoneLikerListUser> likers = null;
	public int likeNum = 0;
}
