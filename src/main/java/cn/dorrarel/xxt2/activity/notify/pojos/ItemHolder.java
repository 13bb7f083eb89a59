/*
 * Pairs a file path with one of the three STATE constants held in state.
 */
package cn.dorrarel.xxt2.activity.notify.pojos;

public class ItemHolder {
	public static final int STATE_SAVE = 3;
	public static final int STATE_REPLACE = 2;
	public static final int STATE_DELETE = 1;

	public String path;
	public int state;
}
