/*
 * Leaf of the province, city and district tree, holding a name and a code. toString yields the
 * name for display by anything that prints the object.
 */
package com.android.wheel.province;

/**
 * 区县：名称和编码。
 */
public class DistrictModel {

	private String name;
	private String code;

	public DistrictModel() {
	}

	public DistrictModel(String name, String code) {
		this.name = name;
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return name;
	}
}
