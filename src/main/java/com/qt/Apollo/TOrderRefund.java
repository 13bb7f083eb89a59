/*
 * Models a refund record as a JCE struct of twelve fields that travel in a fixed tag order.
 * writeTo emits the fields as tags 0 to 11, and readFrom reads the same tags back through the
 * setters, so writeTo, readFrom and display must stay in step whenever a field is added or
 * renumbered. The fields are public and are also exposed through plain getters and setters that
 * only store or return them. equals compares every field, and clone returns a field-by-field copy.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 订单退款
 */
public final class TOrderRefund extends JceStruct implements Cloneable {

	/**
	 * 用户ID
	 */
	public String userID = "";

	/**
	 * 客户端类型
	 */
	public int clientType = 0;

	/**
	 * 退款成功的时间
	 */
	public long succeedtime = 0;

	/**
	 * 创建退款的时间
	 */
	public long createtime = 0;

	/**
	 * 退款id
	 */
	public String refundID = "";

	/**
	 * 退款状态
	 */
	public int status = 0;

	/**
	 * 退款描述
	 */
	public String description = "";

	/**
	 * 退款订单号
	 */
	public String orderID = "";

	/**
	 * 退款类型
	 */
	public int ordertype = 0;

	/**
	 * 对应的pingpp充值id
	 */
	public String chargeID = "";

	/**
	 * 退款金额
	 */
	public long amount = 0;

	/**
	 * 提现id
	 */
	public String withdrawalID = "";

	/**
	 * Short type name without the com prefix; fullClassName below returns the package-qualified
	 * form.
	 */
	public String className() {
		return "Apollo.TOrderRefund";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TOrderRefund";
	}

	/**
	 * Feeds each field's own initializer back through its setter, so a new instance holds "" for
	 * every string and 0 for every number.
	 */
	public TOrderRefund() {
		setUserID(this.userID);
		setClientType(this.clientType);
		setSucceedtime(this.succeedtime);
		setCreatetime(this.createtime);
		setRefundID(this.refundID);
		setStatus(this.status);
		setDescription(this.description);
		setOrderID(this.orderID);
		setOrdertype(this.ordertype);
		setChargeID(this.chargeID);
		setAmount(this.amount);
		setWithdrawalID(this.withdrawalID);
	}

