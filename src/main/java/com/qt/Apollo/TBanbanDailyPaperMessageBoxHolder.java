/*
 * Mutable box whose public value a callee sets to hand back a TBanbanDailyPaperMessageBox.
 */
package com.qt.Apollo;

public final class TBanbanDailyPaperMessageBoxHolder  {

	public TBanbanDailyPaperMessageBox value;

	public TBanbanDailyPaperMessageBoxHolder() {
	}

	public TBanbanDailyPaperMessageBoxHolder(TBanbanDailyPaperMessageBox value) {
		this.value = value;
	}
}
