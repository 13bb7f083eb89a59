/*
 * Mutable box for one TRespGetNoticeMsg; value is null until set.
 */
package com.qt.Apollo;

public final class TRespGetNoticeMsgHolder
{
  public TRespGetNoticeMsg value;

  public TRespGetNoticeMsgHolder()
  {
  }

  public TRespGetNoticeMsgHolder(TRespGetNoticeMsg value)
  {
    this.value = value;
  }
}
