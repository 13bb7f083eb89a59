/*
 * Keeps one TCP client connection to a host name and port, with a connect thread, a send thread
 * and a receive thread that share the state flag, the streams and a byte queue. open() starts a
 * Conn thread, which resolves the host to its addresses and tries each in turn through connOnce;
 * on the first success it starts Send and Rec and calls onOpen. send() queues bytes and wakes
 * Send, which writes them in order, while Rec splits incoming bytes into length-prefixed frames
 * for onReceive. close() clears the listener, closes the socket and streams, and interrupts all
 * three threads.
 */
package de.tavendo.autobahn.net.tcp;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import de.tavendo.autobahn.utils.DataUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public class TcpConnection {

	String defautIp = "203.0.113.1";
	int defaultPort = 19800;
	
	/**
	 * The three states are only ever compared for equality, so their bit values carry no meaning.
	 */
	private final int STATE_CONNECT_CLOSE = 1;
	private final int STATE_CONNECT_WAIT = 2;
	private final int STATE_CONNECT_SUCCESS = 4;

	private String ip = "203.0.113.2";
	private int port = 19800;
	private int state = STATE_CONNECT_WAIT;
	private Socket socket = null;
	private OutputStream outStream = null;
	private InputStream inStream = null;
	private Thread conn = null;
	private Thread send = null;
	private Thread rec = null;
	/**
	 * Filled by send() and drained only by the Send thread; it is cleared on every new connection
	 * and on close, so queued bytes never reach a later socket.
	 */
	private LinkedBlockingQueue<byte[]> requestQueen = new LinkedBlockingQueue<byte[]>();
	/**
	 * The Send thread waits on this monitor when the queue is empty, and send() notifies it.
	 */
	private final Object lock = new Object();
	private final String TAG = "TcpConnection";
	/**
	 * Reset by every conn() call; the 30-second windows in isSocketConnecting and
	 * shouldNotDisconnect are measured from it.
	 */
	private long lastStartTime = SystemClock.elapsedRealtime();
	private TcpConnectionListener tcpConnectionListener;
	
	public TcpConnection(String ip, int port, TcpConnectionListener tcpConnectionListener) {
		this.ip = ip;
		this.port = port;
		this.tcpConnectionListener = tcpConnectionListener;
	}

	/**
	 * 发送数据
	 * 
	 * @param in
	 */
	public void send(byte[] in) {
		// Bytes passed while not connected are dropped without notice, so callers must check the
		// connection or resend after onOpen.
		if (isSocketConnected()) {
			requestQueen.add(in);// 唤醒send线程
			// The notify is made while holding lock, so it cannot fall between the Send thread's
			// empty check and its wait.
			synchronized (lock) {
				lock.notifyAll();
			}
		}
	}
	
	/**
	 * 未连接时打开连接
	 */
	public synchronized void open() {
		if (isSocketConnected()) {
			Log.e("tcpConnection", "open isSocketConnected() true");
		}else {
			conn();
		}
	}

	/**
	 * 连接
	 */
	private synchronized void conn() {
		// Each call replaces conn; a Conn thread that is still running from an earlier call then
		// fails connOnce's identity check and stops quietly.
		lastStartTime = SystemClock.elapsedRealtime();
		conn = new Thread(new Conn());
		conn.start();
	}
	 
	 
	/**
	 * 关闭socket链接
	 */
	public synchronized void close() {
		// Cleared first so that the onClose which Rec may raise after the socket is closed reaches
		// no one.
		tcpConnectionListener = null;
		try {
			if (state != STATE_CONNECT_CLOSE) {
				try {
					// Closing the socket makes Rec's blocked read fail with a SocketException,
					// which ends that thread.
					if (socket != null)
						socket.close();// 关闭socket连接
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					socket = null;
				}
				try {
					if (outStream != null)
						outStream.close();// 关闭输出流
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					outStream = null;
				}
				try {
					if (inStream != null)
						inStream.close();// 关闭输入流
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					inStream = null;
				}
				try {
					if (conn != null && conn.isAlive()) {
						conn.interrupt();// 中断连接线程的运行
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					conn = null;
				}
				try {
					if (send != null && send.isAlive()) {
						// The interrupt wakes Send out of lock.wait(); the resulting
						// InterruptedException ends its loop through the generic catch.
						send.interrupt();// 中断发送线程的运行
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					send = null;
				}
				try {
					if (rec != null && rec.isAlive()) {
						rec.interrupt();// 中断接收线程的运行
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					rec = null;
				}
				state = STATE_CONNECT_CLOSE;
			}
			// The queue is cleared even when the state was already closed.
			requestQueen.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	 
	 
	/**
	 * 判断socket连接是否正在使用
	 * @return
	 */
	public synchronized boolean isSocketConnected(){
		// Both worker threads must still be alive, so once Send or Rec ends after a stream error
		// this returns false even while state still says success.
		return state == STATE_CONNECT_SUCCESS && send != null && send.isAlive() && rec != null && rec.isAlive();
	}
	
	/**
	 * 是否在重连中
	 * @return
	 */
	public synchronized boolean isSocketConnecting(){
		// For example, in the waiting state 10 s after conn() this is true; after 31 s it is
		// false.
		return state == STATE_CONNECT_WAIT && SystemClock.elapsedRealtime() - lastStartTime < 30000L;
	}
	
	/**
	 * 是否连接在30s内，不应断开连接
	 * @return
	 */
	public synchronized boolean shouldNotDisconnect(){
		return SystemClock.elapsedRealtime() - lastStartTime < 30000L;
	}
	
	/**
	 * Description : 根据域名获取所有的IP
	 * @return 所有的IP
	 */
	List<String> getIpList(){
		// Returns null for an empty host and an empty list when the name cannot be resolved; Conn
		// treats both the same way.
		if (TextUtils.isEmpty(ip)) {
			return null;
		}
		List<String> ipList = new ArrayList<String>();
		InetAddress[] servers = null;
		try {
			servers = InetAddress.getAllByName(ip);
		} catch (UnknownHostException e) {
			
		}
		if (servers != null) {
			for (InetAddress inetAddress : servers) {
				ipList.add(inetAddress.getHostAddress());
				
			}
		}
		return ipList;
	}
		
	/**
	 * 依次尝试解析出的IP连接socket服务器，无IP时使用默认地址
	 */
	private class Conn implements Runnable {

		@Override
		public void run() {
			List<String> list = getIpList();
			Log.e("tcpConnection", "conn run start");
			// Addresses are tried in the resolver's order until one connects; only when resolution
			// gives nothing is the fixed default address and port used.
			if (list != null && list.size() > 0) {
				for (int i = 0; i < list.size(); i++) {
					Log.e("tcpConnection", "conn run i: "+i+", ip: "+list.get(i)+", port: "+port);
					if (connOnce(list.get(i), port)) {
						Log.e("tcpConnection", "connOnce(list.get(i), port) true");
						break;
					}
				}
			}else{
				Log.e("tcpConnection", "connOnce(defautIp, defaultPort);");
				connOnce(defautIp, defaultPort);
			}
		}
		
	}
	
	/**
	 * 连接一次指定地址，成功后启动收发线程
	 * @return
	 */
	private boolean connOnce(String ip, int port){
		try {
			synchronized (TcpConnection.this) {
				// Only the newest connect thread may proceed, because close() and conn() replace
				// or null conn; an older thread that gets here returns false without touching the
				// state or the socket.
				if (Thread.currentThread() != conn) {
					return false;
				}
				state = STATE_CONNECT_WAIT;
				socket = new Socket();
			}
			try {
				// Connect blocks for up to 20 s; on failure the exception is only logged and the
				// state stays waiting, so the code below skips startup.
				socket.connect(new InetSocketAddress(ip, port), 20000);//超过20秒连接会连接不上，报错。
				synchronized (TcpConnection.this) {
					if (Thread.currentThread() == conn) {
						state = STATE_CONNECT_SUCCESS;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try {
				synchronized (TcpConnection.this) {
				// Checked again under the monitor so that a close() or new open() made during the
				// connect stops this thread from starting workers.
				if (state == STATE_CONNECT_SUCCESS && Thread.currentThread() == conn) {
					try {
						// 获取输出流
						outStream = socket.getOutputStream();
						inStream = socket.getInputStream();
					} catch (IOException e) {
						e.printStackTrace();
					}
					send = new Thread(new Send());
					rec = new Thread(new Rec());
					// Drops anything queued for an earlier socket before the new Send thread
					// starts.
					requestQueen.clear();
					send.start();
					rec.start();
					if (tcpConnectionListener != null) {
						// onOpen runs on the connect thread while it holds this object's monitor.
						tcpConnectionListener.onOpen();
					}
					return true;
				}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * 信息接收线程
	 * 
	 */
	private class Rec implements Runnable {
		@Override
		public void run() {
			Log.v(TAG, "Rec :Start");
			try {
				if (state == STATE_CONNECT_SUCCESS && inStream != null) {// 建立过连接状态才接收
					Log.v(TAG, "Rec :---------");
					// Each frame begins with a 2-byte big-endian length that counts the header
					// itself; for example, header 00 05 gives vLen 5, so 3 more bytes are read and
					// only those 3 go to onReceive.
					byte[] bodyBy = new byte[2];
					int bodyLen = bodyBy.length;
					ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
					while (true) {
						int ret = inStream.read(bodyBy, 0, bodyLen);//可能中途socket断了,ret是-1
						if (ret <= 0) {
							break;
						}
						
						if (swapStream != null) {
							swapStream.close();
							swapStream = null;
						}
						swapStream = new ByteArrayOutputStream();
						// A read may return only one header byte; one more single-byte read fills
						// the second, and end of stream at that point ends the loop.
						if (ret < bodyLen) {
							int next = inStream.read();
							if (next < 0) {
								break;
							}
							bodyBy[1] = (byte) next;
							ret = bodyLen;
						}
						// 最前面表示长度的2个字节后面还有内容的话
						int vLen = DataUtils.bytesToInt(bodyBy, 0, 2);// 取出长度
						// A length of 2 or less means a frame with no body, so nothing is
						// delivered and the next header is read.
						if (vLen <= bodyLen) {
							try {
								swapStream.flush();
								swapStream.close();
								swapStream = null;
							} catch (Exception e) {
							}
							continue;
						}
						int vvLen = ret;
						while (vvLen != vLen) {
							swapStream.write(inStream.read());
							vvLen++;
						}
						
						if (tcpConnectionListener != null) {
							tcpConnectionListener.onReceive(swapStream.toByteArray());
						}
						swapStream.flush();
						swapStream.close();
						swapStream = null;
					}
					Log.e(TAG,"\u8d70\u5230\u8fd9\u4e00\u6b65\uff0c\u8bf4\u660e\u670d\u52a1\u5668socket\u65ad\u4e86");
					if (tcpConnectionListener != null) {
						tcpConnectionListener.onClose();
					}
				}
			} catch (SocketException e) {
				e.printStackTrace();
				Log.v(TAG, "Rec :SocketException");
				TcpConnectionListener listener = tcpConnectionListener;
				if (listener != null) {
					listener.onClose();
				}
			} catch (Exception e) {
				Log.v(TAG, "Rec :Exception");
				e.printStackTrace();
				TcpConnectionListener listener = tcpConnectionListener;
				if (listener != null) {
					listener.onClose();
				}
			}
			Log.v(TAG, "Rec :End");
		}
		
	}
	
	/**
	 * 信息发送线程
	 * 
	 */
	private class Send implements Runnable {

		@Override
		public void run() {
			Log.v(TAG, "Send :Start");
			try {
				// The state and stream are checked again only after each wake-up, so a close()
				// ends this loop through the interrupt or on the next pass.
				while (state == STATE_CONNECT_SUCCESS && outStream != null) {//找出所有发送过来的值
					byte[] sendBody ;
					while((sendBody = requestQueen.poll())!=null){
						outStream.write(sendBody);
						outStream.flush();
					}
					// 等待唤醒，outStream不为空
					synchronized (lock) {
						// The empty check and the wait sit inside one lock, matching send(), so a
						// queued item added just before the wait is never missed.
						if (requestQueen.isEmpty()) {
							lock.wait();
						}
					}
				}
			} catch (SocketException e) {
				e.printStackTrace();
				Log.v(TAG, "Send ::SocketException");
			} catch (Exception e) {
				Log.v(TAG, "Send ::Exception");
				e.printStackTrace();
			}
			Log.v(TAG, "Send ::End");
		}
	}

}
