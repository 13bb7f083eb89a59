/*
 * Holds a notice-message response, a list of TNoticeMessage entries plus two int fields, count and
 * total, and converts it to and from the JCE tagged binary format. writeTo emits the list, count
 * and total under tags 0, 1 and 2, and readFrom decodes the same tags in the same order, all as
 * required fields, so both methods must change together. display lists the three fields by name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespGetNoticeMsg extends JceStruct implements Cloneable
{
  public ArrayList<TNoticeMessage> vNoticeMsg = null;
  /**
   * count and total start at 0 and change only through the constructors, setters or readFrom;
   * nothing here ties either of them to the list size.
   */
  public int count = 0;
  public int total = 0;

  public String className()
  {
    return "Apollo.TRespGetNoticeMsg";
  }

  public String fullClassName() {
    return "com.qt.Apollo.TRespGetNoticeMsg";
  }

  public TRespGetNoticeMsg()
  {
    setVNoticeMsg(this.vNoticeMsg);
    setCount(this.count);
    setTotal(this.total);
  }

  public TRespGetNoticeMsg(ArrayList<TNoticeMessage> vNoticeMsg, int count, int total) {
    setVNoticeMsg(vNoticeMsg);
    setCount(count);
    setTotal(total);
  }

  public ArrayList<TNoticeMessage> getVNoticeMsg()
  {
    return this.vNoticeMsg;
  }

  public void setVNoticeMsg(ArrayList<TNoticeMessage> vNoticeMsg) {
    this.vNoticeMsg = vNoticeMsg;
  }

  public int getCount() {
    return this.count;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public int getTotal() {
    return this.total;
  }

  public void setTotal(int total) {
    this.total = total;
  }

  public boolean equals(Object o)
  {
    if (o == null) {
      return false;
    }
    TRespGetNoticeMsg other = (TRespGetNoticeMsg)o;

    // Compares the list element by element through JceUtil and the two ints by value; all three
    // must match.
    return (JceUtil.equals(this.vNoticeMsg, other.vNoticeMsg)) && (JceUtil.equals(this.count, other.count)) && (JceUtil.equals(this.total, other.total));
  }

  public int hashCode()
  {
    try
    {
      throw new Exception("Need define key first!");
    }
    catch (Exception e) {
      e.printStackTrace();
    }return 0;
  }

  public Object clone()
  {
    Object copy = null;
    try {
      copy = super.clone();
    } catch (CloneNotSupportedException e) {
      assert (false);
    }
    return copy;
  }

  public void writeTo(JceOutputStream os) {
    os.write(this.vNoticeMsg, 0);
    os.write(this.count, 1);
    os.write(this.total, 2);
  }

  /**
   * Prototype holding one empty TMessage-style entry of type TNoticeMessage, created on the first
   * readFrom and shared by all instances, which tells the stream the element type.
   */
  static ArrayList<TNoticeMessage> cache_vNoticeMsg;
  public void readFrom(JceInputStream is) {
    if (cache_vNoticeMsg == null) {
      cache_vNoticeMsg = new ArrayList();
      TNoticeMessage message = new TNoticeMessage();
      cache_vNoticeMsg.add(message);
    }
    setVNoticeMsg((ArrayList)is.read(cache_vNoticeMsg, 0, true));
    // For an int field the current value is passed as the default, but with required set to true a
    // missing tag 1 or 2 fails the read instead.
    setCount(is.read(this.count, 1, true));
    setTotal(is.read(this.total, 2, true));
  }

  public void display(StringBuilder sb, int level) {
    JceDisplayer displayer = new JceDisplayer(sb, level);
    displayer.display(this.vNoticeMsg, "vNoticeMsg");
    displayer.display(this.count, "count");
    displayer.display(this.total, "total");
  }
}
