/*
 * Holds a response with two lists of TMyChild entries, vMyChildren and vFocusChildren, and
 * converts it to and from the JCE tagged binary format. writeTo emits them under tags 0 and 1, and
 * readFrom reads the same tags in the same order as required fields, so a message missing either
 * one fails to decode. display prints both by name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespGetParentChildren extends JceStruct implements Cloneable
{
  public ArrayList<TMyChild> vMyChildren = null;
  public ArrayList<TMyChild> vFocusChildren = null;

  public String className()
  {
    return "Apollo.TRespGetParentChildren";
  }

  public String fullClassName() {
    return "com.qt.Apollo.TRespGetParentChildren";
  }

  public TRespGetParentChildren()
  {
    setVMyChildren(this.vMyChildren);
    setVFocusChildren(this.vFocusChildren);
  }

  public TRespGetParentChildren(ArrayList<TMyChild> vMyChildren, ArrayList<TMyChild> vFocusChildren) {
    setVMyChildren(vMyChildren);
    setVFocusChildren(vFocusChildren);
  }

  public ArrayList<TMyChild> getVMyChildren() {
    return this.vMyChildren;
  }

  public void setVMyChildren(ArrayList<TMyChild> vMyChildren) {
    this.vMyChildren = vMyChildren;
  }

  public ArrayList<TMyChild> getVFocusChildren() {
    return this.vFocusChildren;
  }

  public void setVFocusChildren(ArrayList<TMyChild> vFocusChildren) {
    this.vFocusChildren = vFocusChildren;
  }

  public boolean equals(Object o)
  {
    if (o == null) {
      return false;
    }
    TRespGetParentChildren other = (TRespGetParentChildren)o;

    // Both lists must match element by element, and order within each list counts, as it does for
    // ArrayList equality.
    return (JceUtil.equals(this.vMyChildren, other.vMyChildren)) && (JceUtil.equals(this.vFocusChildren, other.vFocusChildren));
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
      // The clone shares both lists with this object, since Object.clone copies references.
      copy = super.clone();
    } catch (CloneNotSupportedException e) {
      assert (false);
    }
    return copy;
  }

  public void writeTo(JceOutputStream os) {
    os.write(this.vMyChildren, 0);
    // These tag numbers must match the ones readFrom passes, or its required reads fail.
    os.write(this.vFocusChildren, 1);
  }

  /**
   * Separate static prototypes for each list, both of the same element type. Each holds one empty
   * TMyChild and is built lazily on the first readFrom.
   */
  static ArrayList<TMyChild> cache_vMyChildren;
  static ArrayList<TMyChild> cache_vFocusChildren;
  public void readFrom(JceInputStream is) {
    if (cache_vMyChildren == null) {
      cache_vMyChildren = new ArrayList();
      TMyChild child = new TMyChild();
      cache_vMyChildren.add(child);
    }
    // The required read of tag 0 comes before tag 1, matching the order in which writeTo emits
    // them.
    setVMyChildren((ArrayList)is.read(cache_vMyChildren, 0, true));
    if (cache_vFocusChildren == null) {
      cache_vFocusChildren = new ArrayList();
      TMyChild child = new TMyChild();
      cache_vFocusChildren.add(child);
    }
    setVFocusChildren((ArrayList)is.read(cache_vFocusChildren, 1, true));
  }

  public void display(StringBuilder sb, int level) {
    JceDisplayer displayer = new JceDisplayer(sb, level);
    displayer.display(this.vMyChildren, "vMyChildren");
    displayer.display(this.vFocusChildren, "vFocusChildren");
  }
}
