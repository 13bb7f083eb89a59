/*
 * Holds the nine string fields of an app request to add or change a bank card as a JCE struct for
 * byte-stream transport. writeTo always emits uid through openingBank under tags 0 to 6, and emits
 * area and city under tags 7 and 8 only when they are non-null. readFrom mirrors this by reading
 * tags 0 to 6 as required and tags 7 and 8 as optional. The tag numbers are the wire contract, so
 * a field moved to another tag would not be read back by the other side. equals compares all nine
 * fields, and display prints each one by name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * App客户端管理银行卡请求参数
 */
public final class TReqAppBankCardAddAndModify extends JceStruct implements Cloneable {

	/**
	 * 客户id
	 */
	public java.lang.String uid = "";

	/**
	 * 用户真实名字
	 */
	public java.lang.String userName = "";

	/**
	 * 身份证号码
	 */
	public java.lang.String identityCard = "";

	/**
	 * 银行信息id
	 */
	public java.lang.String bankInfoId = "";

	/**
	 * 银行卡号
	 */
	public java.lang.String bankCardNumber = "";

	/**
	 * 开户地址
	 */
	public java.lang.String openingPlace = "";

	/**
	 * 开户银行名称
	 */
	public java.lang.String openingBank = "";

	/**
	 * 客户端传地区id
	 */
	public java.lang.String area = "";

	/**
	 * 客户端传城市id
	 */
	public java.lang.String city = "";

	/**
	 * Runs each field's empty-string default through its setter, so all nine fields start as empty
	 * strings rather than null.
	 */
	public TReqAppBankCardAddAndModify() {
		setUid(this.uid);
		setUserName(this.userName);
		setIdentityCard(this.identityCard);
		setBankInfoId(this.bankInfoId);
		setBankCardNumber(this.bankCardNumber);
		setOpeningPlace(this.openingPlace);
		setOpeningBank(this.openingBank);
		setArea(this.area);
		setCity(this.city);
	}

	/**
	 * Stores the nine arguments as given, in the same order as tags 0 to 8; a null area or city is
	 * tolerated here because writeTo skips them.
	 */
	public TReqAppBankCardAddAndModify(java.lang.String uid,
			java.lang.String userName, java.lang.String identityCard,
			java.lang.String bankInfoId, java.lang.String bankCardNumber,
			java.lang.String openingPlace, java.lang.String openingBank,
			java.lang.String area, java.lang.String city) {
		setUid(uid);
		setUserName(userName);
		setIdentityCard(identityCard);
		setBankInfoId(bankInfoId);
		setBankCardNumber(bankCardNumber);
		setOpeningPlace(openingPlace);
		setOpeningBank(openingBank);
		setArea(area);
		setCity(city);
	}

	public java.lang.String getUid() {
		return uid;
	}

	public void setUid(java.lang.String uid) {
		this.uid = uid;
	}

	public java.lang.String getUserName() {
		return userName;
	}

	public void setUserName(java.lang.String userName) {
		this.userName = userName;
	}

	public java.lang.String getIdentityCard() {
		return identityCard;
	}

	public void setIdentityCard(java.lang.String identityCard) {
		this.identityCard = identityCard;
	}

	public java.lang.String getBankInfoId() {
		return bankInfoId;
	}

	public void setBankInfoId(java.lang.String bankInfoId) {
		this.bankInfoId = bankInfoId;
	}

	public java.lang.String getBankCardNumber() {
		return bankCardNumber;
	}

	public void setBankCardNumber(java.lang.String bankCardNumber) {
		this.bankCardNumber = bankCardNumber;
	}

	public java.lang.String getOpeningPlace() {
		return openingPlace;
	}

	public void setOpeningPlace(java.lang.String openingPlace) {
		this.openingPlace = openingPlace;
	}

	public java.lang.String getOpeningBank() {
		return openingBank;
	}

	public void setOpeningBank(java.lang.String openingBank) {
		this.openingBank = openingBank;
	}

	public java.lang.String getArea() {
		return area;
	}

	public void setArea(java.lang.String area) {
		this.area = area;
	}

	public java.lang.String getCity() {
		return city;
	}

	public void setCity(java.lang.String city) {
		this.city = city;
	}

	/**
	 * Compares the fields one after another with JceUtil.equals and stops at the first mismatch,
	 * so two requests that differ only in city are unequal.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		TReqAppBankCardAddAndModify t = (TReqAppBankCardAddAndModify) o;
		return (JceUtil.equals(this.uid, t.uid))
				&& (JceUtil.equals(this.userName, t.userName))
				&& (JceUtil.equals(this.identityCard, t.identityCard))
				&& (JceUtil.equals(this.bankInfoId, t.bankInfoId))
				&& (JceUtil.equals(this.bankCardNumber, t.bankCardNumber))
				&& (JceUtil.equals(this.openingPlace, t.openingPlace))
				&& (JceUtil.equals(this.openingBank, t.openingBank))
				&& (JceUtil.equals(this.area, t.area))
				&& (JceUtil.equals(this.city, t.city));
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

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	public String className() {
		return "Apollo.TReqAppBankCardAddAndModify";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TReqAppBankCardAddAndModify";
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.uid, 0);
		_os.write(this.userName, 1);
		_os.write(this.identityCard, 2);
		_os.write(this.bankInfoId, 3);
		_os.write(this.bankCardNumber, 4);
		_os.write(this.openingPlace, 5);
		_os.write(this.openingBank, 6);
		 // Only area and city get a null check. With area null and city set, the stream carries
		 // tags 0 to 6 and 8, and the reader accepts the gap because tag 7 is optional.
		 if (null != this.area) {
			_os.write(this.area, 7);
		}
		 if (null != this.city) {
			_os.write(this.city, 8);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Tags 0 to 6 are read as required, matching the seven fields that writeTo always writes.
		setUid(_is.readString(0, true));
		setUserName(_is.readString(1, true));
		setIdentityCard(_is.readString(2, true));
		setBankInfoId(_is.readString(3, true));
		setBankCardNumber(_is.readString(4, true));
		setOpeningPlace(_is.readString(5, true));
		setOpeningBank(_is.readString(6, true));
		// The false flag makes tags 7 and 8 optional, which pairs with the null checks in writeTo
		// that may leave them out.
		setArea(_is.readString(7, false));
		setCity(_is.readString(8, false));
	}

	/**
	 * Lists all nine fields in declaration order, including area and city even when writeTo would
	 * omit them.
	 */
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.uid, "uid");
		_ds.display(this.userName, "userName");
		_ds.display(this.identityCard, "identityCard");
		_ds.display(this.bankInfoId, "bankInfoId");
		_ds.display(this.bankCardNumber, "bankCardNumber");
		_ds.display(this.openingPlace, "openingPlace");
		_ds.display(this.openingBank, "openingBank");
		_ds.display(this.area, "area");
		_ds.display(this.city, "city");

	}

}
