/*
 * Carries a list of uid strings as tag 0 of a JCE struct, written by writeTo and decoded by
 * readFrom from the same tag. The list field starts null, and display prints it under the name
 * vUid.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TReqOmsBatchResetPwd extends JceStruct
  implements Cloneable
{
  /**
   * Built on the first readFrom with one empty string, which tells the stream that the list holds
   * strings.
   */
  static ArrayList<String> cache_vUid;
  public ArrayList<String> vUid = null;

  public String className()
  {
    return "Apollo.TReqOmsBatchResetPwd";
  }

  public String fullClassName()
  {
    return "com.qt.Apollo.TReqOmsBatchResetPwd";
  }

  public ArrayList<String> getVUid()
  {
    return this.vUid;
  }

  public void setVUid(ArrayList<String> vUid)
  {
    this.vUid = vUid;
  }

  public boolean equals(Object o)
  {
    if (o == null)
      return false;
    TReqOmsBatchResetPwd other = (TReqOmsBatchResetPwd)o;
    return JceUtil.equals(this.vUid, other.vUid);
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
    out.write(this.vUid, 0);
  }

  public void readFrom(JceInputStream in)
  {
    if (cache_vUid == null)
    {
      cache_vUid = new ArrayList<>();
      String prototypeUid = "";
      cache_vUid.add(prototypeUid);
    }
    // Tag 0 is required; a stream whose list holds, say, two uids yields a two-element vUid.
    setVUid((ArrayList)in.read(cache_vUid, 0, true));
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.vUid, "vUid");
  }

  /**
   * Leaves vUid null, since it passes the field's own initial value.
   */
  public TReqOmsBatchResetPwd()
  {
    setVUid(this.vUid);
  }

  public TReqOmsBatchResetPwd(ArrayList<String> vUid)
  {
    setVUid(vUid);
  }
}
