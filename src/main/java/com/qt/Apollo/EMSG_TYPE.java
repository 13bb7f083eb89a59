/*
 * Typesafe enumeration of seven message-type codes, 0 to 6, each backed by one shared EMSG_TYPE
 * object. The constructors register their objects in the constants array by slot, and convert maps
 * a code or label back to that object by linear scan.
 */
package com.qt.Apollo;

import java.io.Serializable;

public final class EMSG_TYPE implements Serializable
{
  public static final int _MSGTYPE_NULL = 0;
  public static final int _MSGTYPE_REQUEST = 1;
  public static final int _MSGTYPE_RESPONSE = 2;
  public static final int _MSGTYPE_NOTIFY = 3;
  public static final int _MSGTYPE_NOTIFY_ACK = 4;
  public static final int _MSGTYPE_SERVER_REQ = 5;
  public static final int _MSGTYPE_SERVER_RESP = 6;
  /**
   * Sized to exactly seven slots, one per constant below. An eighth constant needs a bigger array,
   * or class initialization fails with an index out of bounds.
   */
  private static EMSG_TYPE[] constants = new EMSG_TYPE[7];
  public static final EMSG_TYPE MSGTYPE_NULL = new EMSG_TYPE(0, 0, "MSGTYPE_NULL");
  public static final EMSG_TYPE MSGTYPE_REQUEST = new EMSG_TYPE( 1,1,"MSGTYPE_REQUEST");
  public static final EMSG_TYPE MSGTYPE_RESPONSE = new EMSG_TYPE( 2,2,"MSGTYPE_RESPONSE");
  public static final EMSG_TYPE MSGTYPE_NOTIFY = new EMSG_TYPE( 3,3,"MSGTYPE_NOTIFY");
  public static final EMSG_TYPE MSGTYPE_NOTIFY_ACK = new EMSG_TYPE( 4,4,"MSGTYPE_NOTIFY_ACK");
  public static final EMSG_TYPE MSGTYPE_SERVER_REQ = new EMSG_TYPE( 5,5,"MSGTYPE_SERVER_REQ");
  public static final EMSG_TYPE MSGTYPE_SERVER_RESP = new EMSG_TYPE( 6,6,"MSGTYPE_SERVER_RESP");

  public static EMSG_TYPE convert(int value)
  {
    for (int i = 0; i < constants.length; ++i)
    {
      if (constants[i].value() == value)
        return constants[i];
    }
    assert(false);
    return null;
  }

  /**
   * Exact, case-sensitive label match, so "MSGTYPE_NOTIFY_ACK" returns the code-4 object. An
   * unknown or null name asserts under -ea or returns null.
   */
  public static EMSG_TYPE convert(String name)
  {
    for (int i = 0; i < constants.length; ++i)
    {
      if (constants[i].toString().equals(name))
        return constants[i];
    }
    assert(false);
    return null;
  }

  public int value()
  {
    return value;
  }

  @Override
  public String toString()
  {
    return label;
  }

  private String label = new String();
  private int value;
  private EMSG_TYPE(int i, int value, String label)
  {
    this.label = label;
    this.value = value;
    constants[i] = this;
  }
}
