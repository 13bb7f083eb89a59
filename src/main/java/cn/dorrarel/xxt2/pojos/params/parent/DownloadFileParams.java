/*
 * File request base whose getDoType is fixed at 3 for downloads.
 */
package cn.dorrarel.xxt2.pojos.params.parent;

/**
 * 下载文件的请求参数
 *
 */
public abstract class DownloadFileParams extends FileParams {

	@Override
	public int getDoType() {
		return 3;
	}

}
