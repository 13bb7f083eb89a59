/*
 * Card description with a money amount, picture, title, subtitle, content, action code, url,
 * button flag and two text fields, encoded and decoded as a JCE struct. writeTo emits all ten
 * fields under tags 0 to 9 in declaration order, and readFrom reads the same tags back with every
 * one passed as required, so none of them is optional on the wire. The no-argument constructor
 * fills strings with empty strings and ints with zero. equals compares all ten fields, and display
 * prints them with their names.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TCardInfo extends JceStruct implements Cloneable {

	public int money;

	public String picture;

	public String title;

	public String subTitle;

	public String content;

	public int action;

	public String url;

	public int haveButton;

	public String buttonText;

	public String tipText;

	public String className() {
		return "Apollo.TCardInfo";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TCardInfo";
	}

	public TCardInfo() {
		this.money = 0;

		this.picture = "";

		this.title = "";

		this.subTitle = "";

		this.content = "";

		this.action = 0;

		this.url = "";

		this.haveButton = 0;

		this.buttonText = "";

		this.tipText = "";

	}

	/**
	 * Stores the ten arguments as given, with no null checks.
	 */
	public TCardInfo(int money, String picture, String title, String subTitle,
			String content, int action, String url, int haveButton,
			String buttonText, String tipText) {
		this.money = money;

		this.picture = picture;

		this.title = title;

		this.subTitle = subTitle;

		this.content = content;

		this.action = action;

		this.url = url;

		this.haveButton = haveButton;

		this.buttonText = buttonText;

		this.tipText = tipText;

	}

	public int getMoney() {
		return money;
	}

	public void setMoney(int money) {
		this.money = money;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getAction() {
		return action;
	}

	public void setAction(int action) {
		this.action = action;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getHaveButton() {
		return haveButton;
	}

	public void setHaveButton(int haveButton) {
		this.haveButton = haveButton;
	}

	public String getButtonText() {
		return buttonText;
	}

	public void setButtonText(String buttonText) {
		this.buttonText = buttonText;
	}

	public String getTipText() {
		return tipText;
	}

	public void setTipText(String tipText) {
		this.tipText = tipText;
	}

	/**
	 * Returns false for null; otherwise it compares all ten fields in declaration order with
	 * JceUtil.equals and stops at the first mismatch.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TCardInfo t = (TCardInfo) o;
		return (JceUtil.equals(this.money, t.money))
				&& (JceUtil.equals(this.picture, t.picture))
				&& (JceUtil.equals(this.title, t.title))
				&& (JceUtil.equals(this.subTitle, t.subTitle))
				&& (JceUtil.equals(this.content, t.content))
				&& (JceUtil.equals(this.action, t.action))
				&& (JceUtil.equals(this.url, t.url))
				&& (JceUtil.equals(this.haveButton, t.haveButton))
				&& (JceUtil.equals(this.buttonText, t.buttonText))
				&& (JceUtil.equals(this.tipText, t.tipText));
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
	 * Shallow copy from Object.clone: the ints are copied and the String fields are shared with
	 * the original.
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
	 * Tags follow declaration order from 0 (money) to 9 (tipText); renumbering any of them changes
	 * the wire format that readFrom and any peer decode.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.money, 0);

		_os.write(this.picture, 1);

		_os.write(this.title, 2);

		_os.write(this.subTitle, 3);

		_os.write(this.content, 4);

		_os.write(this.action, 5);

		_os.write(this.url, 6);

		_os.write(this.haveButton, 7);

		_os.write(this.buttonText, 8);

		_os.write(this.tipText, 9);

	}

	/**
	 * Each read passes the current field as the fallback and true as the required flag; the tags
	 * must match those in writeTo one for one.
	 */
	public void readFrom(JceInputStream _is) {
		this.money = _is.read(this.money, 0, true);

		this.picture = _is.readString(1, true);

		this.title = _is.readString(2, true);

		this.subTitle = _is.readString(3, true);

		this.content = _is.readString(4, true);

		this.action = _is.read(this.action, 5, true);

		this.url = _is.readString(6, true);

		this.haveButton = _is.read(this.haveButton, 7, true);

		this.buttonText = _is.readString(8, true);

		this.tipText = _is.readString(9, true);

	}

	/**
	 * Appends each field with its name to _os through a JceDisplayer at indent level _level, in
	 * the same order as the tags.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.money, "money");

		_ds.display(this.picture, "picture");

		_ds.display(this.title, "title");

		_ds.display(this.subTitle, "subTitle");

		_ds.display(this.content, "content");

		_ds.display(this.action, "action");

		_ds.display(this.url, "url");

		_ds.display(this.haveButton, "haveButton");

		_ds.display(this.buttonText, "buttonText");

		_ds.display(this.tipText, "tipText");

	}

}
