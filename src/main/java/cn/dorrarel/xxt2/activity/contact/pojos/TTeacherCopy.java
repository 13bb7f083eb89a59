/*
 * Wraps a TTeacher with the pinyin of its name, computed once in the constructor with
 * CommonUtils.getPingYin; neither field has a setter.
 */
package cn.dorrarel.xxt2.activity.contact.pojos;

import cn.dorrarel.xxt2.common.CommonUtils;

import com.qt.Apollo.TTeacher;

/**
 * 老师
 * 
 *
 */
public class TTeacherCopy {

	/**
	 * 老师
	 */
	TTeacher teacher;
	
	/**
	 * namePY
	 */
	String namePY;
	
	

	public TTeacher getTeacher() {
		return teacher;
	}



	public String getNamePY() {
		return namePY;
	}



	public TTeacherCopy(TTeacher teacher){
		this.teacher = teacher;
		
		this.namePY = CommonUtils.getPingYin(teacher.getName());
	}
	
}
