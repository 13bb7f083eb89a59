/*
 * Holds a server address and port as plain strings, plus a map from each request's client-package
 * sequence number to the listener waiting on it, which subclasses fill through addListenner.
 */
package de.tavendo.autobahn.net;

import android.util.Log;

import de.tavendo.autobahn.pojos.Request;

import java.util.HashMap;
import java.util.Map;

public class BaseConnect {
	protected String ip;
	protected String port;
	protected Map<Long, SocketListenner> listennerMap = new HashMap<Long, SocketListenner>();
	
	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}
	
	protected void removeListenner(SocketListenner listenner, Request param) {
	}

	protected void addListenner(SocketListenner listenner, Request param) {
		if (listenner != null && param.getClientPackage() != null) {
			if (listennerMap != null) {
				if (param != null) {
					// A later request with the same sequence number replaces the earlier listener.
					listennerMap.put(param.getClientPackage().getISequence(), listenner);
				} else {
					Log.e("framework", "Please set params before!!");
				}

			} else {
				// Recreates the map if it was nulled, so registration still goes through.
				listennerMap = new HashMap<Long, SocketListenner>();
				if (param != null) {
					listennerMap.put(param.getClientPackage().getISequence(), listenner);
				} else {
					Log.e("framework", "Please set params before!!");
				}
			}
		}
	}
}
