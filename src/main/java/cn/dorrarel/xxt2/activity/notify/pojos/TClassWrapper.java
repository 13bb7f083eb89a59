/*
 * Selectable class entry with a check state, a numeric id and a display name.
 */
package cn.dorrarel.xxt2.activity.notify.pojos;

public class TClassWrapper {
	public boolean isCheck = false;
	public String name = "";
	public int cid = 0;

	/**
	 * The arguments map check to isCheck, id to cid and title to name.
	 */
	public TClassWrapper(boolean check, int id, String title) {
		this.isCheck = check;
		this.cid = id;
		this.name = title;
	}
}
