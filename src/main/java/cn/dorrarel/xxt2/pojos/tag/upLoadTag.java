/*
 * Plain holder pairing a message type, a local file path and a message id.
 */
package cn.dorrarel.xxt2.pojos.tag;

/**
 * 向服务器上传文件请求的tag
 * 
 */
public class upLoadTag {

	public int msgType;
	public String localFileName; // 原始文件全路径
	public String msgId;
}