	/**
	 * Assigns all twelve fields in tag order through the setters. Strings may be null here; later,
	 * writeTo skips only orderID, chargeID and withdrawalID when they are null.
	 */
	public TOrderRefund(String userID, int clientType, long succeedtime,
			long createtime, String refundID, int status, String description,
			String orderID, int ordertype, String chargeID, long amount,
			String withdrawalID) {
		setUserID(userID);
		setClientType(clientType);
		setSucceedtime(succeedtime);
		setCreatetime(createtime);
		setRefundID(refundID);
		setStatus(status);
		setDescription(description);
		setOrderID(orderID);
		setOrdertype(ordertype);
		setChargeID(chargeID);
		setAmount(amount);
		setWithdrawalID(withdrawalID);
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public int getClientType() {
		return clientType;
	}

	public void setClientType(int clientType) {
		this.clientType = clientType;
	}

	public long getSucceedtime() {
		return succeedtime;
	}

	public void setSucceedtime(long succeedtime) {
		this.succeedtime = succeedtime;
	}

	public long getCreatetime() {
		return createtime;
	}

	public void setCreatetime(long createtime) {
		this.createtime = createtime;
	}

	public String getRefundID() {
		return refundID;
	}

	public void setRefundID(String refundID) {
		this.refundID = refundID;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getOrderID() {
		return orderID;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}

	public int getOrdertype() {
		return ordertype;
	}

	public void setOrdertype(int ordertype) {
		this.ordertype = ordertype;
	}

	public String getChargeID() {
		return chargeID;
	}

	public void setChargeID(String chargeID) {
		this.chargeID = chargeID;
	}

	public long getAmount() {
		return amount;
	}

	public void setAmount(long amount) {
		this.amount = amount;
	}

	public String getWithdrawalID() {
		return withdrawalID;
	}

	public void setWithdrawalID(String withdrawalID) {
		this.withdrawalID = withdrawalID;
	}

	/**
	 * Returns true only when all twelve fields match under JceUtil.equals; a null argument gives
	 * false.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj != null) {
			TOrderRefund other = (TOrderRefund) obj;
			return (JceUtil.equals(this.userID, other.userID))
					&& (JceUtil.equals(this.clientType, other.clientType))
					&& (JceUtil.equals(this.succeedtime, other.succeedtime))
					&& (JceUtil.equals(this.createtime, other.createtime))
					&& (JceUtil.equals(this.refundID, other.refundID))
					&& (JceUtil.equals(this.status, other.status))
					&& (JceUtil.equals(this.description, other.description))
					&& (JceUtil.equals(this.orderID, other.orderID))
					&& (JceUtil.equals(this.ordertype, other.ordertype))
					&& (JceUtil.equals(this.chargeID, other.chargeID))
					&& (JceUtil.equals(this.amount, other.amount))
					&& (JceUtil.equals(this.withdrawalID, other.withdrawalID));
		}
		return false;
	}

	/**
	 * Prints a stack trace from a locally thrown exception on every call and returns 0 whatever
	 * the field values are.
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

	@Override
	public void writeTo(JceOutputStream _os) {
		// Tag numbers follow the field declaration order, and readFrom reads the same numbers, so
		// renumbering any tag changes what a peer decodes.
		_os.write(this.userID, 0);
		_os.write(this.clientType, 1);
		_os.write(this.succeedtime, 2);
		_os.write(this.createtime, 3);
		_os.write(this.refundID, 4);
		_os.write(this.status, 5);
		_os.write(this.description, 6);
		// The three string fields at tags 7, 9 and 11 are written only when non-null. The strings
		// at tags 0, 4 and 6 are passed to write with no check.
		if (this.orderID != null) {
			_os.write(this.orderID, 7);
		}
		_os.write(this.ordertype, 8);
		if (this.chargeID != null) {
			_os.write(this.chargeID, 9);
		}
		_os.write(this.amount, 10);
		if (this.withdrawalID != null) {
			_os.write(this.withdrawalID, 11);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Tags 0 to 6 are read as required and tags 7 to 11 as optional, in the same order that
		// writeTo wrote them.
		setUserID(_is.readString(0, true));
		setClientType(_is.read(this.clientType, 1, true));
		setSucceedtime(_is.read(this.succeedtime, 2, true));
		setCreatetime(_is.read(this.createtime, 3, true));
		setRefundID(_is.readString(4, true));
		setStatus(_is.read(this.status, 5, true));
		setDescription(_is.readString(6, true));
		setOrderID(_is.readString(7, false));
		// For optional numeric tags such as 8 and 10, the current field value is passed in as the
		// value to keep when the tag is absent. On a fresh instance that value is 0.
		setOrdertype(_is.read(this.ordertype, 8, false));
		setChargeID(_is.readString(9, false));
		setAmount(_is.read(this.amount, 10, false));
		setWithdrawalID(_is.readString(11, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		// Appends each field to the builder, labelled with its name, at the given indent level and
		// in tag order.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.userID, "userID");
		_ds.display(this.clientType, "clientType");
		_ds.display(this.succeedtime, "succeedtime");
		_ds.display(this.createtime, "createtime");
		_ds.display(this.refundID, "refundID");
		_ds.display(this.status, "status");
		_ds.display(this.description, "description");
		_ds.display(this.orderID, "orderID");
		_ds.display(this.ordertype, "ordertype");
		_ds.display(this.chargeID, "chargeID");
		_ds.display(this.amount, "amount");
		_ds.display(this.withdrawalID, "withdrawalID");
	}

	/**
	 * Object.clone gives a field-by-field copy, so the copy refers to the same String instances.
	 * The catch cannot run, because the class implements Cloneable.
	 */
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}
}
