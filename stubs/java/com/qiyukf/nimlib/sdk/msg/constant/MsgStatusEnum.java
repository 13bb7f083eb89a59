/*
 * Stand-in for the Qiyu customer-service SDK, which no registry serves: a message's status.
 */
package com.qiyukf.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
	draft, sending, success, fail
}
