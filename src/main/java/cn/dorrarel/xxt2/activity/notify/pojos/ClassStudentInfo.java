/*
 * Groups a class id and name with its students; the class and each student keep separate isCheck
 * flags that start false.
 */
package cn.dorrarel.xxt2.activity.notify.pojos;

import java.io.Serializable;
import java.util.List;

public class ClassStudentInfo {
    public int classid;
	public String className;
	public List<Student> student;
	public boolean isCheck = false;

	public static class Student implements Serializable {
        public String Photo;
        public int Studentid;
        public String Name;
        /**
         * Defaults to an empty string, not null.
         */
        public String Relation = "";
        public int classid;

        public boolean isCheck = false;
	}
}
