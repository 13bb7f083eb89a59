/*
 * Stand-in for the Qiyu customer-service SDK, which no registry serves: how a session is rated:
 * mode (2, 3 or 5 choices) and the choices, most satisfied first.
 */
package com.qiyukf.unicorn.protocol.attach.model;

import java.util.List;

public class EvaluationConfig {
	public int mode;
	public List<EvaluationOption> options;

	public EvaluationConfig(int mode, List<EvaluationOption> options) {
		this.mode = mode;
		this.options = options;
	}
}
