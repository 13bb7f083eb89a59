package cn.dorrarel.xxt2.activity.notify;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorrarel.framework.net.exception.NetException;
import cn.dorrarel.framework.pojos.IResult;
import cn.dorrarel.framework.task.AsyncLoadTask;
import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.contact.sort.PingYinUtil;
import cn.dorrarel.xxt2.activity.notify.pojos.ReadParams;
import cn.dorrarel.xxt2.activity.notify.pojos.ReadResult;
import cn.dorrarel.xxt2.activity.notify.pojos.ReadResult.Guardian;
import cn.dorrarel.xxt2.activity.notify.pojos.ReadResult.ReadEntity;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.dao.DataDaoHelper;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.utils.ActivityTools;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.widget.PullToRefreshView;
import cn.dorrarel.xxt2.widget.RoundProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

/** 通知阅读详情 */
public class NoticeDetailActivity extends BaseActivity implements View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener {
	private RoundProgressBar mRoundProgressBar;
	private PullToRefreshView pullToRefreshView, circleRefreshView;
	/** 圆形进度 */
	private int progress = 0;
	/** 百分比 */
	private int maxProgress = 100;
	private RelativeLayout bingtu;
	private Button top_bar_left_btn;
	private RelativeLayout circleLy;
	private LinearLayout listviewContainer;
	private TextView progressTv, tongjiBtn, mingxiBtn, readTv, unreadTv;
	private TextView totalSizeTv;
	private LinearLayout emptyly;

	/** 通知id */
	private String NoticeId;
	private ImageButton noticeBtn;
	private NoticeDetailAdapter mAdapter;
	private ExpandableListView listView;
	/** 存搜索到的数据 */
	List<ReadEntity> tempReadEntityList;
	/** 存搜索到的数据 */
	ArrayList<List<Guardian>> tempChildList;
	/** 存搜索到的数据 */
	List<String> tempGroupList;
	private EditText sl_searchName;
	/** 删除的btn */
	private Button del_btn;

