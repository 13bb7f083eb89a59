/*
 * Shows a bottom-anchored dialog with two linked wheels for choosing a province and then a city,
 * read from the province_data.xml asset by a SAX XmlParserHandler. Each constructor parses the
 * data before any view exists; onCreate then binds the wheels, and initData fills the province
 * wheel and, through updateCities, the city wheel. Turning the province wheel rebuilds the city
 * wheel, turning the city wheel updates the tracked city name, and the sure button passes names
 * and codes to the listener given to show(l).
 */
package com.android.wheel.province;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.utils.StringUtil;

import com.android.wheel.widget.OnWheelChangedListener;
import com.android.wheel.widget.WheelView;
import com.android.wheel.widget.adapters.ArrayWheelAdapter;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class ProvinceWheelDialog extends Dialog implements View.OnClickListener, OnWheelChangedListener {

	protected String mCurrentProviceName;
	/**
	 * Selected city name; when the chosen province has no cities it keeps whatever value it held
	 * before.
	 */
	protected String mCurrentCityName;
	protected String mCurrentDistrictName = "";
	private Context mContext;
	private WheelView mViewProvince;
	private WheelView mViewCity;

	// 所有省
	private List<ProvinceModel> mProvinces = new ArrayList<ProvinceModel>();

	// 用户选择

	private OnSelectedListener listener;

	public interface OnSelectedListener {

		public void onSelected(String provinceName, String provinceCode, String cityName, String cityCode);

	}

	public ProvinceWheelDialog(Context context) {
		super(context, R.style.BottomNotiDialog);

		this.mContext = context;
		initProvinceDatas();
	}

	/**
	 * Like the one-argument constructor, this loads the province data.
	 */
	public ProvinceWheelDialog(Context context, int theme) {
		super(context, R.style.BottomNotiDialog);
		this.mContext = context;
		initProvinceDatas();

	}

	/**
	 * This constructor also loads the province data.
	 */
	public ProvinceWheelDialog(Context context, boolean flag, DialogInterface.OnCancelListener listener) {
		super(context, flag, listener);
		this.mContext = context;
		initProvinceDatas();

	}

	/**
	 * 解析省市区的XML数据
	 */
	protected void initProvinceDatas() {
		AssetManager asset = mContext.getAssets();
		try {
			InputStream input = asset.open("province_data.xml");
			// 创建一个解析xml的工厂对象
			SAXParserFactory spf = SAXParserFactory.newInstance();
			// 解析xml
			SAXParser parser = spf.newSAXParser();
			XmlParserHandler handler = new XmlParserHandler();
			parser.parse(input, handler);
			input.close();
			// 获取解析出来的数据
			mProvinces = handler.getDataList();

			// Seeds the names with the first province and its first city; a first province without
			// cities leaves the city name null.
			if (!StringUtil.listIsEmpty(mProvinces)) {
				mCurrentProviceName = mProvinces.get(0).getName();
				if (!StringUtil.listIsEmpty(mProvinces.get(0).getCityList())) {
					mCurrentCityName = mProvinces.get(0).getCityList().get(0).getName();
				}
			}

		} catch (Throwable e) {
			// A failure before the parsed list is assigned leaves mProvinces as its initial empty
			// list; the error is only printed, not rethrown.
			e.printStackTrace();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_province);

		mViewProvince = (WheelView) findViewById(R.id.id_province);
		mViewCity = (WheelView) findViewById(R.id.id_city);
		Button mBtnCancel = (Button) findViewById(R.id.btn_cancel);
		Button mBtnSure = (Button) findViewById(R.id.btn_sure);

		mViewProvince.addChangingListener(this);
		mViewCity.addChangingListener(this);
		mBtnCancel.setOnClickListener(this);
		mBtnSure.setOnClickListener(this);

		// 设置点击外部可以消失
		setCanceledOnTouchOutside(true);
		getWindow().setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置

		initData();

	}

	/**
	 * 初始化省市区的wheel数据
	 */
	private void initData() {

		// 设置省的数据
		mViewProvince.setViewAdapter(new ArrayWheelAdapter<ProvinceModel>(mContext, mProvinces));

		mViewProvince.setVisibleItems(7);
		mViewCity.setVisibleItems(7);
		updateCities();

	}

	/**
	 * 根据省的数据更新
	 */
	private void updateCities() {
		// Indexes mProvinces at the wheel position, so the parsed list must hold at least one
		// province when this runs.
		int pCurrent = mViewProvince.getCurrentItem();
		mCurrentProviceName = mProvinces.get(pCurrent).getName();
		List<CityModel> cityList = mProvinces.get(pCurrent).getCityList();

		if (StringUtil.listIsEmpty(cityList)) {// 市级数据是空的
			cityList = new ArrayList<CityModel>();
		}

		// An empty adapter stands in when the province has no cities, and the city wheel returns
		// to row 0 so its index stays inside the new list.
		mViewCity.setViewAdapter(new ArrayWheelAdapter<CityModel>(mContext, cityList));
		mViewCity.setCurrentItem(0);
		if (!StringUtil.listIsEmpty(cityList)) {
			mCurrentCityName = cityList.get(0).getName();
		}

	}

	public void show(OnSelectedListener l) {
		// Storing the listener after show() is enough because it is read only when the sure button
		// is clicked; a null argument keeps any earlier listener.
		show();
		if (null != l)
			this.listener = l;
	}

	/**
	 * 滚轮触发
	 */
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (wheel == mViewProvince) {
			updateCities();
		} else if (wheel == mViewCity) {

			int currPro = mViewProvince.getCurrentItem();
			int currCity = mViewCity.getCurrentItem();

			if (!StringUtil.listIsEmpty(mProvinces.get(currPro).getCityList())) {
				// Looks up the city in the current province's list by the city wheel index;
				// provinces without cities leave the name unchanged.
				mCurrentCityName = mProvinces.get(currPro).getCityList().get(currCity).getName();
			}
		}

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_sure:
			dismiss();
			if (listener != null) {
				int currPro = mViewProvince.getCurrentItem();
				int currCity = mViewCity.getCurrentItem();
				// Names come from the tracked fields while codes are read from the wheel
				// positions; a province without cities reports an empty city code.
				String proCode = mProvinces.get(currPro).getCode();
				String cityCode = "";
				if (!StringUtil.listIsEmpty(mProvinces.get(currPro).getCityList())) {
					cityCode = mProvinces.get(currPro).getCityList().get(currCity).getCode();
				}
				listener.onSelected(mCurrentProviceName, proCode, mCurrentCityName, cityCode);
			}

			break;

		case R.id.btn_cancel:
			dismiss();
			break;

		default:
			break;
		}

	}
}
