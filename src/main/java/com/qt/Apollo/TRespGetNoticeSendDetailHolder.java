/*
 * Mutable box for one TRespGetNoticeSendDetail; value stays null until set.
 */
package com.qt.Apollo;

public final class TRespGetNoticeSendDetailHolder
{
  public TRespGetNoticeSendDetail value;

  public TRespGetNoticeSendDetailHolder()
  {
  }

  public TRespGetNoticeSendDetailHolder(TRespGetNoticeSendDetail value)
  {
    this.value = value;
  }
}
