/*
 * Mutable wrapper whose public value field passes a TRespClassFeeCardRollout back to a caller.
 */
package com.qt.Apollo;

public final class TRespClassFeeCardRolloutHolder {
	public TRespClassFeeCardRolloutHolder() {
	}

	public TRespClassFeeCardRolloutHolder(TRespClassFeeCardRollout value) {
		this.value = value;
	}

	public TRespClassFeeCardRollout value;
}
