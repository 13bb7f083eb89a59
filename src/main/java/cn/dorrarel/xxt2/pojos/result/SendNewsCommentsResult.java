/*
 * Result type that adds a single Commentid string to BaseResult.
 */
package cn.dorrarel.xxt2.pojos.result;

public class SendNewsCommentsResult extends BaseResult {
	public String Commentid;
}
