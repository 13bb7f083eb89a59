package cn.dorrarel.xxt2.websocket.pojos;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/*CREATE TABLE `classstudent` (
		  `Id` int(11) NOT NULL AUTO_INCREMENT COMMENT '自增id',
		  `Uid` int(11) NOT NULL COMMENT '用户id',
		  `Studentid` int(11) NOT NULL COMMENT '学生id',
		  `Classid` int(11) NOT NULL COMMENT '班级id',*/
 
@DatabaseTable(tableName="_classstudent")
public class ClassStudent {
	@DatabaseField
	public int Uid;

	@DatabaseField
	public int Classid;

	@DatabaseField
	public int Studentid;

	
	/**
	 * The local generated key is left out of toString.
	 */
	@DatabaseField(generatedId=true)
	public int id;

	
	
	public int getUid() {
		return Uid;
	}

	public void setUid(int uid) {
		Uid = uid;
	}

	public int getStudentid() {
		return Studentid;
	}

	public void setStudentid(int studentid) {
		Studentid = studentid;
	}

	public int getClassid() {
		return Classid;
	}

	public void setClassid(int classid) {
		Classid = classid;
	}

	@Override
	public String toString() {
		return "ClassStudent [Uid=" + Uid + ", Studentid=" + Studentid
				+ ", Classid=" + Classid + "]";
	}
	
	
}
