/*
 * Result type that adds a single Mid string to BaseResult.
 */
package cn.dorrarel.xxt2.pojos.result;

public class SendMsgSessionResult extends BaseResult {
	public String Mid;
}
