/*
 * Describes a socket message by serial number, type, group and tag. It also holds the group codes
 * and the message codes that both sides of the socket share. Most message codes pack three parts
 * into one int.
 */
package cn.dorrarel.xxt2.framework.net.socket.pojos;

public interface IBean {
	int TYPE_MSG_COMMON = -1;
	
	/**
	 * 消息的分组
	 */
	int GROUP_CLIENT_REQUEST = 0 ;
	
	/**
	 * Group values 0 to 3 tell client and server requests and responses apart, in the order
	 * declared here.
	 */
	int GROUP_SERVER_REQUEST = 1 ;
	
	int GROUP_CLIENT_RESPONSE = 2 ;
	
	int GROUP_SERVER_RESPONSE = 3 ;
	
	int getSN();
	
	byte getType();
	
	byte getGroup();
	
	long getTag();
	
	//----------------------------------用户消息--------------------------------------
	int TYPE_MSG_XX = 2;
	
	public static final int HEARTBEAT = 1 ;
	
	/**
	 * Packed codes set bit 12 (4096), put a category number in bits 8 to 11 and an item number in
	 * the low byte. For example, 4096 | 1<<8 | 1 = 4096 + 256 + 1 = 4353.
	 */
	public static final int CONN_CHECK = 1 << 12 | 1 << 8 | 1 ;
	
	public static final int CONTROL_APPLY = 1 << 12 | 1 << 8 | 2;
	
	public static final int CONTROL_APPLY_SERVER = 1 << 12 | 1 << 8 | 3;
	
	public static final int CONTROL_GIVE_UP = 1 << 12 | 1 << 8 | 4;
	
	/**
	 * Category 3, item 1 gives 4096 + 768 + 1 = 4865. Two codes with the same category differ only
	 * in the low byte.
	 */
	public static final int SCREENSHOT = 1 << 12 | 3 << 8 | 1;
	
	public static final int SCREENSHOT_SERVER = 1 << 12 | 3 << 8 | 2;

	public static final int QUERY_STATUS = 1 << 12 | 2 << 8 | 1;
	
	public static final int STATUS_NOTICE_SERVER = 1 << 12 | 2 << 8 | 2;
	
	public static final int FILE_OPEN = 1 << 12 | 3 << 8 | 3;

	public static final int SEND_COMM = 1 << 12 | 3 << 8 | 4;
	
	public static final int FILE_TXT = 1 << 12 | 4 << 8 | 1;
	
	public static final int FILE_BYTE = 1 << 12 | 4 << 8 | 2;
	
	public static final int COMMIT_EXAM = 1 << 12 | 5 << 8 | 1 ;
	
	public static final int COMM_EXAM = 1 << 12 | 5 << 8 | 2 ;
	
	public static final int NOTICE_STUDENT_EXIT = 1 << 12 | 5 << 8 | 3 ;

}
