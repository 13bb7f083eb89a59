/*
 * Root of the tree, holding a province's name, code and cities. toString gives the name, so
 * printing the object shows the province name.
 */
package com.android.wheel.province;

import java.util.ArrayList;
import java.util.List;

/**
 * 省：名称、编码和下属城市。
 */
public class ProvinceModel {

	private String name;
	private String code;
	/**
	 * The list starts empty, so a province made with the no-argument constructor can take cities
	 * at once.
	 */
	private List<CityModel> cityList = new ArrayList<CityModel>();

	public ProvinceModel() {
	}

	public ProvinceModel(String name, String code, List<CityModel> cityList) {
		this.name = name;
		this.code = code;
		this.cityList = cityList;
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

	public List<CityModel> getCityList() {
		return cityList;
	}

	public void setCityList(List<CityModel> cityList) {
		this.cityList = cityList;
	}

	@Override
	public String toString() {
		return name;
	}
}
