/*
 * Combines a nested TPingPPWithdrawalInfo with user and id strings in one JCE struct. writeTo
 * sends the nested struct as tag 0 and the five strings as tags 1 to 5. readFrom reads all six
 * tags as required, using a class-wide template for the nested struct. equals compares tpInfo and
 * each string, and clone copies fields one by one, so a clone shares its tpInfo object with the
 * source.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * ping++提现出账信息
 */
public final class TPingPPWithdrawalOrderInfo extends JceStruct implements Cloneable {

	/**
	 * Class-wide template used when reading tag 0. The first readFrom creates it, and every later
	 * call on any instance reuses it.
	 */
	static TPingPPWithdrawalInfo cache_tpInfo;

	/**
	 * 出账信息
	 */
	public TPingPPWithdrawalInfo tpInfo = null;

	/**
	 * uid
	 */
	public String uid = "";

	/**
	 * 申请提现用户名
	 */
	public String userName = "";

	/**
	 * 申请提现手机号
	 */
	public String mobilePhone = "";

	/**
	 * 提现ID
	 */
	public String withdrawalId = "";

	/**
	 * 出账ID
	 */
	public String chargeId = "";

	public String className() {
		return "Apollo.TPingPPWithdrawalOrderInfo";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TPingPPWithdrawalOrderInfo";
	}

	/**
	 * Leaves tpInfo null and the five strings as "", because each field's initializer is passed
	 * back through its setter.
	 */
	public TPingPPWithdrawalOrderInfo() {
		setTpInfo(this.tpInfo);
		setUid(this.uid);
		setUserName(this.userName);
		setMobilePhone(this.mobilePhone);
		setWithdrawalId(this.withdrawalId);
		setChargeId(this.chargeId);
	}

	/**
	 * Stores the given tpInfo reference as is, so later changes to that object show through this
	 * one.
	 */
	public TPingPPWithdrawalOrderInfo(TPingPPWithdrawalInfo tpInfo, String uid, String userName, String mobilePhone,
			String withdrawalId, String chargeId) {
		setTpInfo(tpInfo);
		setUid(uid);
		setUserName(userName);
		setMobilePhone(mobilePhone);
		setWithdrawalId(withdrawalId);
		setChargeId(chargeId);
	}

	public TPingPPWithdrawalInfo getTpInfo() {
		return tpInfo;
	}

	public void setTpInfo(TPingPPWithdrawalInfo tpInfo) {
		this.tpInfo = tpInfo;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getWithdrawalId() {
		return withdrawalId;
	}

	public void setWithdrawalId(String withdrawalId) {
		this.withdrawalId = withdrawalId;
	}

	public String getChargeId() {
		return chargeId;
	}

	public void setChargeId(String chargeId) {
		this.chargeId = chargeId;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj != null) {
			TPingPPWithdrawalOrderInfo other = (TPingPPWithdrawalOrderInfo) obj;
			// Compares tpInfo and each string with JceUtil.equals; a null argument gives false.
			return (JceUtil.equals(this.tpInfo, other.tpInfo)) && (JceUtil.equals(this.uid, other.uid))
					&& (JceUtil.equals(this.userName, other.userName))
					&& (JceUtil.equals(this.mobilePhone, other.mobilePhone))
					&& (JceUtil.equals(this.withdrawalId, other.withdrawalId))
					&& (JceUtil.equals(this.chargeId, other.chargeId));
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Prints a stack trace on every call and returns 0 regardless of the fields.
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// The nested struct is written first, as tag 0; after the no-arg constructor it is still
		// null unless setTpInfo was called.
		_os.write(this.tpInfo, 0);
		_os.write(this.uid, 1);
		_os.write(this.userName, 2);
		_os.write(this.mobilePhone, 3);
		_os.write(this.withdrawalId, 4);
		_os.write(this.chargeId, 5);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Creates the template only on the first call; later calls on any instance skip this step.
		if (cache_tpInfo == null) {
			cache_tpInfo = new TPingPPWithdrawalInfo();
		}
		// The template is passed to read as the struct for tag 0, and the returned object is cast
		// back and stored through setTpInfo.
		setTpInfo((TPingPPWithdrawalInfo) _is.read(cache_tpInfo, 0, true));
		setUid(_is.readString(1, true));
		setUserName(_is.readString(2, true));
		setMobilePhone(_is.readString(3, true));
		setWithdrawalId(_is.readString(4, true));
		setChargeId(_is.readString(5, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		// Displays the nested struct first, under its field name, followed by the five strings in
		// tag order.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tpInfo, "tpInfo");
		_ds.display(this.uid, "uid");
		_ds.display(this.userName, "userName");
		_ds.display(this.mobilePhone, "mobilePhone");
		_ds.display(this.withdrawalId, "withdrawalId");
		_ds.display(this.chargeId, "chargeId");
	}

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
