/*
 * Course detail reply: id, name, subject, grade, teacher, knowledge, image and remark, plus a list
 * of Serializable Video entries.
 */
package cn.dorrarel.xxt2.pojos.result;

import java.io.Serializable;
import java.util.List;

public class CoursesDetailResult extends BaseResult {
	public String Courseid;
	public String Name;
	public String Subject;
	public String Grade;
	public String Teacher;
	public String Knowledge;
	public String Image;
	public String Remark;
	public List<Video> Videos;

	public static class Video implements Serializable {

		private static final long serialVersionUID = 1L;
		public String Name; // 标题名称
		public String Image; // 图片路径
		public String Time; // 更新时间
		public String Url; // 链接地址
		public String Id; // 课程视频ID
	}

	@Override
	public String toString() {
		// Lists every field. Videos prints through the list's toString. Video has no toString of
		// its own, so each entry shows as its class name and hash code.
		return "CourseDetail [Courseid=" + Courseid + ", Name=" + Name
				+ ", Subject=" + Subject + ", Grade=" + Grade + ", Teacher="
				+ Teacher + ", Knowledge=" + Knowledge + ", Image=" + Image
				+ ", Remark=" + Remark + ", Videos=" + Videos + "]";
	}

}
