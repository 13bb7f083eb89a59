/*
 * Turns a packet's content bytes into a result, reporting failures as NetException.
 */
package cn.dorrarel.xxt2.framework.net.socket.parser;

import cn.dorrarel.framework.net.exception.NetException;
import cn.dorrarel.framework.pojos.IResult;

public interface IPacketParser {

	IResult parse(byte[] content) throws NetException;

}
