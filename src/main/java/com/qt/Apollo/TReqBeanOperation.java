/*
 * Describes a request with a string uid, eight int fields, three optional strings and a final int
 * cid, and maps it to and from JCE tags 0 through 11 in declaration order. readFrom treats tags 0
 * to 4 as required and tags 5 to 11 as optional, and each optional numeric read is given the
 * field's current value as its fallback. writeTo omits businessNo, channel and description when
 * they are null, while every other field is always written. equals compares the fields one by one,
 * and display prints them with their names.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqBeanOperation extends JceStruct implements Cloneable {

	public String className() {
		return "Apollo.TReqBeanOperation";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TReqBeanOperation";
	}

	public TReqBeanOperation() {
		// Field initializers run before this body, so each setter writes back the default already
		// declared below.
		setUid(this.uid);
		setIdentity(this.identity);
		setIRuleId(this.iRuleId);
		setNumber(this.number);
		setClientType(this.clientType);
		setTransformBean(this.transformBean);
		setConsumeBean(this.consumeBean);
		setType(this.type);
		setBusinessNo(this.businessNo);
		setChannel(this.channel);
		setDescription(this.description);
		setCid(this.cid);
	}

	public TReqBeanOperation(String uid, int identity, int iRuleId, int number,
			int clientType, int transformBean, int consumeBean, int type,
			String businessNo, String channel, String description, int cid) {
		setUid(uid);
		setIdentity(identity);
		setIRuleId(iRuleId);
		setNumber(number);
		setClientType(clientType);
		setTransformBean(transformBean);
		setConsumeBean(consumeBean);
		setType(type);
		setBusinessNo(businessNo);
		setChannel(channel);
		setDescription(description);
		setCid(cid);
	}

	public String getUid() {
		return this.uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public int getIdentity() {
		return this.identity;
	}

	public void setIdentity(int identity) {
		this.identity = identity;
	}

	public int getIRuleId() {
		return this.iRuleId;
	}

	public void setIRuleId(int iRuleId) {
		this.iRuleId = iRuleId;
	}

	public int getNumber() {
		return this.number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public int getClientType() {
		return this.clientType;
	}

	public void setClientType(int clientType) {
		this.clientType = clientType;
	}

	public int getTransformBean() {
		return this.transformBean;
	}

	public void setTransformBean(int transformBean) {
		this.transformBean = transformBean;
	}

	public int getConsumeBean() {
		return this.consumeBean;
	}

	public void setConsumeBean(int consumeBean) {
		this.consumeBean = consumeBean;
	}

	public int getType() {
		return this.type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getBusinessNo() {
		return this.businessNo;
	}

	public void setBusinessNo(String businessNo) {
		this.businessNo = businessNo;
	}

	public String getChannel() {
		return this.channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getCid() {
		return this.cid;
	}

	public void setCid(int cid) {
		this.cid = cid;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TReqBeanOperation t = (TReqBeanOperation) o;
		// All twelve fields take part, in tag order, and the first unequal field ends the
		// comparison.
		return (JceUtil.equals(this.uid, t.uid))
				&& (JceUtil.equals(this.identity, t.identity))
				&& (JceUtil.equals(this.iRuleId, t.iRuleId))
				&& (JceUtil.equals(this.number, t.number))
				&& (JceUtil.equals(this.clientType, t.clientType))
				&& (JceUtil.equals(this.transformBean, t.transformBean))
				&& (JceUtil.equals(this.consumeBean, t.consumeBean))
				&& (JceUtil.equals(this.type, t.type))
				&& (JceUtil.equals(this.businessNo, t.businessNo))
				&& (JceUtil.equals(this.channel, t.channel))
				&& (JceUtil.equals(this.description, t.description))
				&& (JceUtil.equals(this.cid, t.cid));
	}

	public int hashCode() {
		try {
			throw new Exception(
					"Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException exceptione) {
			assert (false);
		}
		return o;
	}

	/**
	 * Tags must stay identical to readFrom, and renumbering one side alone breaks decoding of data
	 * written by the other.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.uid, 0);
		_os.write(this.identity, 1);
		_os.write(this.iRuleId, 2);
		_os.write(this.number, 3);
		_os.write(this.clientType, 4);
		_os.write(this.transformBean, 5);
		_os.write(this.consumeBean, 6);
		_os.write(this.type, 7);
		// The three strings at tags 8, 9 and 10 are written only when non-null, which the optional
		// reads in readFrom tolerate.
		if (null != this.businessNo)
			_os.write(this.businessNo, 8);
		if (null != this.channel)
			_os.write(this.channel, 9);
		if (null != this.description)
			_os.write(this.description, 10);
		_os.write(this.cid, 11);
	}

	public void readFrom(JceInputStream _is) {
		// Tags 0 to 4 are required: uid, identity, iRuleId, number and clientType must all be in
		// the stream.
		setUid(_is.readString(0, true));

		setIdentity(_is.read(this.identity, 1, true));

		setIRuleId(_is.read(this.iRuleId, 2, true));

		setNumber(_is.read(this.number, 3, true));

		setClientType(_is.read(this.clientType, 4, true));

		// From here on each tag is optional, and for the ints, passing this.transformBean and the
		// others as the default keeps the field's present value when the tag is absent, such as 0
		// on a freshly built object.
		setTransformBean(_is.read(this.transformBean, 5, false));

		setConsumeBean(_is.read(this.consumeBean, 6, false));

		setType(_is.read(this.type, 7, false));

		// These are optional strings, since writeTo may have left these tags out.
		setBusinessNo(_is.readString(8, false));

		setChannel(_is.readString(9, false));

		setDescription(_is.readString(10, false));

		setCid(_is.read(this.cid, 11, false));
	}

	/**
	 * Prints each of the twelve fields under its own name at the indentation level given by
	 * _level.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.uid, "uid");
		_ds.display(this.identity, "identity");
		_ds.display(this.iRuleId, "iRuleId");
		_ds.display(this.number, "number");
		_ds.display(this.clientType, "clientType");
		_ds.display(this.transformBean, "transformBean");
		_ds.display(this.consumeBean, "consumeBean");
		_ds.display(this.type, "type");
		_ds.display(this.businessNo, "businessNo");
		_ds.display(this.channel, "channel");
		_ds.display(this.description, "description");
		_ds.display(this.cid, "cid");
	}

	/**
	 * The defaults below are what a new object holds and what the optional numeric reads fall back
	 * to.
	 */
	public String uid = "";
	public int identity = 0;
	public int iRuleId = 0;
	public int number = 0;
	public int clientType = 0;
	public int transformBean = 0;
	public int consumeBean = 0;
	public int type = 0;
	public String businessNo = "";
	public String channel = "";
	public String description = "";
	public int cid = 0;
}
