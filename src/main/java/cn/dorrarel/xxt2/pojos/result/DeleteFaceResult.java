package cn.dorrarel.xxt2.pojos.result;

/**
 * 删除人脸返回值
 *
 */
public class DeleteFaceResult extends BaseResult {

	/** faceId : 系统自动生成*/
	public String Id;
	
}
