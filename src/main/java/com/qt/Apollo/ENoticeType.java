/*
 * Typesafe enumeration of ten notice categories with codes 0 to 9, each held as one shared
 * ENoticeType object. Construction stores every object in the constants array at its slot, which
 * here always equals its code. The convert methods look objects up by code or by label with a
 * linear scan.
 */
package com.qt.Apollo;

import java.io.Serializable;

public final class ENoticeType implements Serializable
{
  public static final int _ESYSTEM = 0;
  public static final int _EHOMEWORK = 1;
  public static final int _EGUARDIAN_NOTIFY = 2;
  public static final int _ESCHOOL_EXPRESSION = 3;
  public static final int _EURDENCY_NOTIFY = 4;
  public static final int _ESCORE_NOTIFY = 5;
  public static final int _EINVITE = 6;
  public static final int _ETEACHER_NOTIFY = 7;
  public static final int _EMENU = 8;
  public static final int _EClASS_FEE = 9;

  /**
   * Holds exactly ten entries, one per constant. Every slot from 0 to 9 is filled, so the convert
   * scans never meet a null.
   */
  private static ENoticeType[] constants = new ENoticeType[10];

  public static final ENoticeType ESYSTEM = new ENoticeType(0, 0, "ESYSTEM"); // 系统消息/其他类型;
  public static final ENoticeType EHOMEWORK = new ENoticeType(1, 1, "EHOMEWORK");// 功课;
  public static final ENoticeType EGUARDIAN_NOTIFY = new ENoticeType(2, 2,"EGUARDIAN_NOTIFY"); // 家长通知;
  public static final ENoticeType ESCHOOL_EXPRESSION = new ENoticeType(3, 3,"ESCHOOL_EXPRESSION");// 学校通知;
  public static final ENoticeType EURDENCY_NOTIFY = new ENoticeType(4, 4,"EURDENCY_NOTIFY");// 紧急通知;
  public static final ENoticeType ESCORE_NOTIFY = new ENoticeType(5, 5,"ESCORE_NOTIFY");// 成绩通知;
  public static final ENoticeType EINVITE = new ENoticeType(6, 6,"EINVITE");// 邀请;
  public static final ENoticeType ETEACHER_NOTIFY = new ENoticeType(7, 7,"ETEACHER_NOTIFY");// 老师发信
  public static final ENoticeType EMENU = new ENoticeType(8, 8,"EMENU");
  public static final ENoticeType EClASS_FEE = new ENoticeType(9, 9,"EClASS_FEE");// 班费

  /**
   * Because slot equals code, convert(9) finds EClASS_FEE on the last of ten comparisons. Codes
   * outside 0 to 9 fall through to the assert, which throws under -ea and otherwise lets null be
   * returned.
   */
  public static ENoticeType convert(int value)
  {
    for (int i = 0; i < constants.length; ++i)
    {
      if (constants[i].value() == value)
        return constants[i];
    }
    assert(false);
    return null;
  }

  public static ENoticeType convert(String name)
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

  private ENoticeType(int i, int value, String label)
  {
    this.label = label;
    this.value = value;
    constants[i] = this;
  }
}
