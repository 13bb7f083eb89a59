/*
 * Class record stored by ORMLite in table _classinfo, linking a user to a class with its grade,
 * school and version number. It is Serializable and arrives in PersonInfoResponse.Classes.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName="_classinfo")
public class ClassInfo implements Serializable{

	
	@DatabaseField
	public int Uid;//'用户id',
	
	public int getUid() {
		return Uid;
	}

	public void setUid(int uid) {
		Uid = uid;
	}

	public int getGrade() {
		return Grade;
	}

	public void setGrade(int grade) {
		Grade = grade;
	}

	public int getClassid() {
		return Classid;
	}

	public void setClassid(int classid) {
		Classid = classid;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	/**
	 * These accessors use the SchoolId spelling but read and write the Schoolid column field.
	 */
	public int getSchoolId() {
		return Schoolid;
	}

	public void setSchoolId(int schoolId) {
		Schoolid = schoolId;
	}

	public int getVersion() {
		return Version;
	}

	public void setVersion(int version) {
		Version = version;
	}

	@DatabaseField
	public int Grade;//'年级',
	
	@DatabaseField
	public int Classid;//'班级id',
	
	@DatabaseField
	public String Name;//'班级名称',
	
	@DatabaseField
	public int Schoolid;//'学校id',
	
	/**
	 * Local row key that ORMLite assigns on insert. It has no accessor and appears only in
	 * toString.
	 */
	@DatabaseField(generatedId = true)
	private int id;

	@DatabaseField
	public int Version;//版本号

	@Override
	public String toString() {
		return "ClassInfo [id=" + id + ", Uid=" + Uid + ", Classid=" + Classid
				+ ", Name=" + Name + ", " + "SchoolId=" + Schoolid + ", Version=" + Version 
				+ ", Grade=" + Grade + "]";
	}

	
	
	
}
