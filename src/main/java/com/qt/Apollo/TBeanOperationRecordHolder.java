/*
 * Mutable box whose public value field holds one TBeanOperationRecord, null until set.
 */
package com.qt.Apollo;

public final class TBeanOperationRecordHolder {

	public TBeanOperationRecordHolder() {
	}

	public TBeanOperationRecordHolder(TBeanOperationRecord value) {
		this.value = value;
	}

	public TBeanOperationRecord value;

}
