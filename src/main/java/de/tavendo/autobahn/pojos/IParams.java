/*
 * The contract for request parameters: the result class to build, an opaque tag for callers, and
 * the protocol package carried by the request.
 */
package de.tavendo.autobahn.pojos;

import com.qt.Apollo.TClientPackage;

public interface IParams {

	/**
	 * 获得返回值类型
	 * @return
	 */
	Class<? extends IResult> getResultClass();

	Object getTag();

	void setTag(Object tag);
	
	/** 协议bean数据
	 * @return TClientPackage
	 */
	TClientPackage getClientPackage();
	
	/** 协议bean数据
	 * @param value
	 */
	void setClientPackage(TClientPackage value);
}
