/*
 * Pairs a school id and name with its grades; each grade repeats the schoolId and has its own
 * isCheck flag, false by default.
 */
package cn.dorrarel.xxt2.activity.notify.pojos;

import java.io.Serializable;
import java.util.List;

public class GroupSchoolInfo {
    public int schoolId;
	public String schoolName;
	public List<GradeInfo> gradelist;

	public static class GradeInfo implements Serializable {
        public String gradeName;
        public int schoolId;
        public int id;
        public boolean isCheck = false;
	}
}
