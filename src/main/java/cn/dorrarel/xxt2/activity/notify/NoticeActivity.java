/*
 * Lets a teacher write a notice with text, up to nine photos and up to four voice clips, pick
 * receiver classes and a type, set the reply and SMS switches, and send it. Draft state is kept in
 * mPreHelper under keys suffixed with the current identity id, so onPause, backResult and the
 * picker screens write it and onResume reads it back. toSend compresses local photos, fetches an
 * upload token (command 703) if none is cached, then uploads pending photos and then sounds one at
 * a time through sendNoticeHandler, and finally calls doSendNotice (command 501). Every server
 * reply comes back through onHttpApolloResponse, onHttpApolloTimeout or
 * onHttpApolloNetUnavialable, which branch on the command id. The SMS switch asks the server for a
 * message count and cost (command 347) before it stays on, and any change to text or receivers
 * turns it off again.
 */
package cn.dorrarel.xxt2.activity.notify;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.comm.photo.PhotoInfo;
import cn.dorrarel.xxt2.activity.comm.photo.PicPreviewDialog;
import cn.dorrarel.xxt2.activity.discovery.PageEnter;
import cn.dorrarel.xxt2.activity.login.LoginDialog;
import cn.dorrarel.xxt2.activity.notify.pojos.TClassWrapper;
import cn.dorrarel.xxt2.activity.notify.pojos.TNoticeCopy;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.SaveTRespPackageTask;
import cn.dorrarel.xxt2.framework.net.HttpApolloTask;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.BitmapUtil;
import cn.dorrarel.xxt2.utils.CompressBitmapListener;
import cn.dorrarel.xxt2.utils.DeleteBitmapTask;
import cn.dorrarel.xxt2.utils.FileUtil;
import cn.dorrarel.xxt2.utils.LogUtil;
import cn.dorrarel.xxt2.utils.MediaManager;
import cn.dorrarel.xxt2.utils.OkHttpClientManager;
import cn.dorrarel.xxt2.utils.SelectImageUtil;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.NotiDialog;
import cn.dorrarel.xxt2.widget.RecordView;
import cn.dorrarel.xxt2.widget.SettingDialog;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qt.Apollo.TClass;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TNotice;
import com.qt.Apollo.TNoticeText;
import com.qt.Apollo.TRecSchoolGroup;
import com.qt.Apollo.TReceiverObject;
import com.qt.Apollo.TReqGetRecSchoolClass;
import com.qt.Apollo.TReqGetSendedNotices;
import com.qt.Apollo.TReqNoticeAppendSMSCheck;
import com.qt.Apollo.TReqSendNotice;
import com.qt.Apollo.TRespGetQiniuUpToken;
import com.qt.Apollo.TRespGetRecSchoolClass;
import com.qt.Apollo.TRespGetSendedNotices;
import com.qt.Apollo.TRespNoticeAppendSMSCheck;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TRespSendNotice;
import com.squareup.okhttp.Request;

import de.tavendo.autobahn.utils.JsonMapper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * The activity is its own click listener for every view in the layout, its own TextWatcher for the
 * notice text, and the RecordView callback target that receives finished or too-short recordings.
 */
