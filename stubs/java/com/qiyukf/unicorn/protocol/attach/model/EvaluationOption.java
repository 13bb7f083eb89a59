/*
 * Stand-in for the Qiyu customer-service SDK, which no registry serves: one rating choice, its
 * label and the score it sends.
 */
package com.qiyukf.unicorn.protocol.attach.model;

public class EvaluationOption {
	public String name;
	public int value;

	public EvaluationOption(String name, int value) {
		this.name = name;
		this.value = value;
	}
}
