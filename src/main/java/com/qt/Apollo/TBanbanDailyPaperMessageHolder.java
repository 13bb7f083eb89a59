/*
 * Mutable box whose public value a callee sets to hand back a TBanbanDailyPaperMessage.
 */
package com.qt.Apollo;

public final class TBanbanDailyPaperMessageHolder  {

	public TBanbanDailyPaperMessage value;

	public TBanbanDailyPaperMessageHolder() {
	}

	public TBanbanDailyPaperMessageHolder(TBanbanDailyPaperMessage value) {
		this.value = value;
	}
}
