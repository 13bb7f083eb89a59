/*
 * Turns a heartbeat packet's bytes into a HeartbeatResult by decoding them as GB2312 text and
 * mapping that JSON. A parsed result gets Result 0, and a null input or failed decode gets
 * Integer.MIN_VALUE.
 */
package cn.dorrarel.xxt2.framework.net.socket.parser;

import cn.dorrarel.framework.net.exception.NetException;
import cn.dorrarel.framework.pojos.IResult;
import cn.dorrarel.framework.util.FUtils;
import cn.dorrarel.xxt2.framework.net.socket.pojos.HeartbeatResult;

import java.io.UnsupportedEncodingException;

public class HeartbeatParser extends AbstractPacketParser {

	@Override
	public IResult parse(byte[] data) throws NetException {
		if(data == null) {
			HeartbeatResult emptyResult = new HeartbeatResult();
			emptyResult.Result = Integer.MIN_VALUE;
			return emptyResult;
		}
		
		HeartbeatResult result = null;
		
		try {
			result = FUtils.json2Object(new String(data, "gb2312"), HeartbeatResult.class);
			result.Result = 0;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} finally {
			// On the unsupported-encoding path result is still null, so a MIN_VALUE result is
			// returned in its place.
			if(result == null) {
				result = new HeartbeatResult();
				result.Result = Integer.MIN_VALUE;
			}
		}

		return result;
	}

}
