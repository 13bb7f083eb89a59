/*
 * Converts Thrift objects to and from bytes with the binary protocol through an in-memory buffer.
 * It also converts between byte arrays and ByteBuffers.
 */
package cn.dorrarel.xxt2.framework.net;

import java.nio.ByteBuffer;
import java.util.Arrays;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TMemoryBuffer;
import org.apache.thrift.transport.TTransportException;

public class ThriftUtil {
	/**
	 * The body is first written into the buffer and then read back through the protocol. If the
	 * read fails after the instance was created, the returned object may be only partly filled. It
	 * is null if creation failed.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends TBase<?, ?>> T ByteToObject(byte[] body,
			Class<T> clz) {
		TMemoryBuffer imb = new TMemoryBuffer(32);
		T obj1 = null;
		try {
			obj1 = clz.newInstance();
			imb.write(body);
			TProtocol iprot = new TBinaryProtocol(imb);
			obj1.read(iprot);
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (TTransportException e) {
			e.printStackTrace();
		} catch (TException e) {
			e.printStackTrace();
		}
		return obj1;
	}

	public static byte[] ObjectToByte(TBase<?, ?> obj) {
		byte[] byOut = null;
		// A null object gives an empty array, not null.
		if (null == obj) {
			byOut = new byte[0];
		} else {
			TMemoryBuffer osw = new TMemoryBuffer(32);
			TProtocol oprot = new TBinaryProtocol(osw);
			try {
				obj.write(oprot);
			} catch (TException e) {
				e.printStackTrace();
			}
			// The buffer's backing array can be longer than the data written, so only length()
			// bytes are copied.
			byOut = Arrays.copyOf(osw.getArray(), osw.length());
		}
		return byOut;
	}

	public static byte[] ByteBufferToByte(ByteBuffer byteBuffer) {
		byte[] byOut = new byte[byteBuffer.capacity()];
		byteBuffer.get(byOut, 0, byOut.length);
		return byOut;
	}

	public static ByteBuffer ByteToByteBuffer(byte[] byInput) {
		// Wrapping does not copy, so later changes to the array show in the buffer.
		return ByteBuffer.wrap(byInput);
	}
}
