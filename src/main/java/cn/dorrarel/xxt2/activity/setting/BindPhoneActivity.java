/*
 * Binds the phone number passed in the "phone" extra to the current identity: the user types the
 * SMS code and, unless hide_password is set, a new password. onCreate reads the intent extras,
 * masks the number into the hint and starts a one-second Timer whose ticks post to the Handler,
 * which counts down before the resend button reappears. The next button sends a set-mobile request
 * (command 321) and the resend button sends a code request (command 24) through HttpApolloUtils,
 * and onHttpApolloResponse dispatches on that command id. On success it opens
 * BindThirdAccountActivity and closes the earlier binding screens, while a websocket
 * UserInfoResponse runs LoginTask, which stores the user and friends and then opens
 * MainTabActivity.
 */
package cn.dorrarel.xxt2.activity.setting;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.chat.pojos.UserInfoResponse;
import cn.dorrarel.xxt2.activity.contact.db.ContactDao;
import cn.dorrarel.xxt2.activity.login.LoginDialog;
import cn.dorrarel.xxt2.activity.main.MainTabActivity;
import cn.dorrarel.xxt2.activity.notify.pojos.TNoticeMessageCopy;
import cn.dorrarel.xxt2.activity.webview.WebViewActivity;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.utils.ActivityManagerCommon;
import cn.dorrarel.xxt2.utils.ActivityTools;
import cn.dorrarel.xxt2.utils.LogUtil;
import cn.dorrarel.xxt2.utils.PatternMatcher;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.websocket.pojos.Friend;
import cn.dorrarel.xxt2.websocket.pojos.Onlineinfo;
import cn.dorrarel.xxt2.websocket.pojos.User;
import cn.dorrarel.xxt2.widget.NotiDialog;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.TBanbanDailyPaperMessage;
import com.qt.Apollo.TCommonRequestAuth;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqSetMobilePhone;
import com.qt.Apollo.TRespPackage;

import de.tavendo.autobahn.pojos.IResult;

import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 绑定手机号码页面
 */
public class BindPhoneActivity extends BaseActivity implements View.OnClickListener{

    private Button mPhoneNumEtDbtn;          //手机号码清空按钮
    private EditText mPhoneNumEt;            //手机号输入框
    private NotiDialog mDialog;
    private Button mNextStep;                //下一步按钮
    private Button mSendAgainBtn;            //重新发送按钮
    private TextView mWarnTv;                //警告信息
    
    private EditText verifyNumber;           //验证码
    private EditText password;               //密码输入框
    private Button verifyNumberDbtn;
    private Button passwordDbtn;
    
    /**
     * Created as a pair by downTime and cleared by destroyTimer; the Handler calls destroyTimer
     * when the countdown ends or the code request fails, and onDestroy calls it so no tick
     * outlives the screen.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Waiting dialog for the set-mobile request, built once on first use in doSetMobilePhone and
     * dismissed on failure, timeout, network loss or in LoginTask.onPostExecute.
     */
    private ProgressDialog dialog; 
    /**
     * count is incremented before it is compared, so the first tick shows 61 - 1 = 60 seconds, the
     * tick where count is 60 shows 1, and the tick where count is 61 ends the countdown.
     */
    private final static int MAX_TIME = 61;
    /**
     * Written by the Timer thread and read by the Handler on the UI thread; it must be reset to 0
     * before each downTime, because the end test is an exact match with MAX_TIME.
     */
    private int count = 0;

    /**
     * Copied from the flag_tag and flag_id extras and only passed on unchanged to
     * BindThirdAccountActivity.
     */
    private int type, from;
    /**
     * hide_password hides the password row, lets the next button enable without a password, skips
     * password validation and switches the request's mode value from 2 to 0.
     */
    private boolean need_to_join, hide_password; 
    private short flag = 1;      //表示标识

    /**
     * When set, onError reconnects through startSecondService instead of dismissing, and LoginTask
     * saves its Sessioncode.
     */
    private Onlineinfo onlineinfo;
    private ProgressDialog pdialog;
    
    /**
     * Number from the "phone" extra. It is masked into the hint, sent in both requests and saved
     * to preferences, and it must have at least 7 characters for the masking in onCreate.
     */
    String phone;

