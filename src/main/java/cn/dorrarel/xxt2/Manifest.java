/*
 * Holds the app's push-receive permission name as a string constant.
 */
package cn.dorrarel.xxt2;

public final class Manifest {
	public static final class permission {
		public static final String MIPUSH_RECEIVE="cn.dorrarel.xxt2.permission.MIPUSH_RECEIVE";
	}
}
