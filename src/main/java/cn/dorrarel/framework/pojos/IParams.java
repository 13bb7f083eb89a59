package cn.dorrarel.framework.pojos;

import cn.dorrarel.framework.json.IParser;

public interface IParams {

	/**
	 * Request kinds checked by getDoType in DataServiceLinker; Do_DEFAULT is sent as a POST, and
	 * any other value sends nothing.
	 */
	int DO_POST = 0;
	int DO_GET = 1;
	int DO_UPLOAD = 2;
	int DO_DOWNLOAD = 3;
	int Do_DEFAULT = 4;
	
	String getFileName();
	int getDoType();

	IParser getParser();
	Class<? extends IResult> getResultClass();
	
	/**
	 * get global tag, it will copy to your result tag filed, so you can use this obj get back.
	 * @return
	 */
	Object getTag();
	
	/**
	 * set global tag
	 * @param tag
	 */
	void setTag(Object tag);
	
	String getId();
	String getAction();
	/**
	 * When true, getAction is used as the whole URL and the host is ignored.
	 */
	boolean isAbsoluteUrl();
	boolean isFile();
	byte[] getBlocks();
	String getVersion();
	
	Object getCommonParams();
	
	boolean isCacheNewest();
	int getCacheType();
}
