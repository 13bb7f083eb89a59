/*
 * Gson-shaped menu parsed from MessageData content: one text entry per weekday.
 */
package cn.dorrarel.xxt2.activity.notify.pojos;

import java.util.List;

public class FoodMenu {
	public List<FoodInfo> menu;

	public static class FoodInfo {
		public int Weekday;
		public String Text;
	}
}
