/*
 * Stand-in for the Umeng social share SDK, which no registry serves: the entity handed back with
 * a share result (what was shared).
 */
package com.umeng.socialize.bean;

public class SocializeEntity {

	private final String descriptor;

	public SocializeEntity(String descriptor) {
		this.descriptor = descriptor;
	}

	public String getDescriptor() {
		return descriptor;
	}
}
