/*
 * Callbacks through which SocketConnect reports opening, pushed packages, matched responses,
 * timeouts and errors. The second onError form also receives the timed requests collected when the
 * connection closed.
 */
package de.tavendo.autobahn.net;

import com.qt.Apollo.TClientPackage;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

import java.util.List;

public interface SocketListenner {
	void onBinaryMessage(byte[] payload);
	
	void onRawTextMessage(byte[] payload);
	
	void onReceived(IResult IResult);
	
	void onServiceMessage(TClientPackage clientPackage);
	
	void onOpen(int type);
	
	void onTimeOut(Request param);
	
	void onError(int code, String reason, int type,int type2);
	
	void onError(int code, String reason, int type,int type2,List<Request> params);
	
	void onHandDone();
}
