/*
 * Holds one phone contact's name and phone, both kept non-null by the setters. It also holds a
 * lazily built pinyin sort key and a check flag used by selection screens.
 */
package cn.dorrarel.xxt2.activity.classes.pojo;

import java.io.Serializable;

import cn.dorrarel.xxt2.common.CommonUtils;

/**
 * 手机通讯录的一个联系人（名字、号码），按名字拼音分组排序；勾选状态供短信邀请用。
 */
@SuppressWarnings("serial")
public class ContactsInfo implements Serializable {

	private String name = "";
	private String phone = "";
	private String namePY;
	private boolean check;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name == null ? "" : name;
		// Drops the cached key so the next getNamePY rebuilds it from the new name.
		this.namePY = null;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone == null ? "" : phone;
	}

	/** 名字的拼音（大写），不以字母开头的前面加 #，所以首字符就是分组字母。 */
	public String getNamePY() {
		if (namePY == null) {
			String py = CommonUtils.getPingYin(name).toUpperCase();
			// A key starting with A to Z is kept as is; any other gets a # in front. "zhang" gives
			// ZHANG, "1ab" gives #1AB, and an empty name gives #.
			namePY = py.length() > 0 && py.charAt(0) >= 'A' && py.charAt(0) <= 'Z' ? py : "#" + py;
		}
		return namePY;
	}

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}
}
