/*
 * Holds a response made of one list of TMallConsumeClassFeeClass entries and moves it to and from
 * the JCE tagged binary format. writeTo puts vecClass under tag 0, readFrom decodes tag 0 back
 * through a shared static prototype list, and display prints the field by name for debugging
 * output.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRespGetMallConsumeClassFeeClassList extends JceStruct implements Cloneable
{
  public ArrayList<TMallConsumeClassFeeClass> vecClass = null;

  public String className()
  {
    return "Apollo.TRespGetMallConsumeClassFeeClassList";
  }

  public String fullClassName() {
    return "com.qt.Apollo.TRespGetMallConsumeClassFeeClassList";
  }

  public TRespGetMallConsumeClassFeeClassList()
  {
    setVecClass(this.vecClass);
  }

  public TRespGetMallConsumeClassFeeClassList(ArrayList<TMallConsumeClassFeeClass> vecClass)
  {
    setVecClass(vecClass);
  }

  public ArrayList<TMallConsumeClassFeeClass> getVecClass() {
    return this.vecClass;
  }

  public void setVecClass(ArrayList<TMallConsumeClassFeeClass> vecClass) {
    this.vecClass = vecClass;
  }

  public boolean equals(Object o)
  {
    if (o == null) {
      return false;
    }
    TRespGetMallConsumeClassFeeClassList other = (TRespGetMallConsumeClassFeeClassList)o;

    return JceUtil.equals(this.vecClass, other.vecClass);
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
      // Object.clone copies field references only, so the copy and this object share one vecClass
      // list.
      copy = super.clone();
    } catch (CloneNotSupportedException e) {
      assert (false);
    }
    return copy;
  }

  public void writeTo(JceOutputStream os) {
    os.write(this.vecClass, 0);
  }

  /**
   * Shared by every instance and built once, on the first readFrom; its single empty element tells
   * the stream what type each decoded list entry is.
   */
  static ArrayList<TMallConsumeClassFeeClass> cache_vecClass;
  public void readFrom(JceInputStream is) {
    if (cache_vecClass == null) {
      cache_vecClass = new ArrayList();
      TMallConsumeClassFeeClass feeClass = new TMallConsumeClassFeeClass();
      cache_vecClass.add(feeClass);
    }
    // Tag 0 is read as required, so input without it fails the read; the tag number must stay
    // equal to the one writeTo uses.
    setVecClass((ArrayList)is.read(cache_vecClass, 0, true));
  }

  public void display(StringBuilder sb, int level) {
    JceDisplayer displayer = new JceDisplayer(sb, level);
    displayer.display(this.vecClass, "vecClass");
  }
}
