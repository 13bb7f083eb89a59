package cn.dorrarel.xxt2.activity.main;

import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.chat.ChatActivity;
import cn.dorrarel.xxt2.activity.chat.pojos.ChatMessage;
import cn.dorrarel.xxt2.activity.classes.JoinClassApplyActivity;
import cn.dorrarel.xxt2.activity.classes.pojo.ApplyInfo;
import cn.dorrarel.xxt2.activity.db.MainPageDao;
import cn.dorrarel.xxt2.activity.db.MessageDao;
import cn.dorrarel.xxt2.activity.discovery.CardHelpActivity;
import cn.dorrarel.xxt2.activity.main.pojos.XXTEntity;
import cn.dorrarel.xxt2.biz.NoticeBiz;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.framework.BaseFragmentTemp;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.ActivityTools;
import cn.dorrarel.xxt2.utils.AsyncImageLoader;
import cn.dorrarel.xxt2.utils.LogUtil;
import cn.dorrarel.xxt2.utils.TopUtiles;
import cn.dorrarel.xxt2.websocket.pojos.Family;
import cn.dorrarel.xxt2.websocket.pojos.GetFamilyAllResponse;
import cn.dorrarel.xxt2.widget.SettingDialog;

import com.qt.Apollo.TAuditRecord;
import com.qt.Apollo.TChatMessage;
import com.qt.Apollo.TClientPackage;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqQueryAuditRecord;
import com.qt.Apollo.TReqSendChatMessage;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TRespQueryAuditRecord;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;
import de.tavendo.autobahn.pojos.Resphonse;
import de.tavendo.autobahn.utils.JsonMapper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 消息主页Fragment
 */
public class XXTFragment extends BaseFragmentTemp implements View.OnClickListener, AdapterView.OnItemClickListener {

    public App app;

    private String mIdentityId;

    /**
     * 图片加载缓存路径
     */
    String picPath = Constant.Common.YOUJIAOPIC_PATH;

    /**
     * 全部信息list
     */
    private List<XXTEntity> funtionMsgs = new ArrayList<XXTEntity>();

    /**
     * 功能性消息列表
     */
    private ListView funMsgList;

    /** 清除搜索内容按钮 */
    private Button del_btn;

    /** 查询条件输入框 */
    private EditText sl_searchName;

    private View mEmptyView, mSearchGroupView;

    /** 消息管理类 */
    private MessageDao msgDao = null;

    /** 主页面的DAO层 */
    private MainPageDao mainDao = null;

    /** 功能消息adapter */
    private XXTAdapter xxtAdapter;

    /** 手机号 */
    private String Mobile;

    private ImageView top_bar_right_btn_s;

    /** 对话框实体类 */
    SettingDialog dialog;

    /** 更多的对话框提示 */
    private String[] selectSteps = { "置顶", "删除" };

    private ProgressDialog progressDialog;

