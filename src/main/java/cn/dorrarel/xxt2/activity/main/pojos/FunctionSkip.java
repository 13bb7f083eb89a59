/*
 * Pairs an int fid with a Class reference given at construction.
 */
package cn.dorrarel.xxt2.activity.main.pojos;

public class FunctionSkip {
	public int fid;
	public Class<?> clazz;

	public FunctionSkip(int fid, Class<?> clazz) {
		this.fid = fid;
		this.clazz = clazz;
	}
}
