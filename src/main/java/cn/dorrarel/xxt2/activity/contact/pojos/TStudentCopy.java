/*
 * Wraps a TStudent with the pinyin of its name and one TFamilyCopy per family entry. All of it is
 * built once in the constructor, so later reads need no conversion.
 */
package cn.dorrarel.xxt2.activity.contact.pojos;

import cn.dorrarel.xxt2.common.CommonUtils;

import com.qt.Apollo.TFamily;
import com.qt.Apollo.TStudent;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生
 * 
 *
 */
public class TStudentCopy {

	/**
	 * 学生
	 */
	TStudent student;
	
	/**
	 * NamePY
	 */
	String namePY;
	
    /**
     * 家长List
     */	
	List<TFamilyCopy> familyCopies;
	
	

	public TStudent getStudent() {
		return student;
	}



	public String getNamePY() {
		return namePY;
	}



	public List<TFamilyCopy> getFamilyCopies() {
		return familyCopies;
	}



	public TStudentCopy(TStudent student){
		this.student = student;
		
		this.namePY = CommonUtils.getPingYin(student.getName());
		this.familyCopies = new ArrayList<TFamilyCopy>();
		// The list keeps the order of getVFamilys and wraps every entry, with no filtering by
		// guardian type.
		for(TFamily tFamily : student.getVFamilys()){
			familyCopies.add(new TFamilyCopy(tFamily));
		}
	}
}
