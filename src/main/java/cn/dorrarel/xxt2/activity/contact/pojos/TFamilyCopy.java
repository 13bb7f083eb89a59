/*
 * Pairs a TFamily with the pinyin of its name, computed once in the constructor with
 * CommonUtils.getPingYin.
 */
package cn.dorrarel.xxt2.activity.contact.pojos;

import cn.dorrarel.xxt2.common.CommonUtils;

import com.qt.Apollo.TFamily;

public class TFamilyCopy {

	/**
	 * 家长
	 */
	TFamily family;
	
	
	/**
	 * NamePY
	 */
	String namePY;
	
	

	public TFamily getFamily() {
		return family;
	}



	public String getNamePY() {
		return namePY;
	}



	public TFamilyCopy(TFamily family){
		this.family = family;
		
		this.namePY = CommonUtils.getPingYin(family.getName());
	}
	
}
