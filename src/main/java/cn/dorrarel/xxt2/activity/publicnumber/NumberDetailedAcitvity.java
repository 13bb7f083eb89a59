/*
 * Shows one published message from a subscription account and lets the reader like or dislike it.
 * Header text and cached counts come from the "activitys" intent extra. loadData then sends a
 * content request (command 14005) over mConnect, and onReceived uses the reply to fill in the
 * counts and vote state and to parse the JSON body into items for NumberDetailedAdapter. When
 * items arrive, a 14011 request with Flag 0 records a view. Tapping like or dislike sends 14011
 * with Flag 1 or 2. The reply to any 14011 bumps the matching count on screen and stores it
 * through PublicBiz; goodisChecked and badisChecked decide which count that is.
 */
package cn.dorrarel.xxt2.activity.publicnumber;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.biz.PublicBiz;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.utils.DateUtil;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.websocket.pojos.AmendPublicMesage;
import cn.dorrarel.xxt2.websocket.pojos.AmendPublicMesageContentResponse;
import cn.dorrarel.xxt2.websocket.pojos.GetPublicMesageContent;
import cn.dorrarel.xxt2.websocket.pojos.GetPublicMesageContentResponse;
import cn.dorrarel.xxt2.websocket.pojos.PublicMesage;
import cn.dorrarel.xxt2.widget.ImagePagerExActivity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公众号详情
 */
