/*
 * Shows the details of one discovery activity whose id arrives as the "Aid" intent extra, and
 * closes at once when that id is 0. Each onResume sends a details request through
 * ThriftHttpApolloUtils; the matching response replaces mTActivity, and UpDataUI then fills the
 * slideshow, text, price, join button and venue from it. The bottom bar bootm_rly doubles as a
 * loaded flag: failures show the full error layout only while it is still GONE, and the share
 * button works only once it is visible. The title bar switches between transparent and white as
 * the page scrolls past 250 pixels.
 */
package cn.dorrarel.xxt2.activity.discovery.activs;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.discovery.ShareDialog;
import cn.dorrarel.xxt2.activity.discovery.SlideShowView;
import cn.dorrarel.xxt2.activity.webview.WebViewActivity;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.ThriftHttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.ThriftUtil;
import cn.dorrarel.xxt2.utils.DateUtil;
import cn.dorrarel.xxt2.utils.DipUtil;
import cn.dorrarel.xxt2.utils.ShareUtil;
import cn.dorrarel.xxt2.utils.StrUtil;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.ScrollViewCustom;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import zeus.E_HTTP_COMMAND;
import zeus.ReqDiscoveryActivityDetails;
import zeus.ReqHttpPackage;
import zeus.RespDiscoveryActivityDetails;
import zeus.RespHttpPackage;
import zeus.TActivity;
import zeus.TTopAd;

/**
 * @Description:活动详情
 */
public class ActivsDetialActivity extends BaseActivity implements View.OnClickListener{

