/*
 * Upload request built on UploadFileParams, adding Type and Name fields, returning ac=upfile as
 * its action and declaring UploadResult as its result.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import cn.dorrarel.framework.pojos.IResult;
import cn.dorrarel.xxt2.pojos.params.parent.UploadFileParams;

public class UploadParams extends UploadFileParams {

	public UploadParams() {
		super();
	}
	
	public int Type;
	public String Name;
	
	@Override
	public String getAction() {
		return "ac=upfile";
	}
	
	@Override
	public Class<? extends IResult> getResultClass() {
		return UploadResult.class;
	}
	
}
