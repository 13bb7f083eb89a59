/*
 * A class, whose id here is a String, with its list of groups; the class and each group keep
 * separate isCheck flags, false at start.
 */
package cn.dorrarel.xxt2.activity.notify.pojos;

import java.io.Serializable;
import java.util.List;

public class GroupStudentInfo {
    public String className;
    public String classId;
	public List<GroupStudent> grouplist;
	public boolean isCheck = false;

	public static class GroupStudent implements Serializable {
		public int id;
		public String groupName;
		public int type;
		public boolean isCheck = false;
	}

}
