/*
 * Shows one news category as a swiping pager of pinned items above a pull-to-refresh list of the
 * other items, with rows cached per category id through TeachInfoBiz. onCreateView wires the
 * views, shows cached rows at once and, if a mobile connection is present, requests the first
 * page. resolveResultData takes each response, writes it to the cache and sends the re-queried
 * rows through preDateToUI, updateUI and initData. The newsId field carries state from request to
 * response: "0" clears the category's cache before inserting, while "-1" or a real id keeps
 * existing rows.
 */
package cn.dorrarel.xxt2.activity.teachinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.dorrarel.framework.net.exception.NetException;
import cn.dorrarel.framework.pojos.IResult;
import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.biz.TeachInfoBiz;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.framework.fragment.BaseFragment;
import cn.dorrarel.xxt2.pojos.params.NewsListParams;
import cn.dorrarel.xxt2.pojos.result.NewsListResult;
import cn.dorrarel.xxt2.utils.ActivityTools;
import cn.dorrarel.xxt2.utils.DESUtil;
import cn.dorrarel.xxt2.utils.LogUtil;
import cn.dorrarel.xxt2.widget.PullToRefreshView;
import cn.dorrarel.xxt2.widget.TeacherViewPager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The suppression covers the extra constructor; its dependencies live only in fields, so an
 * instance made through the empty constructor has null mContext and mBiz, which onCreateView
 * checks before using them.
 */
