/*
 * Holds one mutable TReqBatchUidJoinActive in value for passing a result back through a parameter.
 */
package com.qt.Apollo;

public final class TReqBatchUidJoinActiveHolder {
	public TReqBatchUidJoinActive value;

	public TReqBatchUidJoinActiveHolder() {
	}

	public TReqBatchUidJoinActiveHolder(TReqBatchUidJoinActive value) {
		this.value = value;
	}
}
