/*
 * Stand-in for the Qiyu customer-service SDK, which no registry serves: the signed-in account.
 */
package com.qiyukf.nim.uikit;

public class UiKitContext {
	public static String account;
}
