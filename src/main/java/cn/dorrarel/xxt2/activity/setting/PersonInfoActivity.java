/*
 * Shows the signed-in user's profile from stored preferences and lets each row change one field.
 * Every change goes through modifyPersionInfo, which fills the fields that are not changing from
 * preferences and sends command 319 with a sequence number that names the field.
 * onHttpApolloResponse uses that echoed sequence to store the new value, then updates the contact
 * DAO user and refreshes the screen. A photo change runs as a chain: shoot or pick, crop, request
 * an upload token (command 703), compress, upload with the Qiniu UploadManager, then send the
 * returned key through the same 319 path. The fields rName, rSex, rPhoto, new_pic_path, imageMap
 * and progressDialog carry state between these asynchronous steps.
 */
package cn.dorrarel.xxt2.activity.setting;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.comm.photo.ClipPhotoActivity;
import cn.dorrarel.xxt2.activity.comm.photo.PhotoInfo;
import cn.dorrarel.xxt2.activity.contact.pcontact.SelectCityActivity;
import cn.dorrarel.xxt2.activity.contact.pojos.City;
import cn.dorrarel.xxt2.activity.discovery.PageEnter;
import cn.dorrarel.xxt2.activity.setting.pojos.ModifyUser;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.BitmapUtil;
import cn.dorrarel.xxt2.utils.CompressBitmapListener;
import cn.dorrarel.xxt2.utils.DeleteBitmapTask;
import cn.dorrarel.xxt2.utils.LogUtil;
import cn.dorrarel.xxt2.utils.SelectImageUtil;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.websocket.pojos.ModifyPersonResponse;
import cn.dorrarel.xxt2.websocket.pojos.User;
import cn.dorrarel.xxt2.widget.SettingDialog;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqSetPersonalInfo;
import com.qt.Apollo.TRespGetQiniuUpToken;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TZonePerson;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Lint's HandlerLeak warning is silenced for the anonymous Handler assigned to handler2.
 */
@SuppressLint("HandlerLeak")
public class PersonInfoActivity extends BaseActivity implements View.OnClickListener {
    
    // 拍照、相册
    private String[] selectPics = { "拍照", "从相册选择" };
    // 保密、男、女
    private String[] changeSex = { "保密", "男", "女" };
    
    private ImageView mPhotoImg;
    private TextView mName;
    private TextView mSex;
    private TextView mBB;
    private TextView mSignature;
    private TextView mTag;
    /**
     * Decoded from the restored image path in onRestoreInstanceState and recycled in onDestroy.
     */
    private Bitmap mPhotoBitmap;
    /**
     * Holds whichever SettingDialog is showing. The photo and sex listeners dismiss through this
     * field, so each new dialog replaces the reference to the previous one.
     */
    private SettingDialog dialog;
    /**
     * Read from helper in initData and later passed through Integer.parseInt in both response
     * handlers, so it must hold a numeric id by the time a response arrives.
     */
    private String mIdentityId;
    
    /**
     * MODIFY_SEX equals 91, the request code that onActivityResult treats as a returned sex value.
     * MODIFY_TAG is the request code used when the tag editor is opened.
     */
    public static final int MODIFY_NAME = 90;
    public static final int MODIFY_SEX = 91;
    public static final int MODIFY_TAG = 92;
    
    /**
     * Created lazily when the camera is chosen, or when a gallery result arrives and no instance
     * exists yet; onActivityResult branches on whether it is null.
     */
    private SelectImageUtil util;
    /**
     * A separate preferences reader used only for select_identityId; all other profile values come
     * from the inherited mPreHelper.
     */
    private PreferencesHelper helper;
    App app;
    //定义最近的系统图片地址
    private String system_pic_path;
    
