/*
 * Serializable holder for three int bean counts (increase, today and total), with getters, setters
 * and a toString listing all three; each count defaults to 0.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import java.io.Serializable;

public class Beaninfo implements Serializable{
	
	public int Increasebean;
	public int Todaybean;
	public int Totalbean;
	
	
	public int getIncreasebean() {
		return Increasebean;
	}
	public void setIncreasebean(int increasebean) {
		Increasebean = increasebean;
	}
	public int getTodaybean() {
		return Todaybean;
	}
	public void setTodaybean(int todaybean) {
		Todaybean = todaybean;
	}
	public int getTotalbean() {
		return Totalbean;
	}
	public void setTotalbean(int totalbean) {
		Totalbean = totalbean;
	}
	@Override
	public String toString() {
		// For example, Increasebean 5, Todaybean 10 and Totalbean 100 give "Beaninfo
		// [Increasebean=5, Todaybean=10, Totalbean=100]".
		return "Beaninfo [Increasebean=" + Increasebean + ", Todaybean="
				+ Todaybean + ", Totalbean=" + Totalbean + "]";
	}

}
