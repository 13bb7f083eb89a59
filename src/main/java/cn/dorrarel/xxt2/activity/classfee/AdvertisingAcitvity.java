/*
 * Shows the class-fee earning screen and handles clicks on its ad slots. On creation it reads the
 * user id and the class info passed in the launching intent. A background task then fetches the ad
 * placements for that class, and updateAd lays out at most two slots, each either a type-2 ad area
 * or an own ad with a title and an image. Clicking an own ad opens its details page, reports the
 * click with a second background request and sends a reward request over the shared connection.
 * adPlaceList is the state shared by layout, image callbacks and click handling. A paging banner
 * with indicator dots advances through a Timer whose task posts to a main-thread Handler, which
 * schedules the next tick.
 */
package cn.dorrarel.xxt2.activity.classfee;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classfee.pojo.ClassFeeInfo;
import cn.dorrarel.xxt2.activity.webview.WebViewActivity;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.LogUtil;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.websocket.pojos.QingdouParams;
import cn.dorrarel.xxt2.websocket.pojos.QingdouResponse;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.qt.Apollo.TAdPlace;
import com.qt.Apollo.TReqAdClickStatus;
import com.qt.Apollo.TReqIncome;
import com.qt.Apollo.TRespGetAdPlaces;
import com.qt.Apollo.TRespIncome;
import com.qt.Apollo.TRespPackage;

import de.tavendo.autobahn.pojos.IResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Description  :广告页面
 * */
public class AdvertisingAcitvity extends BaseActivity implements OnTouchListener, OnClickListener{

	//轮播图
	private LinearLayout hua_linear;
	/**
	 * Banner pager; its page count matches advertisinglist.
	 */
	private ViewPager pager;
	/**
	 * Drawable ids for banner pages; the list size also sets the number of indicator dots and the
	 * point where auto paging wraps back to page 0.
	 */
	private List<Integer> advertisinglist;
	/**
	 * Index of the selected page; onPageSelected uses it to clear the previous dot, and the timer
	 * task uses it to decide between advancing and wrapping.
	 */
	private int historyindex = 0;
	private ViewFlowAdapter adapter;
	
	//讯飞广告
	private RelativeLayout banner_adcontainer_one;
	private RelativeLayout banner_adcontainer_two;
	private RelativeLayout on_relative_one;//讯飞广告1赚取M豆的底色
	private RelativeLayout on_relative_two;//讯飞广告2赚取M豆的底色
	/**
	 * Placements actually laid out by updateAd, at most two. Image callbacks, clicks and click
	 * responses find entries here by ad number. It stays null until updateAd gets a non-empty
	 * list.
	 */
	private List<TAdPlace> adPlaceList;
	
	//自有广告
	private ImageView internal_advertise;//班费介绍的广告图
	private ImageView own_one_img;//自有广告1的图片
	private ImageView own_two_img;//自有广告2的图片
	private TextView own_one_title;//自有广告1的标题
	private TextView own_two_title;//自有广告2的标题
	private TextView load_text_one;//自有广告1加载文案
	private TextView load_text_two;//自有广告2加载文案
	
	//广告赚益
	private ImageView adsense_one_earn;//讯飞广告1M豆图标
	private ImageView adsense_two_earn;//讯飞广告2M豆图标
	private ImageView own_one_earn;//自有广告1M豆图标
	private ImageView own_two_earn;//自有广告2M豆图标
	
	private String userid;
	
	/**
	 * Gate for auto paging, read by the timer task on the timer thread; when false a tick moves no
	 * page but still schedules the next one.
	 */
	private boolean canTurn = true;
	/**
	 * Delay in milliseconds before each one-shot tick.
	 */
	private final int SCROLL_TIME = 5000;
	/**
	 * Daemon timer (created with true), set only in TitleAdv; StartLockWindowTimer does nothing
	 * while it is null.
	 */
	private Timer mTimer;
	private MyTimerTask mTimerTask;
	private ClassFeeInfo classFeeInfo;
	
