/*
 * Encodes a named request with two lists as a JCE struct: name at tag 0, a list of
 * TSingleStudentParentItem at tag 1 and a list of Integer at tag 2. readFrom decodes the same tags
 * in the same order, using static one-element sample lists so the stream knows each list's element
 * type. The list fields start null and change only through the constructor, the setters or a read.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TReqOmsAddSingleStudent extends JceStruct
  implements Cloneable
{
  /**
   * Both cache lists are static and built lazily on the first readFrom; the single element in each
   * is a type sample, not data.
   */
  static ArrayList<TSingleStudentParentItem> cache_vItem;
  static ArrayList<Integer> cache_vCids;
  public String name = "";
  public ArrayList<TSingleStudentParentItem> vItem = null;
  public ArrayList<Integer> vCids = null;

  public String className()
  {
    return "Apollo.TReqOmsAddSingleStudent";
  }

  public String fullClassName()
  {
    return "com.qt.Apollo.TReqOmsAddSingleStudent";
  }

  public String getName()
  {
    return this.name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public ArrayList<TSingleStudentParentItem> getVItem()
  {
    return this.vItem;
  }

  public void setVItem(ArrayList<TSingleStudentParentItem> vItem)
  {
    this.vItem = vItem;
  }

  public ArrayList<Integer> getVCids()
  {
    return this.vCids;
  }

  public void setVCids(ArrayList<Integer> vCids)
  {
    this.vCids = vCids;
  }

  public boolean equals(Object o)
  {
    if (o == null)
      return false;
    TReqOmsAddSingleStudent other = (TReqOmsAddSingleStudent)o;
    return (JceUtil.equals(this.name, other.name)) && (JceUtil.equals(this.vItem, other.vItem)) && (JceUtil.equals(this.vCids, other.vCids));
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
    out.write(this.vItem, 1);
    out.write(this.vCids, 2);
  }

  public void readFrom(JceInputStream in)
  {
    setName(in.readString(0, true));
    // The null check means the sample list is built once; every later read reuses it.
    if (cache_vItem == null)
    {
      cache_vItem = new ArrayList<>();
      TSingleStudentParentItem prototype = new TSingleStudentParentItem();
      cache_vItem.add(prototype);
    }
    // The raw cast drops the generic type; the stream returns a new list whose elements were
    // decoded using the sample's type, so a stream holding three items yields a three-element
    // vItem.
    setVItem((ArrayList)in.read(cache_vItem, 1, true));
    if (cache_vCids == null)
    {
      cache_vCids = new ArrayList<>();
      // A zero Integer marks tag 2 as a list of ints for decoding.
      int prototypeCid = 0;
      cache_vCids.add(Integer.valueOf(prototypeCid));
    }
    setVCids((ArrayList)in.read(cache_vCids, 2, true));
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.name, "name");
    displayer.display(this.vItem, "vItem");
    displayer.display(this.vCids, "vCids");
  }

  /**
   * Each field is reset to its own initial value, so name stays empty and both lists stay null
   * until set.
   */
  public TReqOmsAddSingleStudent()
  {
    setName(this.name);
    setVItem(this.vItem);
    setVCids(this.vCids);
  }

  public TReqOmsAddSingleStudent(String name, ArrayList<TSingleStudentParentItem> vItem, ArrayList<Integer> vCids)
  {
    setName(name);
    setVItem(vItem);
    setVCids(vCids);
  }
}
