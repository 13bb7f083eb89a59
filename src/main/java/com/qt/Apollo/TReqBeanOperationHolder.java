/*
 * Mutable wrapper around one TReqBeanOperation, exposed through the public value field.
 */
package com.qt.Apollo;

public final class TReqBeanOperationHolder {
	public TReqBeanOperation value;

	public TReqBeanOperationHolder() {
	}

	public TReqBeanOperationHolder(TReqBeanOperation value) {
		this.value = value;
	}
}
