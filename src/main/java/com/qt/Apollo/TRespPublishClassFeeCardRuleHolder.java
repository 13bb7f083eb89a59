/*
 * Holds one rule-publishing response in a public field that a caller can read or replace; it stays
 * null until set.
 */
package com.qt.Apollo;

/**
 * publishClassFeeCardRule
 */
public final class TRespPublishClassFeeCardRuleHolder {
	public TRespPublishClassFeeCardRule value;

	public TRespPublishClassFeeCardRuleHolder() {
	}

	public TRespPublishClassFeeCardRuleHolder(
			TRespPublishClassFeeCardRule value) {
		this.value = value;
	}
}
