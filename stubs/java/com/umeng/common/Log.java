/*
 * Stand-in for the analytics SDK's log switch (com.umeng.common.Log), which no registry serves:
 * only the LOG flag that BaseActivity/BaseFragmentTemp set; the stand-in SDK writes no log.
 */
package com.umeng.common;

public class Log {

	public static boolean LOG = false;
}
