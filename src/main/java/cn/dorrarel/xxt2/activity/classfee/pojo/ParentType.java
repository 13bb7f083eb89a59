/*
 * Enumerates four roles, each carrying a fixed int code from 0 to 3 that getValue returns.
 */
package cn.dorrarel.xxt2.activity.classfee.pojo;

/**
 * 家委
 */
public enum ParentType {
	COMMITTEE(0),PARENT(1),TEACHER(2),HEADTEACHER(3);
	
	private int value;
	
	private ParentType(int v){
		this.value = v;
	}
	
	public int getValue(){
		return value;
	}
	

}
