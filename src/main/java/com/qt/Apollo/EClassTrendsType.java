/*
 * Typesafe enumeration of three class-trend kinds with codes 0 to 2. Each constructor call stores
 * its object in the constants slot named by its first argument, and the convert methods scan those
 * slots to turn a code or label back into the shared object.
 */
package com.qt.Apollo;

import java.io.Serializable;

public final class EClassTrendsType implements Serializable
{
  public static final int _ECTT_ALL = 0;
  public static final int _ECTT_PARTRIARCH_JOIN = 1;
  public static final int _ECTT_TEACHER_JOIN = 2;
  private static EClassTrendsType[] constants = new EClassTrendsType[3]; 
  public static final EClassTrendsType ECTT_ALL = new EClassTrendsType(0, 0, "ECTT_ALL");
  public static final EClassTrendsType ECTT_PARTRIARCH_JOIN = new EClassTrendsType(1, 1,"ECTT_PARTRIARCH_JOIN");
  public static final EClassTrendsType ECTT_TEACHER_JOIN = new EClassTrendsType(2, 2,"ECTT_TEACHER_JOIN");

  /**
   * Slot and code coincide here, so convert(2) returns ECTT_TEACHER_JOIN. Any other code asserts
   * under -ea or returns null.
   */
  public static EClassTrendsType convert(int value)
  {
    for (int i = 0; i < constants.length; ++i)
    {
      if (constants[i].value() == value)
        return constants[i];
    }
    assert(false);
    return null;
  }

  public static EClassTrendsType convert(String name)
  {
    for (int i = 0; i < constants.length; ++i)
    {
      if (constants[i].toString().equals(name))
        return constants[i];
    }
    assert(false);
    return null;
  }

  public int value()
  {
    return value;
  }

  @Override
  public String toString()
  {
    return label;
  }

  private String label = new String();
  private int value;
  private EClassTrendsType(int i, int value, String label)
  {
    this.label = label;
    this.value = value;
    constants[i] = this;
  }
}
