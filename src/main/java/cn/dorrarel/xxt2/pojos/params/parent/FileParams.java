/*
 * Base for file requests. It stores a file name, returns true from isFile and leaves getBlocks
 * null.
 */
package cn.dorrarel.xxt2.pojos.params.parent;

/**
 * 文件请求的父类
 * 
 */
public abstract class FileParams extends AbstractParams {

	private String mFileName;

	@Override
	public final String getFileName() {
		return mFileName;
	}

	public final void setFileName(String fileName) {
		mFileName = fileName;
	}

	@Override
	public boolean isFile() {
		return true;
	}

	@Override
	public byte[] getBlocks() {
		return null;
	}

}
