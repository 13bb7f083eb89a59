/*
 * Plain holder of user profile fields with public access and no methods.
 */
package cn.dorrarel.xxt2.activity.setting.pojos;

public class ModifyUser {
	public String Userid;
	/**
	 * 姓名
	 */
	public String Name;
	/**
	 * 城市
	 */
	public int City;
	/**
	 * 性别
	 */
	public int Sex;
	/**
	 * 描述
	 */
	public String userDesc;
	public String Photo;
}
