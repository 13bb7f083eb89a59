/*
 * Mutable box for one TRespGetMallConsumeClassFeeClassList; value stays null unless passed in or
 * assigned.
 */
package com.qt.Apollo;

public final class TRespGetMallConsumeClassFeeClassListHolder
{
  public TRespGetMallConsumeClassFeeClassList value;

  public TRespGetMallConsumeClassFeeClassListHolder()
  {
  }

  public TRespGetMallConsumeClassFeeClassListHolder(TRespGetMallConsumeClassFeeClassList value)
  {
    this.value = value;
  }
}
