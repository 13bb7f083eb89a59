/*
 * Wraps the city list in the single field citys, which stays null until it is set.
 */
package cn.dorrarel.xxt2.activity.contact.pojos;

import java.util.List;

/**
 * 城市列表（assets/city.json 的根：{"citys":[...]}）。
 */
public class CityHolder {

	private List<City> citys;

	public List<City> getCitys() { return citys; }
	public void setCitys(List<City> citys) { this.citys = citys; }
}
