/*
 * Upload result adding a Filename string to BaseResult.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import cn.dorrarel.xxt2.pojos.result.BaseResult;

public class UploadResult extends BaseResult {
	public String Filename;
	
	/**
	 * A null Filename prints as null.
	 */
	public String toString(){
		return super.toString() + ", file: " + this.Filename;
	}
}