	/** true为统计页（圆形进度），false为明细页 */
	private boolean switchTag = true;
	/** 统计数据 */
	private ReadResult result = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_detail);
		add_top.setVisibility(View.GONE);
		bingtu = (RelativeLayout) findViewById(R.id.tu1);
		progressTv = (TextView) findViewById(R.id.progressTv);
		mRoundProgressBar = (RoundProgressBar) findViewById(R.id.roundProgressBar3);
		pullToRefreshView = (PullToRefreshView) findViewById(R.id.teach_fragment_refresh);
		circleRefreshView = (PullToRefreshView) findViewById(R.id.circle_refresh);
		circleRefreshView.setHeadViewBgColor(getResources().getColor(R.color.white));
		pullToRefreshView.setOnHeaderRefreshListener(this);
		pullToRefreshView.setOnFooterRefreshListener(this);
		circleRefreshView.setOnHeaderRefreshListener(this);
		circleRefreshView.setOnHeaderRefreshListener(this);
		top_bar_left_btn = (Button) findViewById(R.id.top_bar_left_btn_ex);
		top_bar_left_btn.setOnClickListener(this);
		tongjiBtn = (TextView) findViewById(R.id.tongjiBtn);
		mingxiBtn = (TextView) findViewById(R.id.mingxiBtn);
		tongjiBtn.setOnClickListener(this);
		mingxiBtn.setOnClickListener(this);
		circleLy = (RelativeLayout) findViewById(R.id.circleLy);
		listviewContainer = (LinearLayout) findViewById(R.id.container);
		totalSizeTv = (TextView) findViewById(R.id.totla_stu_size);
		emptyly = (LinearLayout) findViewById(R.id.emptyly);
		emptyly.setOnClickListener(this);
		readTv = (TextView) findViewById(R.id.readtv);
		unreadTv = (TextView) findViewById(R.id.unreadtv);
		noticeBtn = (ImageButton) findViewById(R.id.noti_toast);
		noticeBtn.setOnClickListener(this);
		Intent intent = getIntent();
		NoticeId = intent.getStringExtra("flag_id");
		listView = (ExpandableListView) findViewById(R.id.colleague_list);
		del_btn = (Button) findViewById(R.id.del_btn);
		sl_searchName = (EditText) findViewById(R.id.sl_searchName);
		
		del_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sl_searchName.setText("");
			}
		});
		// 根据输入框输入值的改变来过滤搜索
		sl_searchName.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				String filterStr = sl_searchName.getText().toString().trim();
				if (filterStr.length() == 0) {
					del_btn.setVisibility(View.GONE);
					pullToRefreshView.setEnableHeaderView(true);// 重启下拉
				} else {
					del_btn.setVisibility(View.VISIBLE);
					pullToRefreshView.setEnableHeaderView(false);// 禁止下拉
				}
				filterStr.toLowerCase();
				filterData(filterStr);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		sl_searchName.setOnClickListener(this);
		initViewSearch(sl_searchName);

		result = getCacheData(NoticeId);
		setData(result);
		doAsyncGetData(NoticeId);

		if (ActivityTools.isMobileConnected(NoticeDetailActivity.this) == false) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					while (progress < maxProgress) {
						progress++;
						mRoundProgressBar.setProgress(progress);
						try {
							Thread.sleep(10);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			}).start();
		}

		mRoundProgressBar.setProgressListtener(new RoundProgressBar.OnProgressListtener() {
			public void OnProgress(int percent) {
				progressTv.setText(percent + "");
			}
		});

	}

	View searchView;
	View search_first_line, search_second_line, search_hint;
	TextView search_empty_tv;

	private void initSearchView() {
		searchView = findViewById(R.id.search_ly);
		search_first_line = findViewById(R.id.search_first_line);
		search_second_line = findViewById(R.id.search_second_line);
		search_hint = findViewById(R.id.search_hint);
		search_empty_tv = (TextView) findViewById(R.id.search_empty_tv);
		search_empty_tv.setText("0位学生");
		search_first_line.setVisibility(View.VISIBLE);
	}

	/** 绘制表格 */
	private void addTable(LinearLayout linLayout, GraphicalView gview) {
		linLayout.removeAllViews();
		linLayout.setBackgroundColor(Color.TRANSPARENT);
		linLayout.setGravity(Gravity.CENTER);
		linLayout.addView(gview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
	}

	protected CategorySeries buildCategoryDataset(String title, double[] values) {
		CategorySeries series = new CategorySeries(title);
		series.add("已读", values[0]);
		series.add("未读", values[1]);
		return series;
	}

	/** 异步请求数据 */
	private void doAsyncGetData(String INoticeId) {
		ReadParams inParams = new ReadParams();
		inParams.Noticeid = INoticeId;
		inParams.setTag("ReadParams");
		AsyncLoadTask task = new AsyncLoadTask(this, false, true);
		task.setPriorityHostName("http://api.example/index.php/api/app/noticereads");
		task.execute(inParams);
	}

	/** 获取缓存数据对象 */
	public ReadResult getCacheData(String INoticeId) {
		ReadResult resultObject = null;
		if (!StringUtil.isEmpty(INoticeId)) {
			ReadParams params = new ReadParams();
			params.Noticeid = INoticeId;
			params.setTag("ReadParams");
			resultObject = (ReadResult) DataDaoHelper.getInstance().getCacheObject(params);
		}
		return resultObject;
	}

	protected DefaultRenderer buildCategoryRenderer(int[] colors) {
		DefaultRenderer renderer = new DefaultRenderer();
		renderer.setLegendTextSize(20);
		renderer.setZoomEnabled(false);
		renderer.setChartTitleTextSize(30);
		renderer.setLabelsTextSize(20);
		renderer.setPanEnabled(false);

		renderer.setShowLegend(false);
		renderer.setClickEnabled(true);
		renderer.setMargins(new int[] { 20, 30, 15, 0 });

		// 设置饼图的颜色值
		for (int color : colors) {
			SimpleSeriesRenderer r = new SimpleSeriesRenderer();
			r.setColor(color);
			renderer.addSeriesRenderer(r);
		}
		return renderer;
	}

	PopupWindow helpWindow;

	/** 通知帮助页面 */
	private void showHelp() {
		LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popup_notice_detail, null);
		String helpContent = getResources().getString(R.string.notice_toast);
		if (!TextUtils.isEmpty(helpContent)) {
			TextView tvHelpContent = (TextView) view.findViewById(R.id.help_content);
			tvHelpContent.setText(helpContent);
		}
		int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		view.measure(w, h);
		helpWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
		helpWindow.setBackgroundDrawable(new BitmapDrawable());

		int height = view.getMeasuredHeight();
		int height2 = noticeBtn.getMeasuredHeight();
		height += height2 * 2.2;

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		float screenHeight = metrics.density;
		// 弹窗显示在按钮上方
		height = 0 - height;
		helpWindow.showAsDropDown(noticeBtn, 0, height);
		helpWindow.update();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.noti_toast:
			showHelp();
			break;
		case R.id.emptyly:
			doAsyncGetData(NoticeId);
			break;
		case R.id.top_bar_left_btn_ex:
			CommonUtils.hintKb(this, sl_searchName);
			finish();

			break;
		case R.id.tongjiBtn:
			switchTag = true;
			circleLy.setVisibility(View.VISIBLE);
			listviewContainer.setVisibility(View.GONE);
			if (result != null && result.Result == 0) {
				circleLy.setVisibility(View.VISIBLE);
				listviewContainer.setVisibility(View.GONE);
			} else {
				circleLy.setVisibility(View.GONE);
				listviewContainer.setVisibility(View.GONE);
				emptyly.setVisibility(View.VISIBLE);
			}
			tongjiBtn.setBackgroundResource(R.drawable.noti_detail_btn2_selector);
			int padding = (int) getResources().getDimension(R.dimen.identity_margin_large);
			tongjiBtn.setPadding(padding, 0, padding, 0);
			tongjiBtn.setTextColor(getResources().getColor(R.color.maintheme));
			mingxiBtn.setBackgroundResource(R.drawable.noti_detail_btn3_selector);
			mingxiBtn.setPadding(padding, 0, padding, 0);
			mingxiBtn.setTextColor(getResources().getColor(R.color.white));
			CommonUtils.hintKb(this, sl_searchName);
			break;
		case R.id.mingxiBtn:
			switchTag = false;
			if (result != null && result.Result == 0) {
				circleLy.setVisibility(View.GONE);
				listviewContainer.setVisibility(View.VISIBLE);
			} else {
				circleLy.setVisibility(View.GONE);
				listviewContainer.setVisibility(View.GONE);
				emptyly.setVisibility(View.VISIBLE);
			}
			int padding2 = (int) getResources().getDimension(R.dimen.identity_margin_large);
			tongjiBtn.setBackgroundResource(R.drawable.noti_detail_btn1_selector);
			tongjiBtn.setTextColor(getResources().getColor(R.color.white));
			tongjiBtn.setPadding(padding2, 0, padding2, 0);

			mingxiBtn.setBackgroundResource(R.drawable.noti_detail_btn4_selector);
			mingxiBtn.setPadding(padding2, 0, padding2, 0);
			mingxiBtn.setTextColor(getResources().getColor(R.color.maintheme));
			break;
		default:
			break;
		}
	}

	/**
	 * ExpandableListView初始化群组数据显示(群组数据封装)
	 */
	private List<ReadEntity> initGroupData(List<ReadEntity> readEntities) {
		List<ReadEntity> groupListData = new ArrayList<ReadEntity>();
		groupListData = readEntities;
		for (ReadEntity en : groupListData) {
			en.Studentname_py = PingYinUtil.getPingYin(en.Studentname);
			en.Studentname_sim = PingYinUtil.converterToFirstSpell(en.Studentname);
			int total = 0;
			int read = 0;
			if (en.Guardian != null && en.Guardian.size() > 0) {
				total = en.Guardian.size();
				for (Guardian guardian : en.Guardian) {
					if ("1".equals(guardian.Isread)) {
						read += 1;
					}
				}
			}

			en.readNum = read + "/" + total;
		}
		return groupListData;
	}

	/**
	 * 生成每个学生对应的监护人列表
	 */
	private ArrayList<List<Guardian>> getChildDataUser(List<ReadEntity> groupListData) {
		ArrayList<List<Guardian>> groupList = new ArrayList<List<Guardian>>();
		for (ReadEntity section : groupListData) {
			ArrayList<Guardian> childList = new ArrayList<Guardian>();
			childList.clear();
			for (Guardian rs : section.Guardian) {
				rs.Role_py = PingYinUtil.getPingYin(rs.Role);
				rs.Name_py = PingYinUtil.getPingYin(rs.Name);
				rs.Role_py_sim = PingYinUtil.converterToFirstSpell(rs.Role);
				rs.Name_sim = PingYinUtil.converterToFirstSpell(rs.Name);
				childList.add(rs);
			}
			groupList.add(childList);
		}
		return groupList;
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {

	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		doAsyncGetData(NoticeId);
	}

	List<ReadEntity> readEntityList = new ArrayList<ReadEntity>();
	ArrayList<List<Guardian>> childList = new ArrayList<List<Guardian>>();
	List<String> groupList = new ArrayList<String>();

	private void setData(ReadResult result) {
		if (result != null && result.Result == 0) {

			sl_searchName.setText("");

			totalSizeTv.setText(result.Studenttotal + "人");
			readTv.setText("已读：" + result.Studentread + "人");
			unreadTv.setText("未读：" + (int) (Float.parseFloat(result.Studenttotal) - Float.parseFloat(result.Studentread)) + "人");

			float fp = Float.parseFloat(result.Studentread) / Float.parseFloat(result.Studenttotal) * 100;
			maxProgress = (int) fp;
			if (fp - maxProgress >= 0.5) {
				maxProgress += 1;
			}

			readEntityList.clear();

			readEntityList.addAll(initGroupData(result.Unread));
			readEntityList.addAll(initGroupData(result.Read));
			childList.clear();
			childList.addAll(getChildDataUser(readEntityList));

			groupList.clear();
			if (result.Unread != null && result.Unread.size() > 0) {
				groupList.add("未读学生");
				for (int i = 0; i < result.Unread.size() - 1; i++) {
					groupList.add("");
				}
			}
			if (result.Read != null && result.Read.size() > 0) {
				groupList.add("已读学生");
				for (int i = 0; i < result.Read.size() - 1; i++) {
					groupList.add("");
				}
			}
			mAdapter = new NoticeDetailAdapter(this, groupList, readEntityList, childList, imageLoader, getOptions());
			listView.setAdapter(mAdapter);
		}
	}

	@Override
	public void resolveResultData(IResult response) {
		handler.sendEmptyMessage(0);
		if (response instanceof ReadResult) {
			ReadResult result = (ReadResult) response;
			if (result.Result == 0) {
				this.result = result;
				progress = 0;
				setData(result);
				handler.sendEmptyMessage(1);
				if (searchView != null)
					searchView.setVisibility(View.VISIBLE);
			} else {
				circleLy.setVisibility(View.GONE);
				listviewContainer.setVisibility(View.GONE);
				emptyly.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onNetExceptionOccur(NetException exception) {
		super.onNetExceptionOccur(exception);
		if (result == null || result.Result != 0) {
			circleLy.setVisibility(View.GONE);
			listviewContainer.setVisibility(View.GONE);
			emptyly.setVisibility(View.VISIBLE);
		}
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				pullToRefreshView.onHeaderRefreshComplete();
				circleRefreshView.onHeaderRefreshComplete();
				break;
			case 1:
				emptyly.setVisibility(View.GONE);
				if (switchTag) {
					circleLy.setVisibility(View.VISIBLE);
					listviewContainer.setVisibility(View.GONE);
					new Thread(new Runnable() {
						@Override
						public void run() {
							while (progress < maxProgress) {
								progress++;
								mRoundProgressBar.setProgress(progress);
								try {
									Thread.sleep(10);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}
						}
					}).start();
				} else {
					circleLy.setVisibility(View.GONE);
					listviewContainer.setVisibility(View.VISIBLE);
				}
				break;
			case 2:
				if (listView != null && mAdapter != null) {
					mAdapter.setData(tempGroupList, tempReadEntityList, tempChildList);
					ExpandLists(listView, tempReadEntityList);// 按搜索内容展开监护人列表
				}
				break;

			default:
				break;
			}
		}
	};

	/** 搜索操作 */
	private void filterData(String filterStr) {
		if (TextUtils.isEmpty(filterStr) && (readEntityList == null || readEntityList.size() == 0)) {
			return;
		}
		tempReadEntityList = new ArrayList<ReadEntity>();
		tempChildList = new ArrayList<List<Guardian>>();
		tempGroupList = new ArrayList<String>();
		if (readEntityList != null) {
			if (!TextUtils.isEmpty(filterStr)) {
				tempReadEntityList.clear();
				tempChildList.clear();
				tempGroupList.clear();
				for (int i = 0; i < readEntityList.size(); i++) {
					ReadEntity en = readEntityList.get(i);
					// 搜索匹配的学生姓名
					if (en.Studentname.contains(filterStr) || en.Studentname_py.contains(filterStr)
							|| en.Studentname_sim.contains(filterStr)) {
						tempReadEntityList.add(en);
						tempGroupList.add(groupList.get(i));
					} else {
						// 搜索匹配的学生监护人
						for (Guardian guardian : en.Guardian) {
							if ((new StringBuilder().append(guardian.Role).append(":").append(guardian.Name).toString()
									.contains(filterStr))
									|| (new StringBuilder().append(guardian.Role_py).append(":").append(guardian.Name_py).toString()
											.contains(filterStr))
									|| (new StringBuilder().append(guardian.Role_py_sim).append(":").append(guardian.Name_sim).toString()
											.contains(filterStr))) {
								tempReadEntityList.add(en);
								tempGroupList.add(groupList.get(i));
								break;
							}
						}

					}

				}
				tempChildList = getChildDataUser(tempReadEntityList);
			} else {
				tempReadEntityList = readEntityList;
				tempChildList = childList;
				tempGroupList = groupList;
			}
			handler.sendEmptyMessage(2);
			if (null == search_second_line) {
				initSearchView();
			}

			if (null != search_second_line) {
				if (TextUtils.isEmpty(filterStr)) {
					search_second_line.setVisibility(View.GONE);
					search_hint.setVisibility(View.GONE);
					search_empty_tv.setVisibility(View.GONE);
				} else if (tempReadEntityList.size() <= 0) {
					search_second_line.setVisibility(View.VISIBLE);
					search_hint.setVisibility(View.VISIBLE);
					search_empty_tv.setVisibility(View.VISIBLE);
				} else {
					search_second_line.setVisibility(View.VISIBLE);
					search_hint.setVisibility(View.VISIBLE);
					search_empty_tv.setVisibility(View.GONE);
				}
			}
			// 没有搜索结果时隐藏下拉刷新
			if (tempReadEntityList.size() <= 0) {
				pullToRefreshView.setVisibility(View.GONE);
				circleRefreshView.setVisibility(View.GONE);
			} else {
				pullToRefreshView.setVisibility(View.VISIBLE);
				circleRefreshView.setVisibility(View.VISIBLE);
			}
		}

	}

	/** 根据搜索内容收起全部分组或展开监护人匹配的分组 */
	private void ExpandLists(ExpandableListView lv, List<ReadEntity> gs) {
		if (gs == null) {
			return;
		}
		// 如果当前没有输入
		if (StringUtil.isEmpty(sl_searchName.getText().toString())) {
			for (int i = 0; i < gs.size(); i++) {
				if (lv == null) {
					return;
				}
				try {
					lv.collapseGroup(i);
				} catch (IndexOutOfBoundsException e) {

				}
			}
		} else {// 当前输入了值
			for (int i = 0; i < gs.size(); i++) {
				if (lv == null) {
					return;
				}
				try {
					if (gs.get(i).Guardian == null || gs.get(i).Guardian.size() <= 0) {
						continue;
					}
					for (Guardian g : gs.get(i).Guardian) {
						if ((new StringBuilder().append(g.Role).append(":").append(g.Name).toString())
								.contains(sl_searchName.getText().toString())) {

							lv.expandGroup(i);
						}
					}
				} catch (IndexOutOfBoundsException e) {

				}
			}
		}
	}
}
