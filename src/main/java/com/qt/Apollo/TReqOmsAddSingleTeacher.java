/*
 * Packs a mobile phone string, a name and a list of TAddSingleTeacherClassItem into a JCE struct
 * at tags 0, 1 and 2. readFrom must keep the tag numbers that writeTo uses, and all three are read
 * as required. The list is decoded against a static sample list that is built on the first read
 * and shared by every instance afterwards.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TReqOmsAddSingleTeacher extends JceStruct
  implements Cloneable
{
  /**
   * Static and lazily filled with one blank item; readFrom uses it only as a type sample for tag
   * 2.
   */
  static ArrayList<TAddSingleTeacherClassItem> cache_vItem;
  public String mobilePhone = "";
  public String name = "";
  public ArrayList<TAddSingleTeacherClassItem> vItem = null;

  public String className()
  {
    return "Apollo.TReqOmsAddSingleTeacher";
  }

  public String fullClassName()
  {
    return "com.qt.Apollo.TReqOmsAddSingleTeacher";
  }

  public String getMobilePhone()
  {
    return this.mobilePhone;
  }

  public void setMobilePhone(String mobilePhone)
  {
    this.mobilePhone = mobilePhone;
  }

  public String getName()
  {
    return this.name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public ArrayList<TAddSingleTeacherClassItem> getVItem()
  {
    return this.vItem;
  }

  public void setVItem(ArrayList<TAddSingleTeacherClassItem> vItem)
  {
    this.vItem = vItem;
  }

  public boolean equals(Object o)
  {
    if (o == null)
      return false;
    TReqOmsAddSingleTeacher other = (TReqOmsAddSingleTeacher)o;
    return (JceUtil.equals(this.mobilePhone, other.mobilePhone)) && (JceUtil.equals(this.name, other.name)) && (JceUtil.equals(this.vItem, other.vItem));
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
    out.write(this.mobilePhone, 0);
    out.write(this.name, 1);
    out.write(this.vItem, 2);
  }

  public void readFrom(JceInputStream in)
  {
    // Fields are read in tag order: 0, then 1, then 2.
    setMobilePhone(in.readString(0, true));
    setName(in.readString(1, true));
    if (cache_vItem == null)
    {
      cache_vItem = new ArrayList<>();
      TAddSingleTeacherClassItem prototype = new TAddSingleTeacherClassItem();
      cache_vItem.add(prototype);
    }
    // The returned list replaces vItem entirely; its elements are new objects decoded from the
    // stream, not the sample item.
    setVItem((ArrayList)in.read(cache_vItem, 2, true));
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.mobilePhone, "mobilePhone");
    displayer.display(this.name, "name");
    displayer.display(this.vItem, "vItem");
  }

  /**
   * Reassigning each field to itself keeps the defaults: two empty strings and a null list.
   */
  public TReqOmsAddSingleTeacher()
  {
    setMobilePhone(this.mobilePhone);
    setName(this.name);
    setVItem(this.vItem);
  }

  public TReqOmsAddSingleTeacher(String mobilePhone, String name, ArrayList<TAddSingleTeacherClassItem> vItem)
  {
    setMobilePhone(mobilePhone);
    setName(name);
    setVItem(vItem);
  }
}
