/*
 * Shows a class's cash and welfare fee balances above a paged list of class-fee notices, either
 * the notices sent or the ones received depending on the viewer's role. initData works out the
 * role (mType) and balances from the launch intent. initViews and addHeaderView build the screen,
 * and initRequest asks for the first page; initData must run first because both later steps switch
 * on mType. Every server reply comes back through onHttpApolloResponse, which dispatches on the
 * command id: 56 and 57 append pages to mSendList and mRecvList, 303 refreshes balances, and 59
 * then 1451 drive the withdraw flow. A paid result, from the pay screen or a broadcast, patches
 * the matching item in mRecvList.
 */
package cn.dorrarel.xxt2.activity.classfee;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classfee.pojo.ParentType;
import cn.dorrarel.xxt2.activity.classfee.pojo.TNoticeMessageSCopy;
import cn.dorrarel.xxt2.activity.classfee.pojo.TNoticeSCopy;
import cn.dorrarel.xxt2.activity.comm.photo.ViewHolder;
import cn.dorrarel.xxt2.activity.contact.pojos.TClassCopy;
import cn.dorrarel.xxt2.activity.notify.ClassFeeCollectActivity;
import cn.dorrarel.xxt2.activity.notify.ClassFeeCollectPayActivity;
import cn.dorrarel.xxt2.activity.notify.NoticeInfoActivity;
import cn.dorrarel.xxt2.activity.notify.SendNoticeInfoActivity;
import cn.dorrarel.xxt2.activity.notify.pojos.TNoticeCopy;
import cn.dorrarel.xxt2.activity.notify.pojos.TNoticeMessageCopy;
import cn.dorrarel.xxt2.activity.setting.wallet.VerifyCodeActivity;
import cn.dorrarel.xxt2.activity.webview.WebViewActivity;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.NotiDialog;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.qt.Apollo.TClass;
import com.qt.Apollo.TClassGroup;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TNotice;
import com.qt.Apollo.TNoticeMessage;
import com.qt.Apollo.TReqClassFeeNoticeRecv;
import com.qt.Apollo.TReqClassFeeNoticeSend;
import com.qt.Apollo.TReqTransferJudge;
import com.qt.Apollo.TRespClassFeeNoticeRecv;
import com.qt.Apollo.TRespClassFeeNoticeSend;
import com.qt.Apollo.TRespClassGroups;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TRespPersonalWalletPassWordExist;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ClassFeeManagerActivity extends BaseActivity implements
		PullToRefreshBase.OnRefreshListener<ListView>, View.OnClickListener,AdapterView.OnItemClickListener,ClassFeeManageAdapter.OnDonateForUncallListener {

	private Context mContext;
	private PullToRefreshListView mPullListView;
	private ListView mListView;
	private ClassFeeManageAdapter mAdapter;
	private ProgressDialog mDialog;
	/**
	 * Sent-notice pages build up here across requests; it is reused when switching back to the
	 * second tab.
	 */
	private List<TNoticeSCopy> mSendList = new ArrayList<TNoticeSCopy>();
	/**
	 * Received-message pages build up here; updateByPaid patches entries in place.
	 */
	private List<TNoticeMessageSCopy> mRecvList = new ArrayList<TNoticeMessageSCopy>();
	/**
	 * Viewer role; it selects the request type, the header widgets and the refresh behaviour.
	 */
	private ParentType mType;
	private PopupWindow mPopupWindow;
	private TextView mTvFeeBalance;
	private TextView mTvFeeBalanceBB;
	private LinearLayout mHeaderInfoLlay;
	private LinearLayout mTab01;
	private LinearLayout mTab02;
	private LinearLayout mEmptyLayout;
	/**
	 * Set after the first pre-draw so the empty-view height is computed only once.
	 */
	private boolean isMeasure;
	private View functionView;
    private TClass mClass;
    /**
     * Balances are held in whole units: server amounts divided by 100, so 12345 becomes 123.45.
     */
    private double mFee;
    private double mFeeBB;
    /**
     * Class id copied from the intent's class; it is sent with every notice and transfer request
     * and used to match the class in the 303 reply.
     */
    private int cid;
    /**
     * Last result code of the transfer check (command 59), with its server message kept in
     * judgeTips.
     */
    private int judgeCode = -1;
    private String judgeTips = "";
    /**
     * Child id passed with received-notice requests and to the donation screen.
     */
    private String childId="";

    /**
     * Cleared once the unpaid-count tip has been animated, so it appears at most once per screen
     * instance.
     */
    private boolean isShowUnpaid  = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters: initData sets mType and the balances, initViews reads both, and
		// initRequest switches on mType and relies on the tabs that initViews created.
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_classfee_manage);
		mContext = this;
		initData();
		initViews();
		initRequest();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-fetches the class groups on every resume so the balances shown reflect payments made
		// on other screens (handled in case 303).
		doGetClassGroups();
	}

	private void initData(){
		// The committee flag takes priority: once it is set, the class authority below is not
		// consulted for the role.
		boolean isCommittee = getIntent().getBooleanExtra("isCommittee", false);
		if (isCommittee) {
			mType = ParentType.COMMITTEE;		
		}
		
		if (getIntent().getSerializableExtra("class")!=null) {
			// Without a class extra, cid stays 0 and the balances stay 0.0.
			mClass = (TClass) getIntent().getSerializableExtra("class");
			childId = getIntent().getStringExtra("childId");
			cid = mClass.getCid();
			// Amounts arrive in hundredths; for example, 2050 becomes 20.5, shown later as 20.50.
			mFee=mClass.getCashClassFee()/100.0;
			mFeeBB=mClass.getWelfareClassFee()/100.0;
			if (mType != ParentType.COMMITTEE) {
			    // Authority 1 maps to head teacher, 2 to teacher, and anything else to parent,
			    // unless committee was already chosen.
			    if (1 == mClass.getAuthority()) {
			    	mType = ParentType.HEADTEACHER;
				} else if (2 == mClass.getAuthority()) {
					mType = ParentType.TEACHER;
				} else {
					mType = ParentType.PARENT;
				}
			}
		}
	}

	/**
	 * True while the first tab (received list) is chosen; onRefresh reads it for committee users
	 * when the adapter is empty.
	 */
	private boolean isPaid=true;
	private void initRequest(){
	    showProDialog();
	    // Committee members and parents start on the received list, and teachers and head teachers
	    // on the sent list; the shown dialog is hidden by the response or failure callbacks.
	    switch (mType) {
		case COMMITTEE:	
		    requestRecvNotice(0);
		    if (null!=mTab01&&null!=mTab02) {
		    // The committee view opens on the first tab, which matches the received request just
		    // sent.
		    mTab01.setSelected(true);
			mTab02.setSelected(false);
			}	
			break;
		case TEACHER:
		case HEADTEACHER:
		    requestSendNotice(0);
			break;
		case PARENT:
		    requestRecvNotice(0);
			break;
		default:
			break;
		}
	}
	
	private void initViews() {
		setTopTitle(R.string.classfee_manage);
		showLeftIconButton();
		getLeftIconButton().setText("");	
		// Only committee members and head teachers get the top-right button that opens the
		// fee-collection screen.
		if (mType==ParentType.COMMITTEE||mType==ParentType.HEADTEACHER) {
			showRightTextButton();
			setRightTextButton("收班费");
		}
		mPullListView=(PullToRefreshListView) ViewHolder.generateViewById(this, R.id.pulllistView);
		mPullListView.setOnRefreshListener(this);
		mListView=mPullListView.getRefreshableView();
		// The header is added before setAdapter, which older ListView versions require for header
		// views.
		addHeaderView();
		mAdapter= new ClassFeeManageAdapter(mContext);
		mAdapter.setOnDonateForUncallListener(this);
		mListView.setAdapter(mAdapter);
		// Clicks are reported with positions that include the header row; onItemClick subtracts
		// it.
		mPullListView.setOnItemClickListener(this);
	}
	
	private void addHeaderView(){
		View mHeaderView=View.inflate(this, R.layout.classfee_manage_header, null);		
		mTvFeeBalance=(TextView)mHeaderView.findViewById(R.id.tv_fee);	
		mTvFeeBalanceBB=(TextView)mHeaderView.findViewById(R.id.tv_fee_bb);
		Button btnPay=(Button) mHeaderView.findViewById(R.id.btn_pay);
		
		LinearLayout tabLlay=(LinearLayout) mHeaderView.findViewById(R.id.llay_tab);
		mTab01=(LinearLayout) mHeaderView.findViewById(R.id.llay_tab01);
		mTab02=(LinearLayout) mHeaderView.findViewById(R.id.llay_tab02);
		mEmptyLayout = (LinearLayout) mHeaderView.findViewById(R.id.llay_no_info);
		mHeaderInfoLlay = (LinearLayout) mHeaderView.findViewById(R.id.llay_info);
		mHeaderView.findViewById(R.id.help).setOnClickListener(this);
		
		// The withdraw entry is wired only for committee members and head teachers; other roles
		// lose the withdraw caption instead of the hint.
		if (mType==ParentType.COMMITTEE || mType==ParentType.HEADTEACHER) {
			mHeaderView.findViewById(R.id.hint).setVisibility(View.GONE);
			mHeaderView.findViewById(R.id.llay_withdraw).setOnClickListener(this);
		} else {
			mHeaderView.findViewById(R.id.tv_capture_withdraw).setVisibility(View.GONE);
		}
		// The views have just been found and mFee/mFeeBB were set by initData, so the starting
		// balances can be drawn now.
		updateFeeBalance();
		// The tab strip is visible only to committee members, the only role that switches between
		// received and sent lists.
		if (mType==ParentType.COMMITTEE) {
			tabLlay.setVisibility(View.VISIBLE);		
		}else {
			tabLlay.setVisibility(View.GONE);		
		}
		btnPay.setOnClickListener(this);
		mTab01.setOnClickListener(this);
		mTab02.setOnClickListener(this);
		mListView.addHeaderView(mHeaderView);
		// Let the empty view fill the screen below the header info once it is measured
		mHeaderInfoLlay.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			
			@Override
			public boolean onPreDraw() {
				// Pre-draw fires on every frame, so the flag limits the resize to the first
				// measured pass; returning true lets drawing go ahead.
				if (!isMeasure) {
					int height = mHeaderInfoLlay.getMeasuredHeight();
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mEmptyLayout.getLayoutParams();
					int screenH = mContext.getResources().getDisplayMetrics().heightPixels;
					// The empty view fills the screen minus the status bar and header info; for
					// example, 1920 − 60 − 600 gives 1260 pixels.
					int noLlayH = screenH - CommonUtils.statusH(mContext) - height;
					params.height = noLlayH;
					mEmptyLayout.setLayoutParams(params);
					isMeasure = true;
				}
				return true;
			}
		});
	}
	
	/**
	 * Formats mFee from its Double.toString text: it splits at the dot and pads a one-digit
	 * fraction, so 12.5 becomes "12.50" and 7.0 becomes "7.00". The whole-number part is then
	 * drawn 1.6 times larger. It then redraws the welfare balance too.
	 */
	private void updateFeeBalance(){
		String total=mFee+"";	
		String big=total,small="00";			
		if (total.indexOf(".")>-1) {
			big=total.substring(0, total.indexOf("."));
			small=total.substring(total.indexOf(".")+1, total.length());
			if (small.length()==1) {
				small=small+"0";
			}
		}
		String content=big+"."+small;
		SpannableString string=new SpannableString(content);			
		string.setSpan(new RelativeSizeSpan(1.6f), 0, big.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mTvFeeBalance.setText(string);	
		updateFeeBB();
	}
	
    /**
     * Same formatting as updateFeeBalance, applied to the welfare balance and its own text view.
     */
    private void updateFeeBB(){
		String total=mFeeBB+"";	
		String big=total,small="00";			
		if (total.indexOf(".")>-1) {
			big=total.substring(0, total.indexOf("."));
			small=total.substring(total.indexOf(".")+1, total.length());
			if (small.length()==1) {
				small=small+"0";
			}
		}
		String content=big+"."+small;
		SpannableString string=new SpannableString(content);			
		string.setSpan(new RelativeSizeSpan(1.6f), 0, big.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mTvFeeBalanceBB.setText(string);
	}
	
	/**
	 * Command 59 asks the server whether this class may withdraw; the reply in case 59 either
	 * continues to the password check or shows why not.
	 */
	private void requestTransferJudge() {
		TReqTransferJudge jude = new TReqTransferJudge(cid);
		THttpPackage request=HttpApolloUtils.createHttpPackage(59,jude,
				UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(mContext, "http://api.schoolapp.example:80/classaccount", request, this);
	}
	
	/**
	 * Command 56 fetches sent notices; endTime 0 asks for the first page, and onRefresh passes the
	 * send time of the last loaded notice to get the next one.
	 */
	private void requestSendNotice(long endTime){
	    TReqClassFeeNoticeSend send=new TReqClassFeeNoticeSend(super.getCurrentIdentityId(),cid, 2, endTime);
	    THttpPackage request=HttpApolloUtils.createHttpPackage(56,send,
	            UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
	    HttpApolloUtils.sendHttpApolloRequest(mContext, "http://api.schoolapp.example:80/classaccount", request, this);
	    
	}
	

	/**
	 * Command 57 fetches received messages for this identity, class and child, paged by send time
	 * in the same way as requestSendNotice.
	 */
	private void requestRecvNotice(long endTime){
	    TReqClassFeeNoticeRecv recv=new TReqClassFeeNoticeRecv(super.getCurrentIdentityId(),cid, childId,  2, endTime);
	    THttpPackage request=HttpApolloUtils.createHttpPackage(57,recv,
	            UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
	    HttpApolloUtils.sendHttpApolloRequest(mContext, "http://api.schoolapp.example:80/classaccount", request, this);
	    
	}
	
	/**
	 * Whether the last received or sent page came back empty; kept per list so switching tabs
	 * restores the adapter's end state.
	 */
	boolean reEnd=false;
	boolean sendEnd=false;
	
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
    private void updateClassFeeDueTips(int unnum) {
	    // Fades the unpaid-count tip in over 3 s, holds it for 3 s, fades it out over 3 s and then
	    // removes it from layout.
	    if (isShowUnpaid) {
	        final TextView tv = (TextView) ViewHolder.generateViewById(this,
	                R.id.tv_due_in_tips);
	        tv.setText(getResources()
                    .getString(R.string.classfee_due_in_tips,
                                 unnum));
	        tv.setAlpha(0f);
	        android.view.ViewPropertyAnimator an =  tv.animate();
	        an
	        .alpha(1.0f)
	        .setDuration(3000)
	        .setInterpolator(new AccelerateDecelerateInterpolator())
	        .setListener(new AnimatorListenerAdapter() {

	            @Override
	            public void onAnimationStart(
	                    Animator animation) {
	                super.onAnimationStart(animation);
	                // The tip may start out GONE, so it is made visible when the fade-in begins,
	                // while alpha is still 0.
	                tv.setVisibility(View.VISIBLE);
	            }
	            

	            @Override
	            public void onAnimationEnd(
	                    Animator animation) {
	                super.onAnimationEnd(animation);
	                tv.postDelayed(new Runnable() {

	                    @Override
	                    public void run() {
	                        tv.animate()
	                        .alpha(0f)
	                        .setDuration(3000)
	                        .setInterpolator(new AccelerateDecelerateInterpolator())
                            .setListener(new AnimatorListenerAdapter() {

                                @Override
                                public void onAnimationEnd(
                                        Animator animation) {
                                    super.onAnimationEnd(animation);
                                    // GONE after fading so the tip no longer takes space in the
                                    // layout.
                                    tv.setVisibility(View.GONE);
                                }

                            })
	                        .start();
                            
	                    }
	                },3000);
	                
	            }
	            
	       })
	        .start();
	        
	        // Cleared right after the animation starts so later page responses do not replay it.
	        isShowUnpaid = false;
	    }
	}
	


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (null!=mAdapter) {
			List<?> list=mAdapter.getData();	
			// Positions count the header rows; with one header, position 3 maps to data index 2,
			// and taps on the header itself are ignored.
			if (!StringUtil.listIsEmpty(list) && position >= mListView.getHeaderViewsCount()) {
				// The item's class decides the detail screen: sent notices go to
				// SendNoticeInfoActivity and received messages to NoticeInfoActivity, each passed
				// as a serializable copy.
				if (list.get(position-mListView.getHeaderViewsCount()) instanceof TNoticeSCopy) {
					TNotice notice=((TNoticeSCopy)list.get(position-mListView.getHeaderViewsCount())).getNotice();
					TNoticeCopy noticeCopy = new TNoticeCopy(notice, super.getCurrentIdentityId());
					Intent intent=new Intent(this,SendNoticeInfoActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("TNoticeCopy", noticeCopy);
					intent.putExtras(bundle);
					startActivity(intent);
				} else if (list.get(position-mListView.getHeaderViewsCount()) instanceof TNoticeMessageSCopy) {
					TNoticeMessage msg=((TNoticeMessageSCopy)list.get(position-mListView.getHeaderViewsCount())).getMsg();
					TNoticeMessageCopy noticeMessageCopy = new TNoticeMessageCopy(msg,msg.getTargteid(), super.getCurrentIdentityId());
					Intent intent=new Intent(this,NoticeInfoActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("TNoticeMessageCopy", noticeMessageCopy);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		}
	}

	@Override
	public void onDonateListener(TNoticeMessage msg) {
		if (null!=msg) {
			TNoticeMessageCopy noticeMessageCopy = new TNoticeMessageCopy(msg,msg.getTargteid(), super.getCurrentIdentityId());
			Intent intent = new Intent( this,ClassFeeCollectPayActivity.class);
			Bundle bundle=new Bundle();
			bundle.putSerializable("TNoticeMessageCopy", noticeMessageCopy);
			intent.putExtras(bundle);
			intent.putExtra("from", 1);
			startActivityForResult(intent, 1);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful return from the pay screen (request code 1) patches the list.
		if (1==requestCode && Activity.RESULT_OK==resultCode) {
			if (data.getSerializableExtra("TNoticeMessageCopy")!=null) {
				TNoticeMessageCopy msgCopy=(TNoticeMessageCopy) data.getSerializableExtra("TNoticeMessageCopy");
				updateByPaid(msgCopy);
			}
		} 
	}
	
	/**
	 * Rebuilds a TNoticeMessage from the copy's fields, then replaces the first list entry with
	 * the same notice id and target id, so only that child's row changes. The adapter is notified
	 * even when nothing matched.
	 */
	private void updateByPaid(TNoticeMessageCopy msgCopy){
		if (null!=msgCopy) {
			TNoticeMessage msg=new TNoticeMessage(msgCopy.iNoticeId, msgCopy.sSenderId, msgCopy.sSenderPhoto, 
					msgCopy.sSenderTitle, msgCopy.sReceiverId, msgCopy.targteid, msgCopy.tagidName, msgCopy.targtePhoto, 
					msgCopy.iType, msgCopy.tContent, msgCopy.lSendTime, msgCopy.index, msgCopy.read, msgCopy.evalute, 
					msgCopy.action, (short)msgCopy.teacherauth, msgCopy.status, msgCopy.paidtime, msgCopy.objectid, 
					msgCopy.isChat, msgCopy.isBlueBubble, msgCopy.isRedPackage, msgCopy.isGetRedPackage);
			if (!StringUtil.listIsEmpty(mRecvList)) {
				for (TNoticeMessageSCopy inm : mRecvList) {
					if (inm.getMsg().getINoticeId()==msg.getINoticeId() && inm.getMsg().getTargteid().equals(msg.getTargteid())) {
						inm.setMsg(msg);
						break;
					}
				}
				mAdapter.notifyDataSetChanged();
			}
		}
	}
	
	/**
	 * Paid notices announced by broadcast go through the same in-place update as a return from the
	 * pay screen.
	 */
	BroadcastReceiver receiver=new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getSerializableExtra("TNoticeMessageCopy")!=null) {
				TNoticeMessageCopy msgCopy=(TNoticeMessageCopy) intent.getSerializableExtra("TNoticeMessageCopy");
				updateByPaid(msgCopy);
			}
		}
	};
	
	 /**
	  * Registration is paired with onDetachedFromWindow, so the receiver lives only while the
	  * window is attached.
	  */
	 @Override
		public void onAttachedToWindow() {
			super.onAttachedToWindow();
			if (null!=receiver) {
				IntentFilter filter = new IntentFilter();
				filter.addAction("cn.dorrarel.xxtparent.msg.notice.message.have.paid");
				registerReceiver(receiver, filter);
			}
		}
	 
	 @Override
		public void onDetachedFromWindow() {
			super.onDetachedFromWindow();
			if (null!=receiver) {
				unregisterReceiver(receiver);
			}
	 }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.help:
			Intent intent=new Intent(this, WebViewActivity.class);
			// The help page URL gets the login parameters for the current identity and app version
			// appended.
			intent.putExtra("Value","http://web.schoolapp.example/mobile/classfree?"+Constant.Login.getParam(getCurrentIdentityId(), App.getInstance().VERSION));
			intent.putExtra("Name", "班费说明");
			startActivity(intent);
			break;
		case R.id.llay_withdraw:
			// The withdraw entry exists both in the header and in the popup menu, so any open
			// popup is closed before the check starts.
			if (null!=mPopupWindow) {
				mPopupWindow.dismiss();
			}
			showProDialog();
			// The dialog stays up through the 59 reply and, on success, through the 1451 request
			// that follows.
			requestTransferJudge();
			break;
		case R.id.btn_pay:
		    if (null!=mClass) {
		        Intent intentClass = new Intent(mContext,DonationClassFeeActivity.class);
		        TClassCopy cc =new TClassCopy(mClass);
		        cc.setChildId(childId);
		        intentClass.putExtra("TClassCopy",cc);
                startActivity(intentClass);
            }
			
			break;
		case R.id.llay_tab01:
			// Reselecting the current tab does nothing; otherwise the received list is shown from
			// cache, or its first page is requested if none is loaded yet.
			if (!mTab01.isSelected()) {
				isPaid=true;
				mTab01.setSelected(true);
				mTab02.setSelected(false);
				if (StringUtil.listIsEmpty(mRecvList)) {	
				    showProDialog();
					requestRecvNotice(0);				
				}else {
					// Cached data is reused as-is, with its own end flag, so switching tabs costs
					// no request.
					mEmptyLayout.setVisibility(View.GONE);	
					mAdapter.setData(mRecvList);	
					mAdapter.setEnd(reEnd);
					mAdapter.notifyDataSetChanged();
				}
			}
			break;
		case R.id.llay_tab02:
			if (!mTab02.isSelected()) {
				isPaid=false;
				mTab02.setSelected(true);
				mTab01.setSelected(false);
				// The second tab shows the sent list, loading its first page only when nothing is
				// cached.
				if (StringUtil.listIsEmpty(mSendList)) {
				    showProDialog();
					requestSendNotice(0);
				}else {
					mEmptyLayout.setVisibility(View.GONE);	
					mAdapter.setData(mSendList);	
					mAdapter.setEnd(sendEnd);
					mAdapter.notifyDataSetChanged();
				}
			}
			break;
		case R.id.function_extend:
			// Removing the overlay and dropping the reference lets onBackPressed fall through to
			// the normal back behaviour.
			mainframelayout.removeView(functionView);
			functionView=null;
			break;
		case R.id.llay_capture_classfee:
			if (null!=mPopupWindow) {
				mPopupWindow.dismiss();
			}
			startActivity(new Intent(mContext,ClassFeeCollectActivity.class));
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		// Back first closes an open overlay view and only leaves the screen when none is shown.
		if (functionView!=null) {
			mainframelayout.removeView(functionView);
			functionView=null;
		} else {
			super.onBackPressed();
		}
	}
	
	
	private void showMenuPopupWindow(View v) {
		// The popup is built once and reused; its two entries route back into onClick.
		if (mPopupWindow == null) {
			View view = View.inflate(this,
					R.layout.layout_popup_classfee_manage, null);
			mPopupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT,  
					WindowManager.LayoutParams.WRAP_CONTENT,true);
			mPopupWindow.setOutsideTouchable(false);
			mPopupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
						
			view.findViewById(R.id.llay_capture_classfee).setOnClickListener(this);
			view.findViewById(R.id.llay_withdraw).setOnClickListener(this);
			
			mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

				@Override
				public void onDismiss() {
					// Dismissal restores the window's full opacity after the dimming applied when
					// the popup is shown.
					WindowManager.LayoutParams lp = getWindow().getAttributes();
					lp.alpha = 1f;
					getWindow().setAttributes(lp); 
				}
			});
		}
			
		if (!mPopupWindow.isShowing()) {
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			// The window is dimmed to half opacity while the menu is open.
			lp.alpha = 0.5f;
			getWindow().setAttributes(lp); 
			mPopupWindow.showAsDropDown(v, 0, 0);

		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Dismissing here also runs the dismiss listener, so the window is not left dimmed after
		// pausing.
		if (null!=mPopupWindow && mPopupWindow.isShowing()) {
			mPopupWindow.dismiss();
		}
	}
	
	@Override
	protected void onRightImageClick(ImageView v) {
		super.onRightImageClick(v);	
		showMenuPopupWindow(v);
	}
	
	@Override
	protected void onRightTextButtonClick(Button v) {
		super.onRightTextButtonClick(v);	
		startActivity(new Intent(mContext,ClassFeeCollectActivity.class));
	}


	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// The type of the adapter's first item tells which list is on screen; the next page is
		// requested using the last loaded item's send time as the cursor.
		if (!StringUtil.listIsEmpty(mAdapter.getData())) {
			if (mAdapter.getData().get(0) instanceof TNoticeSCopy) {
				if (!StringUtil.listIsEmpty(mSendList)) {
					requestSendNotice(mSendList.get(mSendList.size()-1).getNotice().getLSendTime());
				}
			} else if (mAdapter.getData().get(0) instanceof TNoticeMessageSCopy) {
				if (!StringUtil.listIsEmpty(mRecvList)) {
					requestRecvNotice(mRecvList.get(mRecvList.size()-1).getMsg().getLSendTime());
				}
			}
		} else {
			// With nothing loaded, the first page is requested by role, and committee members
			// follow the selected tab through isPaid.
			switch (mType) {
			case COMMITTEE:
				if(isPaid)
				    requestRecvNotice(0);
				else
					requestSendNotice(0);
				break;
			case TEACHER:
			case HEADTEACHER:
				requestSendNotice(0);
				break;
			case PARENT:
				requestRecvNotice(0);
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Command 1451 asks the wallet service whether a payment password exists; its reply picks the
	 * next withdraw screen.
	 */
	private void doReqPasswordExist() {
		showProDialog();
		String METHOD_ID = "1451";
		THttpPackage request = HttpApolloUtils
				.createHttpPackage(Integer.parseInt(METHOD_ID),null,
						UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://api.schoolapp.example:80/bean",request, this);
	}
	
	/**
	 * Command 303 returns the user's class groups; its reply refreshes the balances of the class
	 * matching cid.
	 */
	private void doGetClassGroups() {		
		// 构造http请求
		THttpPackage request = HttpApolloUtils.createHttpPackage(303, null,
				UUID.randomUUID().hashCode(),
				createTHttpPackageCommonParams());
		// 发送http请求
		HttpApolloUtils.sendHttpApolloRequest(this,
				"http://api.schoolapp.example:80/httpclass", request, this);
	}
	
	
	@Override
	public void onHttpApolloResponse(TRespPackage respPackage,
			THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		// Any reply ends a pull-to-refresh in progress.
		mPullListView.onRefreshComplete();
		// The transfer check keeps the dialog up because a zero result starts another request;
		// case 59 hides it itself for other results.
		if (59 != httpPackage.getNCMDID()) {
			hideProDialog();
		}
		if (null!=respPackage) {		
			switch (respPackage.getNCMDID()) {
			case 56:
                if (0==respPackage.getIResult()) {
                    TRespClassFeeNoticeSend send=JceUtils.fromJce(respPackage.getVecData(),TRespClassFeeNoticeSend.class);
                    if (null!=send) {
                        // Each page also carries the current balances, so the header is refreshed
                        // on every page.
                        mFee=send.getNCashBalance()/100.0;
                        mFeeBB=send.getNWelfareBalance()/100.0;
                        updateFeeBalance();
                        List<TNotice> list=send.getVecNotice();
                        if (!StringUtil.listIsEmpty(list)) {
                            for (TNotice tNotice : list) {
                                TNoticeSCopy copy=new TNoticeSCopy();
                                copy.setNotice(tNotice);
                                // Every sent notice starts selected, unlike received messages,
                                // whose selection depends on status.
                                copy.setSelect(true);
                                mSendList.add(copy);
                            }
                        }
                        // An empty or missing page marks the sent list as ended; any non-empty
                        // page leaves more pages possible.
                        if (!StringUtil.listIsEmpty(list) && list.size() >= 0) {
							sendEnd = false;
						} else {
							sendEnd = true;
						}
						mAdapter.setEnd(sendEnd);
                        mAdapter.setData(mSendList);
                        mAdapter.notifyDataSetChanged();
                        // The empty view is shown only when the adapter has no items at all after
                        // merging the page.
                        if (!StringUtil.listIsEmpty(mAdapter.getData())) {
        					mEmptyLayout.setVisibility(View.GONE);
        				} else {
        					mEmptyLayout.setVisibility(View.VISIBLE);
        				}
                    }
                } else {
                    ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
                }
                break;
            case 57:
                if (0==respPackage.getIResult()) {	
                    TRespClassFeeNoticeRecv send=JceUtils.fromJce(respPackage.getVecData(),TRespClassFeeNoticeRecv.class);
                    if (null!=send) {
                        mFee=send.getNCashBalance()/100D;
                        mFeeBB=send.getNWelfareBalance()/100D;
                        updateFeeBalance();
                        // The tip is shown only when something is unpaid and it has not been shown
                        // yet on this screen.
                        if (send.getNUnpaidCount()>0&&isShowUnpaid) {
                            updateClassFeeDueTips(send.getNUnpaidCount());
                        }
                        List<TNoticeMessage> list=send.getVecNoticeMsg();
                        if (!StringUtil.listIsEmpty(list)) {
                            for (TNoticeMessage tNoticeMessage : list) {
                                TNoticeMessageSCopy copy=new TNoticeMessageSCopy();
                                copy.setMsg(tNoticeMessage);
                                // Only messages with status 0 start selected; every other status
                                // starts unselected.
                                switch (tNoticeMessage.getStatus()) {
                                    case 0:	
                                        copy.setSelect(true);
                                        break;
                                    default:
                                        copy.setSelect(false);
                                        break;
                                }
                                mRecvList.add(copy);
                            }
                        }
                        // Same end rule as the sent list: an empty page sets reEnd, which tab
                        // switches later restore.
                        if (!StringUtil.listIsEmpty(list) && list.size() >= 0) {
							reEnd = false;
						} else {
							reEnd = true;
						}
						mAdapter.setEnd(reEnd);
                        mAdapter.setData(mRecvList);
                        mAdapter.notifyDataSetChanged();
                        if (!StringUtil.listIsEmpty(mAdapter.getData())) {
        					mEmptyLayout.setVisibility(View.GONE);
        				} else {
        					mEmptyLayout.setVisibility(View.VISIBLE);
        				}
                    }
                } else {
                    ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
                }
                break;
				case 1451:
					if (0==respPackage.getIResult()) {
						// An isExist of 0 leads to identity verification with the class id; any
						// other value shows a dialog whose button opens VerifyCodeActivity with
						// isfinish 2 and the class id.
						if (JceUtils.fromJce(respPackage.getVecData(),TRespPersonalWalletPassWordExist.class).isExist ==0){
							Intent intent = new Intent();
							intent.setClass(mContext, IdentityVerifyActivity.class);
		            		intent.putExtra("cid", cid);
		    				startActivity(intent);
							
						} else {
							final NotiDialog dialog = new NotiDialog(ClassFeeManagerActivity.this, "提现必须设置支付密码，请设置支付密码");
							dialog.show();
							dialog.setOkButtonText("设置密码");
							dialog.setOkButton(getResources().getColor(R.color.notify_content));
							dialog.setPositiveListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									Intent intent = new Intent(ClassFeeManagerActivity.this,VerifyCodeActivity.class).putExtra("isfinish", 2).putExtra("cid", cid);
									startActivity(intent);
								}
							}).setNegativeListener(null);
						}
						
					}else {
						ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
					}
					break;
				case 59:
					// The code and message are kept in fields and then mapped to an action below.
					judgeCode=respPackage.getIResult();
					judgeTips=respPackage.getSMessage();
					if (0!=judgeCode) {
						hideProDialog();
					}
					// Zero continues the withdraw flow; 571–573, 575 and 576 show the server's
					// message in a dialog; 574 offers teacher verification; anything else shows a
					// toast.
					switch (judgeCode) {
					case 0:
						doReqPasswordExist();
						break;
					
					case 571:
					case 572:
					case 573:
						ToastUtil.showErrorMessageDialog(this, judgeTips);
						break;
					case 574:
							// For 574, the dialog's button opens the teacher verification web page
							// for the current identity.
							final NotiDialog dialog = new NotiDialog(this, getResources().getString(R.string.withdraw_teacher_no_auth_tips));
							dialog.show();
							dialog.setOkButtonText(getResources().getString(R.string.goto_auth));
							dialog.setNegativeListener(null);
							dialog.setPositiveListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
	                                Intent intent=new Intent(mContext, WebViewActivity.class);
	                                intent.putExtra("Value",Constant.Share.getTeacherVerifyUrl(getCurrentIdentityId(), App.getInstance().VERSION));
	                                intent.putExtra("Name", mContext.getResources().getString(R.string.teacher_auth));
	                                mContext.startActivity(intent);
								}
							});

						break;
					case 575:
					case 576:
						ToastUtil.showErrorMessageDialog(this, judgeTips);
						break;
					default:
						ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
						break;
					}
					break;
				case 303:
					if (0==respPackage.getIResult()) {					
					   TRespClassGroups respClassGroups = JceUtils.fromJce(respPackage.getVecData(),TRespClassGroups.class);
					   if (null!=respClassGroups && null!=respClassGroups.getVClassGroups()) {
						   // The labelled break leaves both loops at the first class whose cid
						   // matches, after copying its fee and redrawing both balances.
						   loop:
						for (TClassGroup tClassGroup : respClassGroups.getVClassGroups()) {
							if (null!=tClassGroup.getVClasses()) {
								for (TClass tClass : tClassGroup.getVClasses()) {
								if (cid == tClass.cid) {
									// The stored class object is updated too, so later donation
									// screens built from mClass receive the fresh fee.
									mClass.classFee = tClass.classFee;
									mFee=tClass.getCashClassFee()/100D;
							        mFeeBB=tClass.getWelfareClassFee()/100D;
							        updateFeeBalance();
							        break loop;
								}
							}
						}
					 }   
				 }
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		// On a timeout, the refresh spinner and wait dialog are cleared just as for a reply,
		// followed by a tip looked up by its key.
		mPullListView.onRefreshComplete();
		hideProDialog();
		ToastUtil.showMessage(this,
                TipsUtils.getTips(this, "1000102"));
	}
	
	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		// Same clean-up as a timeout, with the network-unavailable tip.
		mPullListView.onRefreshComplete();
		hideProDialog();
		ToastUtil.showMessage(this,
                TipsUtils.getTips(this, "1000101"));
	}
	
	private void showProDialog() {
		// A single wait dialog is created on first use, and show is skipped while it is already
		// visible, so chained requests do not stack dialogs.
		if (mDialog == null) {
			mDialog = new WaitingDialog(this,R.style.cancel_dialog_style,getResources().getString(R.string.request_loading));
		}
		if (!mDialog.isShowing()) {
			mDialog.show();
		}
	}
	
	private void hideProDialog() {
		// Safe to call when no dialog was ever created or it is already hidden.
		if (mDialog!=null&&mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}
}
