/*
 * Holds a response with a list of TNoticeMessageBox entries and an optional
 * TNoticeReplyByTagetList, and converts it to and from the JCE tagged binary format. The list
 * travels under tag 0 and must be present on read. tagidList travels under tag 1, is written only
 * when set and is read as optional. display prints both fields by name.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespGetNoticeboxs extends JceStruct implements Cloneable
{
  public ArrayList<TNoticeMessageBox> vNoticeboxs = null;
  /**
   * May stay null; writeTo then omits tag 1 entirely.
   */
  public TNoticeReplyByTagetList tagidList = null;

  public String className()
  {
    return "Apollo.TRespGetNoticeboxs";
  }

  public String fullClassName() {
    return "com.qt.Apollo.TRespGetNoticeboxs";
  }

  public TRespGetNoticeboxs()
  {
    setVNoticeboxs(this.vNoticeboxs);
    setTagidList(this.tagidList);
  }

  public TRespGetNoticeboxs(ArrayList<TNoticeMessageBox> vNoticeboxs, TNoticeReplyByTagetList tagidList) {
    setVNoticeboxs(vNoticeboxs);
    setTagidList(tagidList);
  }

  public ArrayList<TNoticeMessageBox> getVNoticeboxs() {
    return this.vNoticeboxs;
  }

  public void setVNoticeboxs(ArrayList<TNoticeMessageBox> vNoticeboxs) {
    this.vNoticeboxs = vNoticeboxs;
  }

  public TNoticeReplyByTagetList getTagidList() {
    return this.tagidList;
  }

  public void setTagidList(TNoticeReplyByTagetList tagidList) {
    this.tagidList = tagidList;
  }

  public boolean equals(Object o)
  {
    if (o == null) {
      return false;
    }
    TRespGetNoticeboxs other = (TRespGetNoticeboxs)o;

    // Both the list and tagidList must match through JceUtil.
    return (JceUtil.equals(this.vNoticeboxs, other.vNoticeboxs)) && (JceUtil.equals(this.tagidList, other.tagidList));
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
      // Shallow copy: the clone keeps the same list and tagidList objects as this one.
      copy = super.clone();
    } catch (CloneNotSupportedException e) {
      assert (false);
    }
    return copy;
  }

  public void writeTo(JceOutputStream os) {
    os.write(this.vNoticeboxs, 0);
    // Skipping a null tagidList keeps tag 1 out of the output, which readFrom tolerates because it
    // reads tag 1 as optional.
    if (this.tagidList != null)
      os.write(this.tagidList, 1);
  }

  static ArrayList<TNoticeMessageBox> cache_vNoticeboxs;
  /**
   * Static prototypes shared by all instances and created lazily in readFrom. The list prototype
   * holds a single empty element naming the entry type, and this one gives the stream the struct
   * type for tag 1.
   */
  static TNoticeReplyByTagetList cache_tagidList;
  public void readFrom(JceInputStream is) {
    if (cache_vNoticeboxs == null) {
      cache_vNoticeboxs = new ArrayList();
      TNoticeMessageBox messageBox = new TNoticeMessageBox();
      cache_vNoticeboxs.add(messageBox);
    }
    setVNoticeboxs((ArrayList)is.read(cache_vNoticeboxs, 0, true));
    if (cache_tagidList == null)
      cache_tagidList = new TNoticeReplyByTagetList();
    setTagidList((TNoticeReplyByTagetList)is.read(cache_tagidList, 1, false));
  }

  public void display(StringBuilder sb, int level) {
    JceDisplayer displayer = new JceDisplayer(sb, level);
    displayer.display(this.vNoticeboxs, "vNoticeboxs");
    displayer.display(this.tagidList, "tagidList");
  }
}
