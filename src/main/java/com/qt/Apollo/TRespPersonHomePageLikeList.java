/*
 * Carries the like total and the list of users who liked, and converts them to and from JCE form
 * under tags 0 and 1. writeTo and readFrom must keep the same tag for each field. Decoding the
 * list depends on a static one-element template list built on the first read and shared by every
 * instance.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 点赞回包
 */
public final class TRespPersonHomePageLikeList extends JceStruct implements
		Cloneable {

	public TRespPersonHomePageLikeList() {
		setLikeNum(this.likeNum);
		setLikes(this.likes);
	}

	/**
	 * The list is kept by reference, not copied.
	 */
	public TRespPersonHomePageLikeList(int likeNum,
			ArrayList<TZoneLikerListUser> likes) {
		setLikeNum(likeNum);
		setLikes(likes);
	}

	public String className() {
		return "Apollo.TRespPersonHomePageLikeList";
	}
	
	public String fullClassName() {
		return "com.qt.Apollo.TRespPersonHomePageLikeList";
	}

	/**
	 * 总点赞数
	 */
	public int likeNum = 0;

	public int getLikeNum() {
		return likeNum;
	}

	public void setLikeNum(int likeNum) {
		this.likeNum = likeNum;
	}

	/**
	 * 点赞用户列表
	 */
	public ArrayList<TZoneLikerListUser> likes = null;

	public ArrayList<TZoneLikerListUser> getLikes() {
		return likes;
	}

	public void setLikes(ArrayList<TZoneLikerListUser> likes) {
		this.likes = likes;
	}

	/**
	 * Compares the count and then the list through JceUtil.equals; a null argument gives false.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TRespPersonHomePageLikeList t = (TRespPersonHomePageLikeList) o;
		return (JceUtil.equals(this.likeNum, t.likeNum) && JceUtil.equals(
				this.likes, t.likes));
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

	/**
	 * Shallow copy: the clone refers to the same likes list, so changes to its entries show in
	 * both objects.
	 */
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
		_os.write(this.likeNum, 0);
		_os.write(this.likes, 1);
	}

	/**
	 * Shared by all instances and created lazily inside readFrom.
	 */
	static ArrayList<TZoneLikerListUser> cache_likes;

	@Override
	public void readFrom(JceInputStream _is) {
		this.setLikeNum(_is.read(this.likeNum, 0, true));
		// The one empty user gives the stream a concrete element type, which the erased generic
		// list cannot supply.
		if (null == cache_likes) {
			cache_likes = new ArrayList<TZoneLikerListUser>();
			TZoneLikerListUser likerTemplate = new TZoneLikerListUser();
			cache_likes.add(likerTemplate);
		}
		// The decoded list replaces the current one; the field is requested as required.
		this.setLikes((ArrayList<TZoneLikerListUser>) _is.read(cache_likes, 1,
				true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.likeNum, "likeNum");
		_ds.display(this.likes, "likes");
	}

}
