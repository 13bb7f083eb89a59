/*
 * Upload-file parameters for the upfile action, with replies mapped to UploadResult.
 */
package cn.dorrarel.xxt2.pojos.params;

import cn.dorrarel.framework.pojos.IResult;
import cn.dorrarel.xxt2.pojos.params.parent.UploadFileParams;
import cn.dorrarel.xxt2.pojos.result.UploadResult;

import com.google.gson.annotations.Expose;

public class UploadParams extends UploadFileParams {

	@Override
	public String getAction() {
		return "ac=upfile";
	}

	@Override
	public Class<? extends IResult> getResultClass() {
		return UploadResult.class;
	}
	
	public int Type;
	public String Name;
	@Expose
	public String Id;

}