public class NoticeActivity extends BaseActivity implements OnClickListener, TextWatcher, RecordView.RecordListenner {
    /**
     * Preference key holding the urls list as JSON. setNotiIms writes it, onResume reads it, and
     * toSend and finish clear it.
     */
    private static final String NOTICE_BACKUP = "notice_backup";
    private Button top_bar_right_btn;
    private ImageButton img_src, camera_src, record_src;
    private SelectImageUtil util;
    private EditText notice_edit;
    /**
     * Receiver classes, reloaded from the "notice_receiver_list" preference in updateReceiverList.
     * updateReceive trims the list to 10 entries, and SMS is allowed only when it holds exactly
     * one class.
     */
    private List<TClassWrapper> selectClassWrappers;
    public static final int TO_SELECTIMAGE = 1000;
    /**
     * maxpic caps urls: the gallery is asked for maxpic - urls.size() more photos. maxsound caps
     * soundPaths: updateSound disables the record button when the count reaches it.
     */
    private int calssid = 0, sid = 0, maxpic = 9, maxsound = 4;
    private String context, classname = "";
    protected App app;
    private View root;
    /**
     * Camera file paths. They are copied to and from App and the saved instance state so a camera
     * result can still be found after the activity is recreated.
     */
    private String tempFile, newFile, imageFilePath = "";
    private LinearLayout sel_img_ly, imgs_ly, imgs_ly_1;
    /**
     * Index 0 is the default homework label, used when no subject is stored and compared against
     * in doSendNotice. Index 1 is shown when NotiType is 2.
     */
    private String[] selectSteps = new String[]{"家庭作业", "学校通知"};
    /**
     * The item order is fixed: SettingDialog reports position 0 for delete and 1 for preview, and
     * the image click listener branches on those positions.
     */
    private String[] imgSelectSteps = new String[]{"删除", "预览"};
    /**
     * Same positions as imgSelectSteps: 0 deletes the clip and 1 plays it in soundClickListener.
     */
    private String[] soundSelectSteps = new String[]{"删除", "播放"};
    /**
     * -1 means no type has been chosen, and the send button refuses to proceed. 1 and 2 select the
     * label shown in notice_type and the type field sent in doSendNotice.
     */
    private int NotiType = -1;
    private TextView notice_type;
    private SettingDialog imgDialog;
    private RelativeLayout notice_layout;
    ProgressDialog progressDialog, progressDialog2;
    private ScrollView scrollview;
    /**
     * Attached photos in display order. isLocal separates device files from keys already stored on
     * the media host, and needUp marks local files still waiting to be uploaded.
     */
    private List<Image> urls = null;
    /**
     * Attached voice clips. It follows the same isLocal/needUp rules as urls, and its order
     * matches the child order of soundContainer.
     */
    private ArrayList<Sound> soundPaths = null;
    private LinearLayout container, imageContainer, soundContainer;
    private RecordView recordView;
    private TextView record_hint, textView, textView1, textView2;
    private ImageView imageView, imageView1;
    private MediaManager mediaManager;
    private boolean isPause = false;
    private LinearLayout tyle_lin;
    /**
     * Pixel sizes converted from dp in onCreate. deleteDistance is the drag length that cancels a
     * recording. soundMinWidth is both the thumbnail size and the base width of a clip row, and
     * soundWidthIncreaseUint is the extra width added per second of clip.
     */
    private float deleteDistance, soundMinWidth, soundWidthIncreaseUint;
    private int soundTopMargin;
    /**
     * Image count at the last render. The grid auto-scrolls only when the new count is larger.
     */
    protected int previous;
    protected AnimationDrawable animationDrawable;
    /**
     * Maps an original photo path to its compressed copy. UploadImgs uploads the copy, and
     * onDestroy deletes the copies with DeleteBitmapTask.
     */
    Map<String, String> imageMap = new HashMap<String, String>();
    /**
     * Last request task from doAsyncGetClass or doSendNotice. The cancel button on the sending
     * dialog cancels it.
     */
    private HttpApolloTask httpApolloTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTop(R.layout.activity_notice);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // applyDimension multiplies dp by the display density; at density 2.0, 80 dp becomes 160
        // px.
        deleteDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, displayMetrics);
        soundMinWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 85, displayMetrics);
        soundWidthIncreaseUint = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, displayMetrics);
        soundTopMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, displayMetrics);
        initView();
        initData(savedInstanceState);
        // Overrides the field's default of 200 with 150 dp in pixels, so the keyboard test below
        // uses a density-scaled threshold.
        NORMAL_DIFF = CommonUtils.dip2px(this, 150);
        root = findViewById(R.id.root);
        // Detects the soft keyboard by watching how much shorter root becomes than the window's
        // root view after each layout pass.
        root.getViewTreeObserver().addOnGlobalLayoutListener
                (new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        // For example, a root view 1920 px tall over a content area 1100 px tall
                        // gives 820 px, well above the 150 dp threshold, so the keyboard counts as
                        // shown.
                        int heightDiff = root.getRootView().getHeight() - root.getHeight();
                        int screenHeight = root.getRootView().getHeight();
                        int myHeight = root.getHeight();
                        Log.e("onGlobalLayout", "screenHeight=" + screenHeight);
                        Log.e("onGlobalLayout", "myHeight=" + myHeight);
                        if (heightDiff > NORMAL_DIFF) {
                            Log.e("onGlobalLayout", "Soft keyboard showing");
                            // While the keyboard is up, only the bottom tool bar stays visible;
                            // both media panels collapse.
                            sel_img_ly.setVisibility(View.VISIBLE);
                            imgs_ly.setVisibility(View.GONE);
                            imgs_ly_1.setVisibility(View.GONE);
                            scrollview.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // messageCheck counts layout passes that must not auto-scroll.
                                    // It is set after switch taps so that toggling a switch does
                                    // not jump the scroll view. Each delayed run either consumes
                                    // one count or scrolls.
                                    if (messageCheck > 0) {
                                        messageCheck--;
                                    } else {
                                        int[] location = new int[2];
                                        int[] location1 = new int[2];
                                        sel_img_ly.getLocationInWindow(location);
                                        soundContainer.getLocationInWindow(location1);
                                        // The vertical gap between the tool bar and the top of the
                                        // sound list. Scrolling by it brings the sound list level
                                        // with the tool bar; nothing happens when the gap is zero
                                        // or negative.
                                        int toY = location1[1] - location[1];
                                        if (toY > 0) {
                                            scrollview.scrollBy(0, toY);
                                        }
                                    }
                                }
                            }, 100);
                        } else {
                            Log.e("onGlobalLayout", "Soft keyboard hidden");
                        }
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the trimmed text and the type per identity so a later onResume or initData can
        // restore them.
        mPreHelper.setString("notice_send_content" + getCurrentIdentityId(), notice_edit.getText().toString().trim());
        mPreHelper.setInt("notice_send_type" + getCurrentIdentityId(), NotiType);
        isPause = true;
        // Editing stays disabled until onResume. isPause also makes onClick and
        // onLeftTextButtonClick ignore taps in between.
        notice_edit.setEnabled(false);
        recordView.setVisibility(View.GONE);
        record_hint.setVisibility(View.VISIBLE);
        // Stops any recording and any playback so neither continues while the screen is in the
        // background.
        recordView.stopRecord();
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            animationDrawable.selectDrawable(0);
        }
        if (mediaManager.isPlaying) {
            mediaManager.stopPlayRecord();
        }
    }

    /**
     * Default keyboard threshold in pixels. onCreate replaces it before the layout listener is
     * registered.
     */
    protected int NORMAL_DIFF = 200;

    private void initView() {
        setTopTitle("发通知");
        this.top_bar_right_btn = (Button) findViewById(R.id.top_bar_right_btn);
        top_bar_right_btn.setText("发送");
        top_bar_right_btn.setVisibility(View.VISIBLE);
        top_bar_right_btn.setOnClickListener(this);
        sel_img_ly = (LinearLayout) findViewById(R.id.sel_img_ly);
        imgs_ly = (LinearLayout) findViewById(R.id.imgs_ly);
        imgs_ly_1 = (LinearLayout) findViewById(R.id.imgs_ly_1);
        img_src = (ImageButton) findViewById(R.id.img_src);
        camera_src = (ImageButton) findViewById(R.id.camera_src);
        textView = (TextView) findViewById(R.id.textView);
        textView1 = (TextView) findViewById(R.id.textView1);
        textView2 = (TextView) findViewById(R.id.textView2);
        imageView = (ImageView) findViewById(R.id.imageView);
        imageView1 = (ImageView) findViewById(R.id.imageView1);
        camera_src.setOnClickListener(this);
        img_src.setOnClickListener(this);
        findViewById(R.id.layout).setOnClickListener(this);
        findViewById(R.id.message).setOnClickListener(this);
        urls = new ArrayList<Image>();
        soundPaths = new ArrayList<Sound>();
        notice_type = (TextView) findViewById(R.id.notice_type);
        tyle_lin = (LinearLayout) findViewById(R.id.type_linear);
        tyle_lin.setOnClickListener(this);
        notice_layout = (RelativeLayout) findViewById(R.id.notice_layout);
        notice_layout.setOnClickListener(this);
        notice_edit = (EditText) findViewById(R.id.recipient_edit);
        notice_edit.addTextChangedListener(this);
        // The help overlay appears only once per install. The flag lives in noClearPreHelper, and
        // onBackPressed or the function_extend click removes the overlay.
        if (noClearPreHelper.getBoolean("is_first_notice_3", true)) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            functionView = inflater.inflate(R.layout.function_help_notice, null);
            functionView.setOnClickListener(this);
            mainframelayout.addView(functionView);
            noClearPreHelper.setBoolean("is_first_notice_3", false);
        }
        container = (LinearLayout) findViewById(R.id.container);
        recordView = (RecordView) findViewById(R.id.recordview);
        soundContainer = (LinearLayout) findViewById(R.id.sound_container);
        imageContainer = (LinearLayout) findViewById(R.id.image_container);
        record_hint = (TextView) findViewById(R.id.record_hint);
        record_src = (ImageButton) findViewById(R.id.record_src);
        scrollview = (ScrollView) findViewById(R.id.scrollview);
        // A single MediaManager serves both recording, through recordView, and clip playback, so
        // the isPlaying checks below see both.
        mediaManager = new MediaManager();
        recordView.setMediaManager(mediaManager);
        findViewById(R.id.add).setOnClickListener(this);
        findViewById(R.id.layout_container).setOnClickListener(this);
        findViewById(R.id.sound_src).setOnClickListener(this);
        findViewById(R.id.keyboard_src).setOnClickListener(this);
        // The record button uses a touch listener instead of a click listener because recording
        // lasts from press to release.
        findViewById(R.id.record_src).setOnTouchListener(new RecordTouchListener());
    }

    private void initData(Bundle saveInstanceState) {
        // A TNoticeCopy extra means an earlier notice is being reused. Its text and media are
        // loaded here, and its type and reply flag are written into the preferences that onResume
        // reads.
        TNoticeCopy tNoticeCopy = (TNoticeCopy) getIntent().getSerializableExtra("TNoticeCopy");
        if (tNoticeCopy != null) {
            notice_edit.setText(tNoticeCopy.getTContent().getContent());
            // The stored receiver list is reset to an empty JSON array, so a reused notice starts
            // without receivers.
            mPreHelper.setString("notice_receiver_list", "[]");
            String acid = getCurrentIdentityId();
            // iType 2 maps to NotiType 2. iType 1 maps to type 1 with the subject, or the default
            // homework label when the subject is empty. Any other value clears the type to -1.
            if (tNoticeCopy.iType == 2) {
                mPreHelper.setInt("notice_send_type" + acid, 2);
            } else {
                if (tNoticeCopy.iType == 1) {
                    if ("".equals(tNoticeCopy.subject)) {
                        mPreHelper.setInt("notice_send_type" + acid, 1);
                        mPreHelper.setString("notice_homework_type" + acid, "家庭作业");
                    } else {
                        mPreHelper.setInt("notice_send_type" + acid, 1);
                        mPreHelper.setString("notice_homework_type" + acid, tNoticeCopy.subject);
                    }
                } else {
                    mPreHelper.setInt("notice_send_type" + acid, -1);
                    mPreHelper.setString("notice_homework_type" + acid, "");
                }
            }
            if (1 == tNoticeCopy.isChat) {
                mPreHelper.setBoolean("isCaht" + getCurrentIdentityId(), true);
            } else {
                mPreHelper.setBoolean("isCaht" + getCurrentIdentityId(), false);
            }
            // Photos of a reused notice are server keys, so they are marked non-local and are
            // never uploaded again. They are displayed under the stored QiNiuUrl prefix.
            for (String url : tNoticeCopy.getTContent().getVPhotos()) {
                urls.add(new Image(false, url));
            }
            setNotiIms();
            for (String url : tNoticeCopy.getTContent().getVVoices()) {
                soundPaths.add(new Sound(false, url));
            }
            if (soundPaths.size() > 0) {
                updateSound();
            }
            // Runs after the new image and sound rows have been laid out, so the view starts at
            // the top.
            scrollview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollview.scrollTo(0, 0);
                }
            }, 100);
        }
        app = (App) getApplicationContext();
        util = new SelectImageUtil(this);
        // Read after the copy branch, so a type written from TNoticeCopy takes effect.
        NotiType = mPreHelper.getInt("notice_send_type" + getCurrentIdentityId(), -1);
        calssid = mPreHelper.getInt("school_notify_send_classid" + getCurrentIdentityId(), 0);
        // The class list is fetched on a fresh start. It is skipped when a saved state carries an
        // imageFilePath value, which onSaveInstanceState always stores.
        if (saveInstanceState == null || saveInstanceState.getString("imageFilePath") == null) {
            doAsyncGetClass();
        }
        setTopTitle("通知家长");
    }

    private View functionView;

    /**
     * Builds new options on each call: a placeholder image for loading, empty and failed loads,
     * disk-only caching, EXIF rotation, and EXACTLY scaling for the thumbnails.
     */
    public DisplayImageOptions getNoticeOptions() {
        DisplayImageOptions noticeOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.found_bg01)
                .showImageForEmptyUri(R.drawable.found_bg01).showImageOnFail(R.drawable.found_bg01)
                .cacheInMemory(false).cacheOnDisk(true).considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY).build();
        return noticeOptions;
    }

    /**
     * Upload token cached after the first successful 703 reply. Later uploads in this activity
     * reuse it without a new request.
     */
    String Token;
    /**
     * Message count from the last SMS check reply, shown by showMessage.
     */
    private int count;
    /**
     * Cost from the last SMS check reply. showMessage divides it by 100 for display, so 150 shows
     * as 1.5.
     */
    private int consume;

    /**
     * True only when exactly one receiver class is selected. The size() <= 1 test together with !=
     * 0 leaves just the value 1.
     */
    boolean canMessage() {
        return selectClassWrappers != null && selectClassWrappers.size() != 0 && selectClassWrappers.size() <= 1;
    }

    /**
     * The hint text depends first on the receivers: none or several always get fixed text. sMsg is
     * used only with one class and non-empty text, and an empty sMsg gets the balance text. The
     * hint hides after 1500 ms and the SMS switch is re-enabled at the same time.
     */
    void showErrorMessage(String sMsg) {
        findViewById(R.id.hint).setVisibility(View.VISIBLE);
        String str = sMsg;
        if (selectClassWrappers == null || selectClassWrappers.size() == 0) {
            str = "请先选择接收班级";
        } else {
            if (selectClassWrappers.size() > 1) {
                str = "紧急短信通知，仅支持单个班级发送。";
            } else if (TextUtils.isEmpty(sMsg)) {
                str = "您的班费余额不足，无法使用短信通知";
            }
        }
        textView2.setText(str);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.hint).setVisibility(View.GONE);
                findViewById(R.id.message).setEnabled(true);
            }
        }, 1500);
    }

    /**
     * Fills the hint with the message count and cost from the last SMS check. A suffix is added
     * when photos or sounds are attached, since only the text goes by SMS.
     */
    void showMessage() {
        findViewById(R.id.hint).setVisibility(View.VISIBLE);
        String s1 = "本次共发送 ";
        String s2 = "" + count;
        String s3 = " 条短信，将消耗 ";
        String s4 = "" + (consume / 100.0);
        String s5 = " 元班费。";
        if ((urls != null && urls.size() > 0) || (soundPaths != null && soundPaths.size() > 0)) {
            s5 += "（仅发送文字内容）";
        }
        SpannableString spanText = new SpannableString(s1 + s2 + s3 + s4 + s5);
        // Span offsets come from the lengths of the parts. With count 3, s1 has 6 characters, so
        // the first span covers characters 6 to 7 and the second starts right after s3.
        spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.maintheme)), s1.length(), s1.length() + s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.maintheme)), s1.length() + s2.length() + s3.length(), s1.length() + s2.length() + s3.length() + s4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView2.setText(spanText);
    }

    /**
     * Shows the SMS switch as off and clears canMessage, but leaves the hint and the switch's
     * enabled state as they are.
     */
    void closeMessage() {
        textView1.setTextColor(getResources().getColor(R.color.comm_divider));
        textView1.setText("关");
        imageView1.setImageResource(R.drawable.me_icon_switch_off);
        canMessage = false;
    }

    /**
     * Rebuilds the receiver chips into rows that fit the screen width. The "add" button always
     * follows the last chip. An empty list shows the placeholder instead and forces SMS off.
     */
    void updateReceive() {
        if (selectClassWrappers == null || selectClassWrappers.size() == 0) {
            notice_layout.setVisibility(View.VISIBLE);
            container.setVisibility(View.GONE);
            if (canMessage) {
                textView1.setTextColor(getResources().getColor(R.color.comm_divider));
                textView1.setText("关");
                imageView1.setImageResource(R.drawable.me_icon_switch_off);
                findViewById(R.id.hint).setVisibility(View.GONE);
                findViewById(R.id.message).setEnabled(true);
                canMessage = !canMessage;
            }
        } else {
            // Removes from the end down to index 10, so at most the first 10 classes stay; 13
            // selected classes become 10.
            if (selectClassWrappers.size() > 10) {
                for (int i = selectClassWrappers.size() - 1; i > 9; i--) {
                    selectClassWrappers.remove(i);
                }
            }
            // SMS goes to a single class only, so selecting a second class turns the switch off
            // and hides its hint.
            if (selectClassWrappers.size() > 1 && canMessage) {
                textView1.setTextColor(getResources().getColor(R.color.comm_divider));
                textView1.setText("关");
                imageView1.setImageResource(R.drawable.me_icon_switch_off);
                findViewById(R.id.hint).setVisibility(View.GONE);
                findViewById(R.id.message).setEnabled(true);
                canMessage = !canMessage;
            }
            notice_layout.setVisibility(View.GONE);
            container.setVisibility(View.VISIBLE);
            LinearLayout receiveContainer = (LinearLayout) findViewById(R.id.receive_container);
            // Row width budget in pixels, taken from App.WIDTH.
            int maxSize = App.getInstance().WIDTH;
            receiveContainer.removeAllViews();
            int temp = 0;
            LayoutInflater inflater = LayoutInflater.from(this);
            final View v = inflater.inflate(R.layout.notice_receive_text, null);
            // Measuring with UNSPECIFIED gives each view its natural width before it is attached,
            // which the row-packing arithmetic needs.
            v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int textWidth = v.getMeasuredWidth();
            View addView = inflater.inflate(R.layout.notice_receive_add, null);
            addView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent(NoticeActivity.this, SelectReceiverActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                }
            });
            addView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int addWidth = addView.getMeasuredWidth();
            // temp is the width already used in the current row, starting with the leading label.
            temp += textWidth;
            LinearLayout layout = new LinearLayout(this);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setLayoutParams(params);
            layout.addView(v);
            int size = selectClassWrappers.size();
            for (int i = 0; i < size; i++) {
                View classView = inflater.inflate(R.layout.notice_receive_item, null);
                TextView textView = (TextView) classView.findViewById(R.id.name);
                textView.setText(selectClassWrappers.get(i).name);
                classView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                int classWidth = classView.getMeasuredWidth();
                View view = classView.findViewById(R.id.delete);
                // The chip's index is stored on its delete icon. Deleting calls updateReceive,
                // which rebuilds every chip with fresh indexes, and then saves the list.
                view.setTag(i);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        int position = (Integer) arg0.getTag();
                        selectClassWrappers.remove(position);
                        updateReceive();
                        saveReceiverList();
                    }
                });
                // A chip that would overflow the row starts a new one. For example, with a budget
                // of 1080, a label of 200 and chips of 300, the first row takes the label and two
                // chips (800), and a third chip would reach 1100, so it wraps.
                if (temp + classWidth > maxSize) {
                    // The last chip must also place the add button. If the chip and the button do
                    // not fit together even on a fresh row, the chip gets its own row and the
                    // button gets another.
                    if (size - 1 == i) {
                        if (classWidth + addWidth > maxSize) {
                            receiveContainer.addView(layout);
                            LinearLayout layouta = new LinearLayout(this);
                            LayoutParams params1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                            layouta.setOrientation(LinearLayout.HORIZONTAL);
                            layouta.setLayoutParams(params1);
                            layouta.addView(classView);
                            receiveContainer.addView(layouta);

                            layout = new LinearLayout(this);
                            LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                            layout.setOrientation(LinearLayout.HORIZONTAL);
                            layout.setLayoutParams(params2);
                            // A zero-width view with weight 1 takes the leftover space, so the add
                            // button sits at the right edge of its row.
                            View temp1 = new View(this);
                            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, 1);
                            param.weight = 1;
                            temp1.setLayoutParams(param);
                            layout.addView(temp1);
                            layout.addView(addView);
                            receiveContainer.addView(layout);
                        } else {
                            // The overflowing last chip starts a new row and the add button fits
                            // beside it, pushed right by the spacer.
                            receiveContainer.addView(layout);
                            layout = new LinearLayout(this);
                            LayoutParams params1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                            layout.setOrientation(LinearLayout.HORIZONTAL);
                            layout.setLayoutParams(params1);
                            layout.addView(classView);
                            View temp2 = new View(this);
                            LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(0, 1);
                            param2.weight = 1;
                            temp2.setLayoutParams(param2);
                            layout.addView(temp2);
                            layout.addView(addView);
                            receiveContainer.addView(layout);
                        }
                    } else {
                        receiveContainer.addView(layout);
                        layout = new LinearLayout(this);
                        LayoutParams params1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        layout.setOrientation(LinearLayout.HORIZONTAL);
                        layout.setLayoutParams(params1);
                        layout.addView(classView);
                        // The new row now holds only this chip, so the used width restarts at its
                        // width.
                        temp = classWidth;
                    }
                } else {
                    if (size - 1 == i) {
                        // Last chip fits the current row, but adding the button would overflow:
                        // the chip closes the row and the button goes on a row of its own.
                        if (temp + classWidth + addWidth > maxSize) {
                            layout.addView(classView);
                            receiveContainer.addView(layout);

                            layout = new LinearLayout(this);
                            LayoutParams params1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                            layout.setOrientation(LinearLayout.HORIZONTAL);
                            layout.setLayoutParams(params1);
                            View temp1 = new View(this);
                            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, 1);
                            param.weight = 1;
                            temp1.setLayoutParams(param);
                            layout.addView(temp1);
                            layout.addView(addView);
                            receiveContainer.addView(layout);
                        } else {
                            // Chip and add button both fit, so they share the final row with the
                            // spacer between them.
                            layout.addView(classView);
                            View temp2 = new View(this);
                            LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(0, 1);
                            param2.weight = 1;
                            temp2.setLayoutParams(param2);
                            layout.addView(temp2);
                            layout.addView(addView);
                            receiveContainer.addView(layout);
                        }
                    } else {
                        // A middle chip that fits just extends the current row.
                        layout.addView(classView);
                        temp += classWidth;
                    }
                }
            }
        }
    }

    /**
     * Reloads receivers from preferences on each resume. If SMS was on for one class and the
     * stored single class now has a different cid, SMS is turned off because the cost check was
     * made for the old class.
     */
    void updateReceiverList() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setPrettyPrinting();
        gsonBuilder.disableHtmlEscaping();
        Gson gson = gsonBuilder.create();
        int cid = -1;
        if (canMessage && selectClassWrappers != null && 1 == selectClassWrappers.size()) {
            cid = selectClassWrappers.get(0).cid;
        }
        // Gson returns null for an empty stored string, which updateReceive treats as no
        // receivers.
        selectClassWrappers = gson.fromJson(mPreHelper.getString("notice_receiver_list", ""), new TypeToken<List<TClassWrapper>>() {
        }.getType());
        if (canMessage && selectClassWrappers != null && 1 == selectClassWrappers.size() && cid != selectClassWrappers.get(0).cid) {
            textView1.setTextColor(getResources().getColor(R.color.comm_divider));
            textView1.setText("关");
            imageView1.setImageResource(R.drawable.me_icon_switch_off);
            findViewById(R.id.hint).setVisibility(View.GONE);
            findViewById(R.id.message).setEnabled(true);
            canMessage = !canMessage;
        }
        updateReceive();
    }

    /**
     * A null list is not written, so the stored list stays as it was.
     */
    void saveReceiverList() {
        if (selectClassWrappers != null) {
            mPreHelper.setString("notice_receiver_list", JsonMapper.toNormalJson(selectClassWrappers));
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Camera paths survive recreation through the bundle. The current image list is also
        // written to NOTICE_BACKUP so onResume can rebuild the grid.
        outState.putString("imageFilePath", imageFilePath);
        outState.putString("newFile", newFile);
        setNotiIms();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the help overlay if it is present, and leaves the screen only when it
        // is not.
        if (functionView != null) {
            mainframelayout.removeView(functionView);
            functionView = null;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restored camera paths are pushed back into App because onActivityResult reads them from
        // there.
        if (app.getImgpath() != null) {
            tempFile = app.getImgpath();
        }
        tempFile = savedInstanceState.getString("imgpath");
        imageFilePath = savedInstanceState.getString("imageFilePath");
        newFile = savedInstanceState.getString("newFile");
        app.setNewimgpath(newFile);
        app.setImgpath(imageFilePath);
    }

    /**
     * Every user choice is read back from preferences here, including those made on
     * SelectReceiverActivity and SelectHomeworkTypeActivity. Both are opened with startActivity,
     * not for a result.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
        notice_edit.setEnabled(true);
        top_bar_right_btn.setEnabled(true);
        NotiType = mPreHelper.getInt("notice_send_type" + getCurrentIdentityId(), -1);
        calssid = mPreHelper.getInt("school_notify_send_classid" + getCurrentIdentityId(), -1);
        classname = mPreHelper.getString("school_notify_send_name" + getCurrentIdentityId(), "");
        sid = mPreHelper.getInt("school_notify_send_sid" + getCurrentIdentityId(), -1);
        // The reply switch defaults to on when nothing is stored, and the two switch views are
        // redrawn to match.
        canReply = mPreHelper.getBoolean("isCaht" + getCurrentIdentityId(), true);
        if (canReply) {
            textView.setTextColor(getResources().getColor(R.color.maintheme));
            textView.setText("开");
            imageView.setImageResource(R.drawable.me_icon_switch_on);
        } else {
            textView.setTextColor(getResources().getColor(R.color.comm_divider));
            textView.setText("关");
            imageView.setImageResource(R.drawable.me_icon_switch_off);
        }
        updateReceiverList();
        // Type 1 shows the stored subject, or the default homework label when none is stored. Type
        // 2 shows the fixed second label, and -1 leaves the text unchanged.
        if (NotiType == 1) {
            String noticeType = mPreHelper.getString("notice_homework_type" + getCurrentIdentityId(), "");
            if (TextUtils.isEmpty(noticeType)) {
                noticeType = selectSteps[0];
            }
            notice_type.setText(noticeType);
        } else if (NotiType == 2) {
            notice_type.setText(selectSteps[1]);
        }
        // The image list is rebuilt from the NOTICE_BACKUP JSON. A missing or unparsable value
        // empties it, and handler message 0 then re-renders the grid either way.
        String imgs = mPreHelper.getString(NOTICE_BACKUP, "");
        if (!StringUtil.isEmpty(imgs)) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setPrettyPrinting();
            gsonBuilder.disableHtmlEscaping();
            Gson gson = gsonBuilder.create();
            List<Image> reImags = gson.fromJson(imgs, new TypeToken<List<Image>>() {
            }.getType());
            if (reImags == null) {
                urls.clear();
                handler.sendEmptyMessage(0);
            } else {
                urls.clear();
                urls.addAll(reImags);
                handler.sendEmptyMessage(0);
            }
        } else {
            urls.clear();
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Index of the photo tapped last. The option dialog's callback uses it after the dialog
     * closes.
     */
    protected int currentPic;
    boolean canReply = true;
    boolean canMessage = false;
    /**
     * Number of upcoming keyboard layout passes that should skip auto-scroll. It is set to 1 to 3
     * by switch taps and reset to 0 by delayed runnables after SMS checks.
     */
    int messageCheck = 0;

    /**
     * Toggles the media panel. When imgs_ly is shown, both panels collapse. Otherwise imgs_ly
     * appears and imgs_ly_1 becomes INVISIBLE, which keeps its space without drawing it.
     */
    void onSelpicLy() {
        if (imgs_ly.isShown()) {
            sel_img_ly.setVisibility(View.VISIBLE);
            imgs_ly.setVisibility(View.GONE);
            imgs_ly_1.setVisibility(View.GONE);
        } else {
            sel_img_ly.setVisibility(View.VISIBLE);
            imgs_ly.setVisibility(View.VISIBLE);
            imgs_ly_1.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Posted 100 ms after the keyboard is hidden, so the panel toggles after the keyboard's layout
     * change has settled.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            onSelpicLy();
        }
    };

    @Override
    public void onClick(View arg0) {
        // Taps are ignored between onPause and onResume.
        if (!isPause) {
            switch (arg0.getId()) {
                case R.id.layout:
                    if (canReply) {
                        textView.setTextColor(getResources().getColor(R.color.comm_divider));
                        textView.setText("关");
                        imageView.setImageResource(R.drawable.me_icon_switch_off);
                    } else {
                        textView.setTextColor(getResources().getColor(R.color.maintheme));
                        textView.setText("开");
                        imageView.setImageResource(R.drawable.me_icon_switch_on);
                    }
                    canReply = !canReply;
                    mPreHelper.setBoolean("isCaht" + getCurrentIdentityId(), canReply);
                    // Skips the next keyboard-triggered scroll so toggling the switch does not
                    // move the view.
                    messageCheck = 1;
                    break;
                case R.id.notice_layout:
                    CommonUtils.hintKb(this, notice_edit);
                    Intent intent = new Intent(this, SelectReceiverActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                    break;
                case R.id.add:
                    CommonUtils.hintKb(this, notice_edit);
                    Intent intent1 = new Intent(this, SelectReceiverActivity.class);
                    intent1.putExtra("type", 0);
                    startActivity(intent1);
                    break;
                case R.id.type_linear:
                    startActivity(new Intent(this, SelectHomeworkTypeActivity.class));
                    break;
                case R.id.layout_container:
                    // The empty branch is deliberate: tapping the content area opens the keyboard
                    // only when no photos or sounds are attached.
                    if ((urls != null && urls.size() > 0) || (soundPaths != null && soundPaths.size() > 0)) {

                    } else {
                        CommonUtils.openKb(this, notice_edit);
                    }
                    break;
                case R.id.keyboard_src:
                    CommonUtils.hintKb(this, notice_edit);
                    break;
                case R.id.img_src:
                    // The send button stays disabled while a picker is open. onActivityResult, or
                    // reaching the photo limit here, turns it back on.
                    top_bar_right_btn.setEnabled(false);
                    if (mPreHelper.getBoolean("firstEnter", true)) {
                        mPreHelper.setBoolean("firstEnter", false);
                    }
                    if (urls.size() == maxpic) {
                        top_bar_right_btn.setEnabled(true);
                        ToastUtil.showMessage(this, R.string.last_img_size);
                    } else {
                        // Asks the gallery for at most the remaining slots, with request code 10;
                        // with 3 photos attached that is 6. onActivityResult handles code 10.
                        PageEnter.gotoPhotoActivity(this, maxpic - urls.size(), 10);
                    }
                    break;
                case R.id.camera_src:
                    top_bar_right_btn.setEnabled(false);
                    if (mPreHelper.getBoolean("firstEnter", true)) {
                        mPreHelper.setBoolean("firstEnter", false);
                    }
                    notice_edit.clearFocus();
                    if (urls.size() == maxpic) {
                        top_bar_right_btn.setEnabled(true);
                        ToastUtil.showMessage(this, R.string.last_img_size);
                    } else {
                        // Opens the camera through SelectImageUtil with request code 0, which
                        // onActivityResult handles by reading the path from App.
                        setToCamera();
                    }
                    break;
                case R.id.sound_src:
                    CommonUtils.hintKb(this, notice_edit);
                    // The keyboard is hidden first, and the panel toggle runs 100 ms later.
                    handler.postDelayed(runnable, 100);
                    break;
                case R.id.message:
                    if (canMessage) {
                        textView1.setTextColor(getResources().getColor(R.color.comm_divider));
                        textView1.setText("关");
                        imageView1.setImageResource(R.drawable.me_icon_switch_off);
                    } else {
                        textView1.setTextColor(getResources().getColor(R.color.maintheme));
                        textView1.setText("开");
                        imageView1.setImageResource(R.drawable.me_icon_switch_on);
                    }
                    // The switch flips first and is then validated. Without exactly one class, an
                    // error hint appears, the switch is disabled until the hint hides after 1500
                    // ms, and the flip is undone 200 ms later.
                    canMessage = !canMessage;
                    if (canMessage) {
                        if (canMessage()) {
                            // Starts the cost check for the single class. messageCheck 2 skips the
                            // next two keyboard scrolls.
                            doReqNoticeAppendSMSCheck(selectClassWrappers.get(0).cid);
                            messageCheck = 2;
                        } else {
                            showErrorMessage("");
                            messageCheck = 3;
                            findViewById(R.id.message).setEnabled(false);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (canMessage) {
                                        textView1.setTextColor(getResources().getColor(R.color.comm_divider));
                                        textView1.setText("关");
                                        imageView1.setImageResource(R.drawable.me_icon_switch_off);
                                    } else {
                                        textView1.setTextColor(getResources().getColor(R.color.maintheme));
                                        textView1.setText("开");
                                        imageView1.setImageResource(R.drawable.me_icon_switch_on);
                                    }
                                    canMessage = !canMessage;
                                }
                            }, 200);
                        }
                    } else {
                        messageCheck = 1;
                        findViewById(R.id.hint).setVisibility(View.GONE);
                    }
                    break;
                case R.id.top_bar_right_btn:
                    // Checks run in order: receivers, type, non-empty text, then length. Each
                    // failure shows a toast and stops before anything is sent.
                    if (selectClassWrappers == null || selectClassWrappers.size() == 0) {
                        ToastUtil.showMessage(this, "请选择接收人");
                        break;
                    }

                    if (NotiType == -1) {
                        ToastUtil.showMessage(this, "请选择通知类型");
                        break;
                    }
                    context = notice_edit.getText().toString();
                    int leng = context.length();
                    if (leng == 0) {
                        ToastUtil.showMessage(this, "内容不能为空");
                        break;
                    }
                    // Text over 1000 characters opens a dialog; its positive button calls toSend
                    // and its negative button does nothing.
                    if (leng > 1000) {
                        NotiDialog notiDialog = new LoginDialog(NoticeActivity.this).showDialog("",
                                "抱歉,每条通知的最大长度是1000字", "取消", "立即提交");
                        notiDialog.setNegativeListener(null);
                        notiDialog.setPositiveListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                toSend();
                            }
                        });
                        // sending waits for the user's confirmation
                        break;
                    }
                    toSend();
                    break;
                case R.id.function_extend:
                    mainframelayout.removeView(functionView);
                    functionView = null;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Renders the photo grid whatever the message code, three thumbnails per row. For example, 7
     * photos give rows of 3, 3 and 1, and the final row gets a triple bottom margin.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (urls.size() > 0) {
                imageContainer.removeAllViews();
                LayoutInflater inflater = LayoutInflater.from(NoticeActivity.this);
                int temp = 0;
                View parentView = null;
                LinearLayout linearLayoutPrent = null;
                // Remote photo keys are appended to the media host prefix stored from the last
                // token reply, or to the built-in default.
                String QiNiuUrl = noClearPreHelper.getString("QiNiuUrl", "http://media.notice.example/");
                for (int i = 0; i < urls.size(); i++) {
                    if (temp == 0) {
                        parentView = inflater.inflate(R.layout.notice_image_item, null);
                        linearLayoutPrent = (LinearLayout) parentView.findViewById(R.id.container);
                    }
                    ImageView imageView = new ImageView(NoticeActivity.this);
                    // Thumbnails are squares of soundMinWidth, with a gap of soundTopMargin before
                    // every photo except a row's first.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) soundMinWidth, (int) soundMinWidth);
                    if (temp != 0) {
                        lp.leftMargin = soundTopMargin;
                    }
                    imageView.setLayoutParams(lp);
                    imageView.setScaleType(ScaleType.CENTER_CROP);
                    imageView.setTag(i);
                    imageView.setOnClickListener(imgClickListener);
                    Image image = urls.get(i);
                    if (image.isLocal) {
                        imageLoader.displayImage("file://" + image.path, imageView, getNoticeOptions());
                    } else {
                        imageLoader.displayImage(QiNiuUrl + image.path, imageView, getNoticeOptions());
                    }
                    linearLayoutPrent.addView(imageView);
                    temp++;
                    // A row is added to the container when it has three photos or when the last
                    // photo has been placed.
                    if (3 == temp) {
                        LinearLayout.LayoutParams width = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        if (urls.size() - 1 == i) {
                            width.bottomMargin = soundTopMargin * 3;
                        } else {
                            width.bottomMargin = soundTopMargin;
                        }
                        parentView.setLayoutParams(width);
                        imageContainer.addView(parentView);
                        temp = 0;
                    } else if (urls.size() - 1 == i) {
                        LinearLayout.LayoutParams width = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        width.bottomMargin = soundTopMargin * 3;
                        parentView.setLayoutParams(width);
                        imageContainer.addView(parentView);
                    }
                }
                // Scrolls to the bottom only when photos were added, not when some were removed.
                if (urls.size() > previous) {
                    scrollview.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollview.scrollBy(0, 1000);
                        }
                    }, 100);
                }
                previous = urls.size();
            } else {
                imageContainer.removeAllViews();
            }
            // The SMS hint is refreshed because its suffix depends on whether media is attached.
            if (canMessage) {
                showMessage();
            }
        }
    };
    /**
     * Tapping a thumbnail opens a delete/preview dialog for the photo at the index stored in the
     * view's tag.
     */
    OnClickListener imgClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            currentPic = (Integer) tag;
            AdapterView.OnItemClickListener thListener = new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The list may have shrunk since the tap, so an index past its end just closes
                    // the dialog.
                    if (currentPic > urls.size() - 1) {
                        imgDialog.dismiss();
                        return;
                    }
                    if (position == 0) {
                        urls.remove(currentPic);
                        setNotiIms();
                        handler.sendEmptyMessage(0);
                    } else if (position == 1) {
                        // Any clip playback and its animation stop before the preview opens.
                        if (animationDrawable != null && animationDrawable.isRunning()) {
                            animationDrawable.stop();
                            animationDrawable.selectDrawable(0);
                        }
                        if (mediaManager.isPlaying) {
                            mediaManager.stopPlayRecord();
                        }
                        // Builds the full path for each photo: local files keep their absolute
                        // path, and remote keys get the media host prefix.
                        String[] content = new String[urls.size()];
                        int j = 0;
                        String imgs = "";
                        String QiNiuUrl = noClearPreHelper.getString("QiNiuUrl", "http://media.notice.example/");
                        for (Image photoInfo : urls) {
                            if (photoInfo.isLocal) {
                                content[j] = photoInfo.path;
                            } else {
                                content[j] = QiNiuUrl + photoInfo.path;
                            }
                            if (StringUtil.isEmpty(imgs)) {
                                imgs = content[j];
                            } else {
                                imgs = imgs + "," + content[j];
                            }
                            j++;
                        }
                        setNotiIms();
                        List<String> stringList = new ArrayList<String>();
                        for (String string : content) {
                            stringList.add(string);
                        }
                        // The preview supports deletion. Its callback removes the photo at the
                        // reported index and re-renders the grid.
                        PageEnter.gotoPicPreDialog(NoticeActivity.this, stringList, currentPic, stringList.size(), stringList.size(), PicPreviewDialog.Type.DEL,
                                new PicPreviewDialog.PicListener() {
                                    @Override
                                    public void onImageDelete(int delPostion) {
                                        super.onImageDelete(delPostion);
                                        urls.remove(delPostion);
                                        handler.sendEmptyMessage(0);
                                    }
                                });
                    }
                    imgDialog.dismiss();
                }
            };
            imgDialog = new SettingDialog(NoticeActivity.this, "", imgSelectSteps, thListener);
            imgDialog.show();
        }
    };
    /**
     * Index of the clip that was playing before the current tap. updateSound restarts the
     * animation on that row while playback continues.
     */
    int oldSound = -1;
    /**
     * Index of the clip last chosen from the option dialog.
     */
    protected int currentSound = -1;
    OnClickListener soundClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            final int position = (Integer) v.getTag();
            // Tapping the clip that is playing stops it without opening the dialog.
            if (position == currentSound && mediaManager.isPlaying) {
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                    animationDrawable.selectDrawable(0);
                }
                if (mediaManager.isPlaying) {
                    mediaManager.stopPlayRecord();
                }
            } else {
                oldSound = currentSound;
                currentSound = position;
                AdapterView.OnItemClickListener thListener = new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (currentSound > soundPaths.size() - 1) {
                            imgDialog.dismiss();
                            return;
                        }
                        if (position == 0) {
                            soundPaths.remove(currentSound);
                            // Removing a clip above the playing one moves the playing one up by
                            // one index, so oldSound is shifted to keep pointing at the same row.
                            if (oldSound > currentSound) {
                                oldSound--;
                            }
                            if (soundPaths.size() == 0) {
                                oldSound = -1;
                            }
                            updateSound();
                        } else if (position == 1) {
                            String path;
                            if (soundPaths.get(currentSound).isLocal) {
                                path = soundPaths.get(currentSound).path;
                            } else {
                                // Remote clips are played from the local download folder that
                                // downloadVoice fills.
                                path = Constant.Common.YOUJIAOSOUND_PATH + "/" + soundPaths.get(currentSound).path;
                            }
                            File file = new File(path);
                            // If the file does not exist yet, nothing plays and the dialog just
                            // closes.
                            if (file.exists()) {
                                if (animationDrawable != null && animationDrawable.isRunning()) {
                                    animationDrawable.stop();
                                    animationDrawable.selectDrawable(0);
                                }
                                if (mediaManager.isPlaying) {
                                    mediaManager.stopPlayRecord();
                                }
                                try {
                                    View view1 = soundContainer.getChildAt(currentSound);
                                    final ImageView imageView = (ImageView) view1.findViewById(R.id.voice);
                                    // The voice icon's background is an AnimationDrawable.
                                    // Starting it in a posted runnable lets it run once the view
                                    // is attached.
                                    animationDrawable = (AnimationDrawable) imageView.getBackground();
                                    // 播放动画
                                    imageView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            animationDrawable.start();
                                        }
                                    });
                                    mediaManager.playRecord(path);
                                    // When playback finishes, the animation stops and resets to
                                    // its first frame.
                                    mediaManager.setOnCompetionListener(new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            animationDrawable.stop();
                                            animationDrawable.selectDrawable(0);
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        imgDialog.dismiss();
                    }
                };
                imgDialog = new SettingDialog(NoticeActivity.this, "", soundSelectSteps, thListener);
                imgDialog.show();
            }
        }
    };

    /**
     * Every edit scrolls the sound list level with the tool bar and turns SMS off, because the
     * last cost check was made for the old text.
     */
    @Override
    public void afterTextChanged(Editable arg0) {
        scrollview.postDelayed(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                int[] location1 = new int[2];
                sel_img_ly.getLocationInWindow(location);
                soundContainer.getLocationInWindow(location1);
                int toY = location1[1] - location[1];
                if (toY > 0) {
                    scrollview.scrollBy(0, toY);
                }
            }
        }, 100);
        if (canMessage) {
            textView1.setTextColor(getResources().getColor(R.color.comm_divider));
            textView1.setText("关");
            imageView1.setImageResource(R.drawable.me_icon_switch_off);
            findViewById(R.id.hint).setVisibility(View.GONE);
            findViewById(R.id.message).setEnabled(true);
            canMessage = !canMessage;
            messageCheck = 1;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1,
                                  int arg2, int arg3) {
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

    }

    /**
     * Starts the send chain: shows a cancellable progress dialog, then decides whether photos need
     * compressing, whether a token must be fetched, and which upload to start. With no pending
     * media it sends at once.
     */
    public void toSend() {
        CommonUtils.hintKb(this, notice_edit);
        // The image backup is cleared as soon as sending starts.
        mPreHelper.setString(NOTICE_BACKUP, "");
        if (progressDialog == null) {
            progressDialog = new WaitingDialog(this, R.style.cancel_dialog_style, "正在发送通知");
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
            progressDialog.setContentView(R.layout.dialog_waiting_cancel);
            View cancel = progressDialog.findViewById(R.id.cancel);
            // Cancel closes the dialog, sets cancelSend so the upload callbacks stop the chain,
            // and cancels the current request task.
            cancel.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    progressDialog.dismiss();
                    cancelSend = true;
                    if (httpApolloTask != null) {
                        httpApolloTask.cancel(true);
                    }
                }
            });
        }
        // Reset after the dialog setup, so an earlier cancel does not stop this send.
        cancelSend = false;
        if (urls != null && urls.size() > 0) {
            List<String> filePathList = new ArrayList<String>();
            boolean needUp = false;
            // Collects local photos still to upload that have no compressed copy yet, so a retry
            // does not compress the same photo twice.
            for (Image photoInfo : urls) {
                if (photoInfo.isLocal && photoInfo.needUp) {
                    needUp = true;
                    if (TextUtils.isEmpty(imageMap.get(photoInfo.path))) {
                        filePathList.add(photoInfo.path);
                    }
                }
            }
            if (filePathList.size() > 0) {
                // Compression runs in the background. Its result map adds original-to-copy entries
                // to imageMap, and the chain then continues with either a token request or the
                // first photo upload.
                BitmapUtil.compressBitmapAsync(filePathList, null, new CompressBitmapListener() {
                    @Override
                    public void onCompressBitmapComplete(Map<String, String> pathMap) {
                        if (pathMap != null && !pathMap.isEmpty()) {
                            for (Map.Entry<String, String> entry : pathMap.entrySet()) {
                                imageMap.put(entry.getKey(), entry.getValue());
                            }
                        }
                        if (Token == null) {
                            GetQniuToken();
                        } else {
                            UploadImgs(urls, Token);
                        }
                    }
                });
            } else {
                // Without new compression, the chain still needs a token and a photo upload if any
                // photo is pending. Otherwise pending sounds decide between a sound upload and
                // sending straight away.
                if (needUp) {
                    if (Token == null) {
                        GetQniuToken();
                    } else {
                        UploadImgs(urls, Token);
                    }
                } else {
                    if (soundPaths != null && soundPaths.size() > 0) {
                        if (Token == null) {
                            GetQniuToken();
                        } else {
                            UploadSounds(soundPaths, Token);
                        }
                    } else {
                        doSendNotice();
                    }
                }
            }
        } else {
            if (soundPaths != null && soundPaths.size() > 0) {
                if (Token == null) {
                    GetQniuToken();
                } else {
                    UploadSounds(soundPaths, Token);
                }
            } else {
                doSendNotice();
            }
        }
    }

    /**
     * Closes the sending dialog. The generic failure toast appears only when the user did not
     * cancel and noEqualCancle is true; callers pass false when the server's own message is
     * already shown.
     */
    private void setFaulureMsg(boolean noEqualCancle) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (!cancelSend && noEqualCancle) {
            ToastUtil.showMessage(this, "发送失败");
        }
    }

    @Override
    protected void onLeftIconButtonClick(Button buttonIcon) {
        CommonUtils.hintKb(this, notice_edit);
        finish();
    }

    /**
     * Back is consumed here: backResult saves the draft and finishes, so onBackPressed is not
     * reached through this key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backResult();
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    /**
     * Saves the class id, the receivers and the untrimmed text before leaving.
     */
    private void backResult() {
        mPreHelper.setInt("school_notify_send_classid" + getCurrentIdentityId(), calssid);
        saveReceiverList();
        mPreHelper.setString("notice_send_content" + getCurrentIdentityId(), notice_edit.getText().toString());
        CommonUtils.hintKb(this, notice_edit);
        finish();
    }

    /**
     * Re-enables the send button that img_src and camera_src disabled. resultCode -1 is
     * Activity.RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (top_bar_right_btn != null) {
            top_bar_right_btn.setEnabled(true);
        }
        if (requestCode == 0) {
            if (resultCode == -1) {
                // The camera path is read from App, which onRestoreInstanceState refills if the
                // activity was recreated while the camera was open.
                if (app.getImgpath() != null && !"".equals(app.getImgpath())) {
                    imageFilePath = app.getImgpath();
                }
                if (app.getNewimgpath() != null && !"".equals(app.getNewimgpath())) {
                    newFile = app.getNewimgpath();
                }
                System.out.println("返回图片目录=" + imageFilePath);
                System.out.println("返回图片目录1=" + newFile);
                tempFile = newFile;
                if (!TextUtils.isEmpty(imageFilePath)) {
                    // A photo with an EXIF rotation is decoded, rotated and written back over the
                    // same file, so later thumbnails and uploads are upright.
                    int degree = BitmapUtil.readPictureDegree(imageFilePath);
                    if (degree != 0) {
                        Bitmap bmResult = BitmapUtil.rotaleBitmap(BitmapUtil.decodeUriAsBitmap(imageFilePath), degree);
                        FileUtil.deleteFile(imageFilePath);
                        BitmapUtil.saveBitmapToSDCard(bmResult, imageFilePath);
                    }
                }
                // A camera photo is local and needs upload; it is appended and persisted before
                // the grid re-renders.
                Image photoInfo = new Image(true, imageFilePath);
                urls.add(photoInfo);
                setNotiIms();
                handler.sendEmptyMessage(0);
            }
        } else if (requestCode == 10) {
            if (-1 == resultCode) {
                // Gallery results arrive as PhotoInfo items whose absolute paths become new local
                // photos, appended in the order they were picked.
                ArrayList<PhotoInfo> listSelectPhoto = data.getParcelableArrayListExtra("list");
                if (!StringUtil.listIsEmpty(listSelectPhoto)) {
                    for (PhotoInfo photoInfo : listSelectPhoto) {
                        urls.add(new Image(true, photoInfo.getPath_absolute()));
                    }
                    String imgs = "";
                    for (PhotoInfo photoInfo : listSelectPhoto) {
                        if (StringUtil.isEmpty(imgs)) {
                            imgs = photoInfo.getPath_absolute();
                        } else {
                            imgs = imgs + "," + photoInfo.getPath_absolute();
                        }
                    }
                    setNotiIms();
                    handler.sendEmptyMessage(0);
                }
            }
        } else if (requestCode == 11) {
            if (-1 == resultCode) {
                // Code 11 returns the paths to keep. A null list removes every photo. A shorter
                // list rebuilds urls in the order of the kept paths, adding each photo once for
                // every kept path equal to its path.
                ArrayList<String> listPicPathPreDelete = data.getStringArrayListExtra("img_list");// 取出需要保留的图片路径
                if (listPicPathPreDelete == null) {
                    urls.clear();
                    setNotiIms();
                    handler.sendEmptyMessage(0);
                } else {
                    if (listPicPathPreDelete.size() < urls.size()) {
                        List<Image> newUrls = new ArrayList<Image>();
                        for (String path : listPicPathPreDelete) {
                            for (Image photoInfo : urls) {
                                if (path.equals(photoInfo.path)) {
                                    newUrls.add(photoInfo);
                                }
                            }
                        }
                        urls.clear();
                        urls.addAll(newUrls);
                        setNotiIms();
                        handler.sendEmptyMessage(0);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.debug("zwh", "通知界面ondestory");
        if (!imageMap.isEmpty()) {
            new DeleteBitmapTask(imageMap).execute();
        }
    }

    protected void setToCamera() {
        util = new SelectImageUtil(this);
        util.doSeletePic(0);
    }

    /**
     * Persists the whole photo list, including the isLocal and needUp flags, so onResume restores
     * which photos still need uploading.
     */
    private void setNotiIms() {
        mPreHelper.setString(NOTICE_BACKUP, JsonMapper.toNormalJson(urls));
    }

    /**
     * Rebuilds the clip rows and locks recording at the maxsound limit. A row's width grows with
     * its duration: soundMinWidth plus soundWidthIncreaseUint per second, so a 10 s clip is 85 +
     * 30 = 115 dp wide.
     */
    void updateSound() {
        if (maxsound == soundPaths.size()) {
            record_hint.setText("已达到录音上限");
            record_src.setEnabled(false);
        } else {
            record_hint.setText("长按开始录音");
            record_src.setEnabled(true);
        }
        soundContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);

        for (int i = 0; i < soundPaths.size(); i++) {
            int second = 0;
            if (soundPaths.get(i).isLocal) {
                second = MediaManager.getDuration(soundPaths.get(i).path);
            } else {
                second = MediaManager.getDuration(Constant.Common.YOUJIAOSOUND_PATH + "/" + soundPaths.get(i).path);
            }
            View view = inflater.inflate(R.layout.notice_sound_item, null);
            TextView number = (TextView) view.findViewById(R.id.number);
            TextView recod_time = (TextView) view.findViewById(R.id.time);
            // Numbers rows 01 to 04, which the single leading zero covers because at most four
            // clips are allowed.
            number.setText("0" + (i + 1));
            recod_time.setText(second + "\"");
            recod_time.setTag(i);
            // A duration of 0 triggers a download of the clip into the sound folder; downloadVoice
            // then fixes the time text and the width of this row.
            if (second == 0) {
                downloadVoice(Constant.Common.YOUJIAOSOUND_PATH, soundPaths.get(i).path, recod_time);
            }
            LinearLayout.LayoutParams lp = new LayoutParams((int) (soundMinWidth + second * soundWidthIncreaseUint), LayoutParams.WRAP_CONTENT);
            lp.topMargin = soundTopMargin * 2;
            if (soundPaths.size() - 1 == i) {
                lp.bottomMargin = soundTopMargin * 4;
            }
            view.setLayoutParams(lp);
            view.setTag(i);
            view.setOnClickListener(soundClickListener);
            soundContainer.addView(view);
            // After a rebuild, the animation restarts on the row that is still playing, since
            // removeAllViews discarded the old icon.
            if (-1 != oldSound && oldSound == i && mediaManager.isPlaying) {
                final ImageView imageView = (ImageView) view.findViewById(R.id.voice);
                animationDrawable = (AnimationDrawable) imageView.getBackground();
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        animationDrawable.start();
                    }
                });
            }
        }
        if (canMessage) {
            showMessage();
        }
    }

    @Override
    protected void onLeftTextButtonClick(Button btn) {
        if (!isPause) {
            super.onLeftTextButtonClick(btn);
        }
    }

    @Override
    public void finish() {
        super.finish();
        mPreHelper.setString(NOTICE_BACKUP, "");
    }

    private void doGetQniuToken() {
        // Command 703 has no request body. Its reply, decoded as TRespGetQiniuUpToken, carries the
        // upload token and the media host prefix.
        THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(703, null, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());

        HttpApolloUtils.sendHttpApolloRequest(this, "http://api.notice.example:80/omsproxy", httpPackage, this);
    }

    /**
     * Downloads a clip from the media host into YouJiaoSoundPath. On success it rereads the
     * duration and, if the row at the TextView's tagged index still exists, resizes that row.
     */
    void downloadVoice(String YouJiaoSoundPath, final String fileName, final TextView recod_time) {
        FileUtil.makeDir(YouJiaoSoundPath);
        final String toPath = YouJiaoSoundPath;
        OkHttpClientManager.downloadAsyn(noClearPreHelper.getString("QiNiuUrl",
                "http://media.notice.example/")
                + fileName, toPath, new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(final Request request, final Exception e) {
            }

            @Override
            public void onResponse(String response) {
                int second = MediaManager.getDuration(toPath + "/" + fileName);
                recod_time.setText(second + "\"");
                LinearLayout sound_container = (LinearLayout) findViewById(R.id.sound_container);

                int soundId = (Integer) recod_time.getTag();
                if (soundId < sound_container.getChildCount()) {
                    LinearLayout.LayoutParams lp = new LayoutParams((int) (soundMinWidth + second * soundWidthIncreaseUint), LayoutParams.WRAP_CONTENT);
                    lp.bottomMargin = soundTopMargin;
                    View v1 = sound_container.getChildAt(soundId);
                    v1.setLayoutParams(lp);
                }
            }
        });
    }

    void doAsyncGetClass() {
        // Command 323 asks for the classes the user can send to. The reply reconciles the stored
        // receivers in onHttpApolloResponse.
        TReqGetRecSchoolClass req = new TReqGetRecSchoolClass((short) 0);

        THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(323, req, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());

        httpApolloTask = HttpApolloUtils.sendHttpApolloRequest(this, "http://api.notice.example:80/httpclass", httpPackage, this);
    }

    /**
     * Set by the cancel button. The upload callbacks and sendNoticeHandler check it before
     * starting the next step.
     */
    protected boolean cancelSend = false;
    /**
     * Server keys of uploaded photos and sounds, in upload order. sendNoticeHandler takes the last
     * key and maps it to the item that has just finished uploading.
     */
    List<String> alreadyUpImages = new ArrayList<String>();
    List<String> alreadyUpSounds = new ArrayList<String>();

    /**
     * Builds and sends the notice (command 501). Each selected class becomes a receiver object of
     * kind 1 with its cid and the current identity id. Class names are joined with spaces, and
     * replaceFirst removes the leading space, so " A B" becomes "A B".
     */
    void doSendNotice() {
        String currentUid = getCurrentIdentityId();
        ArrayList<TReceiverObject> receiverObjects = new ArrayList<TReceiverObject>();
        String name = "";
        for (TClassWrapper wrapper : selectClassWrappers) {
            TReceiverObject receiverObject = new TReceiverObject(1, wrapper.cid + "", currentUid);
            receiverObjects.add(receiverObject);
            name += " " + wrapper.name;
        }
        name = name.replaceFirst(" ", "");
        ArrayList<String> photo = new ArrayList<String>();
        ArrayList<String> sounds = new ArrayList<String>();
        for (Image photoInfo : urls) {
            if (photoInfo.isLocal) {
                // Local photos are sent by their uploaded key. A local photo with no key in
                // upImages is left out of the notice.
                if (!TextUtils.isEmpty(upImages.get(photoInfo.path))) {
                    photo.add(upImages.get(photoInfo.path));
                }
            } else {
                photo.add(photoInfo.path);
            }
        }
        for (Sound sound : soundPaths) {
            if (sound.isLocal) {
                if (!TextUtils.isEmpty(upSounds.get(sound.path))) {
                    sounds.add(upSounds.get(sound.path));
                }
            } else {
                sounds.add(sound.path);
            }
        }
        TNoticeText tNoticeText = new TNoticeText(context, photo, sounds, null, "", "", "", null);
        // Type defaults to 1 and becomes 2 only for NotiType 2. The send button has already
        // refused NotiType -1.
        int type = 1;
        if (NotiType == 2) {
            type = 2;
        }
        if (NotiType == 1) {
            type = 1;
            String noticeType = notice_type.getText().toString();
            // A subject is set only when the shown label is not the default homework label.
            if (!"家庭作业".equals(noticeType)) {
                tNoticeText.setSubject(noticeType);
            }
        }
        // The SMS and reply switches are encoded as 1 or 0 in their positional fields. The teacher
        // auth value is narrowed to short.
        TNotice tNotice = new TNotice(0l, mPreHelper.getId(), mPreHelper.getString("Icon", ""), mPreHelper.getString("Name", ""), receiverObjects, name, type, tNoticeText,
                System.currentTimeMillis(), 1, 0, 0, 0, 0, 0l,
                canMessage ? 1 : 0, 0, "", (short) mPreHelper.getInt("teacherauth", 0), 0, 0, 1, canReply ? 1 : 0, 0,
                0);
        TReqSendNotice sendNotice = new TReqSendNotice(tNotice);
        THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(501, sendNotice, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
        httpApolloTask = HttpApolloUtils.sendHttpApolloRequest(this, "http://api.notice.example:80/push", httpPackage, this);
    }

    void doGetSendNotice(long all, int iType) {
        // Requests one sent notice of type iType, passing all - 1 as the position. The 503 branch
        // of the response handler stores the first returned notice and closes the screen.
        TReqGetSendedNotices req = new TReqGetSendedNotices(iType, all - 1, getCurrentIdentityId(), 1, 0);
        THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(503, req, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
        HttpApolloUtils.sendHttpApolloRequest(this, "http://api.notice.example:80/receive", httpPackage, this);
    }

    /**
     * Checks whether SMS can be added for one class (command 347). Empty text shows a toast
     * instead, switches SMS off after 200 ms and resets messageCheck after 400 ms.
     */
    void doReqNoticeAppendSMSCheck(int cid) {
        if (TextUtils.isEmpty(notice_edit.getText().toString())) {
            ToastUtil.showMessage(this, "内容不能为空");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeMessage();
                }
            }, 200);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    messageCheck = 0;
                }
            }, 400);
        } else {
            // A "loading" dialog stays up until the 347 reply, a timeout or a network failure
            // dismisses it.
            messageCheck = 2;
            if (progressDialog2 == null) {
                progressDialog2 = new WaitingDialog(this, R.style.cancel_dialog_style, "加载中...");
            }
            if (!progressDialog2.isShowing()) {
                progressDialog2.show();
            }
            TReqNoticeAppendSMSCheck req = new TReqNoticeAppendSMSCheck(getCurrentIdentityId(), cid, notice_edit.getText().toString(), mPreHelper.getString("Name", ""));
            THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(347, req, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
            HttpApolloUtils.sendHttpApolloRequest(this, "http://api.notice.example:80/httpclass", httpPackage, this);
        }
    }

    /**
     * Handles each reply in a separate if-block keyed on the command id, so the branches are
     * independent.
     */
    @Override
    public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage httpPackage) {
        super.onHttpApolloResponse(respPackage, httpPackage);
        // On success the sent notice is stored in App and saved through saveTNoticeCopy,
        // SendNoticeInfoActivity is closed and this screen finishes. On failure the server message
        // is shown, so setFaulureMsg gets false to avoid a second toast.
        if (501 == respPackage.getNCMDID()) {
            if (respPackage.getIResult() == 0) {
                ((App) getApplication()).setSendNotice(true);
                TRespSendNotice notice = JceUtils.fromJce(respPackage.getVecData(), TRespSendNotice.class);
                TNoticeCopy tNoticeCopy = new TNoticeCopy(notice.notice, getCurrentIdentityId());
                ((App) getApplication()).setNotice(tNoticeCopy);
                CommonUtils.saveTNoticeCopy(tNoticeCopy, noticeBiz);
                managerCommon.finishActivity(SendNoticeInfoActivity.class);
                finish();
            } else {
                ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
                setFaulureMsg(false);
                closeMessage();
            }
        }
        if (503 == respPackage.getNCMDID()) {
            // The sending dialog is closed and the screen finishes whether or not the reply
            // succeeded.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (respPackage.getIResult() == 0) {
                TRespGetSendedNotices notices = JceUtils.fromJce(respPackage.getVecData(), TRespGetSendedNotices.class);
                if (notices != null && notices.getVNotice() != null && notices.getVNotice().size() > 0) {
                    ((App) getApplication()).setNotice(new TNoticeCopy(notices.getVNotice().get(0), getCurrentIdentityId()));
                    SaveTRespPackageTask saveTRespPackageTask = new SaveTRespPackageTask(this, respPackage, getCurrentIdentityId());
                    saveTRespPackageTask.execute();
                }
            }
            managerCommon.finishActivity(SendNoticeInfoActivity.class);
            finish();
        }
        // Refreshes the names of the selected classes from the server list and drops selected
        // classes the server no longer returns. If the user can reach exactly one class and none
        // is selected, that class is selected automatically.
        if (respPackage.getIResult() == 0 && 323 == respPackage.getNCMDID()) {
            TRespGetRecSchoolClass respGetRecSchoolClass = JceUtils.fromJce(respPackage.getVecData(), TRespGetRecSchoolClass.class);
            if (respGetRecSchoolClass == null || respGetRecSchoolClass.getVRecSchoolGroups() == null) {
                return;
            }
            int temp = 0;
            List<TRecSchoolGroup> recSchoolGroups = respGetRecSchoolClass.getVRecSchoolGroups();
            // temp counts classes across all groups and stops at 2, since the only question is
            // whether there is exactly one.
            for (TRecSchoolGroup tRecSchoolGroup : recSchoolGroups) {
                temp += (tRecSchoolGroup.getVClass() == null ? 0 : tRecSchoolGroup.getVClass().size());
                if (temp > 1) {
                    break;
                }
            }
            if (selectClassWrappers != null) {
                List<TClassWrapper> dividerClassWrappers = new ArrayList<TClassWrapper>();
                for (TClassWrapper tClassWrapper : selectClassWrappers) {
                    boolean divider = true;
                    for (TRecSchoolGroup tRecSchoolGroup : respGetRecSchoolClass.getVRecSchoolGroups()) {
                        if (tRecSchoolGroup.getVClass() == null) {
                            continue;
                        }
                        for (TClass tClass : tRecSchoolGroup.getVClass()) {
                            if (tClassWrapper.cid == tClass.cid) {
                                divider = false;
                                tClassWrapper.name = tClass.name;
                            }
                        }
                    }
                    if (divider) {
                        dividerClassWrappers.add(tClassWrapper);
                    }
                }
                // Stale entries are removed after the loop, because removing them inside the
                // for-each over the same list would throw ConcurrentModificationException.
                for (TClassWrapper dividerClassWrapper : dividerClassWrappers) {
                    selectClassWrappers.remove(dividerClassWrapper);
                }
            }
            if (1 == temp && (selectClassWrappers == null || selectClassWrappers.size() == 0)) {
                TClass tClass = null;
                for (TRecSchoolGroup schoolGroup : respGetRecSchoolClass.getVRecSchoolGroups()) {
                    if (schoolGroup.getVClass() != null && schoolGroup.getVClass().size() > 0) {
                        tClass = schoolGroup.getVClass().get(0);
                        break;
                    }
                }
                selectClassWrappers = new ArrayList<TClassWrapper>();
                selectClassWrappers.add(new TClassWrapper(true, tClass.cid, tClass.name));
            }
            updateReceive();
            saveReceiverList();
        }
        // Caches the token and stores the media host prefix for future display. It then makes the
        // same choice as toSend: photo upload, sound upload, or sending at once.
        if (703 == respPackage.getNCMDID()) {
            if (respPackage.getIResult() == 0) {
                TRespGetQiniuUpToken qiniuUpToken = JceUtils.fromJce(respPackage.getVecData(), TRespGetQiniuUpToken.class);
                if (qiniuUpToken != null) {
                    Token = qiniuUpToken.getToken();
                    noClearPreHelper.setString("QiNiuUrl", qiniuUpToken.getUrl());
                    if (urls != null && urls.size() > 0) {
                        boolean needUp = false;
                        for (Image photoInfo : urls) {
                            if (photoInfo.isLocal && photoInfo.needUp) {
                                needUp = true;
                                break;
                            }
                        }
                        if (needUp) {
                            UploadImgs(urls, Token);
                        } else {
                            boolean needUps = false;
                            for (Sound sound : soundPaths) {
                                if (sound.isLocal && sound.needUp) {
                                    needUps = true;
                                    break;
                                }
                            }
                            if (needUps) {
                                UploadSounds(soundPaths, Token);
                            } else {
                                doSendNotice();
                            }
                        }
                    } else {
                        boolean needUps = false;
                        for (Sound sound : soundPaths) {
                            if (sound.isLocal && sound.needUp) {
                                needUps = true;
                                break;
                            }
                        }
                        if (needUps) {
                            UploadSounds(soundPaths, Token);
                        } else {
                            doSendNotice();
                        }
                    }
                } else {
                    // A successful result that cannot be decoded counts as a send failure, with
                    // the generic toast.
                    setFaulureMsg(true);
                }
            } else {
                ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
                setFaulureMsg(false);
            }
        }
        // Keeps SMS on only when costMoney does not exceed totalMoney; for example, a cost of 150
        // against a total of 100 shows the balance error and switches SMS off. messageCheck is
        // reset after the hint has had time to show.
        if (347 == respPackage.getNCMDID()) {
            if (progressDialog2 != null) {
                progressDialog2.dismiss();
            }
            if (respPackage.getIResult() == 0) {
                TRespNoticeAppendSMSCheck respNoticeAppendSMSCheck = JceUtils.fromJce(respPackage.getVecData(), TRespNoticeAppendSMSCheck.class);
                if (respNoticeAppendSMSCheck.costMoney <= respNoticeAppendSMSCheck.totalMoney) {
                    count = respNoticeAppendSMSCheck.smsNum;
                    consume = respNoticeAppendSMSCheck.costMoney;
                    showMessage();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            messageCheck = 0;
                        }
                    }, 200);
                } else {
                    showErrorMessage("");
                    closeMessage();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            messageCheck = 0;
                        }
                    }, 1700);
                }
            } else if (12350 == respPackage.getIResult()) {
                closeMessage();
                showErrorMessage(respPackage.getSMessage());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        messageCheck = 0;
                    }
                }, 1700);
            } else {
                closeMessage();
                ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        messageCheck = 0;
                    }
                }, 200);
            }
        }
    }

    /**
     * A timeout closes both progress dialogs. For 501 and 347 it shows the stored tip, and a 347
     * timeout also switches SMS off. A 703 timeout counts as a send failure.
     */
    @Override
    public void onHttpApolloTimeout(THttpPackage httpPackage) {
        super.onHttpApolloTimeout(httpPackage);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (progressDialog2 != null && progressDialog2.isShowing()) {
            progressDialog2.dismiss();
        }
        if (501 == httpPackage.getNCMDID()) {
            ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
        }
        if (347 == httpPackage.getNCMDID()) {
            ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
            closeMessage();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    messageCheck = 0;
                }
            }, 200);
        }
        if (703 == httpPackage.getNCMDID()) {
            setFaulureMsg(true);
        }
    }

    /**
     * Same handling as a timeout, but with a different stored tip for 501 and 347.
     */
    @Override
    public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
        super.onHttpApolloNetUnavialable(httpPackage);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (progressDialog2 != null && progressDialog2.isShowing()) {
            progressDialog2.dismiss();
        }
        if (501 == httpPackage.getNCMDID()) {
            ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
        }
        if (347 == httpPackage.getNCMDID()) {
            ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
            closeMessage();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    messageCheck = 0;
                }
            }, 200);
        }
        if (703 == httpPackage.getNCMDID()) {
            setFaulureMsg(true);
        }
    }

    private void GetQniuToken() {
        doGetQniuToken();
    }

    /**
     * Drives the uploads one step at a time. Message 0 follows a photo upload and message 1 a
     * sound upload. Each marks the first pending local item as uploaded, maps its path to the
     * newest key, then starts the next upload or sends the notice unless the user cancelled.
     */
    private Handler sendNoticeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (urls == null || urls.size() <= 0) {
                        break;
                    }
                    Iterator<Image> iterator = urls.iterator();
                    while (iterator.hasNext()) {
                        Image photoInfo = iterator.next();
                        if (photoInfo.isLocal && photoInfo.needUp) {
                            photoInfo.needUp = false;
                            // This pairing depends on uploads running one at a time in list order,
                            // so the newest key always belongs to the first item still marked
                            // pending.
                            upImages.put(photoInfo.path, alreadyUpImages.get(alreadyUpImages.size() - 1));
                            break;
                        }
                    }
                    boolean needUp = false;
                    iterator = urls.iterator();
                    while (iterator.hasNext()) {
                        Image photoInfo = iterator.next();
                        if (photoInfo.isLocal && photoInfo.needUp) {
                            needUp = true;
                            break;
                        }
                    }
                    if (!cancelSend) {
                        if (needUp) {
                            // The token can be missing here, so a missing token triggers a fresh
                            // token request and the 703 reply resumes the chain.
                            if (Token != null) {
                                UploadImgs(urls, Token);
                            } else {
                                GetQniuToken();
                            }
                        } else {
                            if (soundPaths != null && soundPaths.size() > 0) {
                                boolean needUps = false;
                                Iterator<Sound> iterator1 = soundPaths.iterator();
                                while (iterator1.hasNext()) {
                                    Sound sound = iterator1.next();
                                    if (sound.isLocal && sound.needUp) {
                                        needUps = true;
                                        break;
                                    }
                                }
                                if (needUps) {
                                    if (Token != null) {
                                        UploadSounds(soundPaths, Token);
                                    } else {
                                        GetQniuToken();
                                    }
                                } else {
                                    doSendNotice();
                                }
                            } else {
                                doSendNotice();
                            }
                        }
                    }
                    break;
                case 1:
                    if (soundPaths == null || soundPaths.size() <= 0) {
                        break;
                    }
                    Iterator<Sound> iterator2 = soundPaths.iterator();
                    while (iterator2.hasNext()) {
                        Sound sound = iterator2.next();
                        if (sound.isLocal && sound.needUp) {
                            sound.needUp = false;
                            upSounds.put(sound.path, alreadyUpSounds.get(alreadyUpSounds.size() - 1));
                            break;
                        }
                    }
                    boolean needUpss = false;
                    iterator2 = soundPaths.iterator();
                    while (iterator2.hasNext()) {
                        Sound sound = iterator2.next();
                        if (sound.isLocal && sound.needUp) {
                            needUpss = true;
                            break;
                        }
                    }
                    if (!cancelSend) {
                        if (needUpss) {
                            if (Token != null) {
                                UploadSounds(soundPaths, Token);
                            } else {
                                GetQniuToken();
                            }
                        } else {
                            doSendNotice();
                        }
                    }
                    break;
                case 2:
                    hideTopProgressBar();
                    break;
                default:
                    break;
            }
        }
    };
    Map<String, String> upImages = new HashMap<String, String>();
    Map<String, String> upSounds = new HashMap<String, String>();

    /**
     * Uploads only the first local photo still pending, through Qiniu's UploadManager, using the
     * compressed copy when one exists and the file name as the key. Success records the key and
     * posts message 0, which picks the next photo.
     */
    private void UploadImgs(final List<Image> urls, String uptoken) {// 上传图片
        String path = null;
        for (Image photoInfo : urls) {
            if (photoInfo.isLocal && photoInfo.needUp) {
                path = photoInfo.path;
                break;
            }
        }
        if (!TextUtils.isEmpty(imageMap.get(path))) {
            path = imageMap.get(path);
        }
        // With no pending photo, the handler moves on directly to sounds or to sending.
        if (path == null) {
            sendNoticeHandler.sendEmptyMessage(0);
            return;
        } else {
            File file = new File(path);
            if (!file.exists()) {
                LogUtil.debug("zwh", "文件不存在");
                setFaulureMsg(true);
                return;
            } else {
                String key = file.getName();
                UploadManager uploadManager = new UploadManager();
                if (!cancelSend) {
                    uploadManager.put(file, key, uptoken, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            if (info.isOK()) {
                                alreadyUpImages.add(key);
                                sendNoticeHandler.sendEmptyMessage(0);
                            } else {
                                // On status 614 the file is renamed with the current time in
                                // milliseconds in front of its name, for example "a.jpg" becomes
                                // "<millis>a.jpg". The photo's path is updated and the upload
                                // retried. If the rename leaves the path unchanged, the send
                                // fails.
                                if (614 == info.statusCode) {
                                    String newName = System.currentTimeMillis() + key;
                                    String oldName = null;
                                    Image img = null;
                                    for (Image photoInfo : urls) {
                                        if (photoInfo.isLocal && photoInfo.needUp) {
                                            oldName = photoInfo.path;
                                            img = photoInfo;
                                            break;
                                        }
                                    }
                                    if (!TextUtils.isEmpty(imageMap.get(oldName))) {
                                        oldName = imageMap.get(oldName);
                                    }
                                    if (oldName != null) {
                                        String path = FileUtil.reNameFile(oldName, newName);
                                        if (!oldName.equals(path)) {
                                            if (!TextUtils.isEmpty(imageMap.get(oldName))) {
                                                imageMap.remove(oldName);
                                            }
                                            img.path = path;
                                            UploadImgs(urls, Token);
                                        } else {
                                            setFaulureMsg(true);
                                        }
                                    } else {
                                        setFaulureMsg(true);
                                    }
                                } else {
                                    setFaulureMsg(true);
                                }
                            }
                        }
                    }, null);
                } else {
                    setFaulureMsg(true);
                }
            }
        }
    }

    /**
     * Same one-at-a-time scheme as UploadImgs, for local clips. Clips are uploaded from their
     * original path with the file name as the key, and any failure ends the send.
     */
    private void UploadSounds(ArrayList<Sound> urls, String uptoken) {// 上传录音
        String path = null;
        for (Sound sound : urls) {
            if (sound.isLocal && sound.needUp) {
                path = sound.path;
                break;
            }
        }
        if (path == null) {
            sendNoticeHandler.sendEmptyMessage(1);
            return;
        } else {
            File file = new File(path);
            if (!file.exists()) {
                LogUtil.debug("zwh", "文件不存在");
                setFaulureMsg(true);
                return;
            } else {
                String key = file.getName();
                UploadManager uploadManager = new UploadManager();
                if (!cancelSend) {
                    uploadManager.put(file, key, uptoken, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            if (info.isOK()) {
                                alreadyUpSounds.add(key);
                                sendNoticeHandler.sendEmptyMessage(1);
                            } else {
                                setFaulureMsg(true);
                            }
                        }
                    }, null);
                } else {
                    setFaulureMsg(true);
                }
            }
        }
    }

    /**
     * Called by RecordView when a recording is kept. The clip is appended and the rows are
     * rebuilt. The view then scrolls to the bottom when there are no photos, or brings the photo
     * grid level with the tool bar when there are.
     */
    @Override
    public void onComplete(String path) {
        recordView.setVisibility(View.GONE);
        record_hint.setVisibility(View.VISIBLE);
        soundPaths.add(new Sound(true, path));
        updateSound();
        if (urls == null || urls.size() == 0) {
            scrollview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollview.scrollBy(0, 1000);
                }
            }, 100);
        } else {
            scrollview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int[] location = new int[2];
                    int[] location1 = new int[2];
                    sel_img_ly.getLocationInWindow(location);
                    imageContainer.getLocationInWindow(location1);
                    int toY = location1[1] - location[1];
                    if (toY > 0) {
                        scrollview.scrollBy(0, toY);
                    }
                }
            }, 100);
        }
    }

    /**
     * Set when a press arrives during the cooldown. RecordTouchListener then ignores the rest of
     * that gesture.
     */
    public boolean invalidate;

    /**
     * After a recording that was too short, new recordings are blocked for 1000 ms through
     * needPause.
     */
    @Override
    public void onTimeShort() {
        needPause = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                needPause = false;
            }
        }, 1000);
    }

    public boolean needPause;

    /**
     * Press to record, drag to cancel, release to keep. Moving farther than deleteDistance from
     * the press point shows the delete state, and releasing there discards the recording. A press
     * during the cooldown marks the whole gesture invalid.
     */
    class RecordTouchListener implements OnTouchListener {
        float x, y;
        /**
         * Distance from the press point, updated on each move and read on release to choose
         * between cancel and stop.
         */
        double d = 0.0;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (needPause) {
                        invalidate = true;
                        return true;
                    }
                    if (animationDrawable != null && animationDrawable.isRunning()) {
                        animationDrawable.stop();
                        animationDrawable.selectDrawable(0);
                    }
                    if (mediaManager.isPlaying) {
                        mediaManager.stopPlayRecord();
                    }
                    x = event.getX();
                    y = event.getY();
                    recordView.startRecord(NoticeActivity.this);
                    recordView.setVisibility(View.VISIBLE);
                    record_hint.setVisibility(View.INVISIBLE);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!invalidate) {
                        // Straight-line distance from the press point. A move of 60 px across and
                        // 80 px down gives 100 px, which is under the 160 px that 80 dp gives at
                        // density 2.0, so the recording is kept.
                        d = Math.sqrt(Math.abs(x - event.getX()) * Math.abs(x - event.getX())
                                + Math.abs(y - event.getY()) * Math.abs(y - event.getY()));
                        if (d > deleteDistance) {
                            recordView.showDelete();
                        } else {
                            recordView.hideDelete();
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // The invalid gesture is swallowed here and the flag cleared, so the next
                    // press is handled normally.
                    if (invalidate) {
                        invalidate = false;
                        return true;
                    }
                    recordView.setVisibility(View.GONE);
                    record_hint.setVisibility(View.VISIBLE);
                    if (d > deleteDistance) {
                        recordView.cancelRecord();
                    } else {
                        recordView.stopRecordex();
                    }
                    break;
                default:
                    break;
            }
            return true;
        }

    }

    /**
     * One voice clip: a local file path or a server key. needUp starts true even for remote clips,
     * which is why every upload check also tests isLocal.
     */
    class Sound {
        boolean isLocal = true;
        boolean needUp = true;
        String path = "";

        public Sound(boolean isLocal, String path) {
            this.isLocal = isLocal;
            this.path = path;
        }
    }
}
