/*
 * Empty base that concrete packet parsers can extend.
 */
package cn.dorrarel.xxt2.framework.net.socket.parser;

public abstract class AbstractPacketParser implements IPacketParser {

}
