/*
 * Plain holder for one city with its name, code and district list. toString returns the name, so
 * anything that prints the object shows the city name.
 */
package com.android.wheel.province;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市：名称、编码和下属区县。
 */
public class CityModel {

	private String name;
	private String code;
	/**
	 * The list starts empty, so getDistrictList returns null only if the full constructor or the
	 * setter was given null.
	 */
	private List<DistrictModel> districtList = new ArrayList<DistrictModel>();

	public CityModel() {
	}

	public CityModel(String name, String code, List<DistrictModel> districtList) {
		this.name = name;
		this.code = code;
		this.districtList = districtList;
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

	public List<DistrictModel> getDistrictList() {
		return districtList;
	}

	public void setDistrictList(List<DistrictModel> districtList) {
		this.districtList = districtList;
	}

	@Override
	public String toString() {
		return name;
	}
}
