/*
 * Maps one row of the ORMLite table _userstudentrelation, tying Userid to Studentid with a
 * Relation string and a Uid, under a generated id key.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "_userstudentrelation")
public class UserStudentRelation {

	/**
	 * Set by ORMLite on insert; there is no getter or setter, so it is read only through toString.
	 */
	@DatabaseField(generatedId = true)
	private int id;

	@DatabaseField
	public int Uid;
	@DatabaseField
	public int Userid;
	@DatabaseField
	public int Studentid;
	/**
	 * Free text; nothing here limits its values.
	 */
	@DatabaseField
	public String Relation;

	public int getUid() {
		return Uid;
	}

	public void setUid(int uid) {
		Uid = uid;
	}

	public int getUserid() {
		return Userid;
	}

	public void setUserid(int userid) {
		Userid = userid;
	}

	public int getStudentid() {
		return Studentid;
	}

	public void setStudentid(int studentid) {
		Studentid = studentid;
	}

	public String getRelation() {
		return Relation;
	}

	public void setRelation(String relation) {
		Relation = relation;
	}

	@Override
	public String toString() {
		return "UserStudentRelation [id=" + id + ", Uid=" + Uid + ", Userid="
				+ Userid + ", Studentid=" + Studentid + ", Relation="
				+ Relation + "]";
	}

}
