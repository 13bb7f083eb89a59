/*
 * Shows the user's public accounts as a list that is sorted by pinyin sort letters and can be
 * searched, with a fixed entry `tj` pinned at the top. `onCreate` builds `tj`, wires the widgets
 * in `initView`, then `initData` reads a cached response. Only when no cached response exists does
 * it send a request over `mConnect`. `onReceived` passes each successful response to
 * `setlistdata`, and reapplies the search text if there is any. `onRestart` requests fresh data
 * every time the activity returns. Typing in the search box calls `filterData`, which swaps the
 * adapter's data and rebinds the row click listener. `publiclist`, `filterDateList`, `mAdapter`
 * and the saved scroll `state` are shared across these paths.
 */
package cn.dorrarel.xxt2.activity.publicnumber;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.dorrarel.framework.pojos.IResult;
import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.contact.sort.NewPinyinComparatorex;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.websocket.pojos.GetPublicNumber;
import cn.dorrarel.xxt2.websocket.pojos.GetPublicNumberResponse;
import cn.dorrarel.xxt2.websocket.pojos.PublicInstitutison;

import de.tavendo.autobahn.pojos.Request;
import de.tavendo.autobahn.utils.JsonMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PublicNumberActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	private Button cancel;

	private NewPinyinComparatorex pingying;

	private ListView mListView;

	private SideBar sideBar;

	private TextView dialog;

	private Button del_btn;

	private LinearLayout noLayout;

	private EditText sl_searchName;

	private PublicNumberAdapter mAdapter;

	private List<PublicInstitutison> filterDateList;

	private Parcelable state;

	private GetPublicNumberResponse resopnse;

	private List<PublicInstitutison> publiclist;

	private PublicInstitutison tj;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_public_number);
		// The pinned entry carries the sort letter "*", which the adapter uses to draw a fixed
		// icon and to skip the section header.
		tj = new PublicInstitutison(0L, "推荐公众号", "", "", "*");
		initView();
		initData();
	}

	private void initData() {
		this.setTopTitle(this.getString(R.string.my_public_number));
		pingying = new NewPinyinComparatorex();

		GetPublicNumber param = new GetPublicNumber();
		param.Command = 14001;
		param.Type = 1;
		// 0，302用户账号。1，302机构账号。
		param.Flag = 0;
		// 目标域。0，302。1，教育网。
		param.Matefield = "";
		// 查询字符串
		param.Number = "0";
		// 查询编号
		String json = JsonMapper.toLogJson(param);

		// 从缓存中获得数据。
		resopnse = (GetPublicNumberResponse) apiCache.getResultCache(json,
				GetPublicNumberResponse.class);
		// Both halves of this test reduce to a non-null response with a non-null `Institutions`
		// list, empty or not. Such a response is only shown when `Result` is 0.
		if ((resopnse != null && resopnse.Institutions != null && resopnse.Institutions
				.size() > 0)
				|| (resopnse != null && resopnse.Institutions != null && resopnse.Institutions
						.size() == 0)) {
			if (resopnse.Result == 0) {
				setlistdata(resopnse.Institutions);
			}
		} else if (resopnse != null && resopnse.Institutions == null) {
			setlistdata(resopnse.Institutions);
		} else {
			GetPublicNumber params = new GetPublicNumber();
			params.Command = 14001;
			params.Type = 1;
			// 0，302用户账号。1，302机构账号。
			params.Flag = 0;
			// 目标域。0，302。1，教育网。
			params.Matefield = "";
			// 查询字符串
			params.Number = StringUtil.getUUID();
			// 查询编号来自uuid
			mConnect.setShowDialog(false);
			// Sends the request with this activity as the callback, and shows the top progress bar
			// until a reply, timeout or error arrives.
			mConnect.writeText(params, this);
			showTopProgressBar();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Runs on every restart, so the list is refreshed from the network even when a cached copy
		// was used in `onCreate`.
		GetPublicNumber params = new GetPublicNumber();
		params.Command = 14001;
		params.Type = 1;
		// 0，302用户账号。1，302机构账号。
		params.Flag = 0;
		// 目标域。0，302。1，教育网。
		params.Matefield = "";
		// 查询字符串
		params.Number = StringUtil.getUUID();
		// 查询编号来自uuid
		mConnect.setShowDialog(false);
		mConnect.writeText(params, this);
	}

	// 数据接收监听
	@Override
	public void resolveResultData(IResult result) {
		super.resolveResultData(result);
	}

	/**
	 * Opens `NumberInfoActivity` with the entry at the clicked position passed as the "user"
	 * extra.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (sl_searchName.getText().toString() != null) {
			Intent intent = new Intent(PublicNumberActivity.this,
					NumberInfoActivity.class);
			intent.putExtra("user", filterDateList.get(position));
			startActivity(intent);
		} else {
			Intent intent = new Intent(PublicNumberActivity.this,
					NumberInfoActivity.class);
			intent.putExtra("user", publiclist.get(position));
			startActivity(intent);
		}
	}

	@Override
	public void onReceived(de.tavendo.autobahn.pojos.IResult response) {
		super.onReceived(response);
		hideTopProgressBar();
		if (response instanceof GetPublicNumberResponse) {
			GetPublicNumberResponse result = (GetPublicNumberResponse) response;
			// The search text is applied again after reloading, so a search that was in progress
			// keeps its filtered view.
			if (result != null && result.Result == 0) {
				if (!sl_searchName.getText().toString().equals("")) {

					setlistdata(result.Institutions);
					filterData(sl_searchName.getText().toString());
				} else {

					setlistdata(result.Institutions);
				}

			}
		}

	}

	@Override
	public void onTimeOut(Request received) {
		super.onTimeOut(received);
		// Hides the progress bar through `hd` rather than directly. `onError` does the same.
		hd.sendEmptyMessage(0);
	}

	@Override
	public void onError(int code, String msg, int staticCode, int isMain) {
		super.onError(code, msg, staticCode, isMain);
		hd.sendEmptyMessage(0);
	}

	/**
	 * Only message 0 does anything: it hides the top progress bar. All other codes are ignored.
	 */
	public Handler hd = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				hideTopProgressBar();
				break;

			default:
				break;
			}
		}

	};

	/**
	 * Rebuilds publiclist in place. Each item gets a sort letter from the pinyin of its name, then
	 * the list is sorted. The pinned entry goes at index 0 and a new adapter is set while the
	 * search box is empty; during a search the first adapter shows the filtered list.
	 */
	private void setlistdata(List<PublicInstitutison> list) {

		if (publiclist == null) {
			publiclist = new ArrayList<PublicInstitutison>();
		}
		// The adapter keeps a reference to this same list, so clearing and refilling it changes
		// the rows the adapter reads.
		publiclist.clear();
		if (list != null) {

			for (PublicInstitutison pi : list) {
				// 汉字转换成拼音
				String pinyin = pingying.getPingYin(pi.getName());
				pi.setSortLetters(NewPinyinComparatorex.getAlpha(pinyin));
				publiclist.add(pi);
			}
			try {
				NewPinyinComparatorex clex = new NewPinyinComparatorex();
				Collections.sort(publiclist, clex);
			} catch (NullPointerException e) {

			}
		}
		if (sl_searchName.getText().toString() == null
				|| sl_searchName.getText().toString().equals("")) {
			// `tj` is inserted after sorting, so it stays at index 0 whatever its "*" letter would
			// sort to.
			publiclist.add(0, tj);
			mAdapter = new PublicNumberAdapter(this, publiclist, imageLoader);
			mListView.setAdapter(mAdapter);

			// Restores the scroll position last saved by the scroll listener, so replacing the
			// adapter does not jump back to the top.
			mListView.onRestoreInstanceState(state);
		} else if (mAdapter == null) {
			mAdapter = new PublicNumberAdapter(this, publiclist, imageLoader);
			mListView.setAdapter(mAdapter);
			filterData(sl_searchName.getText().toString().trim());
		}

	}

	private void initView() {
		noLayout = (LinearLayout) findViewById(R.id.public_number_no_ly);
		cancel = (Button) this.findViewById(R.id.top_bar_left_btn);
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CommonUtils.hideInputMethod(PublicNumberActivity.this);
				finish();
			}

		});
		mListView = (ListView) findViewById(R.id.activity_contact_listview);

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent;
				// The pinned entry is recognised by its fixed name and opens `RecommendActivity`.
				// Every other entry is passed to `NumberInfoActivity`. This listener indexes
				// `publiclist` until `filterData` replaces it.
				if (publiclist.get(arg2).getName().equals("推荐公众号")) {
					intent = new Intent(PublicNumberActivity.this,
							RecommendActivity.class);
				} else {
					intent = new Intent(PublicNumberActivity.this,
							NumberInfoActivity.class);
					intent.putExtra("user", publiclist.get(arg2));
				}
				startActivity(intent);
			}

		});
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Saves the scroll position on every scroll state change, for `setlistdata` to
				// restore after rebuilding the adapter.
				state = mListView.onSaveInstanceState();
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}

		});

		// Gives `state` a value before any scrolling, for the first restore in `setlistdata`.
		state = mListView.onSaveInstanceState();

		sl_searchName = (EditText) findViewById(R.id.sl_searchName);
		sl_searchName.addTextChangedListener(watcher);
		del_btn = (Button) findViewById(R.id.del_btn);
		del_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Clearing the text fires `watcher`, which hides this button and resets the
				// filter.
				sl_searchName.setText("");
			}
		});

		initViewSearch(sl_searchName);

		sideBar = (SideBar) findViewById(R.id.sidrbar);
		dialog = (TextView) findViewById(R.id.public_number_dialog);
		sideBar.setTextView(dialog);
		// 设置右侧触摸监听
		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

			@Override
			public void onTouchingLetterChanged(String s) {
				// 该字母首次出现的位置
				if (mAdapter != null) {
					// Looks up the first row whose sort letter starts with the touched letter. -1
					// means no row has it, and the list stays where it is.
					int position = mAdapter.getPositionForSection(s.charAt(0));
					if (position != -1) {
						mListView.setSelection(position);
					}
				}

			}
		});
	}

	private TextWatcher watcher = new TextWatcher() {
		public void onTextChanged(CharSequence arg0, int start, int before,
				int count) {
			// The key is trimmed, so input made only of spaces counts as empty: the delete button
			// is hidden and the full list is shown.
			String key = sl_searchName.getText().toString().trim();
			if (key.length() == 0) {
				del_btn.setVisibility(View.GONE);
			} else {
				del_btn.setVisibility(View.VISIBLE);
			}
			filterData(key);
		}

		public void beforeTextChanged(CharSequence arg0, int start, int count,
				int after) {
		}

		public void afterTextChanged(Editable arg0) {
		}
	};

	/** 过滤数据 */
	private void filterData(String filterStr) {
		filterDateList = new ArrayList<PublicInstitutison>();
		if (TextUtils.isEmpty(filterStr)) {
			noLayout.setVisibility(View.GONE);
			// Puts `tj` back at the top after a search ends, but only when the list has entries
			// and `tj` is not already in it.
			if (publiclist != null && publiclist.size() > 0 && !publiclist.contains(tj)) {
				publiclist.add(0, tj);
			}
			// `filterDateList` becomes the same object as `publiclist`, so the sort below reorders
			// `publiclist` itself.
			filterDateList = publiclist;
		} else {
			filterDateList.clear();
			if (publiclist != null) {
				for (PublicInstitutison sortModel : publiclist) {
					// Entries whose openid is null never match a search.
					if (sortModel.getOpenid() != null) {
						String name = sortModel.getName().toUpperCase();
						String id = sortModel.getOpenid().toUpperCase();
						// A match is any of three tests. The name, upper-cased, contains the
						// trimmed key upper-cased: key "ab" matches a name holding "AB". Or the
						// pinyin of the upper-cased name starts with the key exactly as typed. Or
						// the upper-cased openid contains the key upper-cased.
						if (name.contains(filterStr.toString().trim()
								.toUpperCase())
								|| pingying.getPingYin(name).startsWith(
										filterStr.toString())
								|| (id.indexOf(filterStr.toString()
										.toUpperCase()) != -1)) {
							filterDateList.add(sortModel);
						}
					}
				}
			}
			if (filterDateList == null) {
				noLayout.setVisibility(View.VISIBLE);
				return;
			} else {
				// The empty-result layout is shown when nothing matched and hidden otherwise.
				if (filterDateList == null || filterDateList.size() == 0) {
					noLayout.setVisibility(View.VISIBLE);
				} else {
					noLayout.setVisibility(View.GONE);
				}
			}

		}
		Collections.sort(filterDateList, pingying);

		if (mAdapter != null) {
			mAdapter.updateListView(filterDateList);
			// Rebinds the click listener so that positions index `filterDateList`, which is what
			// the adapter now shows.
			mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					Intent intent;
					if (filterDateList.get(arg2).getName().equals("推荐公众号")) {
						intent = new Intent(PublicNumberActivity.this,
								RecommendActivity.class);
					} else {
						intent = new Intent(PublicNumberActivity.this,
								NumberInfoActivity.class);
						intent.putExtra("user", filterDateList.get(arg2));
					}
					startActivity(intent);
				}

			});
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}
}
