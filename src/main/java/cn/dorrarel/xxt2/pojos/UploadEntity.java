/*
 * Upload reply that adds the stored file's access URL to BaseEntity's result flag and message.
 */
package cn.dorrarel.xxt2.pojos;

public class UploadEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;
	/** 文件的访问路径 */
	private String Fileurl;

	public String getFileurl() {
		return Fileurl;
	}

	public void setFileurl(String fileurl) {
		Fileurl = fileurl;
	}

}
