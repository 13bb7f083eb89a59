/*
 * Jackson picks up the public fields Command, Type and Number and writes them under those exact
 * capitalised names. The tag and the client package are reachable only through annotated
 * accessors.
 */
package de.tavendo.autobahn.pojos;

import com.qt.Apollo.TClientPackage;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * 请求参数的基类：协议头（Command、Type、Number）、本地 tag 和要发送的协议包。
 * tag 和协议包只在本地使用，不写进请求的 JSON。
 */
public abstract class AbstractParams implements IParams {

	/** 命令号 */
	public int Command;
	/** 类型 */
	public int Type;
	/** 序号 */
	public String Number;

	private Object mTag;
	/**
	 * Both are plain references set by callers; nothing here copies or checks them.
	 */
	private TClientPackage clientPackage;

	@Override
	@JsonIgnore
	public Object getTag() {
		return mTag;
	}

	@Override
	@JsonIgnore
	public void setTag(Object tag) {
		mTag = tag;
	}

	@Override
	@JsonIgnore
	public TClientPackage getClientPackage() {
		return clientPackage;
	}

	@Override
	@JsonIgnore
	public void setClientPackage(TClientPackage value) {
		clientPackage = value;
	}
}