	/**
	 * Encodes and sends both HTTP requests; created in initData before the fetch task starts.
	 */
	private HttpApolloUtils httpClassfeeBiz;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_advertising);
		// initUI must run before initData, because the fetch result writes into views that initUI
		// looks up.
		initUI();
		initData();
	}
	
	/**
	 * 初始化UI
	 * */
	private void initUI() {
		setTopTitle("\u6323\u73ed\u8d39");
		banner_adcontainer_one = (RelativeLayout)findViewById(R.id.banner_adcontainer_one);
		banner_adcontainer_two = (RelativeLayout)findViewById(R.id.banner_adcontainer_two);
		on_relative_one = (RelativeLayout)findViewById(R.id.on_relative_one);
		on_relative_one.setOnClickListener(this);
		on_relative_one.setOnTouchListener(this);
		on_relative_two = (RelativeLayout)findViewById(R.id.on_relative_two);
		on_relative_two.setOnClickListener(this);
		on_relative_two.setOnTouchListener(this);
		
		pager = (ViewPager) findViewById(R.id.viewpager);
		hua_linear = (LinearLayout) findViewById(R.id.hua_linear);
		internal_advertise = (ImageView)findViewById(R.id.internal_advertise);
		own_one_img = (ImageView)findViewById(R.id.own_one_img);
		own_two_img = (ImageView)findViewById(R.id.own_two_img);
		
		adsense_one_earn = (ImageView)findViewById(R.id.adsense_one_earn);
		adsense_two_earn = (ImageView)findViewById(R.id.adsense_two_earn);
		own_one_earn = (ImageView)findViewById(R.id.own_one_earn);
		own_two_earn = (ImageView)findViewById(R.id.own_two_earn);
		
		own_one_title = (TextView)findViewById(R.id.own_one_title);
		own_two_title = (TextView)findViewById(R.id.own_two_title);
		load_text_one = (TextView)findViewById(R.id.load_text_one);
		load_text_two = (TextView)findViewById(R.id.load_text_two);
		
		// These containers start hidden after updateAd and are revealed by the image callbacks;
		// their clicks go to onClick by view id.
		findViewById(R.id.own_adcontainer_one).setOnClickListener(this);
		findViewById(R.id.own_adcontainer_two).setOnClickListener(this);
		
		internal_advertise.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(AdvertisingAcitvity.this, WebViewActivity.class);
				// userid is read when the click happens, so it holds the value set by initData.
				intent.putExtra("Value", "http://web.school-app.example/mobile/cost_help?uid="+userid);
				intent.putExtra("Name", "班费介绍");
				startActivity(intent);
			}
		});
	}
	
	/**
	 * 初始化数据
	 * */
	private void initData() {
		// Used in the intro link and as the sender in both HTTP requests.
		userid = getCurrentIdentityId();
		httpClassfeeBiz = new HttpApolloUtils();
		// Requests call getCid on this without a null check, so the launching intent has to carry
		// a "classfee" extra.
		classFeeInfo = (ClassFeeInfo) getIntent().getSerializableExtra("classfee");
		// Network work runs off the main thread; the result is applied in onPostExecute.
		new GetClassAdvData().execute();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();

	}
	
	private RelativeLayout addRelative () {
		// Full-width black layout with a fixed height of 100 pixels.
		RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 100);
		RelativeLayout relativeLayout = new RelativeLayout(this);
		relativeLayout.setLayoutParams(relativeParams);
		relativeLayout.setBackgroundColor(Color.BLACK);
		return relativeLayout;
	}
	
	
	/**
	 * 页头的广告
	 * */
	private void TitleAdv(){
		// Three banner pages, all using the same drawable.
		advertisinglist = new ArrayList<Integer>();
		advertisinglist.add(R.drawable.load_imagebig);
		advertisinglist.add(R.drawable.load_imagebig);
		advertisinglist.add(R.drawable.load_imagebig);
		
		if((advertisinglist!=null)&&advertisinglist.size()>0){
			ImageView imageView;
			LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// One dot per page; the first starts highlighted to match page 0.
			for (int i = 0; i < advertisinglist.size(); i++) {
				imageView = new ImageView(AdvertisingAcitvity.this);
				if (i == 0) {
					((ImageView) imageView).setImageResource(R.drawable.guide_dian_s);
				} else {
					params.setMargins(10, 0, 0, 0);
					((ImageView) imageView).setImageResource(R.drawable.guide_dian);
				}
				imageView.setLayoutParams(params);
				hua_linear.addView(imageView);
			}
			// The adapter gets the shared image loader and the class info along with the page
			// list.
			adapter = new ViewFlowAdapter(AdvertisingAcitvity.this, advertisinglist, imageLoader,classFeeInfo);
			pager.setAdapter(adapter);
			pager.setCurrentItem(0);
			pager.setOnPageChangeListener(new OnPageChangeListener() {
				
				@Override
				public void onPageSelected(int position) {
					((ImageView) hua_linear.getChildAt(position)).setImageResource(R.drawable.guide_dian_s);
					((ImageView) hua_linear.getChildAt(historyindex)).setImageResource(R.drawable.guide_dian);
					historyindex = position;
				}
				
				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {
					// Any scroll movement pauses auto paging.
					canTurn = false;
				}
				
				@Override
				public void onPageScrollStateChanged(int arg0) {
					// Each scroll-state change flips canTurn.
					if(canTurn){
						canTurn = false;
					}else{
						canTurn = true;
					}
				}
			});
			// onTouch returns false, so the pager still handles swipes itself.
			pager.setOnTouchListener(this);
			// Starts the tick chain; every handled tick schedules the next one.
			mTimer = new Timer(true);
			StartLockWindowTimer();
		}
	}
	
	/**
	 * 更新广告
	 * */
	public void updateAd(List<TAdPlace> adPlaces) {
		// Resets all four areas first, so a null or empty list leaves every slot hidden. The
		// type-2 areas use INVISIBLE and keep their space, while the own-ad areas use GONE.
		findViewById(R.id.adsense_one).setVisibility(View.INVISIBLE);
		findViewById(R.id.adsense_two).setVisibility(View.INVISIBLE);
		findViewById(R.id.own_one).setVisibility(View.GONE);
		findViewById(R.id.own_two).setVisibility(View.GONE);
		
		// count stops the loop after two slots are filled; adSpace holds the slot filled last and
		// skips an entry for that same slot. Example: for [type 2 slot 1, own slot 1, own slot 2],
		// the first fills slot 1, the second is skipped, the third fills slot 2 and count reaches
		// 2.
		int count = 0;
		int adSpace = 0;
		if (adPlaces != null && adPlaces.size() > 0) {
			adPlaceList = new ArrayList<TAdPlace>();
			for (int i = 0; i < adPlaces.size(); i++) {
				if (2 == count) {
					break;
				}
				TAdPlace adPlace = adPlaces.get(i);
				if (2 == adPlace.getAdType()) {//讯飞广告
					if (1 == adPlace.getAdNo() && 1 != adSpace) {//讯飞广告1
						findViewById(R.id.adsense_one).setVisibility(View.VISIBLE);
						showAdsense(banner_adcontainer_one, adPlace.getAdId(), 1);
						// A nonzero daily click count shows the reward background and its amount
						// icon.
						if (0 != adPlace.getDayclick()) {
							on_relative_one.setVisibility(View.VISIBLE);
							updateClickStatusImage(adPlace.getAdType(), 1, adPlace.getMoney());
						}
						adSpace = 1;
						count++;
						adPlaceList.add(adPlace);
					} else if (2 == adPlace.getAdNo() && 2 != adSpace) {//讯飞广告2
						findViewById(R.id.adsense_two).setVisibility(View.VISIBLE);
						showAdsense(banner_adcontainer_two, adPlace.getAdId(), 2);
						if (0 != adPlace.getDayclick()) {
							on_relative_two.setVisibility(View.VISIBLE);
							updateClickStatusImage(adPlace.getAdType(), 2, adPlace.getMoney());
						}
						adSpace = 2;
						count++;
						adPlaceList.add(adPlace);
					}
				} else {//自有广告
					if (1 == adPlace.getAdNo() && 1 != adSpace) {//自有广告1
						// An own ad takes the slot in place of the type-2 area. Its container
						// stays hidden, and its loading view stays shown, until the image callback
						// runs.
						findViewById(R.id.adsense_one).setVisibility(View.GONE);
						findViewById(R.id.own_one).setVisibility(View.VISIBLE);
						findViewById(R.id.own_adcontainer_one).setVisibility(View.GONE);
						findViewById(R.id.own_loading_one).setVisibility(View.VISIBLE);
						findViewById(R.id.own_relative_one).setVisibility(View.GONE);
						
						adSpace = 1;
						count++;
						adPlaceList.add(adPlace);
						
						// 活动标题
						own_one_title.setText(TextUtils.isEmpty(adPlace.getTitle())?"":adPlace.getTitle());
						
						// 自有广告
						imageLoader.displayImage(adPlace.getPic(), own_one_img, new ImageLoaderListenerOne());
		
					} else if (2 == adPlace.getAdNo() && 2 != adSpace) {//自有广告2
						findViewById(R.id.adsense_two).setVisibility(View.GONE);
						findViewById(R.id.own_two).setVisibility(View.VISIBLE);
						findViewById(R.id.own_adcontainer_two).setVisibility(View.GONE);
						findViewById(R.id.own_loading_two).setVisibility(View.VISIBLE);
						findViewById(R.id.own_relative_two).setVisibility(View.GONE);
						
						adSpace = 2;
						count++;
						adPlaceList.add(adPlace);
						
						// 活动标题
						own_two_title.setText(TextUtils.isEmpty(adPlace.getTitle())?"":adPlace.getTitle());
						
						// 自有广告
						imageLoader.displayImage(adPlace.getPic(), own_two_img, new ImageLoaderListenerTwo());
					}
				}
			}
		}
	
	}
	
	/**
	 * 显示广告赚取M豆时图标
	 */
	private void updateClickStatusImage(int type, int spaceId, int money) {
		// Maps a reward amount of 10, 20, 50 or 100 to one of four icons; any other amount leaves
		// the current icon unchanged. Type 2 selects the type-2 icons and any other type the
		// own-ad icons; spaceId 1 selects slot one and any other value slot two. Example: type 1,
		// slot 2, money 50 sets own_two_earn to cost_icon08_3.
		if (2 == type) {
			if (1 == spaceId) {
				if (10 == money) {
					adsense_one_earn.setImageResource(R.drawable.cost_icon08_1);
				} 
				
				if (20 == money) {
					adsense_one_earn.setImageResource(R.drawable.cost_icon08_2);
				} 
				
				if (50 == money) {
					adsense_one_earn.setImageResource(R.drawable.cost_icon08_3);
				} 
				
				if (100 == money) {
					adsense_one_earn.setImageResource(R.drawable.cost_icon08_4);
				} 
			} else {
				if (10 == money) {
					adsense_two_earn.setImageResource(R.drawable.cost_icon08_1);
				} 
				
				if (20 == money) {
					adsense_two_earn.setImageResource(R.drawable.cost_icon08_2);
				} 
				
				if (50 == money) {
					adsense_two_earn.setImageResource(R.drawable.cost_icon08_3);
				} 
				
				if (100 == money) {
					adsense_two_earn.setImageResource(R.drawable.cost_icon08_4);
				} 
			}
		} else {
			if (1 == spaceId) {
				if (10 == money) {
					own_one_earn.setImageResource(R.drawable.cost_icon08_1);
				} 
				
				if (20 == money) {
					own_one_earn.setImageResource(R.drawable.cost_icon08_2);
				} 
				
				if (50 == money) {
					own_one_earn.setImageResource(R.drawable.cost_icon08_3);
				} 
				
				if (100 == money) {
					own_one_earn.setImageResource(R.drawable.cost_icon08_4);
				} 
			} else {
				if (10 == money) {
					own_two_earn.setImageResource(R.drawable.cost_icon08_1);
				} 
				
				if (20 == money) {
					own_two_earn.setImageResource(R.drawable.cost_icon08_2);
				} 
				
				if (50 == money) {
					own_two_earn.setImageResource(R.drawable.cost_icon08_3);
				} 
				
				if (100 == money) {
					own_two_earn.setImageResource(R.drawable.cost_icon08_4);
				} 
			}
		}
	
	}
	
	/**
	 * 显示讯飞广告
	 * */
	private void showAdsense(ViewGroup viewGroup, int adId, int spaceId) {
	}
	
	
	/**
	 * 更新广告赚益状态
	 */
	private void updateAdSpace(int type, int adId, int spaceId, int money) {
	}

	@Override
	public void onReceived(IResult response) {
		super.onReceived(response);
		if (response instanceof QingdouResponse) {
			QingdouResponse result = (QingdouResponse) response;
			if (result.Result == 0) {
				
			}
		}
	}
	
	/**
	 * Callbacks for the slot-one own ad image; only failure and completion change the screen.
	 */
	class ImageLoaderListenerOne implements ImageLoadingListener {



		@Override
		public void onLoadingStarted(String imageUri, View view) {
	
		}

		@Override
		public void onLoadingFailed(String imageUri, View view,
				FailReason failReason) {
			// On failure the container stays hidden and the loading area keeps the failure text
			// with its spinner removed.
			load_text_one.setText("加载失败");
			findViewById(R.id.progress_one).setVisibility(View.GONE);
		}

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			if (loadedImage != null) {
				int bitmapWith = loadedImage.getWidth();
				int bitmapHeight = loadedImage.getHeight();
				if (bitmapWith > 0 && bitmapHeight > 0) {
					// Scales the view height to keep the image's aspect ratio at screen width
					// minus 30 pixels. Example: on a 1080-pixel-wide screen a 600x300 image gives
					// 1050*300/600 = 525.
					int maxWith = getResources().getDisplayMetrics().widthPixels;
					maxWith -= 30;
					if (maxWith > 0 && own_one_img.getLayoutParams() != null) {
						own_one_img.getLayoutParams().height = (maxWith * bitmapHeight)/bitmapWith;
					}
				}
			}
			// Revealed even when the bitmap is null or has no size.
			findViewById(R.id.own_adcontainer_one).setVisibility(View.VISIBLE);
			findViewById(R.id.own_loading_one).setVisibility(View.GONE);
			if (adPlaceList != null && adPlaceList.size() > 0) {
				for (TAdPlace tAdPlace : adPlaceList) {
					// Uses the first placed entry with ad number 1.
					if (1 == tAdPlace.getAdNo()) {
						//显示M豆
						if (0 != tAdPlace.getDayclick()) {
							findViewById(R.id.own_relative_one).setVisibility(View.VISIBLE);
							updateClickStatusImage(tAdPlace.getAdType(), 1, tAdPlace.getMoney());
							
							//如果达到点击上限，则设置点击事件为空
							if (0 != tAdPlace.getDaymaxclick()) {
								// A daily maximum of 0 skips the limit check. Example: a maximum
								// of 5 with 5 clicks gives 0, so the click listener is removed and
								// further taps neither open the page nor report a click.
								if (tAdPlace.getDaymaxclick() - tAdPlace.getDayclick() <=0) {
									findViewById(R.id.own_adcontainer_one).setOnClickListener(null);
								}
							}
						}
						break;
					}
				}
			}
		}

		@Override
		public void onLoadingCancelled(String imageUri, View view) {
			
		}
	}
	
	/**
	 * Same handling as ImageLoaderListenerOne for slot two and its views.
	 */
	class ImageLoaderListenerTwo implements ImageLoadingListener {



		@Override
		public void onLoadingStarted(String imageUri, View view) {
	
		}

		@Override
		public void onLoadingFailed(String imageUri, View view,
				FailReason failReason) {
			load_text_two.setText("加载失败");
			findViewById(R.id.progress_two).setVisibility(View.GONE);
		}

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			if (loadedImage != null) {
				int bitmapWith = loadedImage.getWidth();
				int bitmapHeight = loadedImage.getHeight();
				if (bitmapWith > 0 && bitmapHeight > 0) {
					int maxWith = getResources().getDisplayMetrics().widthPixels;
					maxWith -= 30;
					if (maxWith > 0 && own_two_img.getLayoutParams() != null) {
						own_two_img.getLayoutParams().height = (maxWith * bitmapHeight)/bitmapWith;
					}
				}
			}
			findViewById(R.id.own_adcontainer_two).setVisibility(View.VISIBLE);
			findViewById(R.id.own_loading_two).setVisibility(View.GONE);
			if (adPlaceList != null && adPlaceList.size() > 0) {
				for (TAdPlace adPlace : adPlaceList) {
					if (2 == adPlace.getAdNo()) {
						//显示M豆
						if (0 != adPlace.getDayclick()) {
							findViewById(R.id.own_relative_two).setVisibility(View.VISIBLE);
							updateClickStatusImage(adPlace.getAdType(), 2, adPlace.getMoney());
							
							//如果达到点击上限，则设置点击事件为空
							if (0 != adPlace.getDaymaxclick()) {
								if (adPlace.getDaymaxclick() - adPlace.getDayclick() <=0) {
									findViewById(R.id.own_adcontainer_two).setOnClickListener(null);
								}
							}
						}
						break;
					}
				}
			}
		}

		@Override
		public void onLoadingCancelled(String imageUri, View view) {
			
		}
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		// Returning false leaves the event unconsumed, so normal click and swipe handling still
		// happen.
		return false;
	}
	
	/**
	 * Runs on the timer thread and only posts messages; the page change happens in the handler on
	 * the main thread. Example: with 3 pages and historyindex 2, it posts 0, which wraps to page
	 * 0.
	 */
	class MyTimerTask extends TimerTask {

		@Override
		public void run() {
			if(canTurn){
				if(historyindex+1 == advertisinglist.size()){
					handler.sendEmptyMessage(0);
				}else{
					handler.sendEmptyMessage(1);
				}
			}else{
				handler.sendEmptyMessage(-1);
			}
		}
	}
	/**
	 * Cancels any pending task before scheduling a new one-shot task, so at most one tick is
	 * pending.
	 */
	public void StartLockWindowTimer() {
		if (null != this.mTimer) {
			if (null != this.mTimerTask) {
				this.mTimerTask.cancel();
			}
			this.mTimerTask = new MyTimerTask();
			this.mTimer.schedule(this.mTimerTask, SCROLL_TIME);
		}
	}
	

	 
	/**
	 * 奖励M豆
	 * */
	public void addEarn() {
		
		QingdouParams qingdouParams = new QingdouParams();
		qingdouParams.Command = 13015;
		// Each call gets a fresh UUID, so repeated rewards are separate requests.
		qingdouParams.Number = StringUtil.getUUID();
		qingdouParams.Type = 1;
		qingdouParams.Event = 0;
		qingdouParams.Classid = classFeeInfo.getCid();
		// Sent without a progress dialog; passing this as the callback routes the reply to
		// onReceived.
		mConnect.setShowDialog(false);
		mConnect.writeText(qingdouParams, this);
	}
	
	class GetClassAdvData extends AsyncTask<Void, Void, TRespPackage> {

		@Override
		protected TRespPackage doInBackground(Void... params) {
			// Session token from preferences under "sessioncode", empty if unset.
			String token = mPreHelper.getString("sessioncode", "");
			// 活动状态
			TReqAdClickStatus tReqAdClickStatus = new TReqAdClickStatus(userid, classFeeInfo.getCid());
			// The request body carries the user and class ids; the package adds the app version,
			// user, token and command id 80.
			byte[] data = httpClassfeeBiz.encodeHttpPackageBiz(App.getInstance().VERSION + "", userid, token, 80, tReqAdClickStatus);
			// Blocking call, which is why it runs in doInBackground.
			TRespPackage tRespPackage = httpClassfeeBiz.sendShort("http://http.school-app.example:80/classaccount", data);
			LogUtil.info("zzx", "tRespPackage==" + tRespPackage);
			return tRespPackage;
		}

		@Override
		protected void onPostExecute(TRespPackage result) {
			//更新广告
			List<TAdPlace> adPlaces = null;
			// Any failure leaves adPlaces null, and updateAd then hides every slot.
			if (result != null && result.getIResult() == 0) {
				// The body is decoded only when the response command id is 80, the same as the
				// request.
				if (result.getIResult() == 0 && 80 == result.getNCMDID()) {
					TRespGetAdPlaces tRespGetAdPlaces = JceUtils.fromJce(result.getVecData(), TRespGetAdPlaces.class);
					if (tRespGetAdPlaces != null) {
						adPlaces = tRespGetAdPlaces.getVecAdPlaces();
					}
				}
			}
			// Runs on the UI thread, so updateAd can touch views.
			updateAd(adPlaces);
		}
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Uses the first placed entry for the slot: opens its details link, reports the click and
		// requests a reward, in that order.
		case R.id.own_adcontainer_one:
			if (adPlaceList != null && adPlaceList.size() > 0) {
				for (TAdPlace tAdPlace : adPlaceList) {
					if (1 == tAdPlace.getAdNo()) {
						Intent intent = new Intent(this, WebViewActivity.class);
						intent.putExtra("Value", tAdPlace.getDetails());
						intent.putExtra("Name", "活动详情");
						startActivity(intent);
						(new GetClassClickAdv(tAdPlace.getAdId(), 1, 1)).execute();
						addEarn();
						break;
					}
				}
			}
			break;
		case R.id.own_adcontainer_two:
			if (adPlaceList != null && adPlaceList.size() > 0) {
				for (TAdPlace tAdPlace : adPlaceList) {
					if (2 == tAdPlace.getAdNo()) {
						Intent intent = new Intent(this, WebViewActivity.class);
						intent.putExtra("Value", tAdPlace.getDetails());
						intent.putExtra("Name", "活动详情");
						startActivity(intent);
						(new GetClassClickAdv(tAdPlace.getAdId(), 2, 1)).execute();
						addEarn();
						break;
					}
				}
			}
			break;
		default:
			break;
		}
	}
	
	
	/**
	 * Reports one ad click to the class account. On success it raises the local daily count and
	 * refreshes the reward icon without fetching the placements again.
	 */
	class GetClassClickAdv extends AsyncTask<Void, Void, TRespPackage> {

		private int iAdID;
		private int iAdNo;
		private int type;//1为自有广告，2为讯飞广告
		
		public GetClassClickAdv(int iAdID, int iAdNo, int type) {
			this.iAdID = iAdID;
			this.iAdNo = iAdNo;
			this.type = type;
		}
		
		@Override
		protected TRespPackage doInBackground(Void... params) {
			// Type 2 maps to event 3, any other type to event 6.
			short event = (short) (2 == type ? 3 : 6);//3为讯飞广告，6为自有广告
			String token = mPreHelper.getString("sessioncode", "");
			// Display name from preferences under "Name", empty if unset.
			TReqIncome income = new TReqIncome(userid, mPreHelper.getString("Name", ""), classFeeInfo.getCid(), event, iAdNo, iAdID, 0L, "", "");
			// Sent with command id 50, and the response is checked for 50.
			byte[] data = httpClassfeeBiz.encodeHttpPackageBiz(App.getInstance().VERSION + "", userid, token, 50, income);
			TRespPackage tRespPackage = httpClassfeeBiz.sendShort("http://http.school-app.example:80/classaccount", data);
			LogUtil.info("zzx", "tRespPackage==" + tRespPackage);
			return tRespPackage;
		}

		@Override
		protected void onPostExecute(TRespPackage result) {
			if (result != null && result.getIResult() == 0) {
				if (result.getIResult() == 0 && 50 == result.getNCMDID()) {
					TRespIncome respIncome = JceUtils.fromJce(result.getVecData(), TRespIncome.class);
					if (respIncome != null && respIncome.getDValue() > 0) {
					}
					//更新活动点击数
					TAdPlace adPlace = null;
					if (adPlaceList != null && adPlaceList.size() > 0) {
						// No break, so the last entry with this ad number wins.
						for (TAdPlace tAdPlace : adPlaceList) {
							if (iAdNo == tAdPlace.getAdNo()) {
								adPlace = tAdPlace;
							}
						}
					}
					// For type 2 only the reward background is shown again. Own ads also raise the
					// local dayclick so the limit check follows the new count. Example: a maximum
					// of 3 with dayclick 2 becomes 3, and 3 - 3 <= 0 hands the reward area to this
					// activity.
					if (1 == iAdNo) {
						if (2 == type) {
							on_relative_one.setVisibility(View.VISIBLE);
						} else {
							findViewById(R.id.own_relative_one).setVisibility(View.VISIBLE);
							if (adPlace != null) {
								adPlace.setDayclick(adPlace.getDayclick()+1);
								//达到点击上限时，由本页面接管该区域的点击和触摸事件
								if (0 != adPlace.getDaymaxclick()) {
									if (adPlace.getDaymaxclick() - adPlace.getDayclick() <=0) {
										findViewById(R.id.own_relative_one).setOnClickListener(AdvertisingAcitvity.this);
										findViewById(R.id.own_relative_one).setOnTouchListener(AdvertisingAcitvity.this);
									}
								}
							}
						}
					} else if (2 == iAdNo) {
						if (2 == type) {
							on_relative_two.setVisibility(View.VISIBLE);
						} else {
							findViewById(R.id.own_relative_two).setVisibility(View.VISIBLE);
							if (adPlace != null) {
								adPlace.setDayclick(adPlace.getDayclick()+1);
								//达到点击上限时，由本页面接管该区域的点击和触摸事件
								if (0 != adPlace.getDaymaxclick()) {
									if (adPlace.getDaymaxclick() - adPlace.getDayclick() <=0) {
										findViewById(R.id.own_relative_two).setOnClickListener(AdvertisingAcitvity.this);
										findViewById(R.id.own_relative_two).setOnTouchListener(AdvertisingAcitvity.this);
									}
								}
							}
						}
					}
					
					// The icon shows the income value returned; type 1 selects the own-ad icons
					// for this slot.
					if (respIncome != null) {
						updateClickStatusImage(type, iAdNo, respIncome.getDValue());
					}
				}
			}
		}
		
	}
	
	/**
	 * Created during construction on the main thread, so handleMessage runs there. what 0 goes to
	 * page 0, what 1 to the next page, and any other value (-1) moves nothing. Every message
	 * schedules the next tick, which keeps the chain running.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			if(msg.what == 0){
				pager.setCurrentItem(0);
			}else if(msg.what == 1){
				pager.setCurrentItem(historyindex + 1);
			}
			StartLockWindowTimer();
			return false;
		}
	});
		

}
