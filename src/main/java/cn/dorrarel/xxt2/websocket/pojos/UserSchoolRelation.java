/*
 * Maps one row of the ORMLite table _userschoolralation holding Uid, Schoolid and Userid, with a
 * generated id key.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "_userschoolralation")
public class UserSchoolRelation {

	/**
	 * ORMLite fills this on create; neither constructor sets it, and setId overrides it.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	
	@DatabaseField
	public int Uid;
	@DatabaseField
	public int Schoolid;
	@DatabaseField
	public int Userid;

	/**
	 * ORMLite needs this no-argument constructor to instantiate rows it reads.
	 */
	public UserSchoolRelation() {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getUid() {
		return Uid;
	}

	public void setUid(int uid) {
		Uid = uid;
	}

	public int getSchoolid() {
		return Schoolid;
	}

	public void setSchoolid(int schoolid) {
		Schoolid = schoolid;
	}

	public int getUserid() {
		return Userid;
	}

	public void setUserid(int userid) {
		Userid = userid;
	}

	/**
	 * Fills the three link columns in argument order: uid, schoolid, userid.
	 */
	public UserSchoolRelation(int uid, int schoolid, int userid) {
		super();
		Uid = uid;
		Schoolid = schoolid;
		Userid = userid;
	}

	@Override
	public String toString() {
		return "UserSchoolRelation [id=" + id + ", Uid=" + Uid + ", Schoolid="
				+ Schoolid + ", Userid=" + Userid + "]";
	}
}