	private SlideShowView mShowView;	//图片轮播器
	/**
	 * Set in initView from the window width at a 16:9 ratio; for example, a width of 1080 px gives
	 * 1080*9/16 = 607 after integer division.
	 */
	int SlideShowViewHeight = 0;		//轮播图高度
	private ListView mListView;
	private WaitingDialog mDialog;
	private LinearLayout mNetErrorRly;//网络错误重试
	private ScrollViewCustom mScrollView;//可监听滚动事件的scrollView
	/**
	 * Starts as a placeholder holding only the id from the intent, then is replaced whole by the
	 * server's activity on each successful details response; clicks and sharing read whichever
	 * object is current.
	 */
	private TActivity mTActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTopCover(R.layout.activity_activis_detial);
		initView();
		initData();
	}

	private void initView(){
		setTopTitle("活动详情");
		showRightImg();
		setLeftIconButtonText("");
		setTitleTheme(true);
		
		mNetErrorRly = (LinearLayout) findViewById(R.id.error_lly);
		mNetErrorRly.setVisibility(View.GONE);
		findViewById(R.id.net_error_btn).setOnClickListener(this);
		
		//根据窗口宽度计算轮播图高度
		SlideShowViewHeight = (DipUtil.getWindowWidth(this)*9/16);
		mShowView = (SlideShowView) findViewById(R.id.slideview);
		
		//监听滚动事件的scrollView
		mScrollView = (ScrollViewCustom)findViewById(R.id.scrollViewcustom);
		//设置滚动监听事件
		mScrollView.setScrollViewListener(new ScrollViewCustom.ScrollViewListener() {
			@Override
			public void onScrollChanged(int x, int y, int oldx, int oldy) {
			     // Past 250 pixels of vertical scroll the bar turns opaque white with dark text;
			     // at 250 or less it goes back to transparent over the slideshow.
			     if(y>250){
			    	 setTitleTheme(false);
			     }else{
			    	 setTitleTheme(true);
			     }
			}
		});
		
		// The loading dialog is shown here and dismissed by hideDialog in the response, timeout
		// and no-network callbacks.
		mDialog = new WaitingDialog(this, R.style.cancel_dialog_style, "加载中");
		if (!mDialog.isShowing()) {
			mDialog.show();
		}

	}
	
	private void setTitleBackAlpha(int Alpha){
		findViewById(R.id.top_bar_common_head).getBackground().setAlpha(Alpha*255);

	}
	
	//填充ui数据
	private void UpDataUI(){
		//图片轮播
		List<TTopAd> imageUrls = new ArrayList<TTopAd>();
		// Each picture path is wrapped in a TTopAd with only its pic set, so SlideShowView can
		// take it; when the picture list is null, startSliding is not called.
		if(mTActivity!=null && mTActivity.getVPic()!=null){
		for(int i=0;i<mTActivity.getVPic().size();i++){
			TTopAd tTopAd = new TTopAd();
			tTopAd.setPic(mTActivity.getVPic().get(i));
			imageUrls.add(tTopAd);
		}
		mShowView.startSliding(imageUrls); //添加数据，自动开始滚动
		}
		//标题
		((TextView)findViewById(R.id.title_tv)).setText(mTActivity.getTitle());
		((TextView)findViewById(R.id.title_tv)).getPaint().setFakeBoldText(true);
		//描述
		((TextView)findViewById(R.id.content_tv)).setText(mTActivity.getDes());
		//点击查看文字图片详情
		(findViewById(R.id.pic_txt_tv)).setOnClickListener(this);
		//日期
		((TextView)findViewById(R.id.date_tv)).setText(DateUtil.GetDateWithMD(mTActivity.getStartTime())+" 至 "+DateUtil.GetDateWithMD(mTActivity.getEndTime()));
		//注意事项
		((TextView)findViewById(R.id.tips_tv)).setText(StrUtil.nullToStr(mTActivity.getNotice()));
		//费用
		if(mTActivity.getType()==0){//付费
			((TextView)findViewById(R.id.price_tv)).setText("￥"+StrUtil.format2f(mTActivity.getPrice()/100D));	
		}else{
			((TextView)findViewById(R.id.price_tv)).setText("免费");
			((TextView)findViewById(R.id.price_tv)).setTextColor(getResources().getColor(R.color.fc5857));
			((TextView)findViewById(R.id.price_count_tv)).setVisibility(View.GONE);
		}
		//参与
			((TextView)findViewById(R.id.join_tv)).setSelected(true); 
			((TextView)findViewById(R.id.join_tv)).setEnabled(true);
			// By default the join button is selected and enabled. An ended activity disables it,
			// shows the expired text and attaches no click listener. An ongoing activity opens the
			// apply page on click, and if the user has already joined, the button is deselected
			// and shows an icon on its left.
			if(mTActivity.isBOver()){//已经结束
				((TextView)findViewById(R.id.join_tv)).setEnabled(false); 
				((TextView)findViewById(R.id.join_tv)).setText("已过期");
				((TextView)findViewById(R.id.join_tv)).setCompoundDrawables(null, null,  null, null);
			}else{
				//点击参加
				((TextView)findViewById(R.id.join_tv)).setOnClickListener(this);
				
				if(mTActivity.isBJoin()){//已经参与
					((TextView)findViewById(R.id.join_tv)).setSelected(false); 
					((TextView)findViewById(R.id.join_tv)).setText("已参与");
					//图片
					Drawable dcomment = getResources().getDrawable(R.drawable.ic_unified_opt01);
					// setCompoundDrawables draws nothing without bounds, so the drawable is first
					// sized to its minimum width and height.
					dcomment.setBounds(0, 0, dcomment.getMinimumWidth(), dcomment.getMinimumHeight());
					((TextView)findViewById(R.id.join_tv)).setCompoundDrawables(dcomment, null, null, null);//画出图片
				}else{
					((TextView)findViewById(R.id.join_tv)).setText("参加活动");	
					((TextView)findViewById(R.id.join_tv)).setCompoundDrawables(null, null,  null, null);
				}	
			}
			
			//活动场馆
		((TextView)findViewById(R.id.address_tv)).setText(mTActivity.getAddress());
    	
	}
	
	/**
	 * 
	 * @param isTran true是透明，false是有底色
	 */
	private void setTitleTheme(boolean isTran){
		// Transparent mode uses white share and back icons over the slideshow and hides the title
		// by coloring it transparent; white mode shows a black title and main-theme icons. Both
		// branches keep the divider line hidden.
		if(isTran){
			findViewById(R.id.top_bar_common_head).setBackgroundColor(getResources().getColor(R.color.transparent));
			findViewById(R.id.top_line_view).setVisibility(View.GONE);
			((Button)findViewById(R.id.top_bar_right_btn)).setTextColor(getResources().getColor(R.color.white));
			((TextView)findViewById(R.id.top_bar_titleTv)).setTextColor(getResources().getColor(R.color.transparent));
			setRightImgSrc(R.drawable.share_white_seleter);
			Drawable dcomment = getResources().getDrawable(R.drawable.back_bg_selector);
			dcomment.setBounds(0, 0, dcomment.getMinimumWidth(), dcomment.getMinimumHeight());
			((TextView)findViewById(R.id.top_bar_left_btn)).setCompoundDrawables(dcomment, null, null, null);//画出图片
		}else{
			findViewById(R.id.top_bar_common_head).setBackgroundColor(getResources().getColor(R.color.white));
			findViewById(R.id.top_line_view).setVisibility(View.GONE);
			((Button)findViewById(R.id.top_bar_right_btn)).setTextColor(getResources().getColor(R.color.maintheme));
			((TextView)findViewById(R.id.top_bar_titleTv)).setTextColor(getResources().getColor(R.color.black));
			setRightImgSrc(R.drawable.share_maintheme_seleter);
			Drawable dcomment = getResources().getDrawable(R.drawable.comm_icon1_selector);
			dcomment.setBounds(0, 0, dcomment.getMinimumWidth(), dcomment.getMinimumHeight());
			((TextView)findViewById(R.id.top_bar_left_btn)).setCompoundDrawables(dcomment, null, null, null);//画出图片
		}
	}
	
	/**
	 * 获取上个页面传递过来的参数
	 */
	private void initData(){
		// A fresh TActivity carries only the id until the details response arrives; a missing
		// extra also yields 0 through getLongExtra's default.
		mTActivity = new TActivity();
		if(getIntent()!=null){
			mTActivity.setAid(getIntent().getLongExtra("Aid", 0));
		}else{
			mTActivity.setAid(0);
		}
		
		// With no valid id, no details request can be built, so the page closes.
		if(mTActivity.getAid()==0){
			finish();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume means that returning from the apply page or the web view shows
		// current data, such as the joined state.
		doGetDiscoveryData();
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pic_txt_tv://查看带图片详情
			//webview
			Intent intent0 = new Intent(ActivsDetialActivity.this, WebViewActivity.class);
			intent0.putExtra("Name", "");
			// The page URL is built from the activity's graphic-details value and the current
			// identity id, and type is passed as 1.
			intent0.putExtra("Value", Constant.Share.getActivityUrl(mTActivity.getGraphicDetails(), getCurrentIdentityId()));
			intent0.putExtra("type", 1);
			startActivity(intent0);
			break;
		case R.id.join_tv://参加活动
			Intent intent1 = new Intent(ActivsDetialActivity.this, ActivsApplyActivity.class);
			// The whole current TActivity goes to ActivsApplyActivity under "Value", so it carries
			// the data from the last successful load.
			intent1.putExtra("Value", mTActivity);
			startActivity(intent1);
			break;
		case R.id.net_error_btn://重新加载数据
			// Retry reuses the same id and the same response handling as onResume; the loading
			// dialog is not shown again here.
			doGetDiscoveryData();
			break;
			
		default:
			break;
		}
	}
	//分享
	@Override
	protected void onRightImageClick(ImageView v) {
		super.onRightImageClick(v);
		// bootm_rly becomes visible only after a successful load, so sharing does not work from
		// the id-only placeholder.
		if(findViewById(R.id.bootm_rly).getVisibility()==View.VISIBLE){
			openShareDialog();
		}
	}
	
	/*-------------------------------------------------------------事件请求和返回------------------------------------------------------*/
	private void doGetDiscoveryData() {
		//获取活动详情
		ReqDiscoveryActivityDetails Detail = new ReqDiscoveryActivityDetails(mTActivity.getAid());
 		// A random UUID hash is passed as this request's number; the response is matched by
 		// command id in onThriftHttpApolloResponse, not by this number.
 		ReqHttpPackage reqHttpPackage = ThriftHttpApolloUtils.createHttpPackage(
 				E_HTTP_COMMAND.ECMD_DISCOVERY_ACTIVITY_DETAILS.getValue(), Detail, 
 				UUID.randomUUID().hashCode(),createTHttpPackageCommonParams());

 		ThriftHttpApolloUtils.sendHttpApolloRequest(this,
 				"http://proxy.example:80/httpproxy",
 				reqHttpPackage, this);
	}
	
	private void hideDialog() {
		// Checks both null and showing so it can run from any callback, including a later response
		// after the dialog is already gone.
		if (mDialog!=null&&mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}
	
	@Override
	public void onThriftHttpApolloResponse(RespHttpPackage respPackage,
			ReqHttpPackage httpPackage) {
		super.onThriftHttpApolloResponse(respPackage, httpPackage);
		// The dialog is dismissed before the command check, so any response delivered to this
		// activity ends the loading state.
		hideDialog();
		if (respPackage.getNCMDID() == E_HTTP_COMMAND.ECMD_DISCOVERY_ACTIVITY_DETAILS.getValue()){
			if (respPackage.getResult() == 0) {
				RespDiscoveryActivityDetails query = ThriftUtil
						.ByteToObject(respPackage.getBuf(), RespDiscoveryActivityDetails.class);
				ReqDiscoveryActivityDetails reqQuery = ThriftUtil
						.ByteToObject(httpPackage.getBuf(),
								ReqDiscoveryActivityDetails.class);

				// A result of 0 with a non-null activity counts as success; only then are the
				// content and bottom bar shown and the error layout hidden.
				if (query != null && query.getActivity() != null ) {//成功
					mTActivity = query.getActivity();
					//隐藏部分网络错误
					findViewById(R.id.bootm_rly).setVisibility(View.VISIBLE);
					findViewById(R.id.content_lly).setVisibility(View.VISIBLE);
					findViewById(R.id.error_lly).setVisibility(View.GONE);
					UpDataUI();
				}else{
					// If earlier content is already on screen, a failed reload leaves it in place
					// instead of covering it with the error layout.
					if(findViewById(R.id.bootm_rly).getVisibility()==View.GONE){//内容完全没有显示
						//显示全部网络错误
						findViewById(R.id.error_lly).setVisibility(View.VISIBLE);
					}
				}
			}else{
				
				if(findViewById(R.id.bootm_rly).getVisibility()==View.GONE){//内容完全没有显示
					 //显示全部网络错误
					findViewById(R.id.error_lly).setVisibility(View.VISIBLE);
				}
			}
		}
	}
	
	@Override
	public void onThriftHttpApolloTimeout(ReqHttpPackage httpPackage) {
		super.onThriftHttpApolloTimeout(httpPackage);
		// The timeout and no-network paths show a tip looked up by code through TipsUtils, then
		// apply the same rule: the error layout appears only if nothing has loaded yet.
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
		hideDialog();
		if(findViewById(R.id.bootm_rly).getVisibility()==View.GONE){//内容完全没有显示
			 //显示全部网络错误
			findViewById(R.id.error_lly).setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onThriftHttpApolloNetUnavialable(ReqHttpPackage httpPackage) {
		super.onThriftHttpApolloNetUnavialable(httpPackage);
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
		hideDialog();
		if(findViewById(R.id.bootm_rly).getVisibility()==View.GONE){//内容完全没有显示
			 //显示全部网络错误
			findViewById(R.id.error_lly).setVisibility(View.VISIBLE);
		}
	}
	
	/*-------------------------------------------------------------分享------------------------------------------------------*/
	UMImage shareUMImage = null;
	private void openShareDialog() {
		//获取分享图片
		shareUMImage = new UMImage(this, R.drawable.share);
		//标题
		String shareTitle = "我正在参加"+mTActivity.getTitle();
		//内容
		String shareContent = ""+mTActivity.getDes();
		//在上传图片里获取第一张图片作为封面
		if(!StringUtil.listIsEmpty(mTActivity.getVPic())
				&&!StringUtil.isEmpty(mTActivity.getVPic().get(0))){
			// When the first uploaded picture path is non-empty, it becomes the share image,
			// prefixed with the "QiNiuUrl" base from noClearPreHelper or the given default;
			// otherwise the bundled share drawable is used.
			shareUMImage = new UMImage(this,noClearPreHelper.getString("QiNiuUrl","http://cdn.example/")+mTActivity.getVPic().get(0));
		}
		
		ShareDialog dialog = new ShareDialog(this,
				new ShareDialog.ShareListener() {// 分享监听
					@Override
					public void onClick(int id) {
						// Each channel builds its share URL from the identity id, a channel code
						// and the activity id: 1 for the WeChat friend button, 3 for QQ, 2 for the
						// img_qq_friends button, which posts to WeChat moments, and 4 for copying
						// the link.
						String shareUrl="";
						switch (id) {
						case R.id.img_wechat:// 微信好友
							// The client app is checked first; when it is missing, a toast is
							// shown and nothing is shared.
							if (ShareUtil.isWeChatClientInstalled(ActivsDetialActivity.this)) {
								shareUrl = Constant.Share.getActivityShareUrl(
										getCurrentIdentityId(), 1, mTActivity.getAid());
								ShareUtil.toWeChat(
										ActivsDetialActivity.this,
										shareTitle, shareContent,shareUrl, shareUMImage,snsPostListener);
							} else {
								ToastUtil.showMessage(ActivsDetialActivity.this,
										R.string.uninstalled_wechat);
							}
							break;
						case R.id.img_qq:// qq好友
							if (ShareUtil.isQQClientInstalled(ActivsDetialActivity.this)) {
								shareUrl = Constant.Share.getActivityShareUrl(
										getCurrentIdentityId(), 3, mTActivity.getAid());
								ShareUtil.toQQ(
										ActivsDetialActivity.this, shareTitle,
										shareContent,shareUrl, shareUMImage,snsPostListener);
							} else {
								ToastUtil.showMessage(ActivsDetialActivity.this,
										R.string.uninstalled_qq);
							}
							break;
						case R.id.img_qq_friends:// 微信朋友圈
							if (ShareUtil.isWeChatClientInstalled(ActivsDetialActivity.this)) {
								shareUrl = Constant.Share.getActivityShareUrl(
										getCurrentIdentityId(), 2, mTActivity.getAid());
								ShareUtil.toWeChatCircle(
										ActivsDetialActivity.this,
										shareTitle, shareContent, shareUrl,shareUMImage,snsPostListener);
							} else {
								ToastUtil.showMessage(ActivsDetialActivity.this,
										R.string.uninstalled_wechat);
							}
							break;
						case R.id.img_link:// 链接  复制
							shareUrl = Constant.Share.getActivityShareUrl(
									getCurrentIdentityId(), 4, mTActivity.getAid());
							// Copying needs no client app, so this branch always copies the URL
							// and shows the copied toast.
							StringUtil.CopeText(ActivsDetialActivity.this,shareUrl);
							ToastUtil.showMessage(ActivsDetialActivity.this, R.string.url_already_copy);
							break;
						default:
							break;
						}
					}
				});
		dialog.hideRefresh();
		dialog.show();
	}
	
	/**
	 * Used by all three client share calls; an eCode of 200 is reported as success and any other
	 * code as failure, while onStart does nothing.
	 */
	SocializeListeners.SnsPostListener snsPostListener = new SocializeListeners.SnsPostListener() {

		@Override
		public void onStart() {
		}

		@Override
		public void onComplete(SHARE_MEDIA platform, int eCode,
				SocializeEntity entity) {
			if (eCode == 200) {// 分享成功
				ToastUtil.showMessage(ActivsDetialActivity.this, "分享成功");
			} else {// 分享失败
				ToastUtil.showMessage(ActivsDetialActivity.this, "分享失败");
			}
		}

	};
}
