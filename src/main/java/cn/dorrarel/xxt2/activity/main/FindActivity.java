/*
 * Builds the "发现" screen from a fixed list of three Function entries made by initFunction.
 * updateUI takes the entries with Id 103 and 104 out of that list and shows them as two header
 * rows that open PublicNumberActivity and ClassFeeListActivity. setLayoutByFunction then inflates
 * one row for each remaining entry into the LinearLayout. Row clicks go through getSkipIntent,
 * which only builds an intent for Fid 199, using a URL from getUrl to open TeachOnlineActivity.
 * getFunctionData separately sends a GetMenu request over mConnect with this activity passed as
 * the callback.
 */
package cn.dorrarel.xxt2.activity.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classfee.ClassFeeListActivity;
import cn.dorrarel.xxt2.activity.publicnumber.PublicNumberActivity;
import cn.dorrarel.xxt2.activity.webview.TeachOnlineActivity;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.utils.ActivityManagerCommon;
import cn.dorrarel.xxt2.utils.AsyncImageLoader;
import cn.dorrarel.xxt2.utils.DateUtil;
import cn.dorrarel.xxt2.utils.Icon;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.websocket.pojos.Function;
import cn.dorrarel.xxt2.websocket.pojos.GetMenu;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * 发现
 * 
 */
public class FindActivity extends BaseActivity implements View.OnClickListener {

	// 公众号
	private final int PUBLIC_ID = 103;
	/**
	 * Rebuilt by initFunction on every updateUI; entries shown in the header rows are removed, so
	 * what is left is exactly the set of list rows.
	 */
	private List<Function> funtions;
	private RelativeLayout publicLayout;
	private RelativeLayout classFeeLayout;
	private ImageView publicIcon;
	private ImageView classFeeIcon;
	private TextView publicName;
	private TextView classFeeName;
	private View lineTop;
	private View lineBottom;
	private ImageView lineCenter;
	private LinearLayout layout;

