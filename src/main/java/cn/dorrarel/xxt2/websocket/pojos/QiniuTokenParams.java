/*
 * Describes a JBaseGetParams request whose declared result type is QiniuTokenResult, the holder of
 * Token and ImgUrl.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import cn.dorrarel.framework.pojos.IResult;
import cn.dorrarel.xxt2.pojos.params.JBaseGetParams;

public class QiniuTokenParams extends JBaseGetParams {

	public QiniuTokenParams() {
		super();
	}

	@Override
	public String getAction() {
		return "";
	}

	@Override
	public Class<? extends IResult> getResultClass() {
		return QiniuTokenResult.class;
	}

}
