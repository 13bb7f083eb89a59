/*
 * Base class for results: Jackson fills the public Result and Message fields from JSON, while the
 * tag is local state that stays out of JSON.
 */
package cn.dorrarel.framework.pojos;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * 请求结果的基类：服务器返回的结果码和消息，以及请求时设置的 tag。
 */
public abstract class IResult {

	/** 结果码 */
	public int Result;
	/** 结果消息 */
	public String Message;

	/** 请求的全局 tag（IParams.getTag），只在本地使用，不参与序列化 */
	private Object mTag;

	/**
	 * Jackson's own JsonIgnore, not the framework annotation, hides the tag property when reading
	 * and when writing.
	 */
	@JsonIgnore
	public final Object getTag() {
		return mTag;
	}

	@JsonIgnore
	public final void setTag(Object tag) {
		mTag = tag;
	}

	@Override
	public String toString() {
		return "IResult [Result=" + Result + ", Message=" + Message + ", mTag=" + mTag + "]";
	}
}
