/*
 * ORMLite entity for one saved login record: phone number, user type, sid, service URL, identity
 * id, a flag, last date and school name. ORMLite generates its id.
 */
package cn.dorrarel.xxt2.pojos;

import com.j256.ormlite.field.DatabaseField;

public class PhoneNumber {

	// THIS NAME SHOULD MATCH THE FIELD NAME IN ORMLITE
	@DatabaseField(generatedId = true, unique = true)
	int id;
	
	@DatabaseField
	public String phoneNumber;
	
	@DatabaseField
	public String UserType;
	
	@DatabaseField
	public String sid;
	
	@DatabaseField
	public String ServiceUrl;
	
	@DatabaseField
	public String IdentityId;
	
	/**
	 * A new record starts with flag 0 until set.
	 */
	@DatabaseField
	public int flag =0;
	
	@DatabaseField
	public String LastDate;
	
	@DatabaseField
	public String schoolName;

	@Override
	public String toString() {
		// Prints only IdentityId, LastDate and flag; the other fields are left out.
		return "[ IdentityId=" + IdentityId + ", LastDate=" + LastDate+ "Flag=" + flag + "]";
	}
	
	
}
