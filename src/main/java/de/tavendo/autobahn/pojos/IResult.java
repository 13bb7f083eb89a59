/*
 * The common base for server results, holding public command, type and number fields, a caller
 * tag, the package the server returned and the original request package. The two packages are only
 * stored here and set by callers; toString leaves both out.
 */
package de.tavendo.autobahn.pojos;

import com.qt.Apollo.TClientPackage;

public abstract class IResult {

	public int Command;
	public int Type;
	public String Number;
	private Object mTag;
	/** 服务器返回包 */
	private TClientPackage clientPackage;
	/** 原始请求包 */
	private TClientPackage reqClientPackage;

	public final Object getTag() {
		return mTag;
	}

	public final void setTag(Object mTag) {
		this.mTag = mTag;
	}
	
	public final TClientPackage getClientPackage() {
		return clientPackage;
	}

	public final void setClientPackage(TClientPackage clientPackage) {
		this.clientPackage = clientPackage;
	}

	@Override
	public String toString() {
		return "IResult [Command=" + Command + ", Type=" + Type + ", Number="
				+ Number + ", mTag=" + mTag + "]";
	}

	public final TClientPackage getReqClientPackage() {
		return reqClientPackage;
	}

	public final void setReqClientPackage(TClientPackage reqClientPackage) {
		this.reqClientPackage = reqClientPackage;
	}
}
