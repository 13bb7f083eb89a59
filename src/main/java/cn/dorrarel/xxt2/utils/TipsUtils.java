/*
 * Loads JSON assets and answers lookups against data cached on App: hint messages keyed by code,
 * and a city list parsed by Gson. getJson feeds getTipsJson and getCityHolder. The getTips and
 * getCity lookups read App's cached objects and return null when nothing matches or anything
 * throws.
 */
package cn.dorrarel.xxt2.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;

import cn.dorrarel.xxt2.activity.contact.pojos.City;
import cn.dorrarel.xxt2.activity.contact.pojos.CityHolder;
import cn.dorrarel.xxt2.common.App;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TipsUtils {

	/**
	 * Lines are joined without separators, so newlines are dropped. On a read error, whatever was
	 * read up to that point is returned.
	 */
	public static String getJson(Context context, String fileName) {
		StringBuilder stringBuilder = new StringBuilder();
		try {
			AssetManager assetManager = context.getAssets();
			BufferedReader bf = new BufferedReader(new InputStreamReader(
					assetManager.open(fileName)));
			String line;
			while ((line = bf.readLine()) != null) {
				stringBuilder.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return stringBuilder.toString();
	}

	public static JSONObject getTipsJson(Context context, String filename) {
		JSONObject json = null;
		try {
			// Null when the asset text does not parse as a JSON object.
			json = new JSONObject(getJson(context, filename));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

	public static String getTips(Activity act, String code) {
		try {
			// The first four characters pick the hint group, and the whole code picks the message.
			// For "1000102", the entry whose model is "1000" is searched for a hint whose code is
			// "1000102". A code shorter than four characters throws and ends in null.
			String model = code.substring(0, 4);
			JSONArray jArray = ((App) act.getApplication()).getJsonTips()
					.getJSONArray("hints");
			int len = jArray.length();
			for (int i = 0; i < len; i++) {
				JSONObject modelJson = jArray.getJSONObject(i);
				if (model.equals(modelJson.getString("model"))) {
					JSONArray hintJsons = modelJson.getJSONArray("hint");
					int length = hintJsons.length();
					for (int j = 0; j < length; j++) {
						JSONObject hintJson = hintJsons.getJSONObject(j);
						if (code.equals(hintJson.getString("code")))
							return hintJson.getString("message");
					}
					continue;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static CityHolder getCityHolder(Context context, String filename) {
		CityHolder holder = null;
		try {
			Gson gson = new Gson();
			// Null on any read or Gson parse failure.
			holder = gson.fromJson(getJson(context, filename), CityHolder.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return holder;
	}

	public static List<City> getCitys(Activity act) {
		List<City> citys = null;
		try {
			citys = ((App) act.getApplication()).getCityHolder().getCitys();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return citys;
	}

	/**
	 * Linear scan where the first city whose code equals the argument wins. A missing holder or
	 * list ends in null through the catch.
	 */
	public static City getCityByCode(Activity act, String code) {
		try {
			List<City> citys = ((App) act.getApplication()).getCityHolder()
					.getCitys();
			for (City city : citys)
				if (city.getCode().equals(code))
					return city;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static City getCityByName(Activity act, String name) {
		try {
			List<City> citys = ((App) act.getApplication()).getCityHolder()
					.getCitys();
			for (City city : citys)
				if (city.getName().equals(name))
					return city;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Compares areaId against each city's code, the same field getCityByCode uses.
	 */
	public static City getCityByAreaId(Activity act, String areaId) {
		try {
			List<City> citys = ((App) act.getApplication()).getCityHolder()
					.getCitys();
			for (City city : citys)
				if (city.getCode().equals(areaId))
					return city;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
