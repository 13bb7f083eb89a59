/*
 * Stand-in for the Qiyu customer-service SDK, which no registry serves: the kind of session (Ysf:
 * customer service).
 */
package com.qiyukf.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
	P2P, Team, Ysf
}