    /**
     * 搜索输入框文字监听
     */
    private TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            String key = sl_searchName.getText().toString().trim();
            if (key.length() <= 0) {
                del_btn.setVisibility(View.GONE);
                LogUtil.debug("zwh", "setMsgSessionIntoList1");
                handler.sendEmptyMessage(3003);
            } else {
                del_btn.setVisibility(View.VISIBLE);
                if (funtionMsgs != null) {
                    funtionMsgs.clear();
                    try {
                        funtionMsgs.addAll(mainDao.searchMsg(key, mIdentityId));
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
                handler.sendEmptyMessage(3000);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }

        @Override
        public void afterTextChanged(Editable arg0) {

        }
    };

    /**
     * 自定义广播接收者，收到后刷新消息列表
     */
    CustomBroadCast customBroadCast = new CustomBroadCast();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        app = (App) getActivity().getApplication();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {

        View v = super.onCreateView(inflater, container, saveInstanceState);
        setContentViewWithTop(R.layout.activity_xxt);

        noticeBiz = new NoticeBiz(getActivity().getApplicationContext());
        Constant.islogin = false;
        mPreHelper.setBoolean("is_login", true);
        /**
         * 切换到此界面时隐藏软键盘，布局随键盘调整大小
         */
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initView();
        initData();
        if (Constant.isupdate) {
            mainDao.delhot();
        }
        Mobile = mPreHelper.getString("Mobile", "");
        if (!App.getInstance().getOffLineMsgQueue().empty()) {
            doingOfflineMsg();
        }
        getApplyList();
        return v;
    }

    private void doingOfflineMsg() {
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                handler.sendEmptyMessage(3005);
            }
        }, 5000);

    }

    private void getOfflineMessage() {
        if (!App.getInstance().getOffLineMsgQueue().empty()) {
            System.out.println("开始接收离线消息");
            String json = App.getInstance().getOffLineMsgQueue().get();
            Resphonse result = JsonMapper.fromJson(json, Resphonse.class);
            System.out.println("Command " + result.Command);
            if (result.Command == 11603) {
                App.getInstance().setHaveChat(false);
            }
            if (result.Command == 11504) {
                App.getInstance().setHaveNoty(false);
            }
            if (result.Command == 11603) {
                doSendHaveReceived(result.Number, result.Command, json);
            }
            if (result.Command == 11504) {
                doSendHaveReceived(result.Number, result.Command, json);
            }

            Intent intent = new Intent("cn.dorrarel.xxtparent.msg.manager.action");
            intent.putExtra("receivedJson", json);
            getActivity().sendBroadcast(intent);
            // 返回10003后清空离线消息队列
            if (result.Command == 10003) {
                App.getInstance().getOffLineMsgQueue().removeAll();
            }
        }
    }

    private void doSendHaveReceived(String number, int Command, String json) {
    }

    /**
     * 初始化
     */
    private void initView() {

        hideLeftIconButton();// 隐藏返回箭头
        logUtil.debug("zwh", "用户身份:" + mPreHelper.getInt("Usertype", 2));
        del_btn = (Button) findViewById(R.id.del_btn);
        del_btn.setOnClickListener(this);

        mSearchGroupView = findViewById(R.id.search_top);
        mSearchGroupView.setOnClickListener(this);

        sl_searchName = (EditText) findViewById(R.id.sl_searchName);
        sl_searchName.addTextChangedListener(watcher);
        sl_searchName.setOnClickListener(this);
        funMsgList = (ListView) findViewById(R.id.funtionMsgList);

        funMsgList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView arg0, int scrollState) {

                switch (scrollState) {
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    handler.sendEmptyMessage(2000);
                    break;

                default:
                    break;
                }
            }

            @Override
            public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {

            }
        });
        mEmptyView = (View) findViewById(R.id.no_data);
        addEmptyView();
        initViewSearch(sl_searchName);
        iniNoDataView();
    }

    private void iniNoDataView() {
        ((ImageView) findViewById(R.id.empty_iv)).setBackgroundResource(R.drawable.interact_default01);
        ((TextView) findViewById(R.id.empty_tv)).setText("暂无消息内容");
    }

    private void delMychildEnter(GetFamilyAllResponse getFamilyAllResponse, List<XXTEntity> xs) {
        if (getFamilyAllResponse != null && getFamilyAllResponse.Familys != null && getFamilyAllResponse.Familys.size() > 0) {
            XXTEntity delx = null;
            boolean isdel = false;
            for (XXTEntity x : xs) {
                LogUtil.debug("zwh", "我的所有孩子" + x);
                for (Family family : getFamilyAllResponse.Familys) {
                    if (x.getReceverId().equals(family.Child + "")) {
                        isdel = false;
                        break;
                    }
                    isdel = true;
                    delx = x;
                }
                if (isdel) {
                    topUtiles.removeTopMsgByUser(delx.getType() + delx.getReceverId(), delx.getTargetType());
                    XXTEntity xx = mainDao.findReciveNoticeByFunctionid(delx.getReceverId(), 1, mIdentityId);
                    mainDao.Delete(xx);
                }
            }
        } else {
            for (XXTEntity delx : xs) {
                topUtiles.removeTopMsgByUser(delx.getType() + delx.getReceverId(), delx.getTargetType());
                XXTEntity xx = mainDao.findReciveNoticeByFunctionid(delx.getReceverId(), 1, mIdentityId);
                mainDao.Delete(xx);
            }
        }
    }

    /**
     * 初始化
     */
    private void initData() {
        topUtiles = TopUtiles.getInstance(getActivity().getApplicationContext());

        mIdentityId = getCurrentIdentityId();
        registerBoradcastReceiver();
        mainDao = MainPageDao.getInstance(getActivity().getApplicationContext());
        msgDao = MessageDao.getInstance(getActivity().getApplicationContext());
        top_bar_right_btn_s = (ImageView) findViewById(R.id.top_bar_right_img);
        new LoadMainDataSort(getActivity()).execute();
        funMsgList.setOnItemClickListener(this);

    }

    private void setTitleName() {
        setTopTitle("消息");

    }

    /**
     * 对功能性消息的内容进行判断，如果为空，则显示没有数据界面
     */
    private void addEmptyView() {
        if (CommonUtils.isEmpty(funtionMsgs)) {
            mEmptyView.setVisibility(View.VISIBLE);
            funMsgList.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            funMsgList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
        case R.id.del_btn:
            sl_searchName.setText("");
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((App) getActivity().getApplication()).setXxtBroadcastReceiver(customBroadCast);
        setTitleName();
        String key = sl_searchName.getText().toString().trim();
        if (key.length() > 0) {
            del_btn.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp2.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
            lp2.addRule(RelativeLayout.CENTER_VERTICAL, -1);
            sl_searchName.setLayoutParams(lp2);
            if (funtionMsgs != null) {
                funtionMsgs.clear();
                try {
                    funtionMsgs.addAll(mainDao.searchMsg(key, mIdentityId));
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            if (handler != null) {
                handler.sendEmptyMessage(3000);
            }
        } else {
            if (handler != null) {
                handler.sendEmptyMessage(3003);
            }
        }

        if (mPreHelper.getInt("Usertype", 2) != 3 && mPreHelper.getInt("Usertype", 2) != 1) {
            top_bar_right_btn_s.setVisibility(View.GONE);
        } else {
            top_bar_right_btn_s.setVisibility(View.VISIBLE);
            top_bar_right_btn_s.setOnClickListener(this);
            RelativeLayout right_rl = (RelativeLayout) findViewById(R.id.right_rl);
            right_rl.setOnClickListener(this);
        }
    }

    private void UpdateList() {
        addEmptyView();
        if (xxtAdapter == null) {
            xxtAdapter = new XXTAdapter(getActivity(), funtionMsgs, mIdentityId, imageLoader);
            funMsgList.setAdapter(xxtAdapter);
        } else {
            funMsgList.requestLayout();
            xxtAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Handler
     */
    Handler handler = new Handler() {
        @Override
        public synchronized void handleMessage(android.os.Message msg) {
            switch (msg.what) {
            case 2000:
                if (funMsgList != null) {
                    funMsgList.requestFocus();
                    funMsgList.requestLayout();
                }
                break;
            case 3005:
                getOfflineMessage();
                if (!App.getInstance().getOffLineMsgQueue().empty()) {
                    doingOfflineMsg();
                }
                break;
            case 3003:
                LogUtil.debug("zwh", "setMsgSessionIntoList6");
                new LoadMainDataSort(getActivity()).execute();
                break;
            case 3001: {
                LogUtil.debug("zwh", "xxtActivity handler 3001");
                LogUtil.debug("zwh", "setMsgSessionIntoList5");
                new LoadMainDataSort(getActivity()).execute();
                break;
            }
            case 3000:
                noRead();
                funMsgList.setVisibility(View.VISIBLE);
                UpdateList();
                break;
            default:
                break;
            }
        };
    };

    /**
     * 排序异步加载数据
     * 
     */
    public class LoadMainDataSort extends AsyncTask<Void, Void, List<XXTEntity>> {

        private Context context;

        public LoadMainDataSort(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected List<XXTEntity> doInBackground(Void... params) {

            List<XXTEntity> xs = setMsgSessionIntoList(-1, true, "noid");
            return xs;
        }

        @Override
        protected void onPostExecute(final List<XXTEntity> xs) {
            int noread = 0;
            if (xs != null && xs.size() > 0) {
                funtionMsgs.clear();
                funtionMsgs.addAll(xs);
                handler.sendEmptyMessage(3000);

                for (XXTEntity xxtEntity : xs) {
                    noread += xxtEntity.getReadableSize();
                }
            }

            Intent i = new Intent("android.intent.action.xxtparent.MessageNoReadBroadcast");
            i.putExtra("noread", noread);
            if (app != null) {
                app.sendBroadcast(i);
            }

        }
    }

    /**
     * 加载消息会话列表
     * 
     * @param mid
     * @param chat
     * @param formid
     */
    private List<XXTEntity> setMsgSessionIntoList(int mid, boolean chat, String formid) {
        List<XXTEntity> tmpMsgs = new ArrayList<XXTEntity>();
        if (mainDao == null) {
            mainDao = MainPageDao.getInstance(getActivity().getApplicationContext());
        }
        tmpMsgs.addAll(mainDao.findAllMsgBy(mIdentityId));
        if (tmpMsgs.size() > 0) {
            for (XXTEntity en : tmpMsgs) {

                ChatMessage fc = msgDao.findLastIsFailueMsgByUserId(en.getReceverId(), en.getTargetType());
                if (fc != null) {
                    if (fc.getMsgStatic() == 0) {
                        en.setDrawableId("100_f");
                    } else if (fc.getMsgStatic() == 2) {
                        en.setDrawableId("100_s");
                    }
                }

                setNoreadNum(en);

            }
        }
        return tmpMsgs;
    }

    /**
     * 注册广播接收者
     */
    private void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("android.intent.action.xxtparent.MsgBroadcast");
        myIntentFilter.addAction("android.intent.action.xxtparent.LoadSuccessBroadcast");
        myIntentFilter.addAction("android.intent.action.xxtparent.LoadingBroadcast");
        myIntentFilter.addAction("android.intent.action.xxtparent.ClearPublicMsgBroadcast");
        myIntentFilter.addAction("cn.dorrarel.xxtparent.msg.message.send.fail");
        myIntentFilter.addAction("cn.dorrarel.xxtparent.cache.clear");
        myBroadcastReciver = new MyBroadcastReciver();
        getActivity().registerReceiver(myBroadcastReciver, myIntentFilter);
    }

    // 收到广播后通知handler刷新消息列表
    class CustomBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            Message msg = handler.obtainMessage();
            msg.what = 3001;
            msg.sendToTarget();
        }
    }

    /**
     * 接收消息、加载状态、发送结果及缓存清理等广播
     */
    private class MyBroadcastReciver extends BroadcastReceiver {
        @Override
        public synchronized void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            if (action.equals("android.intent.action.xxtparent.MsgBroadcast")) {
                String type = intent.getStringExtra("type");
                logUtil.debug("zwh", "主页收到聊天消息广播type=" + type);
                if ("0".equals(type)) {
                    String mIdentityId = intent.getStringExtra("mIdentityId");

                    logUtil.debug("zwh", "主页收到聊天消息广播mIdentityId=" + mIdentityId);
                    logUtil.debug("zwh", "2到底谁发了3001");

                    sendHandlerMsg(mIdentityId);
                } else if ("1".equals(type)) {
                    logUtil.debug("zwh", "3到底谁发了3001");
                    sendHandlerMsg(mIdentityId);
                }

            } else if (action.equals("android.intent.action.xxtparent.LoadingBroadcast")) {
                setTopTitle("加载中");
                showTopProgressBar();
                mPreHelper.setBoolean("xxt_loading", true);
            } else if (action.equals("android.intent.action.xxtparent.LoadSuccessBroadcast")) {
                hideTopProgressBar();
                mPreHelper.setBoolean("xxt_loading", false);
                String mIdentityId = intent.getStringExtra("mIdentityId");
                logUtil.debug("zwh", "4到底谁发了3001");
                sendHandlerMsg(mIdentityId);
            } else if (action.equals("android.intent.action.xxtparent.ClearPublicMsgBroadcast")) {
                logUtil.debug("zwh", "5到底谁发了3001");
                sendHandlerMsg(mIdentityId);
            } else if (action.equals("cn.dorrarel.xxtparent.msg.message.send.fail")) {
                String receiveId = intent.getStringExtra("receiveId");
                int targetType = intent.getIntExtra("targetType", -1);
                if (funtionMsgs == null || receiveId == null) {
                    return;
                }
                for (XXTEntity xxtEntity : funtionMsgs) {
                    if (xxtEntity.getDrawableId() != null && "100_s".equals(xxtEntity.getDrawableId())) {
                        if (receiveId.equals(xxtEntity.getReceverId()) && targetType == xxtEntity.getTargetType()) {
                            xxtEntity.setDrawableId("100_f");
                            if (xxtAdapter != null) {
                                xxtAdapter.notifyDataSetChanged();
                            }
                            return;
                        }
                    }
                }
            } else if (action.equals("cn.dorrarel.xxtparent.msg.message.send.success")) {
                String receiveId = intent.getStringExtra("receiveId");
                int targetType = intent.getIntExtra("targetType", -1);
                if (funtionMsgs == null || receiveId == null) {
                    return;
                }
                for (XXTEntity xxtEntity : funtionMsgs) {
                    if (xxtEntity.getDrawableId() != null
                            && ("100_s".equals(xxtEntity.getDrawableId()) || "100_f".equals(xxtEntity.getDrawableId())))
                        if (receiveId.equals(xxtEntity.getReceverId()) && targetType == xxtEntity.getTargetType()) {
                            xxtEntity.setDrawableId("");
                            if (xxtAdapter != null) {
                                xxtAdapter.notifyDataSetChanged();
                            }
                            return;
                        }
                }
            } else if (action.equals("cn.dorrarel.xxtparent.cache.clear")) {
                if (funtionMsgs != null) {
                    List<XXTEntity> xxtEntityList = new ArrayList<XXTEntity>();
                    for (XXTEntity xxtEntity : funtionMsgs) {
                        if (!"104".equals(xxtEntity.getFunctionId())) {
                            xxtEntityList.add(xxtEntity);
                        }
                    }
                    funtionMsgs.clear();
                    funtionMsgs.addAll(xxtEntityList);
                    if (xxtAdapter != null) {
                        xxtAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ((App) getActivity().getApplication()).setXxtBroadcastReceiver(null);
    }

    private MyBroadcastReciver myBroadcastReciver;

    /**
     * 注销广播并释放资源
     */
    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(myBroadcastReciver);
        AsyncImageLoader.clear();
        if (dHelper != null) {

            dHelper.close();
        }
        ActivityTools.disMissDialog(progressDialog);
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        XXTEntity x = funtionMsgs.get(position);
        if (x.getFunctionId().equals("115")) {
            Intent intent = new Intent(getActivity(), CardHelpActivity.class);
            startActivity(intent);
            x.setReadableSize(0);
            mainDao.Update(x);
        } else if (x.getFunctionId().equals("114")) {
            Intent intent = new Intent(getActivity(), JoinClassApplyActivity.class);
            startActivity(intent);
            clearnAllNotiftcation(x);
        } else if ("104".equals(x.getFunctionId())) {
            clearnAllNotiftcation(x);
            x.setReadableSize(0);
            try {
                if (x.getTargetType() == 1) {
                    mainDao.clearMsgReadAbleSize(x.getReceverId(), x.getFunctionId(), mIdentityId, x.getTargetType());
                    msgDao.clearMsgReadAbleSize(x.getReceverId(), x.getFunctionId(), mIdentityId, x.getTargetType());
                } else {
                    mainDao.clearMsgReadAbleSize(x.getFromId(), x.getFunctionId(), mIdentityId, x.getTargetType());
                    msgDao.clearMsgReadAbleSize(x.getFromId(), x.getFunctionId(), mIdentityId, x.getTargetType());
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }

            Intent in = new Intent(getActivity(), ChatActivity.class);

            String id;
            if (x.getDirection() == 0) {
                id = x.getReceverId();
            } else {
                id = x.getFromId();
            }

            if (x.getTargetType() == 1) {
                id = x.getReceverId();
            }
            in.putExtra("flag_id", "" + id);
            in.putExtra("flag_name", x.getClassName());
            in.putExtra("flag_tag", x.getTargetType());
            in.putExtra("flag_photo", x.getSid());
            startActivity(in);
        }
    }

    public void noRead() {// 去已读
        if (getActivity() != null && xxtAdapter != null) {
            xxtAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 超时，显示发送失败图标.
     * 
     * @param received
     */
    @Override
    public void onTimeOut(Request received) {
        super.onTimeOut(received);
        TClientPackage clientPackage = received.getClientPackage();
        if (clientPackage != null && 400 == clientPackage.getMsgBody().getNCMDID()) {
            TReqSendChatMessage reqSendChatMessage = JceUtils.fromJce(clientPackage.getMsgBody().getVMsgData(),
                    TReqSendChatMessage.class);
            if (funtionMsgs != null && reqSendChatMessage != null && reqSendChatMessage.getMessage() != null) {
                TChatMessage chatMessage = reqSendChatMessage.getMessage();
                // 更新对应群组为发送失败
                for (XXTEntity xxtEntity : funtionMsgs) {
                    if (("" + chatMessage.getTargeterid()).equals(xxtEntity.getReceverId())
                            && chatMessage.getTargettype() == xxtEntity.getTargetType()) {
                        xxtEntity.setDrawableId("100_f");
                        if (xxtAdapter != null) {
                            xxtAdapter.notifyDataSetChanged();
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * 消息发送成功时，更新发送状态
     * 
     * @param response
     */
    @Override
    public void onReceived(IResult response) {
        super.onReceived(response);
        TClientPackage clientPackage = response.getReqClientPackage();
        if (clientPackage != null && 400 == clientPackage.getMsgBody().getNCMDID()) {
            TReqSendChatMessage reqSendChatMessage = JceUtils.fromJce(clientPackage.getMsgBody().getVMsgData(),
                    TReqSendChatMessage.class);
            if (funtionMsgs != null && reqSendChatMessage != null && reqSendChatMessage.getMessage() != null) {
                TChatMessage chatMessage = reqSendChatMessage.getMessage();
                // 清除对应群组的发送状态图标
                for (XXTEntity xxtEntity : funtionMsgs) {
                    if (("" + chatMessage.getTargeterid()).equals(xxtEntity.getReceverId())
                            && chatMessage.getTargettype() == xxtEntity.getTargetType()) {
                        xxtEntity.setDrawableId("");
                        if (xxtAdapter != null) {
                            xxtAdapter.notifyDataSetChanged();
                        }
                        break;
                    }
                }
            }
        }
    }

    // 取消通知
    private void cancelNotifycation(int id) {
        NotificationManager nm = (NotificationManager) getActivity().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        nm.cancel(id);
    }

    // 清除对当前的通知
    private void clearnAllNotiftcation(XXTEntity x) {
        if ("104".equals(x.getFunctionId())) {
            cancelNotifycation(R.drawable.mesage_notice);
        } else if ("114".equals(x.getFunctionId())) {
            cancelNotifycation(R.drawable.icon_request);
        }

    }

    public void setNoreadNum(XXTEntity en) {
        /** 发消息接收 */
        if ("104".equals(en.getFunctionId())) {
            int size = msgDao.FindAllNoReadSizeByUserId(en.getFromId(), mIdentityId, en.getTargetType(), en.getReceverId());
            en.setReadableSize(size);

        } else if (en.getType() == 1 && en.getFunctionId().equals("114")) {
            List<ApplyInfo> aps = mainDao.findUnreadApplyInfos(mIdentityId, false);
            if (aps != null) {
                en.setReadableSize(aps.size());
            }
        }
    }

    public void sendHandlerMsg(String mIdentityId) {
        Message msg = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("mIdentityId", mIdentityId);
        msg.setData(bundle);
        msg.what = 3001;
        msg.sendToTarget();
    }

    @Override
    public void onServiceMessage(TClientPackage clientPackage) {
        super.onServiceMessage(clientPackage);
        doingOfflineMsg();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void getApplyList() {
        TReqQueryAuditRecord queryAuditRecord = new TReqQueryAuditRecord(getCurrentIdentityId(), 0L, 1);
        THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(401, queryAuditRecord, UUID
                .randomUUID().hashCode(), createTHttpPackageCommonParams());
        HttpApolloUtils.sendHttpApolloRequest(getActivity(), "http://api.service.example:80/audit",
                httpPackage, this);
    }

    @Override
    public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage httpPackage) {
        super.onHttpApolloResponse(respPackage, httpPackage);
        if (401 == respPackage.getNCMDID()) {
            if (respPackage.getIResult() == 0) {
                TRespQueryAuditRecord respJoinClass2 = JceUtils.fromJce(respPackage.getVecData(),
                        TRespQueryAuditRecord.class);
                if (respJoinClass2 != null) {
                    for (TAuditRecord s : respJoinClass2.getVAuditRecord()) {
                        ApplyInfo a = new ApplyInfo();
                        a.setAid(s.id);
                        a.setName(s.getUserName());
                        a.setMobile(s.phone);
                        a.setDesc(s.content);
                        a.setPhoto(s.photo);
                        a.setTime(s.getCreateTime() + "");
                        a.setUserid(s.getUid());
                        a.setuId(getCurrentIdentityId());
                        a.setStutas(s.status + "");
                        a.setCid(s.cid);
                        a.setIndex(s.index);
                        a.setRead(true);
                        mainDao.addApplyInfo(a);
                    }
                    List<ApplyInfo> applys = mainDao.findAllApplyInfos(getCurrentIdentityId());
                    if (applys != null && applys.size() > 0) {
                        ApplyInfo info = applys.get(0);
                        if (info != null) {
                            mainDao.AddEnterTrends(getCurrentIdentityId(), info.getDesc(), info.getTime());
                            if (handler != null) {
                                handler.sendEmptyMessage(3003);
                            }
                        }
                    }
                }
            }
        }
    }
}
