/*
 * Routes each message delivered on the main thread to the current listener. setHandlerListener may
 * replace the listener or set it to null.
 */
package de.tavendo.autobahn.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 主线程 Handler：收到的消息交给设置的 HandlerListener 处理（SocketConnect 用它把连接回调切回主线程）。
 */
class CustomHandler extends Handler {

	private HandlerListener handlerListener;

	CustomHandler() {
		// Binding to the main looper means handleMessage runs on the UI thread, whichever thread
		// creates this handler or posts to it.
		super(Looper.getMainLooper());
	}

	void setHandlerListener(HandlerListener handlerListener) {
		this.handlerListener = handlerListener;
	}

	@Override
	public void handleMessage(Message msg) {
		// With no listener set, the message is dropped.
		if (handlerListener != null) {
			handlerListener.handleMessage(msg);
		}
	}
}