    /**
     * One dialog is shared by the token request, the upload and the 319 request. Every success,
     * failure, timeout and offline path dismisses it.
     */
    private ProgressDialog progressDialog;
    // 修改昵称返回名称
    String rName;
    // 修改头像返回的文件key
    String rPhoto;
    // 修改签名返回签名
    String rSignature;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // helper and app are assigned before initView and initData because initData reads helper
        // immediately.
        super.onCreate(savedInstanceState);
        setContentViewWithTop(R.layout.activity_personinfo);
        helper = new PreferencesHelper(this);
        app = App.getInstance();
        initView();
        initData();
    }
    
    @Override
    public void onClick(View v) {
        // A view carrying a Runnable tag has that Runnable run on the UI thread, and the id switch
        // below is skipped for it.
        Object obj = v.getTag();
        if (obj instanceof Runnable) {
            runOnUiThread((Runnable) obj);
        } else {
            Bundle data = new Bundle();
            switch (v.getId()) {
            
                /**
                 * 头像
                 */
                case R.id.me_photo_layout:
                    doSetUserPhoto();
                    break;
                    
                /**
                 * 名字
                 */
                case R.id.me_name_layout:
                    startActivity(new Intent(this, ModifyNameActivity.class));
                    break;
                    
                case R.id.me_banban_num_layout:
                    startActivity(new Intent(this, ModifyBBNumActivity.class));
                    break;
                    
                /**
                 * 签名
                 */
                case R.id.me_signature_layout:
                    startActivity(new Intent(this, ModifySignatureActivity.class));
                    break;
                    
                /**
                 * 标签
                 */
                case R.id.me_tag_layout:
                    // Passes the currently stored tag text to the editor, whose result comes back
                    // under request code MODIFY_TAG (92).
                    data.putString("MODIFY_RETURN_TAG", mPreHelper.getString("Tag", ""));
                    skipActivityForResult(ModifyTagActivity.class, MODIFY_TAG, data);
                    break;
                    
                /**
                 * 性别
                 */
                case R.id.me_sex_layout:
                    doSetUserSex();
                    break;
                    
                /**
                 * 城市
                 */
                case R.id.me_city_layout:
                    Intent intent;
                    intent = new Intent(this, SelectCityActivity.class);
                    // Request code 10 is the city branch in onActivityResult, which sends the
                    // chosen code as an address change.
                    startActivityForResult(intent, 10);
                    break;
                default:
                    break;
            }
        }
    }
    
    /**
     * The second argument is used as the request code, so it comes back as requestCode in
     * onActivityResult, not as a result code.
     */
    void skipActivityForResult(Class<? extends BaseActivity> mClass, int resultCode, Bundle data) {
        Intent intent = new Intent(this, mClass);
        intent.putExtras(data);
        startActivityForResult(intent, resultCode);
    }
    
    /**
     * Finds a row, registers this activity as its click listener and returns it. It returns null
     * when the layout has no view with that id.
     */
    private RelativeLayout initRelative(int id) {
        RelativeLayout rl = (RelativeLayout) findViewById(id);
        if (rl != null) {
            rl.setOnClickListener(this);
        } else {
            rl = null;
        }
        return rl;
    }
    
    private void initView() {
        setTopTitle(R.string.person_info);
        initRelative(R.id.me_photo_layout);
        initRelative(R.id.me_name_layout);
        initRelative(R.id.me_sex_layout);
        initRelative(R.id.me_city_layout);
        initRelative(R.id.me_signature_layout);
        initRelative(R.id.me_tag_layout);
        mPhotoImg = (ImageView) findViewById(R.id.user_photo);
        mName = (TextView) findViewById(R.id.me_name);
        mSex = (TextView) findViewById(R.id.me_sex);
        mBB = (TextView) findViewById(R.id.me_banban_num);
        mSignature = (TextView) findViewById(R.id.me_signature);
        mTag = (TextView) findViewById(R.id.me_tag);
    }
    
    /**
     * Runs from onCreate, onRestart and onResume, and again after each successful 319 response. It
     * therefore re-reads every value from preferences and overwrites the views, so repeated calls
     * are harmless.
     */
    private void initData() {
        mIdentityId = helper.getString("select_identityId", "");
        mName.setText(mPreHelper.getString("Name", ""));
        mBB.setText(mPreHelper.getString("banban", ""));
        // An empty stored signature shows the "not filled" placeholder instead of a blank line.
        if(StringUtil.isEmpty(mPreHelper.getString("Signature", "")))
        {
            mSignature.setText("未填写");
        }else
        {
            mSignature.setText(mPreHelper.getString("Signature", ""));
        }
        mSex.setText(getSex(mPreHelper.getInt("Sex", 0)));
        setUserPhoto(this, mPhotoImg);
        String code = mPreHelper.getString("city", "");	
        // A null result means no city could be resolved from the stored code, and the view shows
        // "not set".
        currentCity = TipsUtils.getCityByCode(this, code);
        TextView cityTv = (TextView) findViewById(R.id.me_city);
        if (currentCity != null) {
            cityTv.setText(currentCity.getName());
        } else {
            cityTv.setText("未设置");
        }
        // A value of 2 shows the verification mark. Any other value hides it with INVISIBLE, so
        // the row keeps its layout space.
        int teacherauth = mPreHelper.getInt("teacherauth", 0);
        if(2==teacherauth){//老师
			findViewById(R.id.already_verification).setVisibility(View.VISIBLE);
		}else {
			findViewById(R.id.already_verification).setVisibility(View.INVISIBLE);
		}
        
        // When the flag is 0 the number row opens the editor and its indicator is shown. Otherwise
        // an empty listener replaces any earlier one, so a flag change is picked up on the next
        // initData call.
        int canSetBanBanNo = mPreHelper.getInt("canSetBanBanNo", 0);
		if (canSetBanBanNo == 0) {
			initRelative(R.id.me_banban_num_layout);
			findViewById(R.id.set_point_img4).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.me_banban_num_layout).setOnClickListener(new View.OnClickListener() {			
				@Override
				public void onClick(View v) {
				}
			});
			findViewById(R.id.set_point_img4).setVisibility(View.INVISIBLE);
		}
		doSetUserTag();
    }
    private void doSetUserTag(){
    	// Stored labels are joined by the marker "%abc%", which is shown as a comma; for example
    	// "a%abc%b" displays as "a,b".
    	String lab=mPreHelper.getString("labelTexts", "").replaceAll("%abc%", ",");
    	if(StringUtil.isEmpty(lab)){
    		mTag.setText("未填写");
    		return ;
    	}
    	mTag.setText(lab);
    }
    
    /**
     * 修改用户头像
     */
    private void doSetUserPhoto() {
        // Position 0 starts the camera through SelectImageUtil. Position 1 opens the gallery
        // picker, whose result arrives under request code 11. Position 2 starts nothing. Every
        // position dismisses the dialog.
        AdapterView.OnItemClickListener thListener = new AdapterView.OnItemClickListener() {
            public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
				if (position != 2) {
					if (position == 0) {
						util = new SelectImageUtil(PersonInfoActivity.this,
								mPhotoImg);
						util.doSeletePic(position);
					} else { 
						PageEnter.gotoPhotoActivity(PersonInfoActivity.this, 1, 11, true);
					}
				}
				dialog.dismiss();
            }
        };
        
        dialog = new SettingDialog(this, "", selectPics, thListener);
        dialog.show();
    }
    
    /**
     * 修改性别
     */
    private void doSetUserSex() {
        // Position 0 is ignored and leaves the dialog open. Any other position p becomes sex p-1;
        // for example, position 2 gives sex 1, which getSex shows as male. The value is kept in
        // rSex so the response can store it.
        AdapterView.OnItemClickListener thListener = new AdapterView.OnItemClickListener() {
            public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
            	if(position!=0){
					rSex = position - 1;
					ModifyUser mUser = new ModifyUser();
					mUser.Sex = position - 1;
					// Mask 4 sends the sex, and doSetPersonalInfo uses sequence 2 for it.
					modifyPersionInfo(mUser, 4);
					dialog.dismiss();
            	}
            }
        };
        
        dialog = new SettingDialog(this, "性别", changeSex, thListener);
        dialog.show();
    }
    
    /**
     * 修改PersionInfo信息
     * 
     * @param mUser
     * @param length
     */
    private void modifyPersionInfo(ModifyUser mUser, int length) {
    	// The mask is also passed to the request constructor. Values 1, 2, 4, 8 and 16 take the
    	// photo, name, sex, city or signature from mUser and copy every other field from
    	// preferences, so the server always receives a full profile. Any other value builds a
    	// request but sends nothing.
    	TReqSetPersonalInfo reqSetPersonalInfo = new TReqSetPersonalInfo(getCurrentIdentityId(), length, "", "", (short)0,0,"");
        if (1 == length) { // 修改头像		    
            reqSetPersonalInfo.setName(mPreHelper.getString("Name", ""));
            reqSetPersonalInfo.setSex((short)mPreHelper.getInt("Sex", 0));
            reqSetPersonalInfo.setPhoto(mUser.Photo + "");
            // The stored city code is parsed as an int, with "0" when it is missing, so a stored
            // code must be numeric.
            reqSetPersonalInfo.setAddress(Integer.parseInt(mPreHelper.getString("city", "0")));
            reqSetPersonalInfo.setDesc(mPreHelper.getString("Signature", ""));
            // The photo change uses sequence 1. Name uses 4, sex uses 2, city uses 3 and signature
            // uses 5, matching the constants declared above doSetPersonalInfo.
            doSetPersonalInfo(reqSetPersonalInfo, 1);
        }
        if (2 == length) { // 修改名字
            reqSetPersonalInfo.setName(mUser.Name);
            reqSetPersonalInfo.setSex((short)mPreHelper.getInt("Sex", 0));
            reqSetPersonalInfo.setPhoto(mPreHelper.getString("Icon", "0"));
            reqSetPersonalInfo.setAddress(Integer.parseInt(mPreHelper.getString("city", "0")));
            reqSetPersonalInfo.setDesc(mPreHelper.getString("Signature", ""));
            doSetPersonalInfo(reqSetPersonalInfo, 4);
        }
        if (4 == length) {
            reqSetPersonalInfo.setName(mPreHelper.getString("Name", ""));
            reqSetPersonalInfo.setSex((short)mUser.Sex);
            reqSetPersonalInfo.setPhoto(mPreHelper.getString("Icon", "0"));
            reqSetPersonalInfo.setAddress(Integer.parseInt(mPreHelper.getString("city", "0")));
            reqSetPersonalInfo.setDesc(mPreHelper.getString("Signature", ""));
            doSetPersonalInfo(reqSetPersonalInfo, 2);

        }
        if (8 == length) {
            reqSetPersonalInfo.setName(mPreHelper.getString("Name", ""));
            reqSetPersonalInfo.setSex((short)mPreHelper.getInt("Sex", 0));
            reqSetPersonalInfo.setPhoto(mPreHelper.getString("Icon", "0"));
            reqSetPersonalInfo.setAddress(mUser.City);
            reqSetPersonalInfo.setDesc(mPreHelper.getString("Signature", ""));
            doSetPersonalInfo(reqSetPersonalInfo, 3);
        }
        if (16 == length) {
            reqSetPersonalInfo.setName(mPreHelper.getString("Name", ""));
            reqSetPersonalInfo.setSex((short)mPreHelper.getInt("Sex", 0));
            reqSetPersonalInfo.setPhoto(mPreHelper.getString("Icon", "0"));
            reqSetPersonalInfo.setAddress(Integer.parseInt(mPreHelper.getString("city", "0")));
            reqSetPersonalInfo.setDesc(mUser.userDesc);
            doSetPersonalInfo(reqSetPersonalInfo, 5);
        }
    }
    
    
    /**
     * 根据性别返对应文字
     * 
     * @param sex
     * @return
     */
    private String getSex(int sex) {
        // Maps 0 to confidential and 1 to male. Every other value, including negatives, maps to
        // female.
        String sexStr = "保密";
        if (sex == 0) {
            sexStr = "保密";
        } else if (sex == 1) {
            sexStr = "男";
        } else {
            sexStr = "女";
        }
        return sexStr;
    }
    
    
    /**
     * -1 means no pending sex change. It is set before the request is sent and is not reset
     * afterwards, so later successful responses store the same value again.
     */
    int rSex = -1;
    
    @Override
    public void onReceived(IResult result) {
    	super.onReceived(result);
    	if(result instanceof ModifyPersonResponse){
    	    ModifyPersonResponse rPerson = (ModifyPersonResponse)result;
    		if (rPerson.Result == 0) {
                // The identity id is passed as both arguments of findUser2.
                User user =  getContactDao().findUser2(Integer.parseInt(mIdentityId), Integer.parseInt(mIdentityId));
                if(user == null)
                {
                	ToastUtil.showMessage(this, "修改失败，找不到用户信息");
                }else
                {
                	if(!TextUtils.isEmpty(rName)){
                		mPreHelper.setString("Name", rName);
                		mName.setText(rName);
                		user.Name=rName;
                	}
                	if (rSex != -1) {
                		mPreHelper.setInt("Sex", rSex);
                		mSex.setText(getSex(rSex));
                		user.Sex=rSex;
                	}
                	if(rPhoto!=null){
                	    setUserPhoto(this, mPhotoImg);
                	}
                	getContactDao().updateUser(user);
                	ToastUtil.showMessage(this, R.string.modify_success);
                }
    		} else {
    			ToastUtil.showMessage(this, R.string.modify_failure_by_notnet);
    		}
    	}
    }
    
   Handler handler2 = new Handler()
   {
       public void handleMessage(Message msg) 
       {
           if(msg.what ==1 )
           {
           }
       };
   };
    
   @Override
    public void onTimeOut(Request request) {
	    handler2.sendEmptyMessage(1);
    }
    
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        // Only RESULT_OK (-1) results are handled. Cancelled activities return without any change.
        if (resultCode == -1) {  
            switch (requestCode) {
                case 0://使用照相机后返回数据
                    //读取到系统保存Uri路径
                    new_pic_path = ((App) getApplication()).getImgpath();
                    if (TextUtils.isEmpty(new_pic_path)) {
                        ToastUtil.showMessage(this, "图片加载失败，请重试");
                    } else {
                        //跳转到图片裁剪页面
                        Intent intent = new Intent(this, ClipPhotoActivity.class);
                        intent.putExtra("path", new_pic_path);
                        // The crop screen returns under request code 4, where the cropped path
                        // starts the upload.
                        startActivityForResult(intent, 4);
                    }
                    break;
                case 1://使用相册后返回数据	
                    // When the activity was recreated after picking, util is rebuilt and handles
                    // the whole result. Otherwise the existing instance resolves the picked path.
                    if (util == null) {
                        util = new SelectImageUtil(this, mPhotoImg);
                        util.onActivityResult(requestCode, data);
                    } else {
                        util.doPathPicResult(1, data);
                    }
                    break;
                case 3: //图片裁剪成功
                    // Code 3 and code 4 both take the cropped file path from the extras and start
                    // the upload when it is non-empty.
                    new_pic_path = data.getExtras().getString("path");
                    if (!TextUtils.isEmpty(new_pic_path)) {
                        doAsyncUpLoadPic();
                    }
                    break;
                    
                case 4:
                    new_pic_path = data.getExtras().getString("path");
                    if (!TextUtils.isEmpty(new_pic_path)) {
                        doAsyncUpLoadPic();
                    }
                    break;
                    
                case 10: //更改城市
                    String cityCode = data.getStringExtra("cityCode");
                    City cityTemp = TipsUtils.getCityByCode(this, cityCode);
                    if (cityTemp != null) {
                        // newCity is kept so the 319 response can store its code once the server
                        // accepts the change.
                        newCity = cityTemp;
                        ModifyUser mUser = new ModifyUser();
                        mUser.City = Integer.parseInt(newCity.getCode());
                        modifyPersionInfo(mUser, 8);
                    }
                    break;
                case 11:
                    // Only the first selected photo is used; its absolute path is sent on to
                    // cropping.
                    ArrayList<PhotoInfo> list = data.getParcelableArrayListExtra("list");
                    if (!StringUtil.listIsEmpty(list)) {
                        new_pic_path = list.get(0).getPath_absolute();
                        if (!TextUtils.isEmpty(new_pic_path)) {
                            //跳转到图片裁剪页面
                            Intent intent = new Intent(this, ClipPhotoActivity.class);
                            intent.putExtra("path", new_pic_path);
                            startActivityForResult(intent, 4);
                        }
                    }
                    break;
                    
                case 91:
                    // 获取修改性別后的新性别
                    rSex = data.getIntExtra("MODIFY_RETURN_SEX", -1);
                    if (rSex != -1) {
                        ModifyUser mUser = new ModifyUser();
                        mUser.Sex = rSex;
                        modifyPersionInfo(mUser, 4);
                    }
                    break;
                default:
                    break;
            }
        }
    }
    
    /**
     * 异步上传图片
     */
    private void doAsyncUpLoadPic() {
        // The token request goes out before the waiting dialog is created. The response handler
        // dismisses whatever dialog progressDialog refers to at that time.
        GetQniuToken();
        progressDialog = new WaitingDialog(this, R.style.cancel_dialog_style, "正在修改头像");
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }
    
    private void GetQniuToken() {
      doGetQniuToken();
    }
    /**
     * Kept as a field so the compression callback can pass it to UploadImgs after the response
     * method has returned.
     */
    private String Token;
    /**
	 * 上传图片到七牛
	 * 
	 * @param token
	 */
	private void UploadImgs(String token) {
		// Prefers the compressed copy recorded in imageMap. For example, an entry "/a.jpg" ->
		// "/a_c.jpg" means /a_c.jpg is uploaded.
		String path = new_pic_path;
		if (!TextUtils.isEmpty(imageMap.get(path))) {// 如果压缩过
			path = imageMap.get(path);
		}
		// 上传文件
		File file = new File(path);
		if (!file.exists()) {
			ToastUtil.showMessage(this, "修改头像失败");
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			return;
		}
		// The file's own name is used as the upload key. On success that key becomes rPhoto and is
		// sent as the new photo value.
		String key = file.getName();
		UploadManager uploadManager = new UploadManager();
		// The upload reports back through complete(). The final null argument passes no upload
		// options.
		uploadManager.put(file, key, token, new UpCompletionHandler() {
					@Override
					public void complete(String key, ResponseInfo info, JSONObject response) {
						if (info.isOK()) {
							LogUtil.debug("qiniu", "上传OK key=" + key);
							LogUtil.debug("qiniu", "上传OK response=" + response);
							// A successful upload sends the key as a mask-1 change. The dialog
							// stays open, and doSetPersonalInfo reuses it.
							if (!TextUtils.isEmpty(new_pic_path)) {								
								ModifyUser mUser = new ModifyUser();
								rPhoto=key;
								mUser.Photo = rPhoto;
								modifyPersionInfo(mUser, 1);
							} else {
								ToastUtil.showMessage(PersonInfoActivity.this, R.string.request_upload_not_net);
							}
						} else {
							ToastUtil.showMessage(PersonInfoActivity.this, "修改头像失败");
							if (progressDialog != null) {
								progressDialog.dismiss();
							}
						}
					}
				}, 
				null);
	}
		 
    
    // 返回用户选择的新城市
    private City newCity;
    // 上次获取的用户城市
    private City currentCity;
    
     /**
      * The image path restored from the saved state, shown again and handed to a new
      * SelectImageUtil.
      */
     private String picPath;
     @Override
     protected void onRestart() {
         // onResume follows onRestart, so a returning activity runs initData twice.
         super.onRestart();
         initData();
     }
     
     @Override
     protected void onResume() {
         super.onResume();
         initData();
     }
     
     /**
      * 存储界面控件数据到BUNDLE 对象
      */
     @Override
     protected void onSaveInstanceState(Bundle outState) {
         super.onSaveInstanceState(outState);
         // The App-held image paths are saved so a camera flow can continue if the activity is
         // recreated.
         outState.putString("imgpath", app.getNewimgpath());
         outState.putString("path", app.getImgpath());
     }
     
        
     /**
      * 从BUNDLE 中恢复界面控件数据
      */
     @Override
     protected void onRestoreInstanceState(Bundle savedInstanceState) {
         super.onRestoreInstanceState(savedInstanceState);
         picPath = savedInstanceState.getString("imgpath");
         system_pic_path = savedInstanceState.getString("path");
         //如果系统返回图片地址不为空，则显示图片
         if (!TextUtils.isEmpty(picPath)) {
             // A restored path is decoded and shown at once. util is built only when none exists
             // yet.
             mPhotoBitmap = BitmapFactory.decodeFile(picPath);
             mPhotoImg.setImageBitmap(mPhotoBitmap);
             if (util == null) {
                 util = new SelectImageUtil(this,mPhotoImg);
                 util.selectedPicture(1, picPath, system_pic_path);
             }
         }
     }
    
     /**
      * 退出时回收图片资源
      */
     @Override
     protected void onDestroy() {
         super.onDestroy();
         /**
          * 回收Bitmap资源
          */
         BitmapUtil.recyleBitmap(SelectImageUtil.selectBitmap);
         BitmapUtil.recyleBitmap(mPhotoBitmap);
         
         // When a camera path was restored, the path on App is cleared so another screen does not
         // reuse it.
         if(!TextUtils.isEmpty(system_pic_path))
         {
        	 app.setImgpath("");
         }
         if (!imageMap.isEmpty()) {
			// Deletes the compressed copies listed in imageMap in the background.
			new DeleteBitmapTask(imageMap).execute();
		}
         
     }
     
     
     @Override
     public boolean onKeyDown(int keyCode, KeyEvent event) {
         if (keyCode == KeyEvent.KEYCODE_BACK) {
             // Pressing Back clears the App image path in the same way as onDestroy, then default
             // key handling continues.
             if(!TextUtils.isEmpty(system_pic_path))
             {
            	 app.setImgpath("");
             }
             
         }
         return super.onKeyDown(keyCode, event);
     }
     
     @Override
     public void onConfigurationChanged(Configuration newConfig) {
         super.onConfigurationChanged(newConfig);
     }

	/**
	 * Command 703 requests an upload token. Its sequence is the hashCode of a random UUID, because
	 * the 703 response branch does not check the sequence.
	 */
	private void doGetQniuToken() {
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(703, null,
				UUID.randomUUID().hashCode(),
				createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://proxy.example:80/omsproxy",
				httpPackage, this);

	}
	/*
	 * 设置修改个人信息
	 */
	static final int photoSequence = 1, sexSequence = 2, citySequence = 3,
			nameSequence = 4, signatureSequence = 5;
	/**
	 * seq selects the waiting message and is sent as the package sequence, which the server echoes
	 * back as getISequence for the response switch.
	 */
	private void doSetPersonalInfo(TReqSetPersonalInfo reqSetPersonalInfo, int seq) {
		String dialogMsg = "";
		switch (seq) {
		case photoSequence:
			dialogMsg = "正在修改头像";
			break;
		case signatureSequence:
			dialogMsg = "正在修改简介";
			break;
		case nameSequence:
			dialogMsg = "正在修改名字";
			break;
		case sexSequence:
			dialogMsg = "正在修改性别";
			break;
		case citySequence:
			dialogMsg = "正在修改城市";
			break;

		default:
			break;
		}
		// A dialog that is already showing, such as the photo upload dialog, is reused with its
		// current message instead of being replaced.
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = new WaitingDialog(this, R.style.cancel_dialog_style, dialogMsg);
		}
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(319,
				reqSetPersonalInfo, seq, createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this,
				"http://proxy.example:80/httpclass", httpPackage, this);
	}

	@Override
	public void onHttpApolloResponse(
			TRespPackage respPackage, THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		// Every 319 response dismisses the dialog first, whether it succeeded or not.
		if (319 == respPackage.getNCMDID()) {// 修改个人信息
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			if (respPackage.getIResult() == 0) {
				String retMsg = "";
				switch ((int) respPackage.getISequence()) {
				case photoSequence:
					retMsg = "修改头像成功";
					break;
				case sexSequence:
					retMsg = "修改性别成功";
					// Each successful sequence stores its pending value. For city, newCity was set
					// in the request-code-10 branch before the request was sent.
					mPreHelper.setInt("Sex", rSex);
					break;
				case citySequence:
					retMsg = "修改城市成功";
					mPreHelper.setString("city", newCity.getCode());					
					break;
				case nameSequence:
					retMsg = "修改名字成功";
					mPreHelper.setString("Name", rName);
					break;
				case signatureSequence:
					retMsg = "修改简介成功";
					mPreHelper.setString("Signature", rSignature);
					break;
				default:
					break;
				}
                // Applies every pending value, not only the one for this sequence. It then updates
                // the DAO user and reruns initData so the rows show the stored values.
                User user =  getContactDao().findUser2(Integer.parseInt(mIdentityId), Integer.parseInt(mIdentityId));
                if(user == null)
                {
                	ToastUtil.showMessage(this, "修改失败，找不到用户信息");
                }else
                {
                	if(!TextUtils.isEmpty(rName)){
                		mPreHelper.setString("Name", rName);
                		mName.setText(rName);
                		user.Name=rName;
                	}
                	if(!TextUtils.isEmpty(rSignature)){
                		mPreHelper.setString("Signature", rSignature);
                		mSignature.setText(rSignature);
                	}
                	
                	if (rSex != -1) {
                		mPreHelper.setInt("Sex", rSex);
                		mSex.setText(getSex(rSex));
                		user.Sex=rSex;
                	}
                	if(rPhoto!=null){
                		// The new photo key is stored as Icon before setUserPhoto runs.
                		mPreHelper.setString("Icon", rPhoto);
                	    setUserPhoto(this, mPhotoImg);
                	}
                	getContactDao().updateUser(user);
                    initData();
                	ToastUtil.showMessage(this, retMsg);
                }
			} else {
				ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
			}
		} else if (703 == respPackage.getNCMDID()) {
			// On success the token and the storage base URL are stored, and the current image is
			// compressed unless imageMap already holds a compressed copy.
			if (respPackage.getIResult() == 0) {
				TRespGetQiniuUpToken resp = JceUtils.fromJce(
						respPackage.getVecData(), TRespGetQiniuUpToken.class);
				if (resp != null) {
					 Token = resp.getToken();
					noClearPreHelper.setString("QiNiuUrl", resp.getUrl());// 存储七牛的基本地址			
					List<String> filePathList = new ArrayList<String>();
					// A path with a compressed entry skips compression; otherwise it is added to
					// the list.
					if (TextUtils.isEmpty(imageMap.get(new_pic_path))) {
						filePathList.add(new_pic_path);
					}
					if (filePathList.size() > 0) {
						// 压缩图片
						BitmapUtil.compressBitmapAsync(filePathList, null, new CompressBitmapListener() {
							@Override
							public void onCompressBitmapComplete(Map<String, String> pathMap) {
								if (pathMap != null && !pathMap.isEmpty()) {
									for (Map.Entry<String, String> entry : pathMap.entrySet()) {
										imageMap.put(entry.getKey(), entry.getValue());
									}
								}
								// The upload runs even when compression returned nothing;
								// UploadImgs then falls back to the original path.
								UploadImgs(Token);
							}
						});
					} else {
						UploadImgs(Token);
					}
				} else {
					if (progressDialog != null) {
						progressDialog.dismiss();
					}
					ToastUtil.showMessage(this, "修改头像失败");
				}
			} else {
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				// The server's message text is shown and the photo flow stops.
				ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
			}
		}
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		// A timeout and an unavailable network both close the dialog and show a tip looked up by
		// its code.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
	}

	/**
	 * The current image path, carried through cropping, the token request, compression and upload.
	 */
	private String new_pic_path;
	/**
	 * Maps each original image path to its compressed copy. onDestroy deletes these copies.
	 */
	Map<String, String> imageMap = new HashMap<String, String>();
	
	/**
	 * Always returns RESULT_OK with a TZonePerson built from the stored profile. The address uses
	 * the city name when the code resolves, and the unknown string otherwise.
	 */
	@Override
	public void finish() {
		Intent intent = new Intent();
		TZonePerson person = new TZonePerson();
		person.setPhoto(mPreHelper.getString("Icon", "0"));
		person.setName(mPreHelper.getString("Name", ""));
		person.setUserdesc(mPreHelper.getString("Signature", ""));	
		person.setVLabels(getLabelsFromPre());
		String cityid = mPreHelper.getString("city", "0");
		City city = TipsUtils.getCityByCode(this, cityid);
		if(city!=null){
			person.setAddress(city.getName());
		}else{
			person.setAddress(getResources().getString(R.string.unknown));
		}
		intent.putExtra("person", person);
		setResult(-1, intent);
		super.finish();
	}

}
