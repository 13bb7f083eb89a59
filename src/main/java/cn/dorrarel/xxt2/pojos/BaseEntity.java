/*
 * Serializable base for server replies, holding a result flag and a status or error message, each
 * with a getter and setter.
 */
package cn.dorrarel.xxt2.pojos;

import java.io.Serializable;

/**
 * 返回基本信息类
 *
 */
public class BaseEntity implements Serializable{

	private static final long serialVersionUID = 1L;
	/** 返回标志位 */
	private String Result;
	/** 返回状态、错误信息 */
	private String Message;
	
	
	public String getResult() {
		return Result;
	}
	public String getMessage() {
		return Message;
	}
	public void setResult(String result) {
		Result = result;
	}
	public void setMessage(String message) {
		Message = message;
	}
}
