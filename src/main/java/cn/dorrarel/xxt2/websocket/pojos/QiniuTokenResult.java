/*
 * Result type named by QiniuTokenParams, adding Token and ImgUrl string fields to BaseResult.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import cn.dorrarel.xxt2.pojos.result.BaseResult;

public class QiniuTokenResult extends BaseResult {
	public String Token;
	public String ImgUrl;
}
