/*
 * ORMLite entity for one detail entry of a class fee, stored under a generated key and linked to
 * its summary by cid, the column ClassfeeBiz filters and deletes on. Apart from _id, each
 * persisted field has a plain getter and setter.
 */
package cn.dorrarel.xxt2.activity.classfee.pojo;

import com.j256.ormlite.field.DatabaseField;

public class ClassFeeDetail {
	/**
	 * Assigned by the database on create; nothing in this class sets it.
	 */
	@DatabaseField(generatedId = true)
	private int _id;
	@DatabaseField
	public String sEventName;
	@DatabaseField
	private short sEventID;
	@DatabaseField
	private int dValue;
	@DatabaseField
	private String strName;
	@DatabaseField
	private short pm;
	@DatabaseField
	private int timestamp;
	/**
	 * Matched by name in the "cid" where clauses of ClassfeeBiz, so renaming the field changes the
	 * column those queries rely on.
	 */
	@DatabaseField
	private int cid;

	public int getCid() {
		return cid;
	}

	public void setCid(int cid) {
		this.cid = cid;
	}

	public short getsEventID() {
		return sEventID;
	}

	public short getPm() {
		return pm;
	}

	public void setPm(short pm) {
		this.pm = pm;
	}

	public void setsEventID(short sEventID) {
		this.sEventID = sEventID;
	}

	public int getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(int timestamp) {
		this.timestamp = timestamp;
	}

	public String getStrName() {
		return strName;
	}

	public void setStrName(String strName) {
		this.strName = strName;
	}

	public String getsEventName() {
		return sEventName;
	}

	public void setsEventName(String sEventName) {
		this.sEventName = sEventName;
	}

	public int getdValue() {
		return dValue;
	}

	public void setdValue(int dValue) {
		this.dValue = dValue;
	}

}
