/*
 * Class list reply grouped by school. Each SchoolClass holds a school id, a name and its
 * ClasseInfo entries, and both levels carry an isCheck flag.
 */
package cn.dorrarel.xxt2.pojos.result;

import java.io.Serializable;
import java.util.List;

public class ClassResult extends BaseResult {

	/** 班级列表 */
	public List<SchoolClass> Classes;

	public static class SchoolClass {
		/** 学校ID */
		public int Sid;
		/** 学校名字 */
		public String Name;
		/** 班级信息列表 */
		public List<ClasseInfo> Classes;

		public boolean isCheck = false;

		/**
		 * Only ClasseInfo is Serializable here, so one class entry can be serialized without its
		 * SchoolClass.
		 */
		public static class ClasseInfo implements Serializable {
			/**
			 * Cid：班级ID Name:班级名称 Type：班级类型:0-普通班级，1-年级班级 Master：班主任老师可能多个 Total：班级人数 SchoolName：学校名
			 * */
			public int Cid;
			/** 学校ID */
			public int Sid;
			public String Name;
			public int Type;
			public String Master;
			public int Total;
			public boolean isCheck;
			public String SchoolName;
		}
	}
}
