/*
 * Holds a person's bank account details as eight strings and converts them to and from the JCE
 * tagged format. The first six fields, tags 0 to 5, are always written and are read with the flag
 * true. area and city, at tags 6 and 7, are optional: writeTo skips them when null and readFrom
 * reads them with the flag false. equals compares all eight strings.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TBankInfo extends JceStruct  implements Cloneable {

	public String userName = "";

	public String identityCard = "";

	public String bankInfoId = "";

	public String bankCardNumber = "";

	public String openingPlace = "";

	public String openingBank = "";

	/**
	 * Optional on the wire; see the null checks in writeTo and the false flag in readFrom.
	 */
	public String area = "";

	public String city = "";

	public String className() {
		return "Apollo.TBankInfo";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TBankInfo";
	}

	/**
	 * Routes each empty-string initializer through its setter, so every field starts as an empty
	 * string, not null.
	 */
	public TBankInfo() {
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
	 * Stores all eight arguments through the setters; null is accepted for any of them.
	 */
	public TBankInfo(String userName, String identityCard, String bankInfoId, String bankCardNumber, String openingPlace, String openingBank, String area, String city) {
		setUserName(userName);
		setIdentityCard(identityCard);
		setBankInfoId(bankInfoId);
		setBankCardNumber(bankCardNumber);
		setOpeningPlace(openingPlace);
		setOpeningBank(openingBank);
		setArea(area);
		setCity(city);
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getIdentityCard() {
		return identityCard;
	}

	public void setIdentityCard(String identityCard) {
		this.identityCard = identityCard;
	}

	public String getBankInfoId() {
		return bankInfoId;
	}

	public void setBankInfoId(String bankInfoId) {
		this.bankInfoId = bankInfoId;
	}

	public String getBankCardNumber() {
		return bankCardNumber;
	}

	public void setBankCardNumber(String bankCardNumber) {
		this.bankCardNumber = bankCardNumber;
	}

	public String getOpeningPlace() {
		return openingPlace;
	}

	public void setOpeningPlace(String openingPlace) {
		this.openingPlace = openingPlace;
	}

	public String getOpeningBank() {
		return openingBank;
	}

	public void setOpeningBank(String openingBank) {
		this.openingBank = openingBank;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		TBankInfo t = (TBankInfo) o;
		return (
		JceUtil.equals(userName, t.userName) && 
		JceUtil.equals(identityCard, t.identityCard) && 
		JceUtil.equals(bankInfoId, t.bankInfoId) && 
		JceUtil.equals(bankCardNumber, t.bankCardNumber) && 
		JceUtil.equals(openingPlace, t.openingPlace) && 
		JceUtil.equals(openingBank, t.openingBank) && 
		JceUtil.equals(area, t.area) && 
		JceUtil.equals(city, t.city) && 
		true);
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = (TBankInfo) super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		// Tags 0 to 5 are written with no null check and must line up with the reads flagged true
		// in readFrom.
		_os.write(userName, 0);
		_os.write(identityCard, 1);
		_os.write(bankInfoId, 2);
		_os.write(bankCardNumber, 3);
		_os.write(openingPlace, 4);
		_os.write(openingBank, 5);
		// A null area is left out of the output entirely instead of being written, and the same
		// holds for city under tag 7.
		if (area != null) {
			_os.write(area, 6);
		}
		if (city != null) {
			_os.write(city, 7);
		}
	}

	public void readFrom(JceInputStream _is) {
		setUserName(_is.readString(0, true));
		setIdentityCard(_is.readString(1, true));
		setBankInfoId(_is.readString(2, true));
		setBankCardNumber(_is.readString(3, true));
		setOpeningPlace(_is.readString(4, true));
		setOpeningBank(_is.readString(5, true));
		// The flag is false for tags 6 and 7 because writeTo may omit them, for example when area
		// is null.
		setArea(_is.readString(6, false));
		setCity(_is.readString(7, false));
	}

	public void display(StringBuilder _os, int _level) {
		// Shows all eight fields with labels, including the optional area and city.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(userName, "userName");
		_ds.display(identityCard, "identityCard");
		_ds.display(bankInfoId, "bankInfoId");
		_ds.display(bankCardNumber, "bankCardNumber");
		_ds.display(openingPlace, "openingPlace");
		_ds.display(openingBank, "openingBank");
		_ds.display(area, "area");
		_ds.display(city, "city");
	} 

}
