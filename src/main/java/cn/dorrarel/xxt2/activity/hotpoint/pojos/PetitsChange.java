/*
 * Serializable record of one task change, holding the count and current value as ints but the
 * maximum and total as text.
 */
package cn.dorrarel.xxt2.activity.hotpoint.pojos;

import android.annotation.SuppressLint;

import java.io.Serializable;

public class PetitsChange implements Serializable {
	
	public int Taskid;
	public String Type; //操作类型
	public String Name;

	public int Number; //操作次数
	public int Current;	//当前数值
	public String Max;	//最大数值
	public String Total; //合计百分比值

	@SuppressLint("DefaultLocale")
	@Override
	public String toString() {
		// The default locale is used, and %s prints a null Type, Name, Max or Total as "null".
		return String.format("[Taskid=%d, Type=%s, Name=%s, Number=%d, Current=%d, Max=%s, Total=%s]", Taskid, Type,
				Name, Number, Current, Max, Total);
	}

}
