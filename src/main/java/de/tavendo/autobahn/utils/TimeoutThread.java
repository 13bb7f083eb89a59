/*
 * Fires a request timeout unless cancelled first. run sleeps for the given time and then checks
 * the cancel flag; if it is still clear, it finds the listener registered under the request
 * package's sequence number, calls onTimeOut, removes that entry, and posts message 100 with the
 * request to the handler. cancel() only sets the flag and does not wake the sleep, so a cancelled
 * thread still runs to the end of its timeout. An interrupt during the sleep ends the thread
 * without either callback.
 */
package de.tavendo.autobahn.utils;

import android.os.Handler;

import de.tavendo.autobahn.net.SocketListenner;
import de.tavendo.autobahn.pojos.Request;
import de.tavendo.autobahn.pojos.Resphonse;

import java.util.Map;

public class TimeoutThread extends Thread {
	private long timeout;
	private Handler listenner;
	private Request param;
	private Resphonse r;
	private boolean isCanceled = false;
	private Map<Long, SocketListenner> listennerMap;

	public TimeoutThread(long timeout, Handler listenner,
			Request param, Map<Long, SocketListenner> listennerMap) {
		super();
		this.timeout = timeout;
		this.listenner = listenner;
		this.param = param;
		this.r = new Resphonse();
		this.r.Command = -1;
		this.r.Type = 3;
		this.r.Number = "";
		this.r.Result = -1000;
		this.r.Message = "\u8bf7\u6c42\u8d85\u65f6";
		this.listennerMap = listennerMap;
	}

	public Request getParam() {
		return param;
	}

	public void setParam(Request param) {
		this.param = param;
	}

	public synchronized void cancel() {
		this.isCanceled = true;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(timeout);
			if (!isCanceled) {
				if (listennerMap != null) {
					SocketListenner rr = listennerMap.get(param
							.getClientPackage().getISequence());
					if (rr != null) {
						rr.onTimeOut(param);
						// Only an entry that was found is removed, so a listener already removed
						// by a reply is left alone.
						listennerMap.remove(Long.valueOf(param.getClientPackage()
								.getISequence()));
					}
				}
				if (listenner != null)
					listenner.obtainMessage(100, param).sendToTarget();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
