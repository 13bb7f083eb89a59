/*
 * Defines the fixed set of client command codes as a typesafe enumeration, where each int code has
 * one shared ECLIENT_COMMAND object that carries the code and its label. Each private constructor
 * call registers its object in the static constants array, at the slot given as its first
 * argument. The array is therefore complete once class initialization has run every field
 * initializer in textual order. The two convert methods scan that array to map a code or a label
 * back to the shared object, and value() and toString() go the other way.
 */
package com.qt.Apollo;

import java.io.Serializable;

/**
 * Instances come only from the static fields below. Since equals is not overridden, two commands
 * are equal only when they are the same object. A deserialized copy is therefore a different
 * object from the constant with the same value().
 */
public final class ECLIENT_COMMAND implements Serializable
{
  /**
   * Codes are grouped in blocks of hundreds, with gaps such as 8, 9 and 404, so they cannot double
   * as array slots. The int codes are compile-time constants and can label switch cases, which the
   * objects cannot.
   */
  public static final int _EMSG_NULL = 0;
  public static final int _EMSG_ECHO = 1;
  public static final int _EMSG_TEST = 2;
  public static final int _EMSG_HELLO = 3;
  public static final int _EMSG_AUTH = 4;
  public static final int _EMSG_LOGOUT = 5;
  public static final int _EMSG_KICKAWAY = 6;
  public static final int _EMSG_NOAUTHCMD = 7;
  public static final int _EMSG_USERINFO = 10;
  public static final int _EMSG_USERCLASS = 11;
  public static final int _EMSG_UPGRADE = 12;
  public static final int _EMSG_UPDATE_USER_BASE = 13;

	public static final int _EMSG_NOTICE_SEND 			              = 100;
	public static final int _EMSG_NOTICE_GET 				              = 101;
	public static final int _EMSG_NOTICE_SENDEDS_GET 				      = 102;
	public static final int _EMSG_NOTICE_SENDED_DETALL_GET 			    = 103;
	public static final int _EMSG_APP_NOTICE_SENDED_DETALL_GET 			= 104;
  public static final int _EMSG_NOTICE_BOXS_GET = 105;
  public static final int _EMSG_NOTICE_PSUH = 106;
  public static final int _EMSG_NOTICE_ACK_STATUS = 107;
  public static final int _EMSG_NOTICE_BATCH_ACK_STATUS = 108;
  public static final int _EMSG_NOTICE_CLASS_FEE_DETALL_GET = 109;

  public static final int _EMSG_BEAN_OPERATION = 200;
  public static final int _EMSG_ACQUIRE_BEAN_INFO = 201;
  public static final int _EMSG_ACQUIRE_BEAN_LOG = 202;
  
  public static final int _EMSG_ACQUIRE_MY_CLASS_FEE = 300;
  public static final int _EMSG_ACQUIRE_MY_CLASS_FEE_LOG = 301;
  
  public static final int _EMSG_CHAT_SEND = 400;
  public static final int _EMSG_CHAT_GET = 401;  //使用通知ID获取聊天信息
  public static final int _EMSG_CHAT_BOXS_GET = 402;  //获取聊天通知列表
  public static final int _EMSG_CHAT_BOXS_PUSH = 403;  //收到聊天通知
  /**
   * No command uses 404, so convert(404) finds nothing.
   */
  public static final int _EMSG_CHAT_SETTING= 405;  //聊天配置 消息免打扰设置
  
  //联考成绩push
  public static final int _EMSG_QUERY_AUDIT_PUSH = 500;
  //查分专区 push
  public static final int _EMSG_QUERY_ZONE_PUSH = 501;
  //单查分专区 push
  public static final int _EMSG_QUERY_BANBAN_DAILYPAPER_PUSH = 502;

  //通知回复已读状态
  public static final int _EMSG_NOTICE_REPLY_READ_STUTAS = 600;

  // must be initialized before the instances below register themselves
  private static ECLIENT_COMMAND[] constants = new ECLIENT_COMMAND[36];

