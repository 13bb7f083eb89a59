/*
 * Upload result carrying Filename, which is appended to the base toString output.
 */
package cn.dorrarel.xxt2.pojos.result;

public class UploadResult extends BaseResult {

	public String Filename;

	@Override
	public String toString() {
		return super.toString() + ", file: " + Filename;
	}
}