    /**
     * True from doSendAgain until the code request answers, fails, times out or finds no network;
     * the timeout and no-network callbacks restore the resend button only while this is set.
     */
    boolean codeSending = false;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        
        ActivityManagerCommon.getScreenManager().pushActivity(this);
        setContentViewWithTop(R.layout.activity_bind_phone);
        initView();
        loadServerTime();
        phone=getIntent().getStringExtra("phone");
        
        // The countdown starts as soon as the screen opens, so the resend button stays hidden for
        // the first 60 seconds.
        count = 0;
        downTime();
        type = getIntent().getIntExtra("flag_tag", 0);
        from = getIntent().getIntExtra("flag_id", 0);
        need_to_join = getIntent().getBooleanExtra("need_to_join", false);
        hide_password = getIntent().getBooleanExtra("hide_password", false);

        TextView hint = (TextView)findViewById(R.id.hint);
        // Keeps the first three characters and everything from index 7 on, e.g. "13812345678"
        // becomes "138****5678"; a number shorter than 7 characters throws here.
        String subM = phone.substring(0, 3)+"****"+phone.substring(7,  phone.length());
        String tips = getResources().getString(R.string.identity_verify_mobile_tips, subM);
        // In both branches the masked number is found inside the formatted text with indexOf and
        // coloured with the theme colour; only the shown-password branch appends the extra wording
        // before the span is built.
        if (hide_password) {
            findViewById(R.id.password_layout).setVisibility(View.GONE);
            SpannableString spann = new SpannableString(tips);
            spann.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.maintheme)), 
                    tips.indexOf(subM), tips.indexOf(subM) + subM.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            hint.setText(spann);
        } else {
            tips = tips + "，并完善密码";
            SpannableString spann = new SpannableString(tips);
            spann.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.maintheme)), 
                    tips.indexOf(subM), tips.indexOf(subM) + subM.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            hint.setText(spann);
        }
    }

    /**
     *true 表示有网络
     */
    private boolean loadServerTime() {
        if (ActivityTools.isMobileConnected(this)) {     //判断是否有网络
            LogUtil.debug("may", "load server time now.");
            return true;
        }
        return false;
    }

    /**
     * 　　　　＠　初始化控件，设置监听器
     */
    private void initView() {
        setLeftIconButtonText(R.string.blank_space);
        setTopTitle("输入验证码");
        flag = getIntent().getShortExtra("flag", (short) 1);
        
        //取消按钮
        Button cancel = (Button) findViewById(R.id.top_bar_left_btn);
        // Hides the soft keyboard before finishing so it does not stay open over the previous
        // screen.
        cancel.setVisibility(View.VISIBLE);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideInputMethod(BindPhoneActivity.this);
                finish(); 
            }
        });

        //输入框的3个删除按钮
        mPhoneNumEtDbtn = (Button) findViewById(R.id.phone_number_et_dbtn);
        verifyNumberDbtn =  (Button) findViewById(R.id.verify_number_dbtn);
        passwordDbtn = (Button) findViewById(R.id.password_dbtn);
        mPhoneNumEtDbtn.setOnClickListener(this);
        verifyNumberDbtn.setOnClickListener(this);
        passwordDbtn.setOnClickListener(this);
        
        //下一步按钮
        mNextStep = (Button) findViewById(R.id.register_next);
        mNextStep.setOnClickListener(this);
        
        //电话输入框
        mPhoneNumEt = (EditText) findViewById(R.id.phone_number_et);
        // Focusing the field selects its whole text, so typing replaces it; both requests use
        // phone from the intent, not the text of this field.
        mPhoneNumEt.setSelectAllOnFocus(true);
        mPhoneNumEt.requestFocus();
        
        //重新发送按钮
        mSendAgainBtn = ((Button) findViewById(R.id.verify_send_again));
        mSendAgainBtn.setOnClickListener(this);
        
        //警告信息
        mWarnTv = ((TextView) findViewById(R.id.sms_accept_warn));

        //密码和验证码输入框
        verifyNumber = (EditText)findViewById(R.id.verify_number);
        password = (EditText) findViewById(R.id.password);
        
        /// ***********设置监听器**********************************
        mPhoneNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,  int count) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,  int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
 
                if(s.toString().length()>0){                      //输入后，显示删除按钮
                    mPhoneNumEtDbtn.setVisibility(View.VISIBLE);
                  }else{                                            //没有数据，不显示删除按钮
                      mPhoneNumEtDbtn.setVisibility(View.INVISIBLE);
                  }
            }
        });
        
        // The code and password watchers both call updateResetBtn, so the next button follows
        // whichever field changed last.
        verifyNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,  int count) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,  int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if(s.toString().length()>0){                      //输入后，显示删除按钮
                    verifyNumberDbtn.setVisibility(View.VISIBLE);
                }else{                                            //没有数据，不显示删除按钮
                    verifyNumberDbtn.setVisibility(View.INVISIBLE);
                }
                updateResetBtn();
            }
        });
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,  int count) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,  int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if(s.toString().length()>0){                      //输入后，显示删除按钮
                    passwordDbtn.setVisibility(View.VISIBLE);
                }else{                                            //没有数据，不显示删除按钮
                    passwordDbtn.setVisibility(View.INVISIBLE);
                }
                updateResetBtn();
            }
        });
        
    }
    
    /**
     * Enables the next button when the code is non-empty and the password is either hidden or
     * non-empty, e.g. code "12" with a hidden password enables it. Format is checked later in
     * onClick, not here.
     */
    protected void updateResetBtn() {
        if (verifyNumber.length() > 0 && (hide_password || password.length() > 0)) {
            mNextStep.setEnabled(true);
        } else {
            mNextStep.setEnabled(false);
        }
    }
    
    /**
     * Returns true only when ch lies in U+4E00 to U+9FA5; the Pattern is compiled again on every
     * call.
     */
    public boolean isChineseChar(char ch){  
        boolean temp = false;  
        Pattern p=Pattern.compile("[\u4e00-\u9fa5]");  
        Matcher m=p.matcher(""+ch);  
        if(m.find()){  
            temp =  true;  
        }  
        return temp;  
    } 

    int charSum = 0;
    
    /**
     * 　　　　＠　提交时，为btn设置当前的点击事件
     */
    @Override
    public void onClick(View v) {
        
        switch (v.getId()) {
        case R.id.user_agreement:
            Bundle bundle = new Bundle();
            // Opens the agreement page in WebViewActivity with WEB_TYPE 1.
            bundle.putInt("WEB_TYPE", 1);
            bundle.putString("Value", "http://web.app.example/mobile/clause?uid=");
            ActivityTools.skipActivity(this, WebViewActivity.class, bundle);
            break;
       
        
        case R.id.phone_number_et_dbtn:                  //清空按钮
            mPhoneNumEt.setText("");
            break;
        case R.id.verify_number_dbtn:                  //清空按钮
            verifyNumber.setText("");
            break;
        case R.id.password_dbtn:                  //清空按钮
            password.setText("");
            break;
            
        case R.id.verify_send_again:                     //重新发送按钮
            doSendAgain();
            break;

        case R.id.register_next:
            // The code must be exactly 6 characters; 5 or 7 shows a tip, reopens the keyboard on
            // the code field and sends nothing.
            if (verifyNumber.getText().toString().length() != 6) {
                ToastUtil.showMessage( this, TipsUtils.getTips(this, "1103003"));
                CommonUtils.openKb(BindPhoneActivity.this, verifyNumber);
                break;
            }
            // Checked only when the password row is shown: empty text, or trimmed text rejected by
            // PatternMatcher's length or pattern test, stops the request and focuses the password
            // field.
            if (!hide_password && (password.getText().toString().length() == 0 || !PatternMatcher.validPasswordLength(password.getText().toString().trim())
                    || !PatternMatcher.validPassword(password.getText().toString().trim()))) {
                ToastUtil.showMessage(BindPhoneActivity.this, TipsUtils.getTips(this, "1103002"));
                CommonUtils.openKb(BindPhoneActivity.this, password);
                break;
            }
            doSetMobilePhone();
            break;
        default:
            break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no further ticks post to the Handler after the screen is gone.
        destroyTimer();
    }

    /**
     * websocket登录回调
     */
    @Override
    public void onOpen(int isMain) {
        super.onOpen(isMain);
    }

    /**
     * websocket登录错误回调
     */
    @Override
    public void onError(int code, String reason, int staticCode, int isMain) {
        // For isMain 2 the dialog is dismissed; for isMain 1 with onlineinfo set, it reconnects to
        // the app's current ip and port and returns before any dismissal.
        if (isMain == 2) {
            if (pdialog != null)
                pdialog.dismiss();
        }

        if (isMain == 1) {
            if (onlineinfo != null) {
                startSecondService(App.getInstance().getCurrentIp(), App.getInstance().getCurrentPort());
                return;
            }
            if (pdialog != null)
                pdialog.dismiss();
        }
        // Looper.prepare throws a RuntimeException on a thread that already has a Looper, and the
        // empty catch swallows it before pdialog is touched; on a thread without one, prepare
        // succeeds and loop keeps that thread processing messages after the dismiss.
        try {
            Looper.prepare();
            pdialog.dismiss();
            Looper.loop();
        } catch (RuntimeException e) {
        }
    }
    
    private void showErrorMessage(String title, String s) {
        try {
            // One-button dialog labelled with i_know; any exception while showing it is only
            // printed.
            new LoginDialog(BindPhoneActivity.this).showDialog_onebtn(title, s, getString(R.string.i_know)).setKnowListener(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onReceived(IResult response) {
        // Only UserInfoResponse is handled; the response reaches LoginTask through its constructor
        // because execute is called with no arguments.
        if (response instanceof UserInfoResponse) {
            if (pdialog != null) {
                pdialog.dismiss();
            }
            // 判断用户信息
            new LoginTask(this, response).execute();
            return;
        }
    }
    
    /**
     * 启动UI倒计时
     */
    private void downTime() {

        this.timer = new Timer();
        // The task runs on the Timer's own thread, so it changes no views and posts message 1 at
        // the end and 0 on every other tick.
        this.timerTask = new TimerTask() {
            @Override
            public void run() {
                count++;

                if (count == MAX_TIME) {
                    // 发给UI线程，倒计时结束
                    handler.sendEmptyMessage(1);
                } else {
                    // 发给UI线程
                    handler.sendEmptyMessage(0);
                }
            }
        };
        // First tick runs at once, then every 1000 ms with fixed delay.
        this.timer.schedule(timerTask, 0, 1000);
    }
    
    /**
     * 　　　＠销毁计时器
     */
    private void destroyTimer() {
        // 销毁计时器
        if (timer != null) {
            // Both are cancelled and nulled so a later downTime can build a fresh pair.
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }
    
    
    /**
     * Built with no Looper argument, so it handles messages on the thread that creates the
     * activity. Message 0 is a countdown tick, 1 is the end of the countdown, and 2 is a failed
     * code request.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 0:
                mWarnTv.setVisibility(View.VISIBLE);
                mSendAgainBtn.setVisibility(View.INVISIBLE);
                // E.g. count 15 shows "46秒后重新发送".
                mWarnTv.setText((MAX_TIME - count) + "秒后重新发送");
                break;
            case 1:
                // Only message 1 relabels the button; message 2 shows it with its existing text.
                mSendAgainBtn.setText("重新获取验证码");
                mWarnTv.setVisibility(View.INVISIBLE);
                mSendAgainBtn.setVisibility(View.VISIBLE);
                mSendAgainBtn.setOnClickListener(BindPhoneActivity.this);
                destroyTimer();
                break;
            case 2:
                mWarnTv.setVisibility(View.INVISIBLE);
                mSendAgainBtn.setVisibility(View.VISIBLE);
                mSendAgainBtn.setOnClickListener(BindPhoneActivity.this);
                destroyTimer();
                break;
            default:
                break;
            }
        }
    };


    
    private void doSendAgain() {
        // Set before the request so the failure callbacks know to stop the countdown and bring
        // back the button.
        codeSending = true;
        mWarnTv.setVisibility(View.VISIBLE);
        mSendAgainBtn.setVisibility(View.INVISIBLE);
        // Reset before downTime; after a finished countdown count stays at 61, and without this
        // reset the end test would never match again.
        count = 0;
        downTime();

        // 发送验证码
        TCommonRequestAuth commonRequestAuth = new TCommonRequestAuth(phone, 3, 1);
        // The request id is the hashCode of a random UUID; command 24 is what onHttpApolloResponse
        // matches to clear codeSending.
        THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(24, commonRequestAuth, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
        HttpApolloUtils.sendHttpApolloRequest(this, "http://http.app.example:80/login", httpPackage, this);
    }
    
    private void doSetMobilePhone() {
        if (dialog == null) {
            this.dialog = new WaitingDialog(this, R.style.cancel_dialog_style, "正在绑定手机");
        }
        // Shown only when not already showing, so repeated taps do not stack dialogs.
        if (!dialog.isShowing())
            this.dialog.show();

        // The mode value is 0 when the password is hidden and 2 otherwise; the trimmed password
        // text is always hashed with getMd5Pas, even when the row is hidden and the text is empty.
        TReqSetMobilePhone reqSetMobilePhone = new TReqSetMobilePhone(getCurrentIdentityId(), (hide_password ? (short)0 : (short)2), 
                verifyNumber.getText().toString().trim(), phone, StringUtil.getMd5Pas(password.getText().toString().trim()), "");
        THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(321, reqSetMobilePhone, UUID.randomUUID()
                .hashCode(), createTHttpPackageCommonParams());
        HttpApolloUtils.sendHttpApolloRequest(this, "http://http.app.example:80/httpclass", httpPackage, this);
    }

    @Override
    public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage httpPackage) {
        super.onHttpApolloResponse(respPackage, httpPackage);

        // A result of 0 is success for either command; any other value shows the server's message
        // and ends the flow.
        if (respPackage.getIResult() == 0) {
            switch (respPackage.getNCMDID()) {
            case 24: {
                // A successful code request only clears codeSending; the countdown keeps running.
                codeSending = false;
            }
                break;
            case 321:
                ToastUtil.showMessage(this, "绑定手机成功");

                // The bound number becomes the stored Mobile and the last_login value before the
                // next screen opens.
                mPreHelper.setString("Mobile", phone);
                noClearPreHelper.setString("last_login", phone);   // 存储最后一次登录的手机号码
                // Forwards the account type, number and the join and flag extras that came into
                // this screen.
                Intent intent = new Intent(this, BindThirdAccountActivity.class);
                intent.putExtra("mAccountType", BindThirdAccountActivity.AccountType_PHONE);
                intent.putExtra("mobile", phone);
                intent.putExtra("need_to_join", need_to_join);
                intent.putExtra("flag_id", from);
                intent.putExtra("flag_tag", type);

                // The two optional message extras are forwarded only when this screen received
                // them.
                TBanbanDailyPaperMessage banbanDailyPaperMessage = (TBanbanDailyPaperMessage) getIntent().getSerializableExtra("TBanbanDailyPaperMessage");
                if (banbanDailyPaperMessage != null) {
                    intent.putExtra("TBanbanDailyPaperMessage", banbanDailyPaperMessage);
                }
                TNoticeMessageCopy noticeMessage = (TNoticeMessageCopy) getIntent().getSerializableExtra("TNoticeMessageCopy");
                if (noticeMessage != null) {
                    intent.putExtra("TNoticeMessageCopy", noticeMessage);
                }
                startActivity(intent);
                // Closes the earlier binding screens and then this one, so going back from the
                // next screen skips them.
                managerCommon.finishActivity(VerifyForBindPhoneActivity.class);
                managerCommon.finishActivity(ReBindPhoneActivity.class);
                finish();
                break;
            default:
                break;
            }
        } else {
            if (dialog != null)  dialog.dismiss();
            ToastUtil.showErrorMessageDialog(this, respPackage.getSMessage());

            switch (respPackage.getNCMDID()) {
            case 24:
                // Only a failed code request stops the countdown and shows the resend button; a
                // failed set-mobile request leaves the form for another try.
                handler.sendEmptyMessage(2);
                codeSending = false;
                break;
            default:
                break;
            }
        }
    }

    @Override
    public void onHttpApolloTimeout(THttpPackage httpPackage) {
        super.onHttpApolloTimeout(httpPackage);
        // Either request can time out; codeSending decides whether the resend button is also
        // restored.
        if (dialog != null)  dialog.dismiss();
        showErrorMessage("", TipsUtils.getTips(this, "1000102"));
        
        if (codeSending) {
            handler.sendEmptyMessage(2);
            codeSending = false;
        }
    }

    @Override
    public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
        super.onHttpApolloNetUnavialable(httpPackage);
        if (dialog != null) dialog.dismiss();
        showErrorMessage("", TipsUtils.getTips(this, "1000101"));
        
        if (codeSending) {
            handler.sendEmptyMessage(2);
            codeSending = false;
        }
    }

   /**
    * Runs the login bookkeeping off the UI thread; the response comes in through the constructor,
    * and uid and the ContactDao are captured there on the calling thread.
    */
   public class LoginTask extends AsyncTask<UserInfoResponse, Integer, Integer> {
        private IResult response;
        private Context context;
        private String uid;
        private ContactDao cDao;

        public LoginTask(Context ctx, IResult res) {
            this.response = res;
            this.context = ctx;
            this.uid = getCurrentIdentityId();
            this.cDao = getContactDao();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(UserInfoResponse... params) {
            UserInfoResponse resp = (UserInfoResponse) response;
            // A Result other than 0 skips every write, but 0 is still returned, so onPostExecute
            // always opens MainTabActivity.
            if (resp.Result == 0) {
                // 先删除所有的数据，此时可能有历史数据
                getContactDao().clearAllDatas();
                // errorCode = 0, 成功
                // Set User info
                if (resp.User != null) {
                    User u = resp.User;
                    // 更新当前user
                    App.getInstance().setUser(u);
                    // 更新当前用户信息
                    mPreHelper.setInt("Userid", u.Userid);
                    mPreHelper.setString("Mobile", phone);
                    mPreHelper.setString("Name", u.Name);
                    mPreHelper.setInt("Photo", u.Photo);
                    mPreHelper.setInt("Sex", u.Sex);
                    mPreHelper.setInt("Type", u.Type);
                    mPreHelper.setInt("Usertype", u.Usertype);
                    mPreHelper.setString("Position", u.Position);                  //职位
                    noClearPreHelper.setString("select_identityId", uid);            //记录最后登录的身份id
                    u.Mobile=phone;
                    // uid is parsed as an int here and below; an identity id that is not numeric
                    // throws NumberFormatException on the background thread.
                    cDao.insertUser2(u, Integer.parseInt(uid));
                    // The re-login photo and user id, keyed by mobile number, are stored only when
                    // the returned user is the current identity.
                    if (u.Userid==Integer.parseInt(uid)) {
                        noClearPreHelper.setInt("re_login_photo_" + u.Mobile, u.Photo);
                        noClearPreHelper.setInt("re_login_userid_" + u.Mobile, u.Userid);
                    }
                }

                // 如果好友列表不为空
                if (resp.Friends != null) {
                    for (User fu : resp.Friends) {
                        // 更新数据库中好友列表
                        Friend f = new Friend(Integer.parseInt(uid), "" + fu.Userid);
                        cDao.insertFriend(f);
                        cDao.insertUser2(fu, Integer.parseInt(uid));
                    }
                }

                if (mPreHelper == null) {
                    mPreHelper = new PreferencesHelper(BindPhoneActivity.this);
                }
                // The session code is saved only when both onlineinfo and its Sessioncode are set.
                if (onlineinfo != null && onlineinfo.Sessioncode != null) {
                    mPreHelper.setString("sessioncode", onlineinfo.Sessioncode);
                }
            }
            return 0;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // Runs on the UI thread, so the waiting dialog can be dismissed before the main screen
            // opens and this one finishes.
            if (dialog != null) {
                dialog.dismiss();
            }

            if (result == 0) {
                Intent inMain = new Intent(BindPhoneActivity.this, MainTabActivity.class);
                startActivity(inMain);
                finish();
            }
        }

    }

}
