/*
 * Wraps one TRespZones in a public field; no-argument constructor leaves it null.
 */
package com.qt.Apollo;

public final class TRespZonesHolder{
    public TRespZones value;


	public TRespZonesHolder() {
		super();
		
	}
	public TRespZonesHolder(TRespZones value_) {
		this.value = value_;
		
	}
	
}
