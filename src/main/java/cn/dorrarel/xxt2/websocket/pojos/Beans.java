/*
 * ORMLite entity stored in the _beans table, holding a Taskid, Type, Name, Number, Current and Max
 * values, Unit and UId, with every field also marked with the framework's JsonIgnore annotation.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import android.annotation.SuppressLint;

import cn.dorrarel.framework.annotation.JsonIgnore;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "_beans")
public class Beans {
	/**
	 * Key generated by ORMLite on insert; it is private and left out of toString.
	 */
	@JsonIgnore
	@DatabaseField(generatedId=true)
	private int id;
	@JsonIgnore
	@DatabaseField
	public int Taskid;
	@JsonIgnore
	@DatabaseField
	public String Type;
	@JsonIgnore
	@DatabaseField
	public String Name;
	@JsonIgnore
	@DatabaseField
	public String Number;
	@JsonIgnore
	@DatabaseField
	public int Current;
	@JsonIgnore
	@DatabaseField
	public int Max;
	@JsonIgnore
	@DatabaseField
	public String Unit;
	@JsonIgnore
	@DatabaseField
	public String UId;
	
	
	/**
	 * The lint suppression covers String.format without an explicit Locale; Current and Max print
	 * with %d, and the other fields print with %s.
	 */
	@SuppressLint("DefaultLocale")
	@Override
	public String toString() {
		return String.format(
				"[Taskid=%s, Type=%s, Name=%s, Nubmer=%s, Current=%d, Max=%d, Unit=%s, UId=%s]",
				Taskid, Type, Name, Number, Current, Max, Unit, UId);
	}

}
