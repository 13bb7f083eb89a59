/*
 * Student record stored by ORMLite in table _student. It is Serializable and arrives in lists from
 * GetClassStudentsResponse and PersonInfoResponse, and singly from GetStudentInfoResponse. Getters
 * and setters wrap the public column fields.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName="_student")
public class Student implements Serializable{

	@DatabaseField
	public int Uid;
	@DatabaseField
	public int Cid;
	@DatabaseField
	public int Studentid;
	@DatabaseField
	public String Name;
	@DatabaseField
	public String Birthdate;
	@DatabaseField
	public int Sex;//(0,未知、1,男、2女)
	@DatabaseField
	public int Grade;
	@DatabaseField
	public String Photo;
	@DatabaseField
	public int Creatorid;
	/**
	 * Local row key that ORMLite assigns on insert, separate from Studentid.
	 */
	@DatabaseField(generatedId = true)
	public int id;
	public boolean isCheck = false;
	
	/**
	 * Starts as a non-null value, so getRelation returns null only if something sets it to null.
	 */
	@DatabaseField
	public String Relation = "";
	@DatabaseField
	public int Linkman;
	/**
	 * ORMLite builds each loaded row through this no-argument constructor.
	 */
	public Student(){
		
	}
	
	/**
	 * Fills Studentid, Name, Birthdate, Sex, Photo and Creatorid. Uid, Cid, Grade and Linkman stay
	 * 0, and ORMLite sets id.
	 */
	public Student(int studentid, String name, String birthdate,
			int sex, String photo,
			String phonetics, int creatorid) {
		super();
		Studentid = studentid;
		Name = name;
		Birthdate = birthdate;
		Sex = sex;
		Photo = photo;
		Creatorid = creatorid;
	}

	public int getLinkman() {
		return Linkman;
	}

	public void setLinkman(int linkman) {
		Linkman = linkman;
	}
	

	public String getRelation() {
		return Relation;
	}

	public void setRelation(String relation) {
		Relation = relation;
	}

	public int getCid() {
		return Cid;
	}

	public void setCid(int cid) {
		Cid = cid;
	}

	public int getStudentid() {
		return Studentid;
	}

	public void setStudentid(int studentid) {
		Studentid = studentid;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getBirthdate() {
		return Birthdate;
	}

	public void setBirthdate(String birthdate) {
		Birthdate = birthdate;
	}

	public int getSex() {
		return Sex;
	}

	public void setSex(int sex) {
		Sex = sex;
	}

	public String getPhoto() {
		return Photo;
	}

	public void setPhoto(String photo) {
		Photo = photo;
	}

	public int getCreatorid() {
		return Creatorid;
	}

	public void setCreaterid(int creatorid) {
		Creatorid = creatorid;
	}

	public int getGrade() {
		return Grade;
	}

	public void setGrade(int grade) {
		Grade = grade;
	}

	
	public int getUid() {
		return Uid;
	}
	
	public void setUid(int uid) {
		Uid = uid;
	}

	/**
	 * Lists every column field but leaves out isCheck.
	 */
	@Override
	public String toString() {
		return "Student [id=" + id + ", Uid=" + Uid  + ", Cid="
				+ Cid + ", Studentid=" + Studentid
				+ ", Name=" + Name + ", Birthdate=" + Birthdate + ", Sex="
				+ Sex + ", Grade=" + Grade 
				+ ", Photo=" + Photo
				+ ", Creatorid=" + Creatorid 
				+ ", Relation=" + Relation 
				+ ", Linkman=" + Linkman + "]";
	}
	
	
}
