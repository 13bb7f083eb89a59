/*
 * Mutable box whose public value field lets a callee return a TAuditRecord.
 */
package com.qt.Apollo;

public final class TAuditRecordHolder  {

	public TAuditRecord value;

	public TAuditRecordHolder() {
	}

	public TAuditRecordHolder(TAuditRecord value) {
		this.value = value;
	}
}
