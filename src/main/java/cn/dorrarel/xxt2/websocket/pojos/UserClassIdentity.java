/*
 * Maps one row of the ORMLite table _userclassidentity, linking Userid, Classid and Studentid with
 * a Subject string; with no explicit constructor, the implicit no-argument one lets ORMLite build
 * rows when reading.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "_userclassidentity")
public class UserClassIdentity {
	/**
	 * ORMLite assigns this key on insert; no accessor exposes it, so only toString shows it.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	
	@DatabaseField
    public int Uid;
    @DatabaseField
    public int Userid;
    @DatabaseField
    public int Classid;
    @DatabaseField
    public int Studentid;
    @DatabaseField
    public String Subject;
    public int getUid() {
		return Uid;
	}
	public void setUid(int Uid) {
		this.Uid = Uid;
	}
	public int getUserid() {
		return Userid;
	}
	public void setUserid(int userid) {
		Userid = userid;
	}
	public int getClassid() {
		return Classid;
	}
	public void setClassid(int classid) {
		Classid = classid;
	}
	public int getStudentid() {
		return Studentid;
	}
	public void setStudentid(int studentid) {
		Studentid = studentid;
	}
	public String getSubject() {
		return Subject;
	}
	public void setSubject(String subject) {
		Subject = subject;
	}
	@Override
	public String toString() {
		// Omits Uid, so two rows differing only in Uid print alike.
		return "UserClassIdentity [id=" + id + ", Userid=" + Userid
				+ ", Classid=" + Classid + ", Studentid=" + Studentid
				+ ", Subject=" + Subject + "]";
	}
}
