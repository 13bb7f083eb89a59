/*
 * Wraps a single TNoticeReplyMessage as tag 0 of a JCE struct, with writeTo and readFrom using
 * that same tag. The message starts out null, and readFrom replaces it with a newly decoded
 * object.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqNoticeReplySend extends JceStruct
  implements Cloneable
{
  /**
   * Static, so every instance shares it; it is created on the first read and only tells the stream
   * which struct type to decode at tag 0.
   */
  static TNoticeReplyMessage cache_message;
  public TNoticeReplyMessage message = null;

  public String className()
  {
    return "Apollo.TReqNoticeReplySend";
  }

  public String fullClassName()
  {
    return "com.qt.Apollo.TReqNoticeReplySend";
  }

  public TNoticeReplyMessage getMessage()
  {
    return this.message;
  }

  public void setMessage(TNoticeReplyMessage message)
  {
    this.message = message;
  }

  public boolean equals(Object o)
  {
    if (o == null)
      return false;
    TReqNoticeReplySend other = (TReqNoticeReplySend)o;
    return JceUtil.equals(this.message, other.message);
  }

  public int hashCode()
  {
    try
    {
      throw new Exception("Need define key first!");
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return 0;
  }

  public Object clone()
  {
    Object copy = null;
    try
    {
      copy = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      assert (false);
    }
    return copy;
  }

  public void writeTo(JceOutputStream out)
  {
    out.write(this.message, 0);
  }

  public void readFrom(JceInputStream in)
  {
    if (cache_message == null)
      cache_message = new TNoticeReplyMessage();
    // Tag 0 is read as required, so decoding fails when the stream holds no message.
    setMessage((TNoticeReplyMessage)in.read(cache_message, 0, true));
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.message, "message");
  }

  /**
   * Passing the field to its own setter leaves message null.
   */
  public TReqNoticeReplySend()
  {
    setMessage(this.message);
  }

  public TReqNoticeReplySend(TNoticeReplyMessage message)
  {
    setMessage(message);
  }
}
