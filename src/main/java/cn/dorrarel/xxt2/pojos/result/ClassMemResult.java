/*
 * Class member list reply. Each ClassMem names a class, lists its Users and carries an isCheck
 * flag. Users is both Parcelable and Serializable, and its parcel holds nine fields in a fixed
 * order. isCheck on Users is not among them.
 */
package cn.dorrarel.xxt2.pojos.result;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClassMemResult extends BaseResult {
	public ArrayList<ClassMem> Classes;
	
	public static class ClassMem implements Serializable {

		private static final long serialVersionUID = 1L;
		public List<Users> Users;
		public String Class;
		public boolean isCheck = false;
	}
	
	public static class Users implements Parcelable, Serializable {

		private static final long serialVersionUID = 1L;
		/** 学生ID号或老师ID */
		public String Sid;
		/** 学生姓名或老师姓名 */
		public String Sname;
		/**性别*/
		public String Sex;
		/**职位标签，班主任老师标记为“班主任”，家长标记为“父亲”、“母亲”、“监护人”，班主任老师和家长都标记有此字段，任课教师无此字段*/
		public String Position;
		/**老师生日标志*/
		public String Birthdate;
		/**图片的地址*/
		public int Photo;
		/**本班级对应的唯一识别号（即多个班级ID连接的字符串）**/
		public String Identityid;
		/**班主任老师邮箱号***/
		public String Relativename;
		/**班主任老师手机号***/
		public String Telephone;
		
		/**
		 * Not written to the parcel, so a Users rebuilt by CREATOR always has isCheck false.
		 */
		public boolean isCheck = false;
		
		/**
		 * Rebuilds Users by reading in the order writeToParcel writes: Sid, Sname, Sex, Position,
		 * Birthdate, Photo, Identityid, Relativename, Telephone.
		 */
		public static final Creator<Users> CREATOR = new Creator<Users>() {
			
			@Override
			public Users[] newArray(int size) {
				return null;
			}
			
			@Override
			public Users createFromParcel(Parcel source) {
				Users users = new Users();
				users.Sid = source.readString();
				users.Sname = source.readString();
				users.Sex = source.readString();
				users.Position = source.readString();
				users.Birthdate = source.readString();
				// Photo is an int, so it uses readInt here and writeInt below; changing its type
				// means changing both.
				users.Photo = source.readInt();
				users.Identityid = source.readString();
				users.Relativename = source.readString();
				users.Telephone = source.readString();
				return users;
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Must stay in step with createFromParcel. Adding a field here without reading it there
		 * shifts every later value.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(Sid);
			dest.writeString(Sname);
			dest.writeString(Sex);
			dest.writeString(Position);
			dest.writeString(Birthdate);
			dest.writeInt(Photo);
			dest.writeString(Identityid);
			dest.writeString(Relativename);
			dest.writeString(Telephone);
		}

	}
}
