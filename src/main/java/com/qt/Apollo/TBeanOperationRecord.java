/*
 * Serializable record of seven fields (a uid string, five ints and a businessNo string) that JCE
 * streams encode and decode by numeric tag. writeTo emits tags 0 to 6 in field order, and readFrom
 * reads the same tags back, passing tags 0 to 3 as required and 4 to 6 as optional, so the two
 * methods must keep identical tag numbers. equals compares all seven fields, and display renders
 * them by name for logging.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TBeanOperationRecord extends JceStruct implements
		Cloneable {

	public String uid;

	public int iRuleId;

	public int clientType;

	public int alterBean;

	public int index;

	public int type;

	public String businessNo;

	public String className() {
		return "Apollo.TBeanOperationRecord";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TBeanOperationRecord";
	}

	/**
	 * Strings start as empty strings rather than null and every int starts at zero, so each field
	 * has a value before writeTo runs.
	 */
	public TBeanOperationRecord() {
		this.uid = "";

		this.iRuleId = 0;

		this.clientType = 0;

		this.alterBean = 0;

		this.index = 0;

		this.type = 0;

		this.businessNo = "";

	}

	public TBeanOperationRecord(String uid, int iRuleId, int clientType,
			int alterBean, int index, int type, String businessNo) {
		this.uid = uid;

		this.iRuleId = iRuleId;

		this.clientType = clientType;

		this.alterBean = alterBean;

		this.index = index;

		this.type = type;

		this.businessNo = businessNo;

	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public int getIRuleId() {
		return iRuleId;
	}

	public void setIRuleId(int iRuleId) {
		this.iRuleId = iRuleId;
	}

	public int getClientType() {
		return clientType;
	}

	public void setClientType(int clientType) {
		this.clientType = clientType;
	}

	public int getAlterBean() {
		return alterBean;
	}

	public void setAlterBean(int alterBean) {
		this.alterBean = alterBean;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getBusinessNo() {
		return businessNo;
	}

	public void setBusinessNo(String businessNo) {
		this.businessNo = businessNo;
	}

	/**
	 * Returns false for null; otherwise it compares the fields one by one with JceUtil.equals, in
	 * declaration order, and stops at the first that differs.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TBeanOperationRecord t = (TBeanOperationRecord) o;
		return (JceUtil.equals(this.uid, t.uid))
				&& (JceUtil.equals(this.iRuleId, t.iRuleId))
				&& (JceUtil.equals(this.clientType, t.clientType))
				&& (JceUtil.equals(this.alterBean, t.alterBean))
				&& (JceUtil.equals(this.index, t.index))
				&& (JceUtil.equals(this.type, t.type))
				&& (JceUtil.equals(this.businessNo, t.businessNo));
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
	 * Object.clone makes a shallow copy, so the clone shares the same String references. The class
	 * implements Cloneable, so the catch branch is not expected to run.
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

	/**
	 * Tag numbers 0 to 6 follow declaration order and must stay equal to those read in readFrom.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.uid, 0);

		_os.write(this.iRuleId, 1);

		_os.write(this.clientType, 2);

		_os.write(this.alterBean, 3);

		_os.write(this.index, 4);

		_os.write(this.type, 5);

		// Tag 6 is left out of the stream when businessNo is null; readFrom accepts its absence
		// because it reads tag 6 as optional.
		if (businessNo != null) {
			_os.write(this.businessNo, 6);
		}
	}

	public void readFrom(JceInputStream _is) {
		this.uid = _is.readString(0, true);

		this.iRuleId = _is.read(this.iRuleId, 1, true);

		this.clientType = _is.read(this.clientType, 2, true);

		this.alterBean = _is.read(this.alterBean, 3, true);

		// Tags 4 and 5 are optional: when absent, the value passed in, the current field, is kept,
		// e.g. 0 after the no-argument constructor.
		this.index = _is.read(this.index, 4, false);

		this.type = _is.read(this.type, 5, false);

		this.businessNo = _is.readString(6, false);

	}

	/**
	 * Appends each field with its name to _os through a JceDisplayer at indent level _level.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.uid, "uid");

		_ds.display(this.iRuleId, "iRuleId");

		_ds.display(this.clientType, "clientType");

		_ds.display(this.alterBean, "alterBean");

		_ds.display(this.index, "index");

		_ds.display(this.type, "type");

		_ds.display(this.businessNo, "businessNo");

	}

}
