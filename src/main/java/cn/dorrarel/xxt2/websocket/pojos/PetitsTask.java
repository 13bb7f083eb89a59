package cn.dorrarel.xxt2.websocket.pojos;

import android.annotation.SuppressLint;

public class PetitsTask {
	public int Taskid; //任务ID
	public String Name;//名称
	public String Statistics; //统计方式
	public String Encourage; //鼓励内容
	public int Type; //类型，1 今日，2 本周，3 本月，4 本月 
	
	@SuppressLint("DefaultLocale")
	@Override
	public String toString() {
		// Type and Taskid are ints, which matches the %d placeholders.
		return String.format("[name=%s, Statistics=%s, Encourage=%s, Type=%d, Taskid=%d]",Name,Statistics,Encourage,Type,Taskid);
	}
}
