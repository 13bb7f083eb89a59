/*
 * Routes received packets to parsers by sn. The sparse array maps an sn to a parser class name.
 * The parser is created by reflection on each lookup and given the packet content.
 */
package cn.dorrarel.xxt2.framework.net.socket.parser;

import android.util.SparseArray;

import cn.dorrarel.framework.net.exception.NetException;
import cn.dorrarel.framework.pojos.IResult;
import cn.dorrarel.xxt2.framework.net.socket.net.INetResult;

public class ParserUtils {

	private static SparseArray<String> parser = new SparseArray<String>();

	public static IResult parseNet(INetResult netResult) throws NetException {
		return getParseResult(netResult.sn, netResult.content);
	}

	public static IResult getParseResult(int id, byte[] result)
			throws NetException {
		IResult res = null;
		// Null or empty content returns null without looking up a parser.
		if (result != null && result.length != 0) {
			IPacketParser parser = getParser(id);
			// An sn with no entry, or a class that cannot be created, gives a null parser and thus
			// a null result.
			if (parser != null) {
				res = parser.parse(result);
			}
		}
		return res;
	}

	public static IPacketParser getParser(int which) {
		String temp = parser.get(which);
		return temp == null ? null : getParser(temp);
	}

	private static IPacketParser getParser(String clsName) {
		IPacketParser parser = null;
		try {
			// A new instance is made on every call, so each parser class needs an accessible
			// no-argument constructor.
			parser = (IPacketParser) Class.forName(clsName).newInstance();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return parser;
	}

}
