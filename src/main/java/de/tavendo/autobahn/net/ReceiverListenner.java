/*
 * Gives empty bodies to SocketListenner's binary, raw-text, list-taking onError and onOpen
 * callbacks, plus an extra no-op onServiceMessage, so subclasses override only what they need.
 */
package de.tavendo.autobahn.net;

import de.tavendo.autobahn.pojos.Request;

import java.util.List;

public abstract class ReceiverListenner implements SocketListenner{
	@Override
	public void onBinaryMessage(byte[] payload) {
		
	}

	@Override
	public void onRawTextMessage(byte[] payload) {
		
	}

	public void onServiceMessage(String payload) {
	
	}

	@Override
	public void onError(int code, String reason, int staticCode, int isMain,
			List<Request> requests) {
	
	}

	@Override
	public void onOpen(int isMain) {
		
	}
}
