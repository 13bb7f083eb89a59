/*
 * Encodes four values as a JCE struct: name and stid as strings at tags 0 and 2, aid and isjoin as
 * ints at tags 1 and 3. writeTo emits them in ascending tag order, and readFrom reads them back as
 * required fields in that same order. equals checks all four through JceUtil, and display prints
 * each one under its field name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqOmsCreateSchool extends JceStruct
  implements Cloneable
{
  public String name = "";
  /**
   * Defaults to zero; both int fields keep 0 until a setter, the constructor or a read changes
   * them.
   */
  public int aid = 0;
  public String stid = "";
  public int isjoin = 0;

  public String className()
  {
    return "Apollo.TReqOmsCreateSchool";
  }

  public String fullClassName()
  {
    return "com.qt.Apollo.TReqOmsCreateSchool";
  }

  public String getName()
  {
    return this.name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public int getAid()
  {
    return this.aid;
  }

  public void setAid(int aid)
  {
    this.aid = aid;
  }

  public String getStid()
  {
    return this.stid;
  }

  public void setStid(String stid)
  {
    this.stid = stid;
  }

  public int getIsjoin()
  {
    return this.isjoin;
  }

  public void setIsjoin(int isjoin)
  {
    this.isjoin = isjoin;
  }

  public boolean equals(Object o)
  {
    if (o == null)
      return false;
    TReqOmsCreateSchool other = (TReqOmsCreateSchool)o;
    return (JceUtil.equals(this.name, other.name)) && (JceUtil.equals(this.aid, other.aid)) && (JceUtil.equals(this.stid, other.stid)) && (JceUtil.equals(this.isjoin, other.isjoin));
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
    out.write(this.name, 0);
    out.write(this.aid, 1);
    out.write(this.stid, 2);
    out.write(this.isjoin, 3);
  }

  public void readFrom(JceInputStream in)
  {
    setName(in.readString(0, true));
    // The current aid selects the int overload of read; the decoded value, not the argument, is
    // stored.
    setAid(in.read(this.aid, 1, true));
    setStid(in.readString(2, true));
    // Like aid, isjoin passes its current value only to pick the type; a stream holding 1 at tag 3
    // sets isjoin to 1.
    setIsjoin(in.read(this.isjoin, 3, true));
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.name, "name");
    displayer.display(this.aid, "aid");
    displayer.display(this.stid, "stid");
    displayer.display(this.isjoin, "isjoin");
  }

  /**
   * Each setter gets the field's own default, leaving name and stid empty and both ints zero.
   */
  public TReqOmsCreateSchool()
  {
    setName(this.name);
    setAid(this.aid);
    setStid(this.stid);
    setIsjoin(this.isjoin);
  }

  public TReqOmsCreateSchool(String name, int aid, String stid, int isjoin)
  {
    setName(name);
    setAid(aid);
    setStid(stid);
    setIsjoin(isjoin);
  }
}
