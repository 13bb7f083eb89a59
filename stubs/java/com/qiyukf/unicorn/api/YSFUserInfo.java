/*
 * Stand-in for the Qiyu customer-service SDK, which no registry serves: the user info that
 * Unicorn.setUserInfo takes.
 */
package com.qiyukf.unicorn.api;

public class YSFUserInfo {

	public String userId;

	public String data;
}