  /**
   * For the first eight commands the code constant itself is passed as the slot index. This is
   * correct only because codes 0 through 7 equal their slots.
   */
  public static final ECLIENT_COMMAND EMSG_NULL = new ECLIENT_COMMAND( _EMSG_NULL, 0, "EMSG_NULL");
	public static final ECLIENT_COMMAND EMSG_ECHO = new ECLIENT_COMMAND( _EMSG_ECHO, 1, "EMSG_ECHO");
	public static final ECLIENT_COMMAND EMSG_TEST = new ECLIENT_COMMAND( _EMSG_TEST, 2, "EMSG_TEST");
	public static final ECLIENT_COMMAND EMSG_HELLO = new ECLIENT_COMMAND( _EMSG_HELLO, 3, "EMSG_HELLO");
	public static final ECLIENT_COMMAND EMSG_AUTH = new ECLIENT_COMMAND( _EMSG_AUTH, 4, "EMSG_AUTH");
	public static final ECLIENT_COMMAND EMSG_LOGOUT = new ECLIENT_COMMAND( _EMSG_LOGOUT, 5, "EMSG_LOGOUT");
	public static final ECLIENT_COMMAND EMSG_KICKAWAY = new ECLIENT_COMMAND( _EMSG_KICKAWAY, 6, "EMSG_KICKAWAY");
	public static final ECLIENT_COMMAND EMSG_NOAUTHCMD = new ECLIENT_COMMAND( _EMSG_NOAUTHCMD, 7, "EMSG_NOAUTHCMD");
	/**
	 * From here the arguments are (slot, code), and the two diverge: EMSG_USERINFO takes slot 8
	 * but code 10. Slots keep counting up by one while the codes jump.
	 */
	public static final ECLIENT_COMMAND EMSG_USERINFO = new ECLIENT_COMMAND( 8, _EMSG_USERINFO, "EMSG_USERINFO");
	public static final ECLIENT_COMMAND EMSG_USERCLASS = new ECLIENT_COMMAND( 9, _EMSG_USERCLASS, "EMSG_USERCLASS");
	public static final ECLIENT_COMMAND EMSG_UPGRADE = new ECLIENT_COMMAND( 10, _EMSG_UPGRADE, "EMSG_UPGRADE");
  public static final ECLIENT_COMMAND EMSG_UPDATE_USER_BASE = new ECLIENT_COMMAND( 11, _EMSG_UPDATE_USER_BASE, "EMSG_UPDATE_USER_BASE");

	public static final ECLIENT_COMMAND EMSG_NOTICE_SEND                  = new ECLIENT_COMMAND( 12 , _EMSG_NOTICE_SEND                 , "EMSG_NOTICE_SEND"                  );
	public static final ECLIENT_COMMAND EMSG_NOTICE_GET                   = new ECLIENT_COMMAND( 13 , _EMSG_NOTICE_GET                  , "EMSG_NOTICE_GET"                   );
	public static final ECLIENT_COMMAND EMSG_NOTICE_SENDEDS_GET           = new ECLIENT_COMMAND( 14 , _EMSG_NOTICE_SENDEDS_GET          , "EMSG_NOTICE_SENDEDS_GET"           );
	public static final ECLIENT_COMMAND EMSG_NOTICE_SENDED_DETALL_GET     = new ECLIENT_COMMAND( 15 , _EMSG_NOTICE_SENDED_DETALL_GET    , "EMSG_NOTICE_SENDED_DETALL_GET"     );
	public static final ECLIENT_COMMAND EMSG_APP_NOTICE_SENDED_DETALL_GET = new ECLIENT_COMMAND( 16 , _EMSG_APP_NOTICE_SENDED_DETALL_GET, "EMSG_APP_NOTICE_SENDED_DETALL_GET" );
  public static final ECLIENT_COMMAND EMSG_NOTICE_BOXS_GET = new ECLIENT_COMMAND( 17 , _EMSG_NOTICE_BOXS_GET, "EMSG_NOTICE_BOXS_GET" );
  public static final ECLIENT_COMMAND EMSG_NOTICE_PSUH = new ECLIENT_COMMAND( 18 , _EMSG_NOTICE_PSUH, "EMSG_NOTICE_PSUH" );
  public static final ECLIENT_COMMAND EMSG_NOTICE_ACK_STATUS = new ECLIENT_COMMAND( 19 , _EMSG_NOTICE_ACK_STATUS, "EMSG_NOTICE_ACK_STATUS" );
  public static final ECLIENT_COMMAND EMSG_NOTICE_BATCH_ACK_STATUS = new ECLIENT_COMMAND( 20 , _EMSG_NOTICE_BATCH_ACK_STATUS, "EMSG_NOTICE_BATCH_ACK_STATUS" );
  public static final ECLIENT_COMMAND EMSG_NOTICE_CLASS_FEE_DETALL_GET = new ECLIENT_COMMAND( 21 , _EMSG_NOTICE_CLASS_FEE_DETALL_GET, "EMSG_NOTICE_CLASS_FEE_DETALL_GET" );

  public static final ECLIENT_COMMAND EMSG_BEAN_OPERATION = new ECLIENT_COMMAND( 22 , _EMSG_BEAN_OPERATION, "EMSG_BEAN_OPERATION" );
  public static final ECLIENT_COMMAND EMSG_ACQUIRE_BEAN_INFO = new ECLIENT_COMMAND( 23 , _EMSG_ACQUIRE_BEAN_INFO, "EMSG_ACQUIRE_BEAN_INFO" );
  public static final ECLIENT_COMMAND EMSG_ACQUIRE_BEAN_LOG = new ECLIENT_COMMAND( 24 , _EMSG_ACQUIRE_BEAN_LOG, "EMSG_ACQUIRE_BEAN_LOG" );
  
