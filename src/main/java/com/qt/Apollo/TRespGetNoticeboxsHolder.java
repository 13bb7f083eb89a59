/*
 * Mutable box for one TRespGetNoticeboxs; value stays null until set.
 */
package com.qt.Apollo;

public final class TRespGetNoticeboxsHolder
{
  public TRespGetNoticeboxs value;

  public TRespGetNoticeboxsHolder()
  {
  }

  public TRespGetNoticeboxsHolder(TRespGetNoticeboxs value)
  {
    this.value = value;
  }
}