@SuppressLint("ValidFragment")
public class TeachFragment extends BaseFragment implements AdapterView.OnItemClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener,
		ViewPager.OnPageChangeListener, TeacherViewPager.onSimpleClickListener {
	private ListView mListView;
	/**
	 * A response with fewer items than this is treated as the last page, and the footer is
	 * removed.
	 */
	private static final int MAX_COUNT = 10;
	private TeachInfoAdapter mAdapter;
	private ImageView[] imageViews = null;
	private TeacherViewPager advPager = null;
	public static final String TEACH_TAG = "teach_fragment";
	private AdvAdapter mAdvAdapter;
	/**
	 * Holds the last page index passed to onPageSelected; it is only written, never read.
	 */
	private AtomicInteger what = new AtomicInteger(0);
	private TextView mTopTitle;
	private PullToRefreshView mRefreshView;
	private ViewGroup viewGroup;
	private ProgressBar mFootViewBar;
	private TextView mFootViewTv;
	/**
	 * mTopList and mContentList are refilled in place by initData from mNewsLists, which holds
	 * every cached row for the category.
	 */
	private List<NewsListResult.NewsList> mTopList = new ArrayList<NewsListResult.NewsList>();
	private List<NewsListResult.NewsList> mContentList = new ArrayList<NewsListResult.NewsList>();
	private List<NewsListResult.NewsList> mNewsLists; // 全部的
	private View footView;
	private View mHeadView;
	/**
	 * Sums of absolute finger movement since ACTION_DOWN, compared to decide whether a drag on the
	 * pager is horizontal or vertical.
	 */
	private float xDistance, yDistance;
	private float mLastMotionX;
	private float mLastMotionY;
	private boolean mIsBeingDragged = true;
	/**
	 * Set before each request and read when the response arrives; "0" means a fresh load.
	 */
	private String newsId = "0";
	private Context mContext;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	private String mCid;
	private TeachInfoBiz mBiz;
	private PreferencesHelper mHelper;
	private String id;
	private String schoolId;
	private String Mobile;

	public TeachFragment() {
	}

	@SuppressLint("ValidFragment")
	public TeachFragment(Context context, NewsListResult datas, String cid, TeachInfoBiz mBiz, PreferencesHelper mHelper,
			ImageLoader imageLoader, DisplayImageOptions options) {
		super();
		this.mContext = context;
		this.imageLoader = imageLoader;
		this.options = options;
		Bundle args = new Bundle();
		args.putSerializable(TEACH_TAG, datas);
		this.setArguments(args);
		this.mCid = cid;
		this.mBiz = mBiz;
		this.mHelper = mHelper;
		// Identity, school and mobile are read from preferences only here, so every later request
		// reuses these values; the mobile value is passed through DESUtil.getDES before being
		// stored.
		id = this.mHelper.getString("select_identityId", "");
		schoolId = this.mHelper.getString("select_school", "");
		Mobile = new DESUtil().getDES(mHelper.getString("Mobile", ""));

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	private void initData() {
		// On null or empty input the split lists keep their previous contents, so the pager and
		// list show the old rows.
		if (mNewsLists == null || mNewsLists.size() == 0) {
			return;
		}

		mTopList.clear();
		mContentList.clear();
		for (NewsListResult.NewsList newsList : mNewsLists) {
			String istop = newsList.Istop;
			// Items whose Istop is "1" go to the pager; every other value goes to the list.
			if (istop.equals("1")) {
				mTopList.add(newsList);
			} else {
				mContentList.add(newsList);
			}
		}
	}

	private void updateUI(boolean isRefersh) {
		initData();
		// The pager is rebuilt only when pinned items exist; otherwise the previous pager stays as
		// it was.
		if (mTopList != null && mTopList.size() != 0) {
			initViewPager(mTopList);
		}
		if (mContentList != null && mContentList.size() != 0) {
			// On refresh the adapter already exists over the same mContentList reference that
			// initData refilled, so notifying it is enough; the first fill, or a non-refresh fill,
			// builds a new adapter.
			if (mAdapter != null && isRefersh) {
				mAdapter.notifyDataSetChanged();
			} else {
				mAdapter = new TeachInfoAdapter(mContext, mContentList, imageLoader, options);
				mListView.setAdapter(mAdapter);
			}
			// Loading more is offered only while the list has rows.
			mRefreshView.setEnableFooterView(true);
		} else {
			mRefreshView.setEnableFooterView(false);
		}
	}

	/**
	 * 添加footView
	 */
	private void addFootView() {
		footView = LayoutInflater.from(mContext).inflate(R.layout.xlistview_footer, null);
		mListView.addFooterView(footView);
		mFootViewTv = ((TextView) footView.findViewById(R.id.xlistview_footer_hint_textview));
		mFootViewBar = ((ProgressBar) footView.findViewById(R.id.xlistview_footer_progressbar));
		footView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				doLoadMore();
			}
		});
	}

	/**
	 * Pages backwards from the last cached item: its Createtime becomes the last date and its
	 * Newsid the new newsId. For example, a last Newsid of "57" sets newsId to "57", so the
	 * response is added to the cache instead of replacing it.
	 */
	private void doLoadMore() {
		mFootViewBar.setVisibility(View.VISIBLE);
		mFootViewTv.setVisibility(View.GONE);
		if (mNewsLists == null || mNewsLists.size() == 0) {
			return;
		}
		NewsListResult.NewsList newsList = mNewsLists.get(mNewsLists.size() - 1);
		newsId = newsList.Newsid;
		doAsyncGetNewsList(newsList.Createtime, newsId);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.teach_fragment, container, false);
		mListView = (ListView) view.findViewById(R.id.teach_fragment_listview);
		mListView.setOnItemClickListener(this);
		mRefreshView = (PullToRefreshView) view.findViewById(R.id.teach_fragment_refresh);
		mRefreshView.setOnHeaderRefreshListener(this);
		mRefreshView.setOnFooterRefreshListener(this);
		// Header pull is allowed only when a context was passed in.
		mRefreshView.setEnableHeaderView(mContext != null);
		if (mContext != null) {
			addHeadView();
			addFootView();
			boolean isConnected = ActivityTools.isMobileConnected(mContext);
			if (isConnected) {
				showTopProgressBar();
				// "0" marks a fresh load, so resolveResultData deletes the category's cached rows
				// before inserting the new ones.
				newsId = "0";
				doAsyncGetNewsList("0", newsId);
			}
		}
		// Cached rows are shown right away with isRefresh false, so a new adapter is built even
		// before the network answers.
		List<NewsListResult.NewsList> mTempList = mBiz == null ? null : mBiz.queryByCid(mCid);
		if (mTempList != null && mTempList.size() != 0) {
			preDateToUI(mTempList, false);
		}
		return view;
	}

	/**
	 * 添加头部消息
	 */
	private void addHeadView() {
		mHeadView = LayoutInflater.from(mContext).inflate(R.layout.teach_list_head_view, null);
		mListView.addHeaderView(mHeadView);
		advPager = (TeacherViewPager) mHeadView.findViewById(R.id.teach_fragment_pager);
		viewGroup = (ViewGroup) mHeadView.findViewById(R.id.viewGroup);
		mTopTitle = (TextView) mHeadView.findViewById(R.id.teach_fragment_tv);
		advPager.setOnSimpleClickListener(this);
	}

	/**
	 * mCid must be a numeric string for parseInt to succeed, and its number also sets the cache
	 * type. The answer comes back through resolveResultData or onNetExceptionOccur.
	 */
	private void doAsyncGetNewsList(final String LastDate, String newsId) {
		NewsListParams mListParams = new NewsListParams();
		mListParams.id = id;
		mListParams.Cid = mCid;
		mListParams.Newsid = newsId;
		mListParams.Schoolid = schoolId;
		mListParams.Mobile = Mobile;
		mListParams.Lastdate = LastDate;
		int cid = Integer.parseInt(mCid);
		mListParams.setCacheType(cid);
		taskCommitData(mListParams, "http://back.school-news.example/api/info/index");

	}

	/**
	 * 
	 * @param datas
	 *            设置指示器
	 */
	private void setPageIndicator(List<NewsListResult.NewsList> datas) {
		// The indicator dots are cleared on every rebuild so counts from an earlier response don't
		// remain.
		if (viewGroup.getChildCount() != 0) {
			viewGroup.removeAllViews();
		}
		int itemSize = datas.size();
		// A single pinned item gets no dots, and its imageViews entry stays null.
		if (itemSize > 1) {
			for (int i = 0; i < itemSize; i++) {
				ImageView imageView = new ImageView(mContext);
				ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				imageView.setLayoutParams(lp);
				imageView.setPadding(5, 5, 5, 5);
				// The caller must size imageViews first; initViewPager allocates it to
				// datas.size() before calling here.
				imageViews[i] = imageView;
				if (i == 0) {
					imageViews[i].setImageResource(R.drawable.interact_1);
				} else {
					imageViews[i].setImageResource(R.drawable.interact_2);
				}
				viewGroup.addView(imageView);
			}
		} else {
			return;
		}
	}

	/**
	 * 初始化ViewPager
	 * 
	 * @param datas
	 */
	private void initViewPager(List<NewsListResult.NewsList> datas) {
		// The array is allocated before setPageIndicator fills it.
		imageViews = new ImageView[datas.size()];
		setPageIndicator(datas);
		mTopTitle.setText(mTopList.get(0).Title);
		mAdvAdapter = new AdvAdapter(mContext, datas, imageLoader, options);
		advPager.setAdapter(mAdvAdapter);
		advPager.setOnPageChangeListener(this);
		advPager.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// Every event goes to the pager's gesture detector, so simple taps can reach
				// setOnSimpleClickListenr.
				advPager.getGestureDetector().onTouchEvent(event);
				float curX = event.getRawX();
				float curY = event.getRawY();
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					LogUtil.verbose("json", "ACTION_DOWN");
					xDistance = yDistance = 0f;
					mLastMotionX = curX;
					mLastMotionY = curY;
					break;
				case MotionEvent.ACTION_UP:
					LogUtil.verbose("json", "ACTION_UP");
					break;
				// Example: moves adding up to x=30 and y=10 keep the gesture in the pager and
				// block the parent list from intercepting, while x=5 and y=20 let the list take it
				// and scroll. Totals within 0.00001 of each other count as horizontal.
				case MotionEvent.ACTION_MOVE:
					final float xDiff = Math.abs(curX - mLastMotionX);
					final float yDiff = Math.abs(curY - mLastMotionY);
					xDistance += xDiff;
					yDistance += yDiff;
					if (xDistance > yDistance || Math.abs(xDistance - yDistance) < 0.00001f) {
						LogUtil.warn("json", "ACTION_MOVE interceptor.");
						mIsBeingDragged = true;
						mLastMotionX = curX;
						mLastMotionY = curY;
						v.getParent().requestDisallowInterceptTouchEvent(true);
					} else {
						mIsBeingDragged = false;
						v.getParent().requestDisallowInterceptTouchEvent(false);
					}
					break;
				case MotionEvent.ACTION_CANCEL:
					if (mIsBeingDragged) {
						v.getParent().requestDisallowInterceptTouchEvent(false);
					}
					break;
				}
				// Returning false lets the pager still handle the event itself.
				return false;
			}
		});
	}

	/**
	 * 启动WebView
	 */
	private void toWebViewActivity() {
		Intent intent = new Intent(getActivity(), InfoDetailActivity.class);
		Bundle mBundle = new Bundle();
		// The detail screen gets the pinned item on the pager's current page.
		mBundle.putSerializable(TEACH_TAG, mTopList.get(advPager.getCurrentItem()));
		intent.putExtras(mBundle);
		startActivityForResult(intent, 0);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is the header view, so list rows are offset by one: position 3 opens
		// mContentList.get(2).
		if (position == 0) {
			return;
		}
		Intent intent = new Intent(getActivity(), InfoDetailActivity.class);
		Bundle mBundle = new Bundle();
		mBundle.putSerializable(TEACH_TAG, mContentList.get(position - 1));
		intent.putExtras(mBundle);
		startActivityForResult(intent, 0);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mAdvAdapter != null) {
			mAdvAdapter.clear();
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		if (mNewsLists == null || mNewsLists.size() == 0) {
			newsId = "0";
			doAsyncGetNewsList("0", newsId);
			return;
		}
		// With rows already present, newsId "-1" keeps the cache from being cleared, but the
		// request still sends "0" as both date and id.
		newsId = "-1";
		doAsyncGetNewsList("0", "0");
		return;
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
	}

	@Override
	public void resolveResultData(IResult result) {
		if (result instanceof NewsListResult) {
			hideTopProgressBar();
			NewsListResult mResult = (NewsListResult) result;
			// The latest response replaces the arguments entry under TEACH_TAG.
			getArguments().putSerializable(TEACH_TAG, mResult);
			List<NewsListResult.NewsList> mNewsLists = mResult.News;
			// An empty response means there is nothing more to load: the footer is removed and
			// neither the cache nor the UI changes.
			if (mNewsLists == null || mNewsLists.size() <= 0) {
				mListView.removeFooterView(footView);
				return;
			}
			if (mNewsLists == null || mNewsLists.size() == 0) {
				if (mListView != null && footView != null) {
					if (mListView.getFooterViewsCount() == 0) {
						return;
					} else {
						try {
							mListView.removeFooterView(footView);
						} catch (NullPointerException e) {
							// do nothing...
						}
					}
				} else {
					return;
				}
			} else {
				mFootViewBar.setVisibility(View.INVISIBLE);
				mFootViewTv.setVisibility(View.VISIBLE);
				// For example, 7 items (fewer than 10) remove the footer, while exactly 10 keep it
				// for another page.
				if (mNewsLists.size() < MAX_COUNT) {
					mListView.removeFooterView(footView);
				}
			}
			// Only "0" clears the cache; "-1" and real ids add to it.
			if ("0".equals(newsId)) {
				mBiz.deleteByCid(mCid);
			}
			mBiz.insertNewsList(mResult.News, mCid);
			// The UI is rebuilt from the re-queried cache rather than from the response, so the
			// rows and their order come from mBiz.
			List<NewsListResult.NewsList> mDatas = mBiz.queryByCid(mCid);
			preDateToUI(mDatas, true);
		}
	}

	private void preDateToUI(List<NewsListResult.NewsList> data, boolean isRefreash) {
		mNewsLists = data;
		// Both pull states are completed before the UI update, whichever one started the request.
		mRefreshView.onHeaderRefreshComplete();
		mRefreshView.onFooterRefreshComplete();
		updateUI(isRefreash);
	}

	/**
	 * 滚动图片监听方法
	 */
	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		what.getAndSet(arg0);
		// The selected page's dot is set to interact_1 and every other dot to interact_2.
		for (int i = 0; i < imageViews.length; i++) {
			imageViews[arg0].setImageResource(R.drawable.interact_1);
			if (arg0 != i) {
				imageViews[i].setImageResource(R.drawable.interact_2);
			}
		}
		mTopTitle.setText(mTopList.get(arg0).Title);
	}

	@Override
	public void onNetExceptionOccur(NetException ex) {
		// On a network error only the pull states are completed; the lists and the cache stay
		// unchanged.
		mRefreshView.onHeaderRefreshComplete();
		mRefreshView.onFooterRefreshComplete();
	}

	@Override
	public void onResume() {
		// The listener runs before the superclass's onResume.
		if (listener != null) {
			listener.setOnResume();
		}
		super.onResume();
	}

	private OnResumeListener listener;

	public void setOnResumeListener(OnResumeListener listener) {
		this.listener = listener;
	}

	public interface OnResumeListener {
		void setOnResume();
	}

	@Override
	public void setOnSimpleClickListenr(int position) {
		toWebViewActivity();
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

}
