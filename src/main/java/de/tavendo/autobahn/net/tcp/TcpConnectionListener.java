/*
 * Callbacks for a TcpConnection: onOpen runs on its connect thread, onReceive and onClose on its
 * receive thread.
 */
package de.tavendo.autobahn.net.tcp;

public interface TcpConnectionListener {
	/**
	 * 当socket连接后
	 */
	public abstract void onOpen();

	/**
	 * 当收到socket发来的数据
	 * @param data
	 */
	public abstract void onReceive(byte[] data);

	/**
	 * 当socket连接被关闭
	 */
	public abstract void onClose();
}
