/*
 * Turns a TTeacher or a TStudent into one serializable contact row with a pinyin name for
 * indexing, and makes copies of a row for display. A teacher row takes its fields from the
 * teacher. A student row takes the student's name and photo but the uid, phone, relation and chat
 * name of its first guardian. The copy constructors fill replaceStr, either with the plain name or
 * with the name where a search string is highlighted in HTML.
 */
package cn.dorrarel.xxt2.activity.contact.pojos;

import cn.dorrarel.xxt2.common.CommonUtils;

import com.qt.Apollo.TFamily;
import com.qt.Apollo.TStudent;
import com.qt.Apollo.TTeacher;

import java.io.Serializable;

public class ClassMember implements Serializable {

	/**
	 * 老师类型
	 */
	public static final int TYPE_TEACHER=0;
	/**
	 * 学生类型
	 */
	public static final int TYPE_STUDENT=1;
	
	private String uid;
	
	/**
	 * Stays 0 for student rows, because only the teacher constructor and the copy constructors set
	 * it.
	 */
	private short teacherauth = 0;
	/**
	 * 老师还是家长，0为老师 1为家长
	 */
	private int type;
	/**
	 * 联系人Name
	 */
	private String name;
	/**
	 * 联系人头像
	 */
	private String photo;
	/**
	 * 学生ID
	 */
	private String sid;
	/**
	 * 关系
	 */
	private String relation;
	/**
	 * 拼音索引
	 */
	private String namePY;
	/**
	 * 电话
	 */
	private String mobilePhone;
	
	/**
	 * 班主任 科任老师标识
	 */
	private int teacherType;
	
	/**
	 * 科任老师 担任的科目
	 */
	private String subject;
	
	
	/**
	 * Selection flag; no constructor sets it, so every new row, copies included, starts unchecked.
	 */
	private boolean isCheck;
	
	private String chatName;
	
	
	/*
	 * 替换
	 */
	private String replaceStr;
	
	
	
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public short getTeacherauth() {
		return teacherauth;
	}
	public void setTeacherauth(short teacherauth) {
		this.teacherauth = teacherauth;
	}
	public String getSid() {
		return sid;
	}
	public void setSid(String sid) {
		this.sid = sid;
	}
	public boolean isCheck() {
		return isCheck;
	}
	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}
	
	public String getChatName() {
		return chatName;
	}
	public void setChatName(String chatName) {
		this.chatName = chatName;
	}
	/**
	 * Teacher row: sid and relation stay null, and chatName equals the display name.
	 */
	public ClassMember(TTeacher teacher){
		this.uid=teacher.getUid();
		this.type=TYPE_TEACHER;
		this.teacherauth = teacher.getTeacherauth();
		this.name=teacher.getName();
		this.photo=teacher.getPhoto();
		/*
		 * this.sid, this.relation 这两个没有
		 */
		this.mobilePhone = teacher.getMobilePhone();
		this.teacherType=teacher.getType();
		this.subject=teacher.getSubject();
		this.namePY=CommonUtils.getPingYin(teacher.getName());
		this.chatName = this.name;
	}
	/**
	 * Student row: the loop keeps the first family whose guardianType is 1. If there is none, the
	 * empty TFamily below is used, so uid, chatName, relation and mobilePhone come from a default
	 * TFamily rather than failing on null.
	 */
	public ClassMember(TStudent student){
		TFamily tFirstFamily=new TFamily();
		for(TFamily family:student.getVFamilys()){
			if(family.getGuardianType()==1){
				tFirstFamily=family;
				break;
			}
		}
		
		this.sid = student.getSid();
		// chatName is the guardian's name, while name below holds the student's name.
		this.chatName = tFirstFamily.getName();
		
		this.uid=tFirstFamily.getUid();
		this.type=TYPE_STUDENT;
		this.name=student.getName();
		this.photo=student.getPhoto();
		this.relation = tFirstFamily.getRelation();
		this.mobilePhone=tFirstFamily.getMobilePhone();
		/*
		 * this.teacherType, this.subject 没有
		 */
		this.namePY=CommonUtils.getPingYin(student.getName());
	}
	/**
	 * Highlighting copy: namePY and chatName are copied as they are. replaceStr becomes the name
	 * with every literal occurrence of the search string wrapped in a font element coloured
	 * #f59201. For example, name "Li Ming" and search "Ming" give "Li " followed by "Ming" inside
	 * that element.
	 */
	public ClassMember(ClassMember classMember,String replaceStr){
		this.uid=classMember.getUid();
		this.type=classMember.getType();
		this.name=classMember.getName();
		this.photo=classMember.getPhoto();
		this.sid=classMember.getSid();
		this.mobilePhone=classMember.getMobilePhone();
		this.relation = classMember.getRelation();
		this.teacherType=classMember.getTeacherType();
		this.subject=classMember.getSubject();
		this.namePY=classMember.getNamePY();
		this.chatName = classMember.getChatName();
		this.replaceStr = StringToSpan(classMember.getName(), replaceStr);
		this.teacherauth = classMember.getTeacherauth();
	}
	/**
	 * Plain copy: namePY is rebuilt with getPingYinFirst rather than copied, and replaceStr is the
	 * unmodified name.
	 */
	public ClassMember(ClassMember classMember){
		this.uid=classMember.getUid();
		this.type=classMember.getType();
		this.name=classMember.getName();
		this.photo=classMember.getPhoto();
		this.sid=classMember.getSid();
		this.mobilePhone=classMember.getMobilePhone();
		this.relation = classMember.getRelation();
		this.teacherType=classMember.getTeacherType();
		this.subject=classMember.getSubject();
		this.namePY=CommonUtils.getPingYinFirst(classMember.getName());
		this.replaceStr = classMember.getName();
		this.chatName = classMember.getChatName();
		this.teacherauth = classMember.getTeacherauth();
	}
	
	/**
	 * Uses String.replace, so it matches literally, not as a regex, and replaces all occurrences.
	 * A null context or spanStr throws NullPointerException.
	 */
	private String StringToSpan(String context,String spanStr){
		String str=context.replace(spanStr, "<font color=\"#f59201\">"+spanStr+"</font>");
		
		return str;
	}
	
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}

	public int getTeacherType() {
		return teacherType;
	}
	public void setTeacherType(int teacherType) {
		this.teacherType = teacherType;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getNamePY() {
		return namePY;
	}
	public void setNamePY(String namePY) {
		this.namePY = namePY;
	}
	public String getPhoto() {
		return photo;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public String getRelation() {
		return relation;
	}
	public void setRelation(String relation) {
		this.relation = relation;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}
	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}
	public String getSubject() {
		return subject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public String getReplaceStr() {
		return replaceStr;
	}
	public void setReplaceStr(String replaceStr) {
		this.replaceStr = replaceStr;
	}
	
}
