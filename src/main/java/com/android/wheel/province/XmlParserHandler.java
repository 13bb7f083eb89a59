/*
 * SAX handler that builds the province list while parsing. A start tag opens a province or a city
 * model, and district tags go straight into the open city. End tags attach the finished city to
 * its province and the finished province to the result. Only one province and one city are open at
 * a time, so the nesting must be province, then city, then district.
 */
package com.android.wheel.province;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析省市区 XML（assets/province_data.xml）：
 * &lt;province name code&gt;&lt;city name code&gt;&lt;district name code/&gt;&lt;/city&gt;&lt;/province&gt;
 */
public class XmlParserHandler extends DefaultHandler {

	private final List<ProvinceModel> provinceList = new ArrayList<ProvinceModel>();
	/**
	 * These hold the currently open province and city; each is reset to null on its end tag.
	 */
	private ProvinceModel provinceModel;
	private CityModel cityModel;

	public List<ProvinceModel> getDataList() {
		return provinceList;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes)
			throws SAXException {
		// Parsers without namespace support may leave localName empty, so the qualified name is
		// used in that case.
		String tag = localName == null || localName.length() == 0 ? qName : localName;
		if ("province".equals(tag)) {
			provinceModel = new ProvinceModel(attributes.getValue("name"), attributes.getValue("code"),
					new ArrayList<CityModel>());
		} else if ("city".equals(tag)) {
			cityModel = new CityModel(attributes.getValue("name"), attributes.getValue("code"),
					new ArrayList<DistrictModel>());
		} else if ("district".equals(tag) && cityModel != null) {
			cityModel.getDistrictList().add(
					new DistrictModel(attributes.getValue("name"), attributes.getValue("code")));
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		String tag = localName == null || localName.length() == 0 ? qName : localName;
		if ("city".equals(tag) && cityModel != null) {
			// A city closed outside a province is discarded rather than added anywhere.
			if (provinceModel != null) {
				provinceModel.getCityList().add(cityModel);
			}
			cityModel = null;
		} else if ("province".equals(tag) && provinceModel != null) {
			provinceList.add(provinceModel);
			provinceModel = null;
		}
	}
}
