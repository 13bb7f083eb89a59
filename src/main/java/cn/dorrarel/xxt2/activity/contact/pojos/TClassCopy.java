/*
 * Copies the fields of a TClass into a serializable holder with getters and setters, and keeps a
 * reference to the source TClass. The constructor first puts every copied field at a default and
 * then overwrites it from the source. After construction the copy and the source are independent
 * for primitive fields. Both objects share the TSchool instance and the TClass itself.
 */
package cn.dorrarel.xxt2.activity.contact.pojos;

import com.qt.Apollo.TClass;
import com.qt.Apollo.TSchool;

import java.io.Serializable;

/**
 * 重写TClass
 * 
 *
 */
public final class TClassCopy implements Serializable{

	/**
	 * Holds the source by reference only (setTClass just assigns it), so getTClass returns the
	 * same object that was passed in.
	 */
	TClass tClass;
	public int cid;

	public String name;

	/**
	 * class的口令
	 */
	public String code;

	public TSchool tSchool;
    /**
     * 0:公开  1:私有
     */
	public int authority;
	/**
	 * 学生数量
	 */
	public int studentTotal;
	/**
	 * 老师数量
	 */
	public int teacherTotal;

	/**
	 * 班级的年级
	 */
	public String subject;
    /**
     * class年份
     */
	public int year;
    /**
     * 学生ID
     */
	public int stid;
	/**
	 * 班级类别
	 */
	public int type;
	/**
	 * 班主任
	 */
	public String masterName;
	/**
	 * 小孩名称
	 */
	public String childName;
	/**
	 * 小孩名称ID
	 */
	public String childId;
	/**
	 * 加入班级验证
	 */
	public int joinverify;

	/**
	 * 0:手工创建，1:批量导入
	 */
	public int createType;
	/**
	 * Package-private and never assigned here, so both indices read 0 unless code in this package
	 * sets them directly.
	 */
	int groupIndex;
	int classIndex;
	
	/**
	 * Each field gets a default of 0, an empty string or null, and is then overwritten from
	 * tClass. A null string in tClass therefore replaces the empty default with null, and only
	 * fields not copied keep their defaults.
	 */
	public TClassCopy(TClass tClass) {
		this.cid = 0;
		this.name = "";
		this.code = "";
		this.tSchool = null;
		this.authority = 0;
		this.studentTotal = 0;
		this.teacherTotal = 0;
		this.subject = "";
		this.year = 0;
		this.stid = 0;
		this.type = 0;
		this.masterName = "";
		this.joinverify = 0;
		this.createType = 0;
		this.childName = "";
		this.childId = "";
		
		// A null tClass is stored here without error, and then the next line throws
		// NullPointerException when it reads tClass.cid.
		setTClass(tClass);
		setCid(tClass.cid);
		setName(tClass.name);
		setCode(tClass.code);
		setTSchool(tClass.tSchool);
		setAuthority(tClass.authority);
		setStudentTotal(tClass.studentTotal);
		setTeacherTotal(tClass.teacherTotal);
		setSubject(tClass.subject);
		setYear(tClass.year);
		setStid(tClass.stid);
		setType(tClass.type);
		setMasterName(tClass.masterName);
		setJoinverify(tClass.joinverify);
		setCreateType(tClass.createType);
		// childId is not taken from tClass and keeps the empty string set above.
		setChildName(tClass.childName);
	}
	public int getCid() {
		return cid;
	}
	public void setCid(int cid) {
		this.cid = cid;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public TSchool getTSchool() {
		return tSchool;
	}
	public void setTSchool(TSchool tSchool) {
		this.tSchool = tSchool;
	}
	
	public int getAuthority() {
		return authority;
	}
	public void setAuthority(int authority) {
		this.authority = authority;
	}
	public int getStudentTotal() {
		return studentTotal;
	}
	public void setStudentTotal(int studentTotal) {
		this.studentTotal = studentTotal;
	}
	public int getTeacherTotal() {
		return teacherTotal;
	}
	public void setTeacherTotal(int teacherTotal) {
		this.teacherTotal = teacherTotal;
	}
	public String getSubject() {
		return subject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public int getYear() {
		return year;
	}
	public void setYear(int year) {
		this.year = year;
	}
	public int getStid() {
		return stid;
	}
	public void setStid(int stid) {
		this.stid = stid;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getMasterName() {
		return masterName;
	}
	public void setMasterName(String masterName) {
		this.masterName = masterName;
	}
	public int getJoinverify() {
		return joinverify;
	}
	public void setJoinverify(int joinverify) {
		this.joinverify = joinverify;
	}
	public int getCreateType() {
		return createType;
	}
	public void setCreateType(int createType) {
		this.createType = createType;
	}
	public String getChildName() {
		return childName;
	}
	public void setChildName(String childName) {
		this.childName = childName;
	}
	public TClass getTClass() {
		return tClass;
	}
	public void setTClass(TClass tClass) {
		this.tClass = tClass;
	}
	public String getChildId() {
		return childId;
	}
	public void setChildId(String childId) {
		this.childId = childId;
	}

	
	
}
