/*
 * Wraps one TResponseUpgrade in a public field; no-argument constructor leaves it null.
 */
package com.qt.Apollo;

public final class TResponseUpgradeHolder{
    public TResponseUpgrade value;


	public TResponseUpgradeHolder() {
		super();
		
	}
	public TResponseUpgradeHolder(TResponseUpgrade value_) {
		this.value = value_;
		
	}
	
}
