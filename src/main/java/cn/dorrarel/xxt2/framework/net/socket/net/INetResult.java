/*
 * Holds an incoming packet's header fields and content, plus flag bits and any error raised while
 * handling it.
 */
package cn.dorrarel.xxt2.framework.net.socket.net;

public class INetResult implements INet{

	public static final int FLAG_NONE = 0;
	public static final int FLAG_RESULT = 1;
	/**
	 * Value 2, so it can be combined with FLAG_RESULT (1) to give 3.
	 */
	public static final int FLAG_KEEP_ALIVE = 1 << 1;

	public int sn;
	public byte group;
	public byte type;
	public byte[] content;

	public int flag;
	public Throwable ex;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("sn: " + sn).append("group: " + group).append("type: " + type);
        return sb.toString();
    }
}
