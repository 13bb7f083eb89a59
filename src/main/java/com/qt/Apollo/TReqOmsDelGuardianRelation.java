/*
 * Pairs a student id and a guardian uid, both strings, in a JCE struct at tags 0 and 1. writeTo
 * and readFrom use the same tag for each field, and both are read as required, so a stream missing
 * either one fails to decode. equals requires both strings to match through JceUtil.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TReqOmsDelGuardianRelation extends JceStruct
  implements Cloneable
{
  /**
   * Both ids start as empty strings rather than null.
   */
  public String studentid = "";
  public String guardianuid = "";

  public String className()
  {
    return "Apollo.TReqOmsDelGuardianRelation";
  }

  public String fullClassName()
  {
    return "com.qt.Apollo.TReqOmsDelGuardianRelation";
  }

  public String getStudentid()
  {
    return this.studentid;
  }

  public void setStudentid(String studentid)
  {
    this.studentid = studentid;
  }

  public String getGuardianuid()
  {
    return this.guardianuid;
  }

  public void setGuardianuid(String guardianuid)
  {
    this.guardianuid = guardianuid;
  }

  public boolean equals(Object o)
  {
    if (o == null)
      return false;
    TReqOmsDelGuardianRelation other = (TReqOmsDelGuardianRelation)o;
    return (JceUtil.equals(this.studentid, other.studentid)) && (JceUtil.equals(this.guardianuid, other.guardianuid));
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
    out.write(this.studentid, 0);
    out.write(this.guardianuid, 1);
  }

  public void readFrom(JceInputStream in)
  {
    // Tags are read in the order writeTo wrote them: studentid first, guardianuid second.
    setStudentid(in.readString(0, true));
    setGuardianuid(in.readString(1, true));
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.studentid, "studentid");
    displayer.display(this.guardianuid, "guardianuid");
  }

  /**
   * Reassigns each field its own empty default.
   */
  public TReqOmsDelGuardianRelation()
  {
    setStudentid(this.studentid);
    setGuardianuid(this.guardianuid);
  }

  public TReqOmsDelGuardianRelation(String studentid, String guardianuid)
  {
    setStudentid(studentid);
    setGuardianuid(guardianuid);
  }
}
