/*
 * Builds the class-fee collection screen. The user picks receiving classes, enters an amount, a
 * due date and a text, and may attach up to nine photos and four voice clips before publishing.
 * Attachments live in the urls and soundPaths lists; the image list is also saved as JSON under
 * NOTICE_BACKUP in preferences and drawn as a three-per-row grid by handler. Publishing runs
 * toSend, which compresses local photos, gets an upload token (request 703), uploads pending files
 * one at a time through sendNoticeHandler, and then posts the notice (request 501).
 * onHttpApolloResponse handles server replies, either continuing that chain or closing the screen.
 */
package cn.dorrarel.xxt2.activity.notify;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import cn.dorrarel.xxt2.utils.SelectImageUtil;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.NotiDialog;
import cn.dorrarel.xxt2.widget.RecordView;
import cn.dorrarel.xxt2.widget.RecordView.RecordListenner;
import cn.dorrarel.xxt2.widget.SettingDialog;
import cn.dorrarel.xxt2.widget.WaitingDialog;
import cn.dorrarel.xxt2.widget.date.SelectDateDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qt.Apollo.TClass;
import com.qt.Apollo.TClassFeeContent;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TNotice;
import com.qt.Apollo.TNoticeText;
import com.qt.Apollo.TRecSchoolGroup;
import com.qt.Apollo.TReceiverObject;
import com.qt.Apollo.TReqGetSendedNotices;
import com.qt.Apollo.TReqSendNotice;
import com.qt.Apollo.TRespGetQiniuUpToken;
import com.qt.Apollo.TRespGetRecSchoolClass;
import com.qt.Apollo.TRespGetSendedNotices;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TRespSendNotice;

import de.tavendo.autobahn.utils.JsonMapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Serves as the click listener for the top bar and input controls, as the text watcher of the
 * content field, and as the RecordView callback that receives finished or too-short recordings.
 */
