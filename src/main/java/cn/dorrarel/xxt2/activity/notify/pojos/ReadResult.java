/*
 * Read-status reply for a notice. It holds guardian and student read counts and totals as strings,
 * plus Read and Unread lists of students. Each student carries their guardians, and each guardian
 * has its own Isread flag.
 */
package cn.dorrarel.xxt2.activity.notify.pojos;

import cn.dorrarel.xxt2.pojos.result.BaseResult;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnore;

public class ReadResult extends BaseResult {

	public String Guardianread;
	public List<ReadEntity> Unread;
	
	public String Guardiantotal;
	public String Studenttotal;
	public String Studentread;
	
	public List<ReadEntity> Read;
	
	
	
	
	public static class ReadEntity{
		public List<Guardian> Guardian;
		public String Studentid;
		@JsonIgnore
		public String Studentname_sim;
		@JsonIgnore
		public String Studentname_py;
		public String Studentname;
		@JsonIgnore
		public String readNum;
		
	}
	
	public static class Guardian{
		public String Isread;
		@JsonIgnore
		public String Role_py_sim;
		@JsonIgnore
		public String Role_py;
		public String Role;
		@JsonIgnore
		public String Name_sim;
		@JsonIgnore
		public String Name_py;
		public String Name;
		public String Userid;
		/**
		 * Photo starts as "0", so it keeps that value instead of null when the JSON leaves it out.
		 */
		public String Photo="0";	
	}
}