public class NumberDetailedAcitvity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private PublicListView listView;
	private RelativeLayout nd_ly;
	private LinearLayout sealing_ly;
	private TextView title;
	private TextView writer;
	private TextView time;
	private LinearLayout goodLayout;
	private LinearLayout badLayout;
	private TextView goodNumber;
	private TextView badNumber;
	private CheckBox good;
	private CheckBox bad;
	private TextView reading;
	private Button option;

	private TextView titleTv;
	private NumberDetailedAdapter adapter;
	private PopupWindow pwMyPopWindow;// popupwindow
	private ListView lvPopupList;// popupwindow中的listview
	/**
	 * Set to the number of popup labels in iniPopupWindow, which is one for the single entry in
	 * strings.
	 */
	private int NUM_OF_VISIBLE_LIST_ROWS = 0;// popupwindow中的list的行

	private PublicBiz biz;
	private PublicMesage activitys;
	private long publicid;
	private Gson gson;
	private List<MsgContent.Msgitem> list;
	private float width;
	private float hight;
	/**
	 * Counts from the last content reply; the amend reply shows and stores one more than these
	 * rather than a server-sent total.
	 */
	private int reads;
	private int goods;
	private int bads;
	private List<Map<String, String>> moreList;
	/**
	 * Labels for the popup rows; the popup's click listener acts on position 0 only.
	 */
	private String[] strings = { "查看公众号" };

	/**
	 * Bound to the looper of the thread that builds the activity; onTimeOut posts what 1 so the
	 * progress bar is hidden there, while 2 to 4 only show toasts.
	 */
	public Handler hd = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				hideTopProgressBar();
				break;
			case 2:
				ToastUtil.showMessage(NumberDetailedAcitvity.this,
						getString(R.string.errcode_success));
				break;
			case 3:
				ToastUtil.showMessage(NumberDetailedAcitvity.this,
						getString(R.string.errcode_cancel));
				break;
			case 4:
				ToastUtil.showMessage(NumberDetailedAcitvity.this,
						getString(R.string.wechat_client_inavailable));
				break;
			}

		}

	};

	/**
	 * Set only when a like request is sent from this screen; the amend reply tests it before
	 * badisChecked, and when neither is set the reply is treated as the view-count reply.
	 */
	private boolean goodisChecked = false;// 点赞是否
	private boolean badisChecked = false;
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_number_detailed);
		initView();
		initData();

	}

	private void initView() {
		listView = (PublicListView) findViewById(R.id.number_detailed_list);
		nd_ly = (RelativeLayout) findViewById(R.id.nd_ly);
		sealing_ly = (LinearLayout) findViewById(R.id.sealing_ly);
		titleTv = (TextView) findViewById(R.id.top_bar_titleTv);
		title = (TextView) findViewById(R.id.number_detailed_title);
		writer = (TextView) findViewById(R.id.number_detailed_writer);
		time = (TextView) findViewById(R.id.number_detailed_time);
		goodLayout = (LinearLayout) findViewById(R.id.good_ly);
		badLayout = (LinearLayout) findViewById(R.id.bad_ly);
		good = (CheckBox) findViewById(R.id.number_detailed_good);
		bad = (CheckBox) findViewById(R.id.number_detailed_bad);
		goodNumber = (TextView) findViewById(R.id.number_detailed_good_number);
		badNumber = (TextView) findViewById(R.id.number_detailed_bad_number);

		reading = (TextView) findViewById(R.id.number_detailed_reading);
		option = (Button) findViewById(R.id.top_bar_right_btn);
		option.setVisibility(View.VISIBLE);
		option.setText("更多");
		option.setOnClickListener(this);
	}

	private void initData() {
		gson = new Gson();
		biz = new PublicBiz(this);
		// Defaults to 0 when the extra is absent; the popup compares it with the message's Infoid
		// before acting.
		publicid = getIntent().getLongExtra("publicid", 0);
		// The extras must exist and hold a PublicMesage under "activitys"; every later step
		// dereferences it.
		activitys = (PublicMesage) getIntent().getExtras().getSerializable(
				"activitys");

		titleTv.setText(activitys.getName());
		title.setText(activitys.getTitle());
		writer.setText(activitys.getAuthor());
		time.setText(DateUtil.getTimeByDayx(activitys.getDateTime()));
		WindowManager wm = this.getWindowManager();
		// Screen width less 20 pixels, passed to the adapter with the full height so it can size
		// content items.
		width = wm.getDefaultDisplay().getWidth() - 20;
		hight = wm.getDefaultDisplay().getHeight();

		// State 1 checks like and state 2 checks dislike; either one disables both boxes, so no
		// second vote can be sent from this screen.
		if (activitys.getState() == 1) {
			good.setChecked(true);
			good.setEnabled(false);
			bad.setEnabled(false);
		} else if (activitys.getState() == 2) {
			bad.setChecked(true);
			good.setEnabled(false);
			bad.setEnabled(false);
		}

		listView.setOnItemClickListener(this);

		// Votes only when neither box is checked; the box is checked and locked at once, and a
		// failed reply unchecks and re-enables both.
		goodLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!good.isChecked() && !bad.isChecked()) {
					AmendPublicMesage params = new AmendPublicMesage();
					params.Command = 14011;
					// Flag 1 marks a like; the request id is a fresh UUID.
					params.Type = 2;
					params.Mid = activitys.getMid();
					params.Flag = 1;
					params.Number = StringUtil.getUUID();
					mConnect.setShowDialog(false);
					mConnect.writeText(params, NumberDetailedAcitvity.this);
					showTopProgressBar();
					goodisChecked = true;
					good.setChecked(true);
					good.setEnabled(false);
					bad.setEnabled(false);
				}
			}
		});
		// Same flow as the like handler, but with Flag 2 and badisChecked.
		badLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!bad.isChecked() && !good.isChecked()) {
					AmendPublicMesage params = new AmendPublicMesage();
					params.Command = 14011;
					params.Type = 2;
					params.Mid = activitys.getMid();
					params.Flag = 2;
					params.Number = StringUtil.getUUID();
					mConnect.setShowDialog(false);
					mConnect.writeText(params, NumberDetailedAcitvity.this);
					showTopProgressBar();
					badisChecked = true;
					bad.setChecked(true);
					good.setEnabled(false);
					bad.setEnabled(false);
				}
			}
		});

		// Cached counts from the extra are shown until the content reply replaces them.
		reading.setText("  " + activitys.getViewCount());
		goodNumber.setText(" " + activitys.getLikeCount());
		badNumber.setText(" " + activitys.getPokeCount());
		loadData();

	}

	@Override
	public void loadData() {
		GetPublicMesageContent params = new GetPublicMesageContent();
		params.Command = 14005;
		params.Type = 1;
		params.Mid = activitys.getMid();
		params.Number = StringUtil.getUUID();
		mConnect.setShowDialog(false);
		mConnect.writeText(params, this);
		showTopProgressBar();
		// Must run before the top-bar button is used, since onClick dereferences pwMyPopWindow.
		iniPopupWindow();

	}

	@Override
	public void onReceived(IResult response) {
		// Hidden before dispatch so that any reply type clears the progress bar.
		hideTopProgressBar();
		super.onReceived(response);
		if (response instanceof GetPublicMesageContentResponse) {
			hideTopProgressBar();
			GetPublicMesageContentResponse result = (GetPublicMesageContentResponse) response;
			if (result != null && result.Result == 0
					&& result.Messagecontent != null) {
				// A Close value of 2 shows the sealing_ly overlay and skips counts, vote state and
				// content.
				if (result.Messagecontent.getClose() == 2) {
					sealing_ly.setVisibility(View.VISIBLE);
				} else {
					reads = result.Messagecontent.getViewcount();
					goods = result.Messagecontent.getLikecount();
					bads = result.Messagecontent.getPokecount();
					// A five-digit count such as 10000 widens the field to 3 ems.
					if (goods > 9999) {
						goodNumber.setEms(3);
					} else if (bads > 9999) {
						badNumber.setEms(3);
					}

					reading.setText("  " + result.Messagecontent.getViewcount());
					goodNumber.setText(" "
							+ result.Messagecontent.getLikecount());
					badNumber
							.setText(" " + result.Messagecontent.getPokecount());
					if (result.Messagecontent.getState() == 1) {
						good.setChecked(true);
						good.setEnabled(false);
						bad.setEnabled(false);
					} else if (result.Messagecontent.getState() == 2) {
						bad.setChecked(true);
						good.setEnabled(false);
						bad.setEnabled(false);
					}
					// The content string is JSON mapped onto MsgContent, an Item array of
					// Type/Content/Width/Height; on a syntax error the exception is ignored and
					// list keeps its previous value, which is null on the first load.
					try {
						MsgContent mc = gson.fromJson(
								result.Messagecontent.getContent(),
								MsgContent.class);
						// empty or null content parses to null
						if (mc != null) {
							list = mc.Item;
						}
					} catch (JsonSyntaxException e) {
					}
					// The view request is sent only when the body has items; its Flag 0 reply
					// falls to the read-count branch because neither vote flag is set.
					if (list != null && list.size() > 0) {

						adapter = new NumberDetailedAdapter(this, list, width,
								hight, imageLoader);
						listView.setAdapter(adapter);
						AmendPublicMesage params = new AmendPublicMesage();
						params.Command = 14011;
						params.Type = 2;
						params.Mid = activitys.getMid();
						params.Flag = 0;
						params.Number = StringUtil.getUUID();
						mConnect.setShowDialog(false);
						mConnect.writeText(params, this);
					}
				}

			}
		} else if (response instanceof AmendPublicMesageContentResponse) {
			hideTopProgressBar();
			AmendPublicMesageContentResponse result = (AmendPublicMesageContentResponse) response;
			if (result != null) {
				if (result.Result == 0) {
					// Vote flags are checked before the view branch; for example, a server like
					// count of 41 shows 42 and passes 42 as the like argument, with -1 for the
					// other two counts.
					if (goodisChecked) {
						good.setEnabled(false);
						bad.setEnabled(false);
						int n = goods + 1;
						if (n > 9999) {
							goodNumber.setEms(3);
						}
						goodNumber.setText(n + "");
						biz.updatePublicMesages(getCurrentIdentityId(),
								publicid, activitys.getMid(), -1, n, -1);
					} else if (badisChecked) {
						good.setEnabled(false);
						bad.setEnabled(false);
						int n = bads + 1;
						if (n > 9999) {
							badNumber.setEms(3);
						}
						badNumber.setText(n + "");
						biz.updatePublicMesages(getCurrentIdentityId(),
								publicid, activitys.getMid(), -1, -1, n);
					} else {
						// Read count plus one, e.g. 120 becomes 120 + 1 = 121, shown and passed as
						// the first count with -1 for likes and pokes.
						int c = reads + 1;
						reading.setText("  " + c);
						biz.updatePublicMesages(getCurrentIdentityId(),
								publicid, activitys.getMid(), c, -1, -1);
					}
				} else {
					// A non-zero Result unchecks and re-enables both boxes so the vote can be
					// tried again.
					good.setChecked(false);
					bad.setChecked(false);
					good.setEnabled(true);
					bad.setEnabled(true);
				}
			}
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, final View view,
			int position, long id) {
		// Only Image items react; all image URLs are gathered in list order so the pager can page
		// through every picture.
		if (list != null && list.get(position).Type.equals("Image")) {
			List<String> img = new ArrayList<String>();
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).getType().equals("Image")) {
					img.add(list.get(i).getContent());
				}
			}
			String[] strings = img.toArray(new String[img.size()]);
			// Finds the tapped image's URL in that array; if it appears twice, the first match
			// wins, and 0 is kept if none matches.
			int index = 0;
			for (int i = 0; i < strings.length; i++) {
				if (strings[i].equals(list.get(position).getContent())) {
					index = i;
					break;
				}
			}
			
			Intent intent = new Intent(NumberDetailedAcitvity.this,
					ImagePagerExActivity.class);
			intent.putExtra("imageurl", strings);
			intent.putExtra("index", index);
			intent.putExtra("title", "查看图片");
			startActivity(intent);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_bar_right_btn:
			// The "more" button toggles the popup, dropping it just below the button.
			if (pwMyPopWindow.isShowing()) {
				pwMyPopWindow.dismiss();
			} else {
				pwMyPopWindow.showAsDropDown(option, 0, 1);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 初始化popupwindow
	 */
	private void iniPopupWindow() {
		// One map per label, keyed "share_key", which SimpleAdapter binds to popup_list_item.
		moreList = new ArrayList<Map<String, String>>();
		for (int i = 0; i < strings.length; i++) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("share_key", strings[i]);
			moreList.add(map);
		}
		NUM_OF_VISIBLE_LIST_ROWS = moreList.size();

		// 更多list
		LayoutInflater inflater = (LayoutInflater) getSystemService("layout_inflater");
		View layout = (View) inflater
				.inflate(R.layout.popupwindow_list, null);
		lvPopupList = (ListView) layout.findViewById(R.id.lv_popup_list);
		pwMyPopWindow = new PopupWindow(layout);
		// Focusable, together with the background and outside-touchable set below, lets a tap
		// outside close the popup.
		pwMyPopWindow.setFocusable(true);

		lvPopupList.setAdapter(new SimpleAdapter(this, moreList,
				R.layout.list_item_popupwindow, new String[] { "share_key" },
				new int[] { R.id.popup_list_item }));
		lvPopupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				pwMyPopWindow.dismiss();// 选择完毕之后取消popupwindow
				switch (position) {
				case 0:
					// Acts only when the screen was opened for the message's own account; with
					// "isxxt" it opens the account page for request code 1, otherwise it returns
					// RESULT_OK and closes.
					if (publicid == activitys.getInfoid()) {
						if (getIntent().getBooleanExtra("isxxt", false)) {
							Intent intent = new Intent(
									NumberDetailedAcitvity.this,
									NumberInfoActivity.class);
							intent.putExtra("Infoid",
									activitys.getInfoid());
							intent.putExtra("isxxt", getIntent()
									.getBooleanExtra("isxxt", false));
							startActivityForResult(intent, 1);
						} else {
							setResult(RESULT_OK, new Intent());
							finish();
						}
					}
					break;
				}

			}
		});
		// measure(0, 0) uses unspecified specs, so the popup takes the list's natural width.
		lvPopupList.measure(0, 0);
		pwMyPopWindow.setWidth(lvPopupList.getMeasuredWidth());
		pwMyPopWindow.setHeight(LayoutParams.WRAP_CONTENT);
		pwMyPopWindow.setBackgroundDrawable(this.getResources().getDrawable(
				R.drawable.add_family));
		pwMyPopWindow.setOutsideTouchable(true);
	}

	/**
	 * Returns the type followed by the current milliseconds, or only the milliseconds when the
	 * type is null.
	 */
	private String buildTransaction(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}

	@Override
	public void onTimeOut(Request received) {
		super.onTimeOut(received);
		// Progress is hidden through hd's what 1 rather than directly.
		hd.sendEmptyMessage(1);
	}

	@Override
	public void onError(int code, String msg, int staticCode, int isMain) {
		super.onError(code, msg, staticCode, isMain);
		hideTopProgressBar();
		// Hides progress and signals BaseActivity's handlerBase with what 1.
		handlerBase.sendEmptyMessage(1);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Replies for request code 1 from the account page: result 3 only closes this screen,
		// while result 4 is passed to the caller before closing.
		if (requestCode == 1 && resultCode == 3) {
			finish();
		}
		if (requestCode == 1 && resultCode == 4) {
			setResult(resultCode);
			finish();
		}
	}

	/**
	 * Gson target for the content JSON; field names must match the JSON keys exactly, and Width
	 * and Height stay strings.
	 */
	public class MsgContent {
		public List<Msgitem> Item;

		public class Msgitem {
			public String Type;
			public String Content;
			public String Width;
			public String Height;

			public String getWidth() {
				return Width;
			}

			public void setWidth(String width) {
				Width = width;
			}

			public String getHeight() {
				return Height;
			}

			public void setHeight(String height) {
				Height = height;
			}

			public String getType() {
				return Type;
			}

			public void setType(String type) {
				Type = type;
			}

			public String getContent() {
				return Content;
			}

			public void setContent(String content) {
				Content = content;
			}
		}
	}
}