public class ClassFeeCollectActivity extends BaseActivity implements
		OnClickListener, TextWatcher, RecordListenner {

	/**
	 * Receiver classes returned by the selection screen. updateReceive caps the list at 10 and
	 * shows only the first name. While it is null or empty, publishing stays disabled.
	 */
	private List<TClassWrapper> selectClassWrappers;
	private Button top_bar_right_btn;
	private ImageButton img_src;
	private ImageButton record_src;
	private ImageButton camera_src;
	private LinearLayout imgs_ly;
	private LinearLayout imgs_ly_1;
	private LinearLayout sel_img_ly;
	private LinearLayout tyle_lin;
	private EditText notice_edit;
	private EditText notice_type;
	/**
	 * Comes from the selection result and defaults to 1. doSendNotice reads it to choose between
	 * the two subject strings.
	 */
	private int authority;
	private RelativeLayout notice_layout;
	private TextView notice_txt;
	private SelectImageUtil util;
	private String classname = "";
	/**
	 * calssid and sid are read from and written to per-identity preference keys, both in onResume
	 * and in the single-class auto-select branch of the 323 response.
	 */
	private int calssid = 0;
	private int sid = 0;
	/**
	 * Only onResume reads this, as the fallback homework type when the stored one is empty.
	 */
	private String[] selectSteps = { "家庭作业","学校通知"};
	/**
	 * The menu index matters: the image and sound dialog listeners treat index 0 as delete and
	 * index 1 as preview or play.
	 */
	private String[] imgSelectSteps = { "删除","预览" };
	private String[] soundSelectSteps = { "删除", "播放" };
	/**
	 * The image menu and the sound menu both use this one dialog field, so the most recently
	 * opened menu replaces the earlier one.
	 */
	private SettingDialog imgDialog;
	
	/**
	 * maxpic caps the image count checked before the album and camera paths. maxsound disables the
	 * record button once that many clips exist.
	 */
	private int maxpic = 9;
	private int maxsound = 4;
	private TextView time;
	private String context;
	private int NotiType = -1;
	private View functionView;

	protected int currentPic;
	/**
	 * Attached images, either local files (isLocal) or server keys. Remote entries get the stored
	 * CDN prefix when they are displayed or previewed.
	 */
	private List<Image> urls = null;
	private ArrayList<Sound> soundPaths = null;
	/**
	 * Maps an original local image path to its compressed copy. toSend fills it, UploadImgs
	 * uploads the copy instead of the original, and onDestroy deletes the copies.
	 */
	Map<String,String> imageMap=new HashMap<String, String>();
	/**
	 * Keyboard-detection threshold in pixels. onCreate replaces the initial 200 with the pixel
	 * value of 150dp.
	 */
	protected int NORMAL_DIFF=200;
	
	public static final int TO_SELECTIMAGE = 1000;							// 图片选择
	private static final String NOTICE_BACKUP = "notice_backup";
	private MediaManager mediaManager;
	protected AnimationDrawable animationDrawable;
	private String newFile;
	private String tempFile;
	protected App app;
	private String imageFilePath="";
	private LinearLayout imageContainer;
	/**
	 * Image count at the previous grid rebuild. When the list has grown, the grid rebuild scrolls
	 * the page down to show the new image.
	 */
	protected int previous;
	/**
	 * Posted 100 ms after the keyboard is hidden, so the attachment panel toggles only after the
	 * layout has settled.
	 */
	Runnable runnable = new Runnable() {
		public void run() {
			onSelpicLy();
		}
	};
	
	/**
	 * Image thumbnails carry their list index as a tag. A tap opens the delete/preview menu for
	 * that index.
	 */
	OnClickListener imgClickListener=new OnClickListener() {
		
		public void onClick(View v) {
			Object tag = v.getTag();
			// currentPic is a field and the menu listener reads it later, so tapping another
			// thumbnail before choosing changes which image the menu acts on.
			currentPic=(Integer) tag;
			OnItemClickListener thListener = new OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view,
						int index, long id) {
					// If the list shrank after the menu opened, the index may be past the end; the
					// menu then just closes.
					if(currentPic>urls.size()-1){
						imgDialog.dismiss();
					}else{
						if (index == 0) {
							// Deleting updates the preference backup first and then asks handler
							// to rebuild the grid.
							urls.remove(currentPic);
							setNotiIms();
							handler.sendEmptyMessage(0);
						} else if (index == 1) {
							if (animationDrawable != null
									&& animationDrawable.isRunning()) {
								animationDrawable.stop();
								animationDrawable.selectDrawable(0);
							}
							// Any clip that is playing is stopped, and its animation reset, before
							// leaving for the full-screen preview.
							if (mediaManager.isPlaying)
								mediaManager.stopPlayRecord();
							String[] imgs;
							imgs = new String[urls.size()];
							int si = 0;
							String imgs_s = "";
							// Remote images need the CDN prefix saved by the 703 response; the
							// placeholder default applies until a token reply has stored one.
							String prefix=noClearPreHelper.getString("QiNiuUrl", "http://cdn.example/");
							for (Image ir : urls) {
								if(ir.isLocal){
									imgs[si] = ir.path;
								}else{
									imgs[si] = prefix+ir.path;
								}
								if (StringUtil.isEmpty(imgs_s)) {
									imgs_s = imgs[si];
								} else {
									imgs_s += "," + imgs[si];
								}
								si++;
							}
							setNotiIms();
							List<String> list = new ArrayList<String>();
							for (String string : imgs) {
								list.add(string);
							}
							
							// The preview shows every image starting at the tapped one. Its delete
							// callback removes the same position from urls and redraws the grid.
							PageEnter.gotoPicPreDialog(ClassFeeCollectActivity.this, list,
									currentPic, list.size(),list.size(),PicPreviewDialog.Type.DEL, new PicPreviewDialog.PicListener() {
								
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
					
				}
			};
			imgDialog = new SettingDialog(ClassFeeCollectActivity.this, "",
					imgSelectSteps, thListener);
			imgDialog.show();
		}
	};
	
	/**
	 * Tapping the clip that is playing stops it. Tapping any other clip opens the delete/play menu
	 * for that clip.
	 */
	OnClickListener soundClickListener=new OnClickListener() {
		
		public void onClick(View v) {
			int  soundIndex=(Integer) v.getTag();
			if(soundIndex==currentSound && mediaManager.isPlaying){
				if (animationDrawable != null
						&& animationDrawable.isRunning()) {
					animationDrawable.stop();
					animationDrawable.selectDrawable(0);
				}
				if (mediaManager.isPlaying)
					mediaManager.stopPlayRecord();
			}else{
				// oldSound keeps the index of the clip that may still be playing, so updateSound
				// can restart its animation after the list is rebuilt.
				oldSound=currentSound;
				currentSound=soundIndex;
				OnItemClickListener thListener = new OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View view,
							int index, long id) {
						if(currentSound>soundPaths.size()-1){
							imgDialog.dismiss();
						}else{
							if (index == 0) {
								soundPaths.remove(currentSound);
								// After a deletion, indices above the removed one shift down. For
								// example, oldSound 2 with clip 0 deleted becomes 1, so it still
								// points at the same clip.
								if(oldSound>currentSound){
									oldSound--;
								}
								if(soundPaths.size()==0){
									oldSound=-1;
								}
								updateSound();
							} else if (index == 1) {
								String fileName="";
								// Local clips use their absolute path. Remote clips are looked up
								// by name under the shared sound directory, and nothing plays if
								// that file is absent.
								if(soundPaths.get(currentSound).isLocal){
									fileName=soundPaths.get(currentSound).path;
								}else{
									fileName=Constant.Common.YOUJIAOSOUND_PATH+"/"+soundPaths.get(currentSound).path;
								}
								File file=new File(fileName);
								if(file.exists()){
									if (animationDrawable != null
											&& animationDrawable.isRunning()) {
										animationDrawable.stop();
										animationDrawable.selectDrawable(0);
									}
									if (mediaManager.isPlaying)
										mediaManager.stopPlayRecord();
									try {
										// updateSound adds one child per clip in list order, so
										// the child index equals the clip index.
										final ImageView imageView = (ImageView)soundContainer.getChildAt(currentSound).findViewById(R.id.voice);
										animationDrawable = (AnimationDrawable) imageView.getBackground();
										imageView.post(new Runnable(){
											@Override
											public void run() {
												animationDrawable.start();
											}
										});
										// The completion listener stops the wave animation and
										// resets it to its first frame once playback ends.
										mediaManager.playRecord(fileName);
										mediaManager
												.setOnCompetionListener(new MediaPlayer.OnCompletionListener() {
													public void onCompletion(
															MediaPlayer mp) {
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
						
					}
				};
				imgDialog = new SettingDialog(ClassFeeCollectActivity.this, "",
						soundSelectSteps, thListener);
				imgDialog.show();
			}
		}
	};
	
	/**
	 * Converts the dp sizes once, builds the views, loads any copied notice, then watches layout
	 * changes to detect the soft keyboard.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_class_fee_collect);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// The swipe-to-cancel distance for recording is 80dp. Clip width is 85dp plus 3dp per
		// second, and the 5dp margin is reused for spacing throughout.
		deleteDistance =  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, metrics);
		soundMinWidth =  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 85, metrics);
		soundWidthIncreaseUint =  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, metrics);
		soundTopMargin =  (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, metrics);
		initView();
		initData(savedInstanceState);
		NORMAL_DIFF =  CommonUtils.dip2px(this, 150);
		root = (View)findViewById(R.id.root);
		// The keyboard counts as shown when the root view is more than 150dp shorter than the
		// window. The attachment rows are then hidden and the page scrolls so the content sits
		// above the keyboard.
		root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() { 
		    @Override 
		    public void onGlobalLayout() { 
		        int screenHeight = root.getRootView().getHeight(); 
		        int myHeight = root.getHeight(); 
		        int heightDiff = screenHeight - myHeight; 
		        Log.e("onGlobalLayout", "screenHeight="+screenHeight); 
		        Log.e("onGlobalLayout", "myHeight="+myHeight); 
		            if(heightDiff > NORMAL_DIFF){ 
		            Log.e("onGlobalLayout", "Soft keyboard showing"); 
		            sel_img_ly.setVisibility(View.VISIBLE);
		            imgs_ly.setVisibility(View.GONE);
		            imgs_ly_1.setVisibility(View.GONE);
		            // The delay lets the new layout finish before window positions are measured.
		            // The page scrolls only when the sound list lies below the panel.
		            scrollview.postDelayed(new Runnable() {
						
						@Override
						public void run() {
							int[] sel=new int[2];
					        int[] container=new int[2];
					        sel_img_ly.getLocationInWindow(sel);
					        soundContainer.getLocationInWindow(container);
					        int imgY=container[1]-sel[1];
					        if(imgY>0){
					        	scrollview.scrollBy(0, imgY);
					        }       
						}
					}, 100);
		        } else{ 
		            Log.e("onGlobalLayout", "Soft keyboard hidden"); 
		        } 
		    } 
		});
		// Sets the publish button to disabled at start, because no receiver, amount or date has
		// been chosen yet.
		updateReceive();
		updateRightButton();
	}

	private View root;
	private LinearLayout container;
	private void initView() {
		setLeftIconButtonText(R.string.blank_space);
		setTopTitle("发通知");
		top_bar_right_btn = (Button) findViewById(R.id.top_bar_right_btn);
		top_bar_right_btn.setText("发布");
		top_bar_right_btn.setVisibility(View.VISIBLE);
		top_bar_right_btn.setOnClickListener(this);

		sel_img_ly = (LinearLayout) findViewById(R.id.sel_img_ly);
		imgs_ly = (LinearLayout) findViewById(R.id.imgs_ly);
		imgs_ly_1 = (LinearLayout) findViewById(R.id.imgs_ly_1);
		img_src = (ImageButton) findViewById(R.id.img_src);
		camera_src = (ImageButton) findViewById(R.id.camera_src);
		camera_src.setOnClickListener(this);
		img_src.setOnClickListener(this);
		// Both lists are created here, before initData adds copied attachments to them.
		urls = new ArrayList<Image>();
		soundPaths=new ArrayList<ClassFeeCollectActivity.Sound>();
		notice_type = (EditText) findViewById(R.id.notice_type);
		tyle_lin = (LinearLayout) findViewById(R.id.type_linear);
		tyle_lin.setOnClickListener(this);
		notice_layout = (RelativeLayout) findViewById(R.id.notice_layout);
		notice_layout.setOnClickListener(this);
		notice_txt = (TextView) findViewById(R.id.notice_txt);
		notice_edit = (EditText) findViewById(R.id.recipient_edit);
		notice_edit.addTextChangedListener(this);
		container=(LinearLayout) findViewById(R.id.container);
		recordView=(RecordView) findViewById(R.id.recordview);
		soundContainer=(LinearLayout) findViewById(R.id.sound_container);
		imageContainer=(LinearLayout) findViewById(R.id.image_container);
		record_hint=(TextView) findViewById(R.id.record_hint);
		record_src=(ImageButton) findViewById(R.id.record_src);
		scrollview=(ScrollView) findViewById(R.id.scrollview);
		time=(TextView) findViewById(R.id.time);
		mediaManager = new MediaManager();
		recordView.setMediaManager(mediaManager);
		findViewById(R.id.add).setOnClickListener(this);
		findViewById(R.id.layout_container).setOnClickListener(this);
		findViewById(R.id.sound_src).setOnClickListener(this);
		findViewById(R.id.keyboard_src).setOnClickListener(this);
		findViewById(R.id.record_src).setOnTouchListener(new RecordTouchListener());
		/* 检测内容，如果以0开头，就截取后面的；超过4位则截断 */
		notice_type.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence text, int start,
					int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence text, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable edt) {
				// Each delete fires this watcher again, so leading zeros are stripped one per
				// pass: "007" becomes "07" and then "7". "12345" is cut to "1234", which keeps the
				// amount at four digits.
				String temp = edt.toString();
				if (temp.startsWith("0")) {
					edt.delete(0, 1);
				} else if (temp.length() > 4) {
					edt.delete(4, temp.length());
				} else {
					// The publish button is re-checked only when the text needed no change; the
					// later pass after a trim reaches this branch.
					updateRightButton();
				}
			}
		});
	}
	/**
	 * Press starts recording, move shows or hides the delete hint depending on finger distance,
	 * and release either saves or cancels the clip.
	 */
	class RecordTouchListener implements View.OnTouchListener{
		float x ;
		float y ;
		double distance=0;
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
					// While the one-second lock set by onTimeShort is active, a press starts
					// nothing and marks the gesture invalid, so its release is ignored too.
					if(needPause){
						invalidate=true;
					}else{
						if (animationDrawable != null
								&& animationDrawable.isRunning()) {
							animationDrawable.stop();
							animationDrawable.selectDrawable(0);
						}
						if (mediaManager.isPlaying)
							mediaManager.stopPlayRecord();
						x=event.getX();
						y=event.getY();
						recordView.startRecord(ClassFeeCollectActivity.this);
						recordView.setVisibility(View.VISIBLE);
						record_hint.setVisibility(View.INVISIBLE);
					}
			break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if(invalidate){
					invalidate=false;
				}else{
					recordView.setVisibility(View.GONE);
					record_hint.setVisibility(View.VISIBLE);
					// A finger that moved more than 80dp (as pixels) from the press point discards
					// the clip; otherwise the recording is kept.
					if(distance>deleteDistance){
						recordView.cancelRecord();
					}else{
						recordView.stopRecordex();
					}
				}
			break;
			case MotionEvent.ACTION_MOVE:
				if(!invalidate){
					// Straight-line distance from the press point, compared with deleteDistance on
					// every move.
					distance=Math.sqrt( Math.abs(x-event.getX())*Math.abs(x-event.getX()) +Math.abs(y-event.getY())* Math.abs(y-event.getY()));
					if(distance>deleteDistance){
						recordView.showDelete();
					}else{
						recordView.hideDelete();
					}
				}
			break;
			}
			return true;
		}
	}
	
	/**
	 * When opened with a TNoticeCopy extra, it preloads the copied text, attachments and type
	 * prefs, then reads the type and class ids and titles the screen.
	 */
	private void initData(Bundle savedInstanceState) {
		TNoticeCopy noticeCopy = (TNoticeCopy) getIntent().getSerializableExtra("TNoticeCopy");
		if(noticeCopy != null) {
			notice_edit.setText(noticeCopy.getTContent().getContent());
			// A copied notice starts with an empty receiver list, stored as an empty JSON array.
			mPreHelper.setString("notice_receiver_list", "[]");
			String currentId = getCurrentIdentityId();
			// iType 2 stores type 2. iType 1 stores type 1 plus the subject, or a default homework
			// label when the subject is empty. Any other value resets the type to -1.
			if(2 == noticeCopy.iType) {
				mPreHelper.setInt("notice_send_type" + currentId, 2);
			} else if(1 == noticeCopy.iType) {
				if("".equals(noticeCopy.subject)) {
					mPreHelper.setInt("notice_send_type" + currentId, 1);
					mPreHelper.setString("notice_homework_type" + currentId, "家庭作业");
				} else {
					mPreHelper.setInt("notice_send_type" + currentId, 1);
					mPreHelper.setString("notice_homework_type" + currentId, noticeCopy.subject);
				}
			} else {
				mPreHelper.setInt("notice_send_type" + currentId, -1);
				mPreHelper.setString("notice_homework_type" + currentId, "");
			}
			// Copied photos and voices are server keys, so they are added as non-local and are
			// never uploaded again.
			for(String photo : noticeCopy.getTContent().getVPhotos()) {
				urls.add(new Image(false, photo));
			}
			setNotiIms();
			for (String sound : noticeCopy.getTContent().getVVoices()) {
				soundPaths.add(new Sound(false, sound));
			}
			if(soundPaths.size()>0){
				updateSound();
			}
			// Adding attachments may have scrolled the page down; after 100 ms it is scrolled back
			// to the top.
			scrollview.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					scrollview.scrollTo(0, 0);
				}
			}, 100);
		}
		app = (App) getApplicationContext();
		util = new SelectImageUtil(this);
		NotiType=mPreHelper.getInt("notice_send_type" + getCurrentIdentityId(), -1);
		calssid=mPreHelper.getInt("school_notify_send_classid"+ getCurrentIdentityId(), 0);
		// The class request runs only on a fresh start, or when a restored state has no
		// imageFilePath.
		if (savedInstanceState == null || savedInstanceState.getString("imageFilePath") == null) {
			doAsyncGetClass();
		}
		setTopTitle("收班费");
	}

	/**
	 * Re-checks the publish button, hides the container, and shows the first receiver's name. For
	 * example, with 12 classes, indices 11 and 10 are removed so that 10 remain.
	 */
	void updateReceive() {
		updateRightButton();
		container.setVisibility(View.GONE);
		if (selectClassWrappers == null || selectClassWrappers.size() == 0)
			return;
		if (selectClassWrappers.size() > 10) {
			for (int i = selectClassWrappers.size() - 1; i > 9; i--)
				selectClassWrappers.remove(i);
		}
		notice_txt.setText(selectClassWrappers.get(0).name);
	}

	/**
	 * Loads the receiver list from its preference JSON using Gson, then refreshes the receiver
	 * display.
	 */
	void updateReceiverList() {
		GsonBuilder builder = new GsonBuilder();
		builder.setPrettyPrinting();
		builder.disableHtmlEscaping();
		Gson gson = builder.create();
		selectClassWrappers = gson.fromJson(mPreHelper.getString("notice_receiver_list", ""),new TypeToken<List<TClassWrapper>>() {}.getType());
		updateReceive();
	}

	/**
	 * Stores the receivers as JSON under the same key that updateReceiverList reads.
	 */
	void saveReceiverList() {
		if (selectClassWrappers != null)
			mPreHelper.setString("notice_receiver_list",JsonMapper.toNormalJson(selectClassWrappers));
	}

	/**
	 * Publishing is enabled only when receivers, a due date, an amount and text are all present.
	 * Each relevant watcher and the date dialog call this again.
	 */
	void updateRightButton() {
		if(selectClassWrappers!=null&&selectClassWrappers.size()>0&&time.getText().toString().length()>0&&notice_type.getText().toString().length()>0&&notice_edit.getText().toString().length()>0){
			findViewById(R.id.top_bar_right_btn).setEnabled(true);
		}else{
			findViewById(R.id.top_bar_right_btn).setEnabled(false);
		}
	}
	
	/**
	 * Saves the camera file paths so a camera result can still be used if the activity is
	 * recreated, and refreshes the image backup.
	 */
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("imageFilePath", imageFilePath);
		outState.putString("newFile", newFile);

		
		setNotiIms();
	}
	
	
	/**
	 * An open function panel is closed first, and only then does back leave the screen.
	 */
	public void onBackPressed() {
		if(functionView!=null){
			mainframelayout.removeView(functionView);
			functionView = null;
		}else{
			super.onBackPressed();
		}
	}
	
	/**
	 * Puts the restored camera paths back into App, where onActivityResult reads them for request
	 * 0.
	 */
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (app.getImgpath() != null) {
			tempFile = app.getImgpath();
		}
		tempFile = savedInstanceState.getString("imgpath");
		imageFilePath = savedInstanceState.getString("imageFilePath");
		newFile = savedInstanceState.getString("newFile");

		app.setNewimgpath(newFile);
		app.setImgpath(imageFilePath);
	}
	private boolean isPause=false;
	/**
	 * Lifts the pause lock, reloads the saved type and class ids, and rebuilds the image list from
	 * the NOTICE_BACKUP JSON. Missing or unparsable backup leaves the list empty.
	 */
	protected void onResume() {
		super.onResume();
		isPause=false;
		notice_edit.setEnabled(true);
		NotiType=mPreHelper.getInt("notice_send_type" + getCurrentIdentityId(), -1);
		// 取出数据
		calssid = mPreHelper.getInt("school_notify_send_classid"+ getCurrentIdentityId(), -1);
		classname = mPreHelper.getString("school_notify_send_name"+ getCurrentIdentityId(), "");
		sid = mPreHelper.getInt("school_notify_send_sid"+ getCurrentIdentityId(), -1);
		if(NotiType==1){
			String homeworkType = mPreHelper.getString("notice_homework_type"+getCurrentIdentityId(),"");
			if(TextUtils.isEmpty(homeworkType))
				homeworkType = selectSteps[0];
		}else if(NotiType==2){
		}
		
		// update UI
		String imgs = mPreHelper.getString(NOTICE_BACKUP, "");
		if (!StringUtil.isEmpty(imgs)) {
			GsonBuilder builder = new GsonBuilder();
			builder.setPrettyPrinting();
			builder.disableHtmlEscaping();
			Gson gson = builder.create();
			List<Image> list = gson.fromJson(imgs, new TypeToken<List<Image>>(){}.getType());
			if(list==null){
				urls.clear();
				handler.sendEmptyMessage(0);
			}else{
				urls.clear();
				urls.addAll(list);
				handler.sendEmptyMessage(0);
			}
		} else {
			urls.clear();
			handler.sendEmptyMessage(0);
		}
	}

	public boolean needPause;
	/**
	 * Saves the text and type, locks clicks and input, and stops any recording and playback so
	 * nothing runs in the background.
	 */
	protected void onPause() {
		super.onPause();
		mPreHelper.setString("notice_send_content"+getCurrentIdentityId(), notice_edit.getText().toString().trim());
		mPreHelper.setInt("notice_send_type"+getCurrentIdentityId(), NotiType);
		isPause=true;
		notice_edit.setEnabled(false);
		recordView.setVisibility(View.GONE);
		record_hint.setVisibility(View.VISIBLE);
		recordView.stopRecord();
		if (animationDrawable != null && animationDrawable.isRunning()) {
			animationDrawable.stop();
			animationDrawable.selectDrawable(0);
		}
		if (mediaManager.isPlaying)
			mediaManager.stopPlayRecord();
	}

	/**
	 * Toggles the image row. The selector row always stays visible, and the second image row
	 * becomes INVISIBLE (not GONE) so its space is kept.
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

	@Override
	public void onClick(View v) {
		// Clicks are ignored between onPause and onResume.
		if (isPause) {
			return;
		}
		switch (v.getId()) {
		// The receiver row and the add button both open the selection screen with request code 16,
		// passing the current selection as JSON so it can be pre-checked.
		case R.id.notice_layout:
			CommonUtils.hintKb(this, notice_edit);
			Intent i = new Intent(ClassFeeCollectActivity.this,
					SelectClassFeeReceiverActivity.class);
			i.putExtra("class_fee_collect", true);
			i.putExtra("class_fee_collect_class", JsonMapper.toNormalJson(selectClassWrappers));
			i.putExtra("type", 1);
			startActivityForResult(i, 16);
			break;
		case R.id.add:
			CommonUtils.hintKb(this, notice_edit);
			Intent intent = new Intent(ClassFeeCollectActivity.this,
					SelectClassFeeReceiverActivity.class);
			intent.putExtra("class_fee_collect", true);
			intent.putExtra("class_fee_collect_class", JsonMapper.toNormalJson(selectClassWrappers));
			intent.putExtra("type", 1);
			startActivityForResult(intent, 16);
			break;
		case R.id.type_linear:
			// The date dialog opens on the previously chosen date if there is one. The callback
			// validates the pick against today in a UTC+8 zone.
			Calendar calendar = Calendar.getInstance();
			if (date != null) {
				calendar.setTime(date);
			}
			SelectDateDialog selectDateDialog = new SelectDateDialog(this, time, calendar, new SelectDateDialog.UpdateDate() {
				
				@Override
				public void upadteDateTime(Date date) {
					try {
						TimeZone timeZone;
						// 8 * 60 * 60 * 1000 = 28,800,000 ms. The first zone ID with that offset
						// names the zone, and the device default is used if none exists.
						String[] accessIds =TimeZone.getAvailableIDs(8 * 60 * 60 * 1000);
						if (accessIds != null && accessIds.length > 0) {
							timeZone = new SimpleTimeZone(8 * 60 * 60 * 1000, accessIds[0]);
						} else {
							timeZone = TimeZone.getDefault();
						}
						Calendar cal = Calendar.getInstance();
						cal.setTimeZone(timeZone);
						// currentMill and the year, month and day are "now". The calendar is then
						// moved to the picked date, and its fields are the pick.
						long currentMill = cal.getTimeInMillis();
						int year = cal.get(Calendar.YEAR);
						int month = cal.get(Calendar.MONTH);
						int dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
						cal.setTime(date);
						int yearNow = cal.get(Calendar.YEAR);
						int monthNow = cal.get(Calendar.MONTH);
						int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
						cal.set(Calendar.HOUR_OF_DAY, 23);
						cal.set(Calendar.MINUTE, 59);
						cal.set(Calendar.SECOND, 59);
						cal.set(Calendar.MILLISECOND, 999);
						long endMill = cal.getTimeInMillis();
						// A day before today is rejected, and so is today itself. A fee needs at
						// least one full day to collect.
						if(year>yearNow||(year==yearNow&&month>monthNow)||(year==yearNow&&month==monthNow&&dayOfMonth>dayOfMonthNow)){
							ToastUtil.showMessage(ClassFeeCollectActivity.this, "您选择的时间有误");
							return;
						}else if(year==yearNow&&month==monthNow&&dayOfMonth==dayOfMonthNow){
							ToastUtil.showMessage(ClassFeeCollectActivity.this, "老师说一天可能收不齐班费");
							return;
						}else if(endMill<currentMill||endMill - currentMill > 15 * 24 *3600*1000){
							ToastUtil.showMessage(ClassFeeCollectActivity.this, "截止时间不能超过15天");
							return;
						}else{
							// timeMill keeps the end-of-day deadline in milliseconds; doSendNotice
							// sends it in seconds. The label adds 1 to the month, because Calendar
							// months start at 0.
							timeMill =cal.getTimeInMillis();
							time.setText(yearNow+"-"+(monthNow+1)+"-"+dayOfMonthNow);
							ClassFeeCollectActivity.this.date=date;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					updateRightButton();
				}
			});
			selectDateDialog.show();
			break;
		case R.id.sound_src:
			CommonUtils.hintKb(this, notice_edit);
			handler.postDelayed(runnable, 100);
			break;
		case R.id.layout_container:
			// Tapping the empty content area opens the keyboard only when there are no attachments
			// yet.
			if((urls!=null&&urls.size()>0)||(soundPaths!=null&&soundPaths.size()>0)){
				
			}else{
				notice_edit.requestFocus();
				CommonUtils.openKb(this, notice_edit);
			}
			break;
		case R.id.keyboard_src:
			CommonUtils.hintKb(this, notice_edit);
			break;
		case R.id.img_src:
			if (mPreHelper.getBoolean("firstEnter", true)) {
				mPreHelper.setBoolean("firstEnter", false);
			}
			// The album is asked for only the remaining slots; with 3 images, at most 6 more. Its
			// result returns with request code 10.
			if(urls.size()==maxpic){
				ToastUtil.showMessage(ClassFeeCollectActivity.this,
						R.string.last_img_size);
			} else {
				PageEnter.gotoPhotoActivity(this, maxpic-urls.size(), 10);
			}
			break;
		case R.id.camera_src:
			if (mPreHelper.getBoolean("firstEnter", true)) {
				mPreHelper.setBoolean("firstEnter", false);
			}
			notice_edit.clearFocus();
			if(urls.size()==maxpic){
				ToastUtil.showMessage(ClassFeeCollectActivity.this,
						R.string.last_img_size);
			}else{
				// The camera result comes back with request code 0, and the file path is read from
				// App.
				setToCamera();
			}
			break;
		case R.id.top_bar_right_btn:
			// Checks run in this order: receivers, amount, date, then text, and the first missing
			// item shows a toast and stops.
			if (selectClassWrappers==null||selectClassWrappers.size() == 0) {
				ToastUtil.showMessage(this, "请选择接收人");
				return;
			}
			if(notice_type.getText().toString().length()==0){
				ToastUtil.showMessage(this, "请输入金额");
				return;
			}
			if(time.getText().toString().length()==0){
				ToastUtil.showMessage(this, "请选择时间");
				return;
			}
			context = notice_edit.getText().toString();
			int leng = context.length();
			if (leng == 0) {
				ToastUtil.showMessage(this, "内容不能为空");
				return;
			} else if (leng > 1000) {
				LoginDialog dialog = new LoginDialog(this);
				NotiDialog d = dialog
						.showDialog("",
								"抱歉,每条通知的最大长度是1000字",
								"取消", "立即提交");
				d.setNegativeListener(null);
				d.setPositiveListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						toSend();
					}
				});
				return;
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

	private Date date;
	private long timeMill;
	
	@Override
	public void afterTextChanged(Editable edt) {
		updateRightButton();
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before,
			int count) {

	}
	
	/**
	 * Starts publishing: it clears the backup, shows a cancellable progress dialog, then picks the
	 * first step, which is compressing images, fetching a token, uploading, or sending directly.
	 */
	public void toSend() {
		CommonUtils.hintKb(this, notice_edit);
		mPreHelper.setString(NOTICE_BACKUP, "");
		if (progressDialog == null)
			progressDialog = new WaitingDialog(this, R.style.cancel_dialog_style,"正在发送通知");
		if (!progressDialog.isShowing()) {
			progressDialog.show();
			progressDialog.setContentView(R.layout.dialog_waiting_cancel);
			progressDialog.findViewById(R.id.cancel).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							// Cancel sets cancelSend, which the upload chain checks before each
							// step, and cancels the send task if one is running.
							progressDialog.dismiss();
							cancelSend=true;
							if(httpApolloTask!=null){
								httpApolloTask.cancel(true);
							}
						}
					});
		}
		cancelSend=false;
		boolean needUp=false;
		if(urls!=null&&urls.size()>0){
			List<String> filePathList=new ArrayList<String>();
			for(Image img:urls){
				// Only local images still marked needUp and not yet compressed go to the
				// compressor. Images that already have a compressed copy are skipped.
				if(img.isLocal&&img.needUp){
					needUp=true;
					if(TextUtils.isEmpty(imageMap.get(img.path))){
						filePathList.add(img.path);
					}
				}
			}
			if(filePathList.size()>0){
				// When compression ends, the new copies are added to imageMap and the chain
				// continues. A cached Token skips the 703 request.
				BitmapUtil.compressBitmapAsync(filePathList, null, new CompressBitmapListener() {
					@Override
					public void onCompressBitmapComplete(Map<String, String> pathMap) {
						if(pathMap!=null&&!pathMap.isEmpty()){
							Set<Entry<String, String>> entrySet = pathMap.entrySet();
							for(Entry<String, String> entry:entrySet) {
								imageMap.put(entry.getKey(), entry.getValue());
							}
						}
						if(Token==null){
							GetQniuToken();
						}else{
							UploadImgs(urls, Token);
						}
					}
				});
			}else{
				// If nothing needs compressing: pending images upload first, then sounds, and with
				// neither the notice is sent at once.
				if(needUp){
					if(Token==null){
						GetQniuToken();
					}else{
						UploadImgs(urls, Token);
					}
				}else{
					// This branch uploads when any sound exists, without checking needUp;
					// UploadSounds moves straight to sending when none is pending.
					if(soundPaths!=null&&soundPaths.size()>0){
						if(Token==null){
							GetQniuToken();
						}else{
							UploadSounds(soundPaths, Token);
						}
					}else{
						doSendNotice();
					}
				}
			}
		}else{
			if(soundPaths!=null&&soundPaths.size()>0){
				if(Token==null){
					GetQniuToken();
				}else{
					UploadSounds(soundPaths, Token);
				}
			}else{
				doSendNotice();
			}
		}
	}

	/**
	 * Always closes the progress dialog. The failure toast appears only when asked for, and not
	 * after a user cancel.
	 */
	private void setFaulureMsg(boolean need) {
		if (progressDialog != null)
			progressDialog.dismiss();
		if(!cancelSend&&need){
			ToastUtil.showMessage(ClassFeeCollectActivity.this, "发送失败");
		}
	}
	
	protected void onLeftIconButtonClick(Button left) {
		CommonUtils.hintKb(this, notice_edit);
		finish();
	}
	
	/**
	 * The back key is consumed here and goes through backResult, which saves the draft before
	 * finishing.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			backResult();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * 保存当前数据后返回
	 */
	private void backResult() {
		// Saves the class id, receivers and text before closing, so they can be restored next
		// time.
		mPreHelper.setInt("school_notify_send_classid" + getCurrentIdentityId(), calssid);
		saveReceiverList();
		mPreHelper.setString("notice_send_content"+getCurrentIdentityId(), notice_edit.getText().toString());
		CommonUtils.hintKb(this, notice_edit);
		finish();
	}

	/**
	 * Handles three image results (0 camera, 10 album, 11 deletion) and the receiver selection
	 * (16).
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (top_bar_right_btn != null) {
		}
		if (requestCode == 0) {
			if (resultCode == RESULT_OK) {
				// The camera paths come from App, and empty values keep the earlier ones. The
				// original file becomes a local image.
				if (app.getImgpath() != null && !"".equals(app.getImgpath())) {
					imageFilePath = app.getImgpath();
				}
				if (app.getNewimgpath() != null&& !"".equals(app.getNewimgpath())) {
					newFile = app.getNewimgpath();
				}
				System.out.println("返回图片目录=" + imageFilePath);
				System.out.println("返回图片目录1=" + newFile);
				tempFile = newFile;
				Image i = new Image(true, imageFilePath);
				urls.add(i);
				setNotiIms();
				
				handler.sendEmptyMessage(0);
			}
		}else if (requestCode == 10) {
			if (RESULT_OK == resultCode) {
				// Each selected photo is appended as a local image, then the backup and grid are
				// refreshed.
				ArrayList<PhotoInfo> list = data.getParcelableArrayListExtra("list");
				if (!StringUtil.listIsEmpty(list)) {
					for (PhotoInfo photoInfo : list) {
						Image i = new Image(true,photoInfo.getPath_absolute());
						urls.add(i);
					}
					String imgs = "";
					for (PhotoInfo url : list) {
						if (StringUtil.isEmpty(imgs)) {
							imgs = url.getPath_absolute();
						} else {
							imgs += "," + url.getPath_absolute();
						}
					}
					setNotiIms();
					handler.sendEmptyMessage(0);
				}
			}
		} else if (requestCode == 11) {// 删除图片
			if (RESULT_OK == resultCode) {
				ArrayList<String> img_list = data.getStringArrayListExtra("img_list");
				// A null list clears all images. A shorter list keeps only the images whose path
				// appears in it, in the order of the returned list.
				if(img_list==null){
					urls.clear();
					setNotiIms();
					handler.sendEmptyMessage(0);
				}else if(img_list.size()<urls.size()){
					List<Image> tempUrls=new ArrayList<Image>();
					for (String url : img_list) {
						for(Image i:urls){
							if(url.equals(i.path)){
								tempUrls.add(i);
							}
						}
					}
					urls.clear();
					urls.addAll(tempUrls);
					setNotiIms();
					handler.sendEmptyMessage(0);
				}
			}
		}else if(requestCode==16&&RESULT_OK == resultCode){
			// Replaces the selection with the returned JSON and stores authority, defaulting to 1.
			String classWrapperJson = data.getStringExtra("class_fee_collect_class");
			GsonBuilder builder = new GsonBuilder();
			builder.setPrettyPrinting();
			builder.disableHtmlEscaping();
			Gson gson = builder.create();
			selectClassWrappers = gson.fromJson(classWrapperJson,new TypeToken<List<TClassWrapper>>() {}.getType());
			authority = data.getIntExtra("authority", 1);
			updateReceive();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtil.debug("dev", "通知界面ondestory");
		// The compressed copies are temporary, so they are deleted in the background when the
		// screen is destroyed.
		if(!imageMap.isEmpty()) {
			new DeleteBitmapTask(imageMap).execute();
		}
	}
	
	protected void setToCamera() {
		// A new helper is made on each call. doSeletePic(0) matches the request-code-0 branch of
		// onActivityResult.
		util = new SelectImageUtil(this);
		util.doSeletePic(0);
	}
	/**
	 * 备份当前图片列表
	 */
	private void setNotiIms() {
		// Saves the image list as JSON; onResume reads it back, while finish and toSend clear it.
		mPreHelper.setString(NOTICE_BACKUP, JsonMapper.toNormalJson(urls));
	}
	
	/**
	 * Uses one placeholder for loading, empty and failed images, caches on disk but not in memory,
	 * scales exactly, and respects EXIF rotation.
	 */
	public DisplayImageOptions getNoticeOptions() {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.found_bg01)
				.showImageForEmptyUri(R.drawable.found_bg01)
				.showImageOnFail(R.drawable.found_bg01).cacheInMemory(false)
				.cacheOnDisk(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY).build();
		return options;
	}
	
	/**
	 * Rebuilds the thumbnail grid from urls on each message. For example, 5 images become a row of
	 * 3 and a row of 2; the last row gets a triple bottom margin.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (urls.size() > 0) {
				imageContainer.removeAllViews();
				LayoutInflater layoutInflater=LayoutInflater.from(ClassFeeCollectActivity.this);
				View view=null;
				LinearLayout container=null;
				int count=0;
				String prefix=noClearPreHelper.getString("QiNiuUrl", "http://cdn.example/");
				for (int i = 0; i < urls.size(); i++) {
					// A new row layout is inflated at the start of every group of three.
					if(count==0){
						view=layoutInflater.inflate(R.layout.notice_image_item, null);
						container=(LinearLayout) view.findViewById(R.id.container);
					}
					
					ImageView image = new ImageView(ClassFeeCollectActivity.this);
					// Thumbnails are squares with the same 85dp side as the shortest clip. Each
					// one after the first in a row gets a 5dp left gap.
					LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams((int)soundMinWidth, (int)soundMinWidth);
					if(count!=0){
						layoutParams.leftMargin=soundTopMargin;
					}
					image.setLayoutParams(layoutParams);
					image.setScaleType(ImageView.ScaleType.CENTER_CROP);
					// The tag stores the list index so imgClickListener knows which image was
					// tapped.
					image.setTag(i);
					image.setOnClickListener(imgClickListener);
					Image iurl = urls.get(i);
					if(iurl.isLocal){
						imageLoader.displayImage("file://"+iurl.path, image, getNoticeOptions());
					}else{
						imageLoader.displayImage(prefix+iurl.path, image, getNoticeOptions());
					}
					container.addView(image);
					count++;
					// A full row is attached at once. A partial row is attached only when it holds
					// the last image.
					if(3==count){
						LinearLayout.LayoutParams layoutParams2=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						if(urls.size()-1==i){
							layoutParams2.bottomMargin=soundTopMargin*3;
						}else{
							layoutParams2.bottomMargin=soundTopMargin;
						}
						view.setLayoutParams(layoutParams2);
						imageContainer.addView(view);
						count=0;
					}else{
						if(urls.size()-1==i){
							LinearLayout.LayoutParams layoutParams2=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
							layoutParams2.bottomMargin=soundTopMargin*3;
							view.setLayoutParams(layoutParams2);
							imageContainer.addView(view);
						}
					}
				}
				// Scrolls down only when images were added since the last rebuild, not after a
				// deletion.
				if(urls.size()>previous){
					scrollview.postDelayed(new Runnable() {
						@Override
						public void run() {
					        scrollview.scrollBy(0, 1000);
						}
					}, 100);
				}
				previous=urls.size();
			} else {
				imageContainer.removeAllViews();
			}
		}
	};
	
	
	@Override
	protected void onLeftTextButtonClick(Button v) {
		if(!isPause){
			super.onLeftTextButtonClick(v);
		}
	}
	
	public void finish() {
		super.finish();
		// Clearing the backup on finish means the next screen does not bring back this draft's
		// images.
		mPreHelper.setString(NOTICE_BACKUP, "");
	}
	
	/**
	 * Dispatches replies by command id: 703 token, 501 send result, 503 sent-notice fetch, and 323
	 * class list.
	 */
	@Override
	public void onHttpApolloResponse(TRespPackage respPackage,
			THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		
		if (703 == respPackage.getNCMDID()) {
			if (respPackage.getIResult() == 0) {
				TRespGetQiniuUpToken qiuToken = JceUtils.fromJce(respPackage.getVecData(), TRespGetQiniuUpToken.class);
				if(qiuToken!=null){
					// The token is cached for later uploads, and the returned URL becomes the
					// prefix for remote images.
					Token=qiuToken.getToken();
					noClearPreHelper.setString("QiNiuUrl", qiuToken.getUrl());
					// After the token arrives, pending images upload first, then pending sounds,
					// and with neither the notice is sent.
					if(urls!=null&&urls.size()>0){
						boolean needUp=false;
						for(Image img:urls){
							if(img.isLocal&&img.needUp){
								needUp=true;
								break;
							}
						}
						if(needUp){
							UploadImgs(urls, Token);
						}else{
							boolean soundNeedUp=false;
							for(Sound soundPath:soundPaths){
								if(soundPath.isLocal&&soundPath.needUp){
									soundNeedUp=true;
									break;
								}
							}
							if(soundNeedUp){
								UploadSounds(soundPaths, Token);
							}else{
								doSendNotice();
							}
						}
					}else{
						boolean needUp=false;
						for(Sound img:soundPaths){
							if(img.isLocal&&img.needUp){
								needUp=true;
								break;
							}
						}
						if(needUp){
							UploadSounds(soundPaths, Token);
						}else{
							doSendNotice();
						}
					}
				}else{
					setFaulureMsg(true);
				}
			} else {
				ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
				setFaulureMsg(false);
			}
		}
		
		if (501 == respPackage.getNCMDID()) {
			// On success, the sent notice is stored in App and in the local store, the info screen
			// is closed, and so is this one.
			if (respPackage.getIResult() == 0) {
				((App)getApplication()).setSendNotice(true);
				TRespSendNotice respSendNotice = JceUtils.fromJce(respPackage.getVecData(), TRespSendNotice.class);
				TNoticeCopy copy = new TNoticeCopy(respSendNotice.notice, getCurrentIdentityId());
				((App)getApplication()).setNotice(copy);
				CommonUtils.saveTNoticeCopy(copy, noticeBiz);
				managerCommon.finishActivity(SendNoticeInfoActivity.class);
				finish();
			} else {
				ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
				setFaulureMsg(false);
			}
		}
		
		if (503 == respPackage.getNCMDID()) {
			// Whatever the result, the dialog closes and both screens finish. On success the first
			// returned notice is cached and saved in the background.
			if(progressDialog != null) {
				progressDialog.dismiss();
			}
			if(respPackage.getIResult() == 0) {
				TRespGetSendedNotices respGetSendedNotices = JceUtils.fromJce(respPackage.getVecData(), TRespGetSendedNotices.class);
				if(respGetSendedNotices != null && respGetSendedNotices.getVNotice() != null && respGetSendedNotices.getVNotice().size() > 0) {
					((App)getApplication()).setNotice(new TNoticeCopy(respGetSendedNotices.getVNotice().get(0), getCurrentIdentityId()));
					SaveTRespPackageTask task = new SaveTRespPackageTask(this, respPackage, getCurrentIdentityId());
					task.execute();
				}
			}
			managerCommon.finishActivity(SendNoticeInfoActivity.class);
			finish();
		}
		
		if (respPackage.getIResult() == 0) {
			// The class list is used only to auto-select when exactly one class exists across all
			// school groups.
			if (323 == respPackage.getNCMDID()) {
				TRespGetRecSchoolClass respGetRecSchoolClass = JceUtils.fromJce(respPackage.getVecData(), TRespGetRecSchoolClass.class);
				if (respGetRecSchoolClass == null || respGetRecSchoolClass.getVRecSchoolGroups() == null)
					return;
				/***
				 * 有且只有一个班级时，自动选定此班级
				 * */
				int classCount = 0;
				TRecSchoolGroup classGroup = null;
				for (TRecSchoolGroup schoolGroup : respGetRecSchoolClass.getVRecSchoolGroups()) {
					classCount += (schoolGroup.getVClass() == null ? 0 : schoolGroup.getVClass().size());
					if (schoolGroup.getVClass() != null && schoolGroup.getVClass().size() > 0)
						classGroup = schoolGroup;
					// Counting stops as soon as a second class is found, because only the
					// one-class case matters.
					if (classCount > 1)
						break;
				}
				if (1 != classCount)
					return;
				TClass tClass = classGroup.getVClass().get(0);
				classname = tClass.name;
				calssid = tClass.cid;
				sid = classGroup.sid;
				mPreHelper.setInt("school_notify_send_classid" + getCurrentIdentityId(), calssid);
				mPreHelper.setString("school_notify_send_name" + getCurrentIdentityId(), classname);
				mPreHelper.setInt("school_notify_send_sid" + getCurrentIdentityId(), sid);
				// Stores the class id, name and school id, and saves the receiver list.
				saveReceiverList();
			}
		}
	}
	
	/**
	 * A timed-out 501 shows a network tip, and a timed-out 703 shows the failure toast. The
	 * progress dialog closes in every case.
	 */
	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		if(progressDialog!=null){
			progressDialog.dismiss();
		}
		if (501 == httpPackage
				.getNCMDID()) {
			ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
		}
		if (703 == httpPackage
				.getNCMDID()) {
			setFaulureMsg(true);
		}
	}
	
	/**
	 * This mirrors the timeout handling, with a different tip id for the send request.
	 */
	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		if(progressDialog!=null){
			progressDialog.dismiss();
		}
		if (501 == httpPackage.getNCMDID()) {
			ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
		}
		if (703 == httpPackage.getNCMDID()) {
			setFaulureMsg(true);
		}
	}
	
	// ********************************** HTTP User Interface **********************************
	void doAsyncGetClass() {
	}

	/**
	 * Builds and posts the fee notice: one receiver object per class, then each local attachment
	 * replaced by its uploaded key and remote ones kept as they are.
	 */
	void doSendNotice() {
		String uid = getCurrentIdentityId();
		ArrayList<TReceiverObject> receiver = new ArrayList<TReceiverObject>();
		String name = "";
		for (TClassWrapper subWrapper : selectClassWrappers) {
			TReceiverObject tmpObject = new TReceiverObject(1,"" + subWrapper.cid, uid);
			receiver.add(tmpObject);
			name += " " + subWrapper.name;
		}
		// Names are joined with a leading space that is then dropped. For example, " A B" becomes
		// "A B".
		name = name.replaceFirst(" ", "");
		ArrayList<String> photos = new ArrayList<String>();
		ArrayList<String> voices = new ArrayList<String>();
		for (Image img : urls) {
			if(img.isLocal){
				// Local files with no recorded upload key are left out of the notice.
				if(!TextUtils.isEmpty(upImages.get(img.path))){
					photos.add(upImages.get(img.path));
				}
			}else{
				photos.add(img.path);
			}
		}
		for (Sound sound : soundPaths) {
			if(sound.isLocal){
				if(!TextUtils.isEmpty(upSounds.get(sound.path))){
					voices.add(upSounds.get(sound.path));
				}
			}else{
				voices.add(sound.path);
			}
		}
		
		// The amount is sent in hundredths. For example, "50" becomes 5000, and the deadline goes
		// as seconds in a string.
		TClassFeeContent cf=new TClassFeeContent(Integer.parseInt(notice_type.getText().toString())*100, timeMill/1000+"", "");
		String subject="家委会发起的缴班费";
		// Authority 1 or 10 selects the second subject string; any other value keeps the first.
		if(1==authority||10==authority){
			subject="班主任发起的缴班费";
		}
		
		TNoticeText content = new TNoticeText(context, photos, voices,null, subject, "", "", cf);
		short state = 0;
		// The stored teacherauth value, cast to short, is sent as the notice state.
		state = (short) mPreHelper.getInt("teacherauth", 0);
		int type=9;
		TNotice notice = new TNotice(0L, mPreHelper.getId(), mPreHelper.getString("Icon", ""),mPreHelper.getString("Name", ""),
				receiver, name, type,content,System.currentTimeMillis(), 1, 0, 0, 0,
				0, 0L, 0, 0, "", state,0,0,1,0,0,0);
		TReqSendNotice tReqSendNotice = new TReqSendNotice(notice);
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(
				501, tReqSendNotice, UUID
						.randomUUID().hashCode(), createTHttpPackageCommonParams());
		// The task is kept so the cancel button in the progress dialog can stop it.
		httpApolloTask = HttpApolloUtils.sendHttpApolloRequest(
				this, "http://api.example:80/push", httpPackage, this);
	}
	
	private void doGetQniuToken() {
		// This request carries no body; the reply comes back to onHttpApolloResponse as command
		// 703.
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(
				703, null, UUID
						.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://api.example:80/omsproxy",
				httpPackage, this);
	}

	void doGetSendNotice(long noticeid, int cuid) {
		// Asks for one notice starting just before the given id; the reply is handled as command
		// 503.
		TReqGetSendedNotices reqGetSendedNotices = new TReqGetSendedNotices(cuid, noticeid-1, getCurrentIdentityId(),1,0);
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(503, reqGetSendedNotices,
				UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://api.example:80/receive", httpPackage, this);
	}
	
	/*token 是否为空、判断是否有本地图片需要上传(有本地图先上传)*/
	private HttpApolloTask httpApolloTask;
	/**
	 * Upload token cached after the first 703 reply. When it is null, each step requests a new one
	 * before uploading.
	 */
	String Token;
	private void GetQniuToken(){
		doGetQniuToken();
	}
	
	/**
	 * Uploads only the first pending local image per call, using its compressed copy when one
	 * exists. Success goes through sendNoticeHandler message 0, which calls this again for the
	 * next image.
	 */
	private void UploadImgs(List<Image> urls,String token){
		String path=null;
		for(Image img:urls){
			if(img.isLocal&&img.needUp){
				path=img.path;
				break;
			}
		}
		if(!TextUtils.isEmpty(imageMap.get(path))){
			path=imageMap.get(path);
		}
		if(path!=null){
			File file=new File(path);
			if(!file.exists()){
				LogUtil.debug("dev", "文件不存在");
				setFaulureMsg(true);
				return;
			}
			// The file name is the storage key, and it comes back in complete() to be recorded.
			String key=file.getName();
			UploadManager uploadManager=new UploadManager();
			if(!cancelSend){
				uploadManager.put(file, key, token, new UpCompletionHandler() {
					
					@Override
					public void complete(String key, ResponseInfo info,
							JSONObject response) {
						if(info.isOK()){
							alreadyUpImages.add(key);
							sendNoticeHandler.sendEmptyMessage(0);
						}else{
							// On status 614 the file is renamed with a millisecond-timestamp
							// prefix, the image points to the new path, and the upload is retried.
							// If renaming returns the same path, the send fails.
							if(614==info.statusCode){
								String newName=System.currentTimeMillis()+key;
								Image img=null;
								String oldName=null;
								for(Image i:urls){
									if(i.isLocal&&i.needUp){
										oldName=i.path;
										img=i;
										break;
									}
								}
								if(!TextUtils.isEmpty(imageMap.get(oldName))){
									oldName=imageMap.get(oldName);
								}
								if(oldName!=null){
									String newPath=FileUtil.reNameFile(oldName, newName);
									if(!oldName.equals(newPath)){
										if(!TextUtils.isEmpty(imageMap.get(oldName))){
											imageMap.remove(oldName);
										}
										img.path=newPath;
										UploadImgs(urls, Token);
									}else{
										setFaulureMsg(true);
									}
								}else{
									setFaulureMsg(true);
								}
							}else{
								setFaulureMsg(true);
							}
						}
					}
				}, null);
			}else{
				setFaulureMsg(true);
			}
		}else{
			sendNoticeHandler.sendEmptyMessage(0);
		}
	}
	
	/**
	 * Works like UploadImgs but for sounds, without compression or renaming. Success or no pending
	 * clip goes through message 1.
	 */
	private void UploadSounds(ArrayList<Sound> urls,String token){
		String path=null;
		for(Sound sound:urls){
			if(sound.isLocal&&sound.needUp){
				path=sound.path;
				break;
			}
		}
		if(path!=null){
			File file=new File(path);
			if(!file.exists()){
				LogUtil.debug("dev", "文件不存在");
				setFaulureMsg(true);
				return;
			}
			String key=file.getName();
			UploadManager uploadManager=new UploadManager();
			if(!cancelSend){
				uploadManager.put(file, key, token, new UpCompletionHandler() {
					
					@Override
					public void complete(String key, ResponseInfo info,
							JSONObject response) {
						if(info.isOK()){
							alreadyUpSounds.add(key);
							sendNoticeHandler.sendEmptyMessage(1);
						}else{
							setFaulureMsg(true);
						}
					}
				}, null);
			}else{
				setFaulureMsg(true);
			}
		}else{
			sendNoticeHandler.sendEmptyMessage(1);
		}
	}
	/**
	 * Set by the progress-dialog cancel. The chain checks it before each upload and step, so a
	 * cancel stops the chain without a failure toast.
	 */
	protected  boolean cancelSend=false;
	/**
	 * Keys returned by completed uploads, appended in order. Only the last entry is read, just
	 * after each success.
	 */
	List<String> alreadyUpImages=new ArrayList<String>();
	List<String> alreadyUpSounds=new ArrayList<String>();
	/**
	 * Map each local path to its uploaded key; doSendNotice reads them.
	 */
	Map<String, String> upImages=new HashMap<String, String>();
	Map<String, String> upSounds=new HashMap<String, String>();
	@SuppressLint("HandlerLeak")
	private Handler sendNoticeHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				if(urls!=null&&urls.size()>0){
					for(Image img:urls){
						if(img.isLocal&&img.needUp){
							img.needUp=false;
							// Uploads go in list order, so the first image still marked pending is
							// the one just uploaded. It is marked done and mapped to the newest
							// key.
							upImages.put(img.path, alreadyUpImages.get(alreadyUpImages.size()-1));
							break;
						}
					}
					boolean needUp=false;
					for(Image img:urls){
						if(img.isLocal&&img.needUp){
							needUp=true;
							break;
						}
					}
					if(!cancelSend){
						if(needUp){
							if(Token==null){
								GetQniuToken();
							}else{
								UploadImgs(urls, Token);
							}
						}else{
							if(soundPaths!=null&&soundPaths.size()>0){
								needUp=false;
								for(Sound s:soundPaths){
									if(s.isLocal&&s.needUp){
										needUp=true;
										break;
									}
								}
								if(needUp){
									if(Token==null){
										GetQniuToken();
									}else{
										UploadSounds(soundPaths, Token);
									}
								}else{
									doSendNotice();
								}
							}else{
								doSendNotice();
							}
						}
					}
				}
				break;
			case 1:
				// Marks the first pending clip done with the newest key, then uploads the next
				// clip or sends the notice.
				if(soundPaths!=null&&soundPaths.size()>0){
					for(Sound s:soundPaths){
						if(s.isLocal&&s.needUp){
							s.needUp=false;
							upSounds.put(s.path, alreadyUpSounds.get(alreadyUpSounds.size()-1));
							break;
						}
					}
					boolean needUp=false;
					for(Sound img:soundPaths){
						if(img.isLocal&&img.needUp){
							needUp=true;
							break;
						}
					}
					if(!cancelSend){
						if(needUp){
							if(Token==null){
								GetQniuToken();
							}else{
								UploadSounds(soundPaths, Token);
							}
						}else{
							doSendNotice();
						}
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
	
	
	/**
	 * -1 means no clip has been selected or played yet.
	 */
	int oldSound=-1;
	protected int currentSound=-1;
	private LinearLayout soundContainer;
	private RecordView recordView;
	private ScrollView scrollview;
	private float deleteDistance;
	private TextView record_hint;
	private float soundMinWidth;
	private int soundTopMargin;
	private float soundWidthIncreaseUint;

	@Override
	public void onComplete(String path) {
		recordView.setVisibility(View.GONE);
		record_hint.setVisibility(View.VISIBLE);
		soundPaths.add(new Sound(true,path));
		updateSound();
		if(urls==null||urls.size()==0){
			scrollview.postDelayed(new Runnable() {
				
				@Override
				public void run() {
			        scrollview.scrollBy(0, 1000);
				}
			}, 100);
		}else{
			scrollview.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					int[] sel=new int[2];
			        int[] container=new int[2];
			        sel_img_ly.getLocationInWindow(sel);
			        imageContainer.getLocationInWindow(container);
			        int imgY=container[1]-sel[1];
			        if(imgY>0){
			        	scrollview.scrollBy(0, imgY);
			        }       
				}
			}, 100);
		}
	}
	
	void updateSound(){
		// When the cap is reached the hint text changes and the record button is disabled; the
		// button is enabled again after a deletion.
		if(maxsound==soundPaths.size()){
			record_hint.setText("已达到录音上限");
			record_src.setEnabled(false);
		}else{
			record_hint.setText("长按开始录音");
			record_src.setEnabled(true);
		}
		soundContainer.removeAllViews();
		LayoutInflater layoutInflater=LayoutInflater.from(this);
		for(int i=0;i<soundPaths.size();i++){
			int duration=0;
			if(soundPaths.get(i).isLocal){
				// Duration in seconds is read from the file, and remote clips are read from the
				// shared sound directory.
				duration=MediaManager.getDuration(soundPaths.get(i).path);
			}else{
				duration=MediaManager.getDuration(Constant.Common.YOUJIAOSOUND_PATH+"/"+soundPaths.get(i).path);
			}
			View view=layoutInflater.inflate(R.layout.notice_sound_item, null);
			TextView number=(TextView) view.findViewById(R.id.number);
			TextView time=(TextView) view.findViewById(R.id.time);
			// The label is always "0" plus the 1-based index, for example "01"; the four-clip cap
			// keeps it to one digit.
			number.setText("0"+(i+1));
			time.setText(duration+"\"");
			time.setTag(i);
			// Width grows with length. For example, a 10-second clip is 85dp + 10 × 3dp = 115dp
			// wide, in pixels.
			LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams((int)(soundMinWidth+duration*soundWidthIncreaseUint), LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.topMargin=soundTopMargin*2;
			if(soundPaths.size()-1==i){
				layoutParams.bottomMargin=soundTopMargin*4;
			}
			view.setLayoutParams(layoutParams);
			view.setTag(i);
			view.setOnClickListener(soundClickListener);
			soundContainer.addView(view);
			// After a rebuild the old views are gone, so the animation is reattached to the clip
			// that is still playing.
			if(-1!=oldSound){
				if(oldSound==i&&mediaManager.isPlaying){
					final ImageView imageView = (ImageView)view.findViewById(R.id.voice);
					animationDrawable = (AnimationDrawable) imageView.getBackground();
					imageView.post(new Runnable(){
						@Override
						public void run() {
							animationDrawable.start();
						}
					});
				}
			}
		}
	}
	ProgressDialog progressDialog;

	/**
	 * A voice clip: a local path or a server key, plus needUp, which the upload chain clears once
	 * the clip is sent.
	 */
	class Sound{
		boolean isLocal=true;
		boolean needUp=true;
		String path="";
		public Sound(boolean isLocal,String path) {
			this.isLocal=isLocal;
			this.path=path;
		}
	}
	
	/**
	 * Set when a press arrives during the too-short lock; the matching release clears it and does
	 * nothing else.
	 */
	public boolean invalidate;
	
	
	@Override
	public void onTimeShort() {
		// A recording that was too short locks new presses for one second, then handler releases
		// the lock.
		needPause=true;
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				needPause=false;
			}
		}, 1000);
	}
}
