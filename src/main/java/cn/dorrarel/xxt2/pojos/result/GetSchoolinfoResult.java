/*
 * School info reply holding one Schoolinfo. It has the name, school id, longitude and latitude as
 * strings, picture, address, description, phone, kind and last year's lowest score.
 */
package cn.dorrarel.xxt2.pojos.result;

public class GetSchoolinfoResult extends BaseResult {
	public Schoolinfo Schoolinfo;

	public static class Schoolinfo {
		/**
		 * 学校名称
		 */
		public String Schoolname;
		/**
		 * 学校ID-前端
		 */
		public String Schoolid;
		/**
		 * 经度
		 */
		public String Longitude;
		/**
		 * 纬度
		 */
		public String Latitude;
		/**
		 * 图片
		 */
		public String Pic;
		/**
		 * 地址
		 */
		public String Address;
		/**
		 * 描述
		 */
		public String Info;
		/**
		 * 电话
		 */
		public String Phone;
		/**
		 * 类型
		 */
		public String Kind;
		/**
		 * 去年最低分数
		 */
		public String LastYearScore;

		/**
		 * Prints all ten fields in declaration order.
		 */
		@Override
		public String toString() {
			return "Schoolinfo [Schoolname=" + Schoolname + ", Schoolid="
					+ Schoolid + ", Longitude=" + Longitude + ", Latitude="
					+ Latitude + ", Pic=" + Pic + ", Address=" + Address
					+ ", Info=" + Info + ", Phone=" + Phone + ", Kind=" + Kind
					+ ", LastYearScore=" + LastYearScore + "]";
		}
	}

}
