/*
 * Holds a personal-space response (a person, a record count, the record list, a like total and a
 * like status) and converts it to and from the JCE binary form. writeTo and readFrom use the same
 * tags, 0 to 4 in field order, so both must change together when a field is added or moved.
 * readFrom decodes the nested person and the record list through static template objects that are
 * built on the first read and then shared by every instance.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 个人空间回包
 */
public final class TRespPersonHomePage extends JceStruct implements Cloneable {

	/**
	 * Field initializers run before this body, so each setter only stores the declared default
	 * (null or 0) again.
	 */
	public TRespPersonHomePage() {
		setPerson(this.person);
		setRecordNum(this.recordNum);
		setRecordContent(this.recordContent);
		setLikeNum(this.likeNum);
		setLikeStatus(this.likeStatus);
	}

	public TRespPersonHomePage(TZonePerson person, int recordNum,
			ArrayList<TZoneRecord> recordContent, int likeNum, int likeStatus) {
		// The list is kept by reference, not copied, so later changes by the caller show through
		// this object.
		setPerson(person);
		setRecordNum(recordNum);
		setRecordContent(recordContent);
		setLikeNum(likeNum);
		setLikeStatus(likeStatus);
	}

	public String className() {
		return "Apollo.TRespPersonHomePage";
	}
	
	public String fullClassName() {
		return "com.qt.Apollo.TRespPersonHomePage";
	}

	/**
	 * 用户基本信息
	 */
	public TZonePerson person = null;

	public TZonePerson getPerson() {
		return person;
	}

	public void setPerson(TZonePerson person) {
		this.person = person;
	}

	/**
	 * 用户对应的记录条数
	 */
	public int recordNum = 0;

	public int getRecordNum() {
		return recordNum;
	}

	public void setRecordNum(int recordNum) {
		this.recordNum = recordNum;
	}

	/**
	 * 详细记录
	 */
	public ArrayList<TZoneRecord> recordContent = null;

	public ArrayList<TZoneRecord> getRecordContent() {
		return recordContent;
	}

	public void setRecordContent(ArrayList<TZoneRecord> recordContent) {
		this.recordContent = recordContent;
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
	 * All five fields are compared through JceUtil.equals; a null argument gives false.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TRespPersonHomePage t = (TRespPersonHomePage) o;
		return (JceUtil.equals(this.person, t.person)
				&& JceUtil.equals(this.recordNum, t.recordNum)
				&& JceUtil.equals(this.recordContent, t.recordContent)
				&& JceUtil.equals(this.likeNum, t.likeNum) && JceUtil.equals(
				this.likeStatus, t.likeStatus));
	}

	/**
	 * Creates and catches an exception only to print its stack trace, then returns 0, so every
	 * instance has the same hash.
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
	 * Object.clone is shallow: the clone shares the same person object and record list with this
	 * one.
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
	 * Each field is written under its own tag; readFrom must read the same numbers back.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.person, 0);
		_os.write(this.recordNum, 1);
		_os.write(this.recordContent, 2);
		_os.write(this.likeNum, 3);
		_os.write(this.likeStatus, 4);
	}

	/**
	 * Static templates, so they are created once and reused by every instance's readFrom.
	 */
	static TZonePerson cache_person;
	static ArrayList<TZoneRecord> cache_recordContent;

	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cache_person) {
			cache_person = new TZonePerson();
		}
		// Each read is marked as required, and the returned object replaces the current reference.
		this.setPerson((TZonePerson) _is.read(cache_person, 0, true));
		this.setRecordNum(_is.read(this.recordNum, 1, true));
		// The one empty record gives the stream a concrete entry type, which the erased generic
		// list cannot supply on its own.
		if (null == cache_recordContent) {
			cache_recordContent = new ArrayList<TZoneRecord>();
			TZoneRecord recordTemplate = new TZoneRecord();
			cache_recordContent.add(recordTemplate);
		}
		this.setRecordContent((ArrayList<TZoneRecord>) _is.read(
				cache_recordContent, 2, true));
		this.setLikeNum(_is.read(this.likeNum, 3, true));
		this.setLikeStatus(_is.read(this.likeStatus, 4, true));
	}

	/**
	 * Writes the fields in the same order as writeTo, each labelled with its name, at the given
	 * indent level.
	 */
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.person, "person");
		_ds.display(this.recordNum, "recordNum");
		_ds.display(this.recordContent, "recordContent");
		_ds.display(this.likeNum, "likeNum");
		_ds.display(this.likeStatus, "likeStatus");
	}

}
