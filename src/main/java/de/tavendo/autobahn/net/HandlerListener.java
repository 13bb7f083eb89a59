/*
 * Callback contract for handling one Android Message passed to an implementation.
 */
package de.tavendo.autobahn.net;

import android.os.Message;

/**
 * 处理服务器消息接口
 * 
 *
 */
interface HandlerListener {
	public abstract void handleMessage(Message msg);
}
