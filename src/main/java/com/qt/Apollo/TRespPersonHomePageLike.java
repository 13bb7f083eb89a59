/*
 * Carries a like response, the total like count and the current user's like status, and converts
 * it to and from JCE form under tags 0 and 1. Both fields are plain ints, so readFrom needs no
 * template objects and each call decodes directly into the fields.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 点赞回包
 */
public final class TRespPersonHomePageLike extends JceStruct implements
		Cloneable {

	/**
	 * Both fields already hold 0 from their initializers, so these calls store the same values
	 * again.
	 */
	public TRespPersonHomePageLike() {
		setLikeNum(this.likeNum);
		setLikeStatus(this.likeStatus);
	}

	public TRespPersonHomePageLike(int likeNum, int likeStatus) {
		setLikeNum(likeNum);
		setLikeStatus(likeStatus);
	}

	public String className() {
		return "Apollo.TRespPersonHomePageLike";
	}
	
	public String fullClassName() {
		return "com.qt.Apollo.TRespPersonHomePageLike";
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
	 * 当前用户的点赞状态
	 */
	public int likeStatus = 0;

	public int getLikeStatus() {
		return likeStatus;
	}

	public void setLikeStatus(int likeStatus) {
		this.likeStatus = likeStatus;
	}

	/**
	 * Equal when both ints match; a null argument gives false.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TRespPersonHomePageLike t = (TRespPersonHomePageLike) o;
		return (JceUtil.equals(this.likeNum, t.likeNum) && JceUtil.equals(
				this.likeStatus, t.likeStatus));
	}

	/**
	 * Prints the stack trace of a locally thrown exception and returns 0 for every instance.
	 */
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
	 * Both fields are primitives, so the shallow copy from Object.clone shares nothing with this
	 * object.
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

	/**
	 * Tag order must mirror readFrom: likeNum at 0, likeStatus at 1.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.likeNum, 0);
		_os.write(this.likeStatus, 1);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.setLikeNum(_is.read(this.likeNum, 0, true));
		this.setLikeStatus(_is.read(this.likeStatus, 1, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.likeNum, "likeNum");
		_ds.display(this.likeStatus, "likeStatus");
	}

}
