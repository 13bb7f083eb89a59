/*
 * School list reply. Each MappointSchool pairs a Type with a School that holds a name, info and
 * picture. MappointSchool's toString includes School's own toString output.
 */
package cn.dorrarel.xxt2.pojos.result;

import java.util.ArrayList;

public class GetMappointSchoolResult extends BaseResult {
	public ArrayList<MappointSchool> Mappointschool;

	public static class MappointSchool {
		public String Type;
		public School School;

		@Override
		public String toString() {
			return "MappointSchool [Type=" + Type + ", School=" + School + "]";
		}
	}

	public static class School {
		public String Schoolname;
		public String Info;
		public String Pic;

		@Override
		public String toString() {
			return "School [Schoolname=" + Schoolname + ", Info=" + Info
					+ ", Pic=" + Pic + "]";
		}
	}

}
