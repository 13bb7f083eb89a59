/*
 * Mutable box for one TRespGetParentChildren; value stays null until set.
 */
package com.qt.Apollo;

public final class TRespGetParentChildrenHolder
{
  public TRespGetParentChildren value;

  public TRespGetParentChildrenHolder()
  {
  }

  public TRespGetParentChildrenHolder(TRespGetParentChildren value)
  {
    this.value = value;
  }
}