  public static final ECLIENT_COMMAND EMSG_ACQUIRE_MY_CLASS_FEE = new ECLIENT_COMMAND( 25 , _EMSG_ACQUIRE_MY_CLASS_FEE, "EMSG_ACQUIRE_MY_CLASS_FEE" );
  public static final ECLIENT_COMMAND EMSG_ACQUIRE_MY_CLASS_FEE_LOG = new ECLIENT_COMMAND( 26 , _EMSG_ACQUIRE_MY_CLASS_FEE_LOG, "EMSG_ACQUIRE_MY_CLASS_FEE_LOG" );

  public static final ECLIENT_COMMAND EMSG_CHAT_SEND = new ECLIENT_COMMAND( 27, _EMSG_CHAT_SEND, "EMSG_CHAT_SEND" );
  public static final ECLIENT_COMMAND EMSG_CHAT_GET = new ECLIENT_COMMAND( 28, _EMSG_CHAT_GET, "EMSG_CHAT_GET" );
  public static final ECLIENT_COMMAND EMSG_CHAT_BOXS_GET = new ECLIENT_COMMAND( 29, _EMSG_CHAT_BOXS_GET, "EMSG_CHAT_BOXS_GET" );
  public static final ECLIENT_COMMAND EMSG_CHAT_BOXS_PUSH = new ECLIENT_COMMAND( 30, _EMSG_CHAT_BOXS_PUSH, "EMSG_CHAT_BOXS_PUSH" );
  /**
   * This command takes slot 31, and the four below take 32 through 35, so all 36 slots of
   * constants are filled exactly once. A new command needs slot 36 and a larger array. An index
   * past the end throws during class initialization, and a skipped slot leaves a null that the
   * convert loops would dereference.
   */
  public static final ECLIENT_COMMAND EMSG_CHAT_SETTING = new ECLIENT_COMMAND( 31, _EMSG_CHAT_SETTING, "EMSG_CHAT_SETTING" );
  //联考成绩push
  public static final ECLIENT_COMMAND EMSG_QUERY_AUDIT_PUSH = new ECLIENT_COMMAND( 32, _EMSG_QUERY_AUDIT_PUSH, "EMSG_QUERY_AUDIT_PUSH" );

  //查分专区push
  public static final ECLIENT_COMMAND EMSG_QUERY_ZONE_PUSH = new ECLIENT_COMMAND( 33, _EMSG_QUERY_ZONE_PUSH, "EMSG_QUERY_ZONE_PUSH" );

  //单查分记录push
  public static final ECLIENT_COMMAND EMSG_QUERY_BANBAN_DAILYPAPER_PUSH = new ECLIENT_COMMAND( 34, _EMSG_QUERY_BANBAN_DAILYPAPER_PUSH, "EMSG_QUERY_BANBAN_DAILYPAPER_PUSH" );

  //通知回复已读状态
  public static final ECLIENT_COMMAND EMSG_NOTICE_REPLY_READ_STUTAS = new ECLIENT_COMMAND( 35, _EMSG_NOTICE_REPLY_READ_STUTAS, "EMSG_NOTICE_REPLY_READ_STUTAS" );

  /**
   * Scans the slots in order and returns the first command whose code matches. For example,
   * convert(400) reaches slot 27 and returns EMSG_CHAT_SEND, and a full miss costs 36 comparisons.
   */
  public static ECLIENT_COMMAND convert(int value)
  {
    for (int i = 0; i < constants.length; ++i)
    {
      if (constants[i].value() == value)
        return constants[i];
    }
    // Reached for an unknown code such as 404. With assertions enabled (-ea) this throws
    // AssertionError; otherwise the caller gets null and must check for it.
    assert(false);
    return null;
  }

  /**
   * Matches the exact, case-sensitive label, so "EMSG_AUTH" returns EMSG_AUTH while "emsg_auth"
   * matches nothing. A null name never matches, because equals(null) is false.
   */
  public static ECLIENT_COMMAND convert(String name)
  {
    for (int i = 0; i < constants.length; ++i)
    {
      if (constants[i].toString().equals(name))
        return constants[i];
    }
    // Fails the same way as convert(int): AssertionError under -ea, null otherwise.
    assert(false);
    return null;
  }

  /**
   * Returns the code, not the slot index, so EMSG_USERINFO gives 10, not 8.
   */
  public int value()
  {
    return value;
  }

  @Override
  public String toString()
  {
    return label;
  }

  /**
   * The empty-string initializer runs before the constructor body, which always replaces it with
   * the given label.
   */
  private String label = new String();
  private int value;

  /**
   * The slot i is not stored; only value and label survive on the object.
   */
  private ECLIENT_COMMAND(int i, int value, String label)
  {
    this.label = label;
    this.value = value;
    constants[i] = this;
  }
}
