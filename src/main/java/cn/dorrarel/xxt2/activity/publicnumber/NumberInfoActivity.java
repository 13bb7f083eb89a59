/*
 * Shows the profile of one public account, received as a serialized "user" extra or as a bare
 * "Infoid", and lets the user follow it, open it or unfollow it. initDate first checks the cached
 * list of followed accounts to set isFriend, and may take user from that list, then asks the
 * server for fresh account details. Follow and unfollow both send a PublicConcern request through
 * mConnect. onReceived tells the replies apart by type and updates user, isFriend, the cached
 * list, local message storage and the main-page entry. onCreate must call initView before
 * initDate, because updateUI and the popup use the views that initView looks up.
 */
package cn.dorrarel.xxt2.activity.publicnumber;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.chat.pojos.UserInfoParams;
import cn.dorrarel.xxt2.activity.db.MainPageDao;
import cn.dorrarel.xxt2.activity.main.pojos.XXTEntity;
import cn.dorrarel.xxt2.biz.PublicBiz;
import cn.dorrarel.xxt2.biz.XXTBiz;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.utils.TopUtiles;
import cn.dorrarel.xxt2.websocket.pojos.GetPublicMesageResponse;
import cn.dorrarel.xxt2.websocket.pojos.GetPublicNumber;
import cn.dorrarel.xxt2.websocket.pojos.GetPublicNumberInfo;
import cn.dorrarel.xxt2.websocket.pojos.GetPublicNumberInfoResponse;
import cn.dorrarel.xxt2.websocket.pojos.GetPublicNumberResponse;
import cn.dorrarel.xxt2.websocket.pojos.PublicConcern;
import cn.dorrarel.xxt2.websocket.pojos.PublicConcernResponse;
import cn.dorrarel.xxt2.websocket.pojos.PublicInstitutison;
import cn.dorrarel.xxt2.websocket.pojos.PublicMesage;
import cn.dorrarel.xxt2.widget.NotiDialog;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import de.tavendo.autobahn.cache.ApiCache;
import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;
import de.tavendo.autobahn.utils.JsonMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class NumberInfoActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * The account being shown; it is replaced by the cached copy or the server copy once either
	 * matches.
	 */
	private PublicInstitutison user;
	/**
	 * Account id from the intent, 0 when absent; it is used only when no "user" extra identifies
	 * the account.
	 */
	private long Infoid;
	TextView callTel;
	TextView btn;
	/**
	 * Reflects whether the account is in the cached followed list; it decides the button text,
	 * whether "more" is shown, and how a successful PublicConcern reply is read.
	 */
	private boolean fromChat = false;
	private int NUM_OF_VISIBLE_LIST_ROWS = 1;
	private ImageView icon;
	private TextView tv_name;
	private MTextView introduce;
	private TextView pNumber;
	private Button option;
	private DisplayImageOptions options_photo;
	private PopupWindow pwMyPopWindow;
	private ListView lvPopupList;
	private ApiCache apiCache;
	private PublicBiz biz;
	/**
	 * Last cached list of followed accounts; onReceived edits it and writes it back under the same
	 * key.
	 */
	private GetPublicNumberResponse resopnse;
	private boolean isFriend = false;
	private MainPageDao mainDao = null;
	private TopUtiles topUtiles;
	List<Map<String, String>> moreList;
	int type;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_numberinfo);
		initView();
		initDate();
	}

	private void initView() {
		// Both helpers are taken from the application context so they do not hold a reference to
		// this activity.
		mainDao = MainPageDao.getInstance(getApplicationContext());
		topUtiles=TopUtiles.getInstance(getApplicationContext());
		tv_name = (TextView) findViewById(R.id.contact_name);
		icon = (ImageView) findViewById(R.id.contact_icon);
		btn = (TextView) findViewById(R.id.sendText);
		introduce = (MTextView) findViewById(R.id.number_info_introduce);
		pNumber = (TextView) findViewById(R.id.public_number);

		// The top bar's right button becomes the "more" button; updateUI hides it again for
		// accounts that are not followed.
		option = (Button) findViewById(R.id.top_bar_right_btn);
		option.setVisibility(View.VISIBLE);
		option.setText("更多");
		option.setOnClickListener(this);

	}

	private void initDate() {
		user = (PublicInstitutison) getIntent().getSerializableExtra("user");
		Infoid=getIntent().getLongExtra("Infoid", 0);
		
		
		// The cache key is the JSON of this exact list request, so onReceived rebuilds identical
		// parameters to read and write the same entry.
		apiCache = new ApiCache<GetPublicNumberResponse>(this);
		GetPublicNumber param = new GetPublicNumber();
		param.Command = 14001;
		param.Type = 1;
		param.Flag = 0;
		param.Matefield = "";
		param.Number = "0";
		String json = JsonMapper.toLogJson(param);
		resopnse = (GetPublicNumberResponse) apiCache.getResultCache(json,
				GetPublicNumberResponse.class);
		// The account is followed if it appears in the cached list of followed accounts
		if(resopnse != null && resopnse.Institutions != null && resopnse.Institutions.size() > 0 && resopnse.Result == 0){
			
			for(int i=0;i<resopnse.Institutions.size();i++){
				if(user!=null && user.getPublicid() == resopnse.Institutions.get(i).getPublicid()){
					isFriend = true;
					break;
				}else{
					// A match by Infoid only counts when no "user" extra matched; the cached entry
					// then becomes user, so the page can show it before the server answers.
					if(Infoid>0 && Infoid == resopnse.Institutions.get(i).getPublicid()){
						user=resopnse.Institutions.get(i);
						isFriend = true;
						break;
					}
				}
			}
			
		}
		if (user != null && user.getName()!=null) {
			setTopTitle(user.getName());

		}
		// Every loading, empty-URI and failed state shows the public_no placeholder, and loaded
		// logos are drawn with rounded corners of radius 10.
		options_photo = new DisplayImageOptions.Builder()// 头像
		.showImageOnLoading(R.drawable.public_no)
				// 设置图片在下载期间显示的图片
				.showImageForEmptyUri(R.drawable.public_no)// 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.public_no)// 设置图片加载/解码过程中错误时候显示的图片
				.cacheInMemory(true)// 设置下载的图片是否缓存在内存中
				.cacheOnDisc(true)// 设置下载的图片是否缓存在SD卡中
				.considerExifParams(true)// 是否考虑JPEG图像EXIF参数（旋转，翻转）
				.imageScaleType(ImageScaleType.EXACTLY) // 设置图片以如何的编码方式显示
				.displayer(new RoundedBitmapDisplayer(10)) // 图像将被二次处理
				.build();
		updateUI(user);
		biz=new PublicBiz(this);
		iniPopupWindow();
		
		GetPublicNumberInfo getpn=new GetPublicNumberInfo();
		getpn.Command=14013;
		getpn.Type=2;
		// Each network request gets a new UUID as Number, unlike the fixed "0" used in the cache
		// key.
		getpn.Number=StringUtil.getUUID().toString();
		// With only an Infoid that is not in the cache, the account is asked for by that Infoid;
		// the reply then sets user.
		getpn.Publicid=user!=null?user.getPublicid():Infoid;
		mConnect.setShowDialog(false);
		mConnect.writeText(getpn, this);
	}

	/**
	 * Sends a request carrying the given friend value without a progress dialog, with this
	 * activity as the reply callback.
	 */
	private void getNetworkDate(int friend) {
		UserInfoParams param = new UserInfoParams();
		param.Command = 11015;
		param.Type = 1;
		param.Number = StringUtil.getUUID().toString();
		param.Friend = friend;
		mConnect.setShowDialog(false);
		mConnect.writeText(param, this);
	}

	/**
	 * Does nothing when user is null, so the page stays blank until a cached or server copy of the
	 * account arrives.
	 */
	private void updateUI(PublicInstitutison user) {

		if (user != null) {

			// The logo URL is stored as the tag so that the completion callback can find the icon
			// through findViewWithTag.
			icon.setTag(user.getLogo());
			imageLoader.displayImage(user.getLogo(), icon, options_photo,
					new ImageLoadingListener() {
						@Override
						public void onLoadingStarted(String imageUri, View view) {

						}

						@Override
						public void onLoadingFailed(String imageUri, View view,
								FailReason failReason) {

							ImageView imageView = (ImageView) view;
							if (imageView != null) {
								imageView
										.setImageResource(R.drawable.public_no);

							}

						}

						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
							if (loadedImage != null && view != null) {
								// findViewWithTag returns this view only while its tag still
								// equals the loaded URI, which keeps a bitmap from landing on an
								// icon that now shows another logo.
								ImageView imageView = (ImageView) view
										.findViewWithTag(imageUri);
								// URIs are recorded on their first display in displayedImages, the
								// list declared below.
								boolean firstDisplay = !displayedImages
										.contains(imageUri);
								if (firstDisplay && imageView != null) {
									imageView.setImageBitmap(loadedImage);
									displayedImages.add(imageUri);
								}
								imageView.setImageBitmap(loadedImage);
							}

						}

						@Override
						public void onLoadingCancelled(String imageUri,
								View view) {

						}
					});
			tv_name.setText(user.getName());
			Resources res = getResources();
			introduce.setLineSpacingDP(4);
			introduce.setTextColor(res.getColor(R.color.comm_title_hint_gray));

			introduce.setMText(user.getSummary());
			pNumber.setText(user.getOpenid());
			// Unfollowing is the only action in the "more" popup, so the popup's button is hidden
			// for accounts not yet followed.
			if (!isFriend) {
				option.setVisibility(View.GONE);
				btn.setText("关注");
			} else
				btn.setText("进入");
			btn.setOnClickListener(this);

		}

	}

	final List<String> displayedImages = new LinkedList<String>();

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sendText:
			if (isFriend) {
				
				// When the caller passed isxxt, "enter" returns result code 3 to the caller
				// instead of opening the content screen.
				if(getIntent().getBooleanExtra("isxxt", false)){
					setResult(3);
					finish();
				}else{
					Intent intent = new Intent(NumberInfoActivity.this,
							NumberContentActivity.class);
					intent.putExtra("name", user.getName());
					intent.putExtra("publicid", user.getPublicid());
					startActivityForResult(intent, 1);
				}
			} else {
				// Follow request: Flag 0 here, while the popup's unfollow sends Flag 1 for the
				// same command.
				PublicConcern param = new PublicConcern();
				param.Command = 14007;
				param.Type = 2;
				param.Number = StringUtil.getUUID().toString();
				param.Publicid = user.getPublicid();
				param.Flag = 0;
				mConnect.setShowDialog(false);
				mConnect.writeText(param,this);
				showTopProgressBar();
				// The button stays disabled until a successful GetPublicMesageResponse enables it
				// again.
				btn.setEnabled(false);
			}
			break;
		case R.id.top_bar_right_btn:
			// The popup is toggled only for followed accounts, matching the button's visibility.
			if(isFriend){
				if (pwMyPopWindow.isShowing()) {
					pwMyPopWindow.dismiss();
				} else {
					pwMyPopWindow.showAsDropDown(option, 0,2);
				}
			}
			
			break;
		default:
			break;
		}

	}

	@Override
	public void onReceived(IResult response) {

		super.onReceived(response);
		// The progress bar is hidden for every reply before the reply is dispatched by type.
		hideTopProgressBar();
		if(response instanceof PublicConcernResponse){
			PublicConcernResponse result=(PublicConcernResponse)response;
			if(result!=null){
				if (result.Result == 0) {
					GetPublicNumber param = new GetPublicNumber();
					param.Command = 14001;
					param.Type = 1;
					param.Flag = 0;
					param.Matefield = "";
					param.Number = "0";
					String json = JsonMapper.toLogJson(param);
					resopnse = (GetPublicNumberResponse) apiCache.getResultCache(json,
							GetPublicNumberResponse.class);
					// A success while isFriend is true answers an unfollow, so the account is
					// removed from the cache, its stored messages, its pinned state and its
					// main-page entry.
					if (isFriend) {
						btn.setText("关注");
						option.setVisibility(View.GONE);
						isFriend = false;
						resopnse = (GetPublicNumberResponse) apiCache.getResultCache(json,
								GetPublicNumberResponse.class);
						if(resopnse!=null&&resopnse.Institutions!=null){
						for(int i=0;i<resopnse.Institutions.size();i++){
							if(resopnse.Institutions.get(i).getPublicid()==user.getPublicid()){
								resopnse.Institutions.remove(i);
							}
						}
						apiCache.setResultCache(json, resopnse);
						}
						biz.delPublicMesages(getCurrentIdentityId(),user.getPublicid());
						if(topUtiles.isTopUser(user.getPublicid()+"", 2)){
							topUtiles.removeTopMsgByUser(user.getPublicid()+"", 2);
						}
						// The "210" and 2 used in this lookup are the same values that are passed
						// to setReceiveXXTEntity when a follow succeeds, so it finds the entry
						// that follow created.
						XXTEntity xxtEntity= mainDao.findOneMsg(user.getPublicid()+"", "210", getCurrentIdentityId(), 2);
						mainDao.Delete(xxtEntity);
						// Broadcast so that other screens can drop this account's public messages.
						sendBroadcast(new Intent("android.intent.action.xxtparent.ClearPublicMsgBroadcast"));
						ToastUtil.showMessage(this, R.string.Cancel_Concern_success);
						// Both branches finish; an isxxt caller also gets result code 4.
						if(getIntent().getBooleanExtra("isxxt", false)){
							setResult(4);
							finish();
						}else
							finish();
						
						
						
					}else{
						
						// After a follow succeeds, user is appended to the cached list, so a later
						// initDate sees the account as followed without a network call.
						if(resopnse!=null){
						if(resopnse.Institutions==null){
							List<PublicInstitutison> is=new ArrayList<PublicInstitutison>();
							is.add(user);
							resopnse.Institutions =is;
						}else{
							resopnse.Institutions.add(user);
						}
						apiCache.setResultCache(json, resopnse);
						}
						isFriend = true;
						biz.getactivitys(user.getPublicid(),"0");
					}
					
					
				}else{
					// The failure toast is chosen by the current isFriend value: a follow failure
					// when not following, otherwise an unfollow failure.
					if(!isFriend)
						ToastUtil.showMessage(this, R.string.Concern_defeated);
					else
						ToastUtil.showMessage(this, R.string.Cancel_Concern_defeated);
				}
			}
		} else if(response instanceof GetPublicMesageResponse){
			GetPublicMesageResponse result=(GetPublicMesageResponse)response;
			if(result!=null&&result.Result==0){
				btn.setEnabled(true);
				btn.setText("进入");
				option.setVisibility(View.VISIBLE);
					ToastUtil.showMessage(this, R.string.Concern_success);
					if(result.Messages!=null){	
						// An empty message list still creates a main-page entry, with an empty
						// title and send time.
						if(result.Messages.size()==0){
							XXTBiz xxtBiz=new XXTBiz(getCurrentIdentityId(),this);
							xxtBiz.setReceiveXXTEntity("210", "", user.getName(), "",user.getPublicid()+"", 2, user.getLogo());
							xxtBiz.addMainMessage();
						}else{
						
						List<PublicMesage> msgList=new ArrayList<PublicMesage>();
						// Only the last message is stored and shown; with three messages that is
						// index 2.
						msgList.add(result.Messages.get(result.Messages.size()-1));
						biz.insertPublicMesages(msgList, user.getPublicid(), 1,getCurrentIdentityId());
						XXTBiz xxtBiz=new XXTBiz(getCurrentIdentityId(),this);
						xxtBiz.setReceiveXXTEntity("210", result.Messages.get(result.Messages.size()-1).Title, user.getName(), result.Messages.get(result.Messages.size()-1).getSendtime(),user.getPublicid()+"", 2, user.getLogo());
						xxtBiz.addMainMessage();
					  }
				}
			}
		}else if(response instanceof GetPublicNumberInfoResponse){
			GetPublicNumberInfoResponse result=(GetPublicNumberInfoResponse)response;
			if (result != null&&result.Result==0&&result.Institution!=null) {
				// A details reply is applied only if it is for the current user, or for the
				// requested Infoid when there is no user yet. For example, with user id 7 and
				// Infoid 0, a reply for 7 is applied and a reply for 8 is ignored.
				if(user==null || user.getPublicid()==result.Institution.getPublicid()){
					if(Infoid<=0 || Infoid==result.Institution.getPublicid()){
						user=result.Institution;
						setTopTitle(user.getName());
						updateUI(result.Institution);
					}
				}
			}
		}
		
	}

	/**
	 * Builds the "more" popup, a one-row list whose only item, unfollow, opens a confirmation
	 * dialog.
	 */
	private void iniPopupWindow() {
		moreList = new ArrayList<Map<String, String>>();
		Map<String, String> map = new HashMap<String, String>();
		map.put("share_key", "取消关注");
		moreList.add(map);

		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.popupwindow_list, null);
		lvPopupList = (ListView) layout.findViewById(R.id.lv_popup_list);

		// The popup is focusable so it receives touches and key events while it is shown.
		pwMyPopWindow = new PopupWindow(layout);
		pwMyPopWindow.setFocusable(true);

		lvPopupList.setAdapter(new SimpleAdapter(this, moreList,
				R.layout.list_item_popupwindow,
				new String[] { "share_key" },
				new int[] { R.id.popup_list_item }));

		lvPopupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				pwMyPopWindow.dismiss();
				// The unfollow request is sent only after the dialog's positive button is pressed;
				// the negative button has no listener.
				NotiDialog dialog = new NotiDialog(NumberInfoActivity.this);
				dialog.show();
				dialog.setContentStr(getString(R.string.clea_public_number));
				dialog.setPositiveListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						PublicConcern param = new PublicConcern();
						param.Command = 14007;
						param.Type = 2;
						param.Number = StringUtil.getUUID().toString();
						param.Publicid = user.getPublicid();
						param.Flag = 1;
						mConnect.setShowDialog(false);
						mConnect.writeText(param,NumberInfoActivity.this);
						showTopProgressBar();
					}
				}).setNegativeListener(null);

			}
		});

		// The list is measured with no constraints so that the popup can take the list's natural
		// width.
		lvPopupList.measure(View.MeasureSpec.UNSPECIFIED,
				View.MeasureSpec.UNSPECIFIED);
		pwMyPopWindow.setWidth(lvPopupList.getMeasuredWidth());
		pwMyPopWindow.setHeight(LayoutParams.WRAP_CONTENT);
		pwMyPopWindow.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.add_family));
		// Outside touches work together with the background drawable set above, so a tap outside
		// the popup dismisses it.
		pwMyPopWindow.setOutsideTouchable(true);

	}
	/**
	 * Hides the progress bar for message 1, which timeouts and errors post so that the bar is
	 * hidden on the handler's thread rather than inside the callback.
	 */
	public Handler hd=new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what){
			case 1:
				hideTopProgressBar();
				break;
				
			}
		}
		
	};
	@Override
	public void onTimeOut(Request received) {
		super.onTimeOut(received);
		hd.sendEmptyMessage(1);
	}

	@Override
	public void onError(int code, String msg, int staticCode, int isMain) {
		super.onError(code, msg, staticCode, isMain);
		hd.sendEmptyMessage(1);
	}
	
}
