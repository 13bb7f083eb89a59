/*
 * ORMLite entity for the app's configuration: whether the user is a teacher, plus uid, name and
 * state, keyed by _id.
 */
package cn.dorrarel.xxt2.framework.pojos;

import com.j256.ormlite.field.DatabaseField;

/**
 * 应用配置信息实体
 *
 */
public class ConfigurationInfo {

	/**
	 * These strings match the names of the uid and name fields below.
	 */
	public static final String IDENTITY_ID = "uid";
	
	public static final String NAME = "name";
	
	/**
	 * With id = true the caller supplies the key; ORMLite does not generate it.
	 */
	@DatabaseField(id = true)
	public int _id ;
	
	@DatabaseField
	public boolean isTeacher;
	
	@DatabaseField
	public String uid ;
	
	@DatabaseField
	public String name ;
	
	@DatabaseField
	public String state ;

}