	// 下载图片
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before init, because init's findViewById calls look up views
		// inside it.
		setContentViewWithTop(R.layout.activity_function);
		ActivityManagerCommon.getScreenManager().pushActivity(this);
		init();
	}

	private void init() {
		publicLayout = (RelativeLayout) findViewById(R.id.function_public);
		publicIcon = (ImageView) findViewById(R.id.function_public_icon);
		publicName = (TextView) findViewById(R.id.function_public_name);
		classFeeLayout = (RelativeLayout) findViewById(R.id.function_class_fee);
		classFeeIcon = (ImageView) findViewById(R.id.function_class_fee_icon);
		classFeeName = (TextView) findViewById(R.id.function_class_fee_name);
		lineTop = (View) findViewById(R.id.function_line_top);
		lineBottom = (View) findViewById(R.id.function_line_bottom);
		lineCenter = (ImageView) findViewById(R.id.function_line_center);
		layout = (LinearLayout) findViewById(R.id.function_layout);
		setTopTitle("发现");
		hideLeftIconButton();

		// Runs only after every view field has been assigned, since updateUI writes to all of
		// them.
		updateUI();
	}

	/**
	 * With the fixed list, Id 103 is found, Ids 103 and 104 fill the header, and only the Id 102
	 * entry is left, giving one list row with its divider hidden.
	 */
	private void updateUI() {
		initFunction();
		// 获取公众号
		Function function = checkNumberPublicFromFunctions(funtions, PUBLIC_ID);

		// With no public-account entry, the whole header block and its dividers are hidden, and
		// every entry goes to the list below.
		if (function == null) {
			publicLayout.setVisibility(View.GONE);
			classFeeLayout.setVisibility(View.GONE);
			lineTop.setVisibility(View.GONE);
			lineBottom.setVisibility(View.GONE);
			lineCenter.setVisibility(View.GONE);
		} else {
			publicLayout.setVisibility(View.VISIBLE);
			lineTop.setVisibility(View.VISIBLE);
			lineBottom.setVisibility(View.VISIBLE);
			lineCenter.setVisibility(View.VISIBLE);
			publicLayout.setOnClickListener(this);
			publicIcon.setImageResource(Icon.findIconById((int) function.Fid));
			publicName.setText(function.Name);
			// Removing the entry keeps it from also being drawn as a list row.
			funtions.remove(function);
			// fc is used without a null check, so this branch needs an Id 104 entry in the list;
			// initFunction adds one.
			Function fc = checkNumberPublicFromFunctions(funtions, 104);
			classFeeLayout.setVisibility(View.VISIBLE);
			classFeeLayout.setOnClickListener(this);
			classFeeIcon.setImageResource(Icon.findIconById((int) fc.Fid));
			classFeeName.setText(fc.Name);
			funtions.remove(fc);

		}
		setLayoutByFunction(funtions);
	}

	/**
	 * The list is built in the order 103, 104, 102. The third entry has Fid 199, which routes its
	 * click to a web page. Its Params hold a base URL as the first Value and a "&uid=" key that
	 * getUrl fills with the current identity id.
	 */
	private void initFunction() {
		funtions = new ArrayList<Function>();
		Function function1 = new Function();
		function1.Id = 103;
		function1.Fid = 103;
		function1.Name = "公众号";
		function1.Icon = "";
		funtions.add(function1);
		Function function2 = new Function();
		function2.Id = 104;
		function2.Fid = 104;
		function2.Name = "班费";
		function2.Icon = "";
		funtions.add(function2);
		Function function3 = new Function();
		function3.Id = 102;
		function3.Fid = 199;
		function3.Name = "青豆派兑";
		function3.Icon = "";
		List<Function.Params> paramslist = new ArrayList<Function.Params>();
		Function.Params params = new Function.Params();
		params.Key = "Url";
		params.Value = "http://shop.example/api.aspx?";
		Function.Params params1 = new Function.Params();
		params1.Key = "&uid=";
		params1.Value = "1";
		paramslist.add(params);
		paramslist.add(params1);
		function3.Params = paramslist;
		funtions.add(function3);
	}

	/**
	 * Clearing first stops repeated updates from stacking rows. The last index gets isLast true so
	 * its divider is hidden. For example, with size 1, index 0 is the last row and the method
	 * returns right after adding it. An empty list adds nothing.
	 */
	private void setLayoutByFunction(List<Function> list) {
		layout.removeAllViews();
		for (int index = 0; index < list.size(); index++) {
			if (index == list.size() - 1) {
				View view = setLayoutUI(list.get(index), true);
				layout.addView(view);
				return;
			}
			View view = setLayoutUI(list.get(index), false);
			layout.addView(view);
		}
	}

	/**
	 * The item is inflated without a parent and returned for the caller to add to the layout.
	 */
	private View setLayoutUI(final Function function, boolean isLast) {
		View view = LayoutInflater.from(FindActivity.this).inflate(
				R.layout.activity_function_item, null);
		RelativeLayout layout = (RelativeLayout) view
				.findViewById(R.id.function_item);
		ImageView icon = (ImageView) view.findViewById(R.id.function_item_icon);
		TextView name = (TextView) view.findViewById(R.id.function_item_name);
		ImageView line = (ImageView) view.findViewById(R.id.function_item_line);
		// 此处下载图片
		if (function.Fid == 199) {
			if (TextUtils.isEmpty(function.Icon)) {
				icon.setImageResource(Icon.findIconById(function.Id));
			} else {
				imageLoader.displayImage(
						AsyncImageLoader.getThumbImageUrl(48, function.Icon),
						icon, options, animateFirstListener);
			}
		} else {
			icon.setImageResource(Icon.findIconById((int) function.Fid));
		}

		name.setText(function.Name);
		line.setVisibility(isLast ? View.GONE : View.VISIBLE);
		layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// function is final, so each row's listener keeps its own entry; a null intent
				// means the row has no target and the click does nothing.
				Intent intent = getSkipIntent((int) function.Fid, function);
				if (intent != null) {
					startActivity(intent);
				}
			}
		});
		return view;
	}

	/**
	 * 从列表中按id获取功能
	 */
	private Function checkNumberPublicFromFunctions(List<Function> list,
			int id) {
		// Matches on Id only, not Fid, and returns the first match. A null list or no match yields
		// null.
		if (list != null) {
			for (Function function : list) {
				if (function.Id == id) {
					return function;
				}
			}
		}
		return null;
	}

	/**
	 * 获取跳转至各模块的intent
	 */
	private Intent getSkipIntent(int fid, Function function) {
		// Only Fid 199 produces an intent, carrying the built URL as "Value" and the entry name as
		// "Name". Any other Fid returns null.
		Intent intent = new Intent();
		switch (fid) {
		case 199:
			String url = getUrl(function.Params);
			intent.putExtra("Value", url);
			intent.putExtra("Name", function.Name);
			intent.setClass(FindActivity.this, TeachOnlineActivity.class);
			break;
		default:
			intent = null;
			break;
		}
		return intent;
	}

	/**
	 * 根据参数获取Url地址
	 */
	private String getUrl(List<Function.Params> paramslist) {
		// The first element supplies only its Value as the base; its Key is ignored. Each later
		// element is appended as Key followed by Value, and is skipped if either is empty. A Key
		// containing "uid" gets the current identity id instead of its stored Value. With the
		// fixed list, the result is the base followed by "&uid=" and the identity id, and the
		// stored "1" is never used. A null or empty list gives "".
		String url = "";
		if (paramslist != null && paramslist.size() != 0) {
			url = paramslist.get(0).Value;
			if (paramslist.size() > 1) {
				StringBuffer sb = new StringBuffer();
				sb.append(url);
				for (int i = 0; i < paramslist.size(); i++) {
					if (i > 0) {// i为0时已经初始化过了，无需再重复取
						if (!TextUtils.isEmpty(paramslist.get(i).Key)
								&& !TextUtils.isEmpty(paramslist.get(i).Value)) {// 如果参数为空，则不拼接
							if (paramslist.get(i).Key.contains("uid")) {
								sb.append(paramslist.get(i).Key);
								sb.append(getCurrentIdentityId());
							} else {
								sb.append(paramslist.get(i).Key);
								sb.append(paramslist.get(i).Value);
							}
						}
					}
				}
				url = sb.toString();
			} 
		}
		return url;
	}

	/**
	 * Clears the image disk cache, then sends GetMenu command 11005, type 1, with a fresh UUID as
	 * Number. The request goes out without a progress dialog, and this activity is passed to
	 * writeText as the callback.
	 */
	public void getFunctionData() {
		imageLoader.clearDiskCache();
		GetMenu param = new GetMenu();
		param.Command = 11005;
		param.Type = 1;
		param.Number = StringUtil.getUUID();
		mConnect.setShowDialog(false);
		mConnect.writeText(param, this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back calls launchHome and then still falls through to the default key handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			launchHome();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 判断当前时间是否与之前存储的时间为同一天
	 */
	private boolean isToday() {
		// A stored time under "work_now_time" plus the identity id is compared with now as day
		// strings from DateUtil.getDay. A missing key reads as 0, the epoch, so it matches only if
		// today falls on that day.
		long nowTime = System.currentTimeMillis();
		long oldTime = mPreHelper.getLong("work_now_time"
				+ getCurrentIdentityId(), 0);
		Date nowDate = new Date(nowTime);
		Date oldDate = new Date(oldTime);
		String now = DateUtil.getDay(nowDate);
		String old = DateUtil.getDay(oldDate);
		if (now.equals(old)) {
			return true;
		}
		return false;
	}

	/**
	 * displayedImages is static, so it is shared by every instance and kept for the whole process.
	 * A URI is only ever added to it, never removed. A null bitmap leaves the view untouched;
	 * otherwise the 500 ms fade runs once per URI.
	 */
	private static class AnimateFirstDisplayListener extends
			SimpleImageLoadingListener {

		static final List<String> displayedImages = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}

	/**
	 * Only the two header rows register this listener; list rows use their own listeners from
	 * setLayoutUI.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.function_public:
			Intent in = new Intent(FindActivity.this, PublicNumberActivity.class);
			startActivity(in);
			break;
		case R.id.function_class_fee:
			Intent intent = new Intent(FindActivity.this,
					ClassFeeListActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}

	}

}
