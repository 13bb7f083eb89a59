/*
 * Plain bean for one city with code, display name, pinyin, first letter and phone, each with a
 * getter and setter. The city list adapter reads only the name. Serializable lets a chosen city be
 * put into an Intent.
 */
package cn.dorrarel.xxt2.activity.contact.pojos;

import java.io.Serializable;

/**
 * 城市（assets/city.json）。
 */
@SuppressWarnings("serial")
public class City implements Serializable {

	private String code;
	private String name;
	private String pinyin;
	private String firstletter;
	private String phone;

	public String getCode() { return code; }
	public void setCode(String code) { this.code = code; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getPinyin() { return pinyin; }
	public void setPinyin(String pinyin) { this.pinyin = pinyin; }
	public String getFirstletter() { return firstletter; }
	public void setFirstletter(String firstletter) { this.firstletter = firstletter; }
	public String getPhone() { return phone; }
	public void setPhone(String phone) { this.phone = phone; }
}
