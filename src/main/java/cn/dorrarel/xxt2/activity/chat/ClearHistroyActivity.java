/*
 * Settings screen for one chat: it shows the chat's members in a grid, lets the user pin or unpin
 * the chat, and clears its stored history. onCreate reads the target from the launching Intent,
 * syncs the pin checkbox with TopUtiles, and calls doSynsData. doSynsData shows any cached member
 * list at once and always asks the server for a fresh one, which onReceived then draws through
 * upDataUI. Receiver, TargetType and mIdentityId are set in onCreate and shared by the pin
 * listener, the member request and the clear-history dialog.
 */
package cn.dorrarel.xxt2.activity.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.contact.pcontact.ContactApi;
import cn.dorrarel.xxt2.activity.db.MainPageDao;
import cn.dorrarel.xxt2.activity.db.MessageDao;
import cn.dorrarel.xxt2.activity.main.pojos.XXTEntity;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TopUtiles;
import cn.dorrarel.xxt2.websocket.pojos.GetChatGroupInfo;
import cn.dorrarel.xxt2.websocket.pojos.GetChatGroupInfoResponse;
import cn.dorrarel.xxt2.websocket.pojos.User;
import cn.dorrarel.xxt2.widget.NotiDialog;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import de.tavendo.autobahn.cache.ApiCache;
import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.utils.JsonMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ClearHistroyActivity extends BaseActivity implements View.OnClickListener {

	private GridView mContactsGridView;
	private List<User> users;
	/**
	 * Chat target id from the "Receiver" extra; doSynsData parses it with Integer.parseInt, so it
	 * must be a decimal integer string.
	 */
	private String Receiver;
	/**
	 * Target kind handed to TopUtiles, MessageDao and MainPageDao, taken from the "flag_tag"
	 * extra.
	 */
	private int TargetType;
	private String mIdentityId;

	private ApiCache apiCache;
	private String json;
	private MessageDao msgDao = null; // 获取数据库
	private MainPageDao mainDao = null; // 获取数据库

	private String name;
	private String sendId;
	private LinearLayout clearHisLy;

	private CheckBox topCheckBox;// 置顶开关
	private RelativeLayout topRl;// 置顶
	private TopUtiles topUtiles;

	private Button top_bar_left_btn;
	private Button top_bar_right_btn;
	private TextView top_bar_tv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_clear_histroy);
		mIdentityId = getCurrentIdentityId();
		msgDao = MessageDao.getInstance(getApplicationContext());
		mainDao = MainPageDao.getInstance(getApplicationContext());
		topUtiles = TopUtiles.getInstance(getApplicationContext());
		mContactsGridView = (GridView) findViewById(R.id.mContactsGridView);
		top_bar_tv = (TextView) findViewById(R.id.top_bar_titleTv);
		top_bar_left_btn = (Button) findViewById(R.id.top_bar_left_btn);
		top_bar_right_btn = (Button) findViewById(R.id.top_bar_right_btn);
		clearHisLy = (LinearLayout) findViewById(R.id.clearHisLy);
		topCheckBox = (CheckBox) findViewById(R.id.topCb);
		topRl = (RelativeLayout) findViewById(R.id.topRl);

		top_bar_left_btn.setVisibility(View.VISIBLE);
		top_bar_right_btn.setVisibility(View.GONE);

		topRl.setOnClickListener(this);
		clearHisLy.setOnClickListener(this);
		top_bar_left_btn.setOnClickListener(this);

		// A missing extra gives 0. For example, flag 3 becomes TargetType 2, while any other flag,
		// such as 1, passes through unchanged.
		int flag = getIntent().getIntExtra("flag_tag", 0);
		
		if (flag == 3) {
			TargetType = 2;
		} else {
			TargetType = flag;
		}
		System.out.println("进来历史的TargetType="+TargetType);

		Receiver = getIntent().getStringExtra("Receiver");
		sendId = getIntent().getStringExtra("sendId");
		name = getIntent().getStringExtra("flag_name");
		// The checkbox is set before its listener is attached, so restoring the saved pin state
		// does not call addTopMsgByUser or removeTopMsgByUser again.
		boolean isTopUser = topUtiles.isTopUser(Receiver,TargetType);
		if (isTopUser) {
			topCheckBox.setChecked(true);
		} else {
			topCheckBox.setChecked(false);
		}
		topCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Each toggle, by tapping the box or through topRl in onClick, writes the new pin
				// state straight to TopUtiles, passing the chat name along when pinning.
				if (isChecked) {
					topUtiles.addTopMsgByUser(Receiver,TargetType,name);
				} else {
					topUtiles.removeTopMsgByUser(Receiver,TargetType);
				}

			}
		});

		top_bar_tv.setText(name);
		doSynsData();
	}

	/**
	 * Loads the member list in two steps. A cached GetChatGroupInfoResponse, looked up under the
	 * response class's toString() key, is drawn at once if it has users. In both branches a
	 * GetChatGroupInfo request for this identity and Receiver is then sent, and its reply arrives
	 * in onReceived. Both ids go through Integer.parseInt, so a non-numeric value throws
	 * NumberFormatException here.
	 */
	private void doSynsData() {
		apiCache = new ApiCache<GetChatGroupInfoResponse>(this);
		GetChatGroupInfo param = new GetChatGroupInfo();
		param.Command = 11024;
		param.Type = 1;
		param.Number = StringUtil.getUUID();
		param.Userid = Integer.parseInt(getCurrentIdentityId());
		param.Groupid = Integer.parseInt(Receiver);
		json = JsonMapper.toLogJson(param);
		GetChatGroupInfoResponse result = (GetChatGroupInfoResponse) apiCache
				.getResultCache(GetChatGroupInfoResponse.class.toString(),
						GetChatGroupInfoResponse.class);
		if (null != result && null != result.Users) {
			// 更新UI
			if (null != users)
				users = new ArrayList<User>();
			users = result.Users;
			upDataUI(users);
			for (User user : users) {
				System.out.println("~~~~~~" + user.Name);
			}
			// The request is sent even after a cache hit, so the grid is drawn first from the
			// cache and replaced when the server answers.
			ContactApi.getInstance(this, mConnect).GetChatGroupInfo(
					Integer.parseInt(getCurrentIdentityId()),
					Integer.parseInt(Receiver));
		} else {
			ContactApi.getInstance(this, mConnect).GetChatGroupInfo(
					Integer.parseInt(getCurrentIdentityId()),
					Integer.parseInt(Receiver));
			System.out.println("~~~数据为0~~~");
		}

	}

	@Override
	public void onReceived(IResult response) {
		// Only replies with Result 0 and a non-null user list redraw the grid; any other response
		// leaves the current grid as it is.
		if (response instanceof GetChatGroupInfoResponse) {
			GetChatGroupInfoResponse result = (GetChatGroupInfoResponse) response;
			if (result.Result == 0 && result.Users != null) {
				upDataUI(result.Users);
			}

		}
	}

	/**
	 * Builds a new SimpleGridAdapter over the given list on each call, laid out as 5 columns with
	 * no spacing; a null list leaves the grid unchanged.
	 */
	private void upDataUI(List<User> users) {
		mContactsGridView = (GridView) findViewById(R.id.mContactsGridView);
		if (users != null) {
			mContactsGridView
					.setAdapter(new SimpleGridAdapter(this, users, imageLoader,
							getOptions()));
			mContactsGridView.setNumColumns(5);
			mContactsGridView.setHorizontalSpacing(0);
			mContactsGridView.setVerticalSpacing(0);
			mContactsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {

				}

			});
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.topRl:
			// Flipping the checkbox fires its OnCheckedChangeListener, so tapping the whole row
			// pins or unpins just as tapping the box does.
			topCheckBox.setChecked(!topCheckBox.isChecked());
			break;
		case R.id.clearHisLy:
			final NotiDialog notiDialog = new NotiDialog(this);
			notiDialog.show();
			notiDialog.setOkButtonText("立即清空");
			notiDialog.setContentStr("确定清空" + name + "的聊天记录?");
			// Confirming deletes the stored messages for this identity, Receiver and TargetType.
			// It then blanks the content of the chat's main-page entry if one exists, broadcasts
			// the ClearHistroyBroadcast action and closes this screen.
			notiDialog.setPositiveListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					msgDao.delAllMsgById(mIdentityId, Receiver,
							mIdentityId,TargetType);
					XXTEntity xxtEntity = null;
					// TargetType 1 looks up its main-page entry with findOneMsgGroup; every other
					// type uses findOneMsg, which takes the identity id twice.
					if(TargetType==1){
						xxtEntity = mainDao.findOneMsgGroup(
								Receiver, "104",
								mIdentityId,TargetType);
						if (xxtEntity != null) {
							xxtEntity.setContent("");
						}
					}else{
						xxtEntity = mainDao.findOneMsg(Receiver,
								mIdentityId, "104",
								mIdentityId,TargetType);
						if (xxtEntity != null) {
							xxtEntity.setContent("");
						}
					}
					
					// Only the content is blanked; the entry itself remains, and it is written
					// back only when a lookup found it.
					if (xxtEntity != null) {
						mainDao.Update(xxtEntity);
					}
					Intent intent = new Intent("android.intent.action.xxtparent.ClearHistroyBroadcast");
					sendBroadcast(intent);
					finish();
				}
			}).setNegativeListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (notiDialog.isShowing()) {
						notiDialog.dismiss();
					}
				}
			});
			break;
		case R.id.top_bar_left_btn:
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * Grid adapter that draws each User's name and avatar. It holds the caller's list by
	 * reference, so exchange reorders that same list.
	 */
	public class SimpleGridAdapter extends BaseAdapter {
		private List<User> lstDate;
		private Context context;
		private int[] positions = null;

		private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
		final List<String> displayedImages = new LinkedList<String>();
		private DisplayImageOptions options;
		private ImageLoader imageLoader;

		public SimpleGridAdapter(Context mContext, List<User> list,
				ImageLoader imageLoader, DisplayImageOptions options) {
			context = mContext;
			lstDate = list;
			this.imageLoader = imageLoader;
			this.options = options;
		}

		@Override
		public int getCount() {
			return lstDate.size();
		}

		@Override
		public Object getItem(int position) {
			return lstDate.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Swaps two entries in place by inserting each object at the other's index and removing
		 * the old one that was shifted along. Example with [A, B, C] and exchange(0, 2): adding C
		 * at 0 gives [C, A, B, C], removing index 1 gives [C, B, C], adding A at 2 gives [C, B, A,
		 * C], and removing index 3 gives [C, B, A].
		 */
		public void exchange(int startPosition, int endPosition) {
			Object endObject = getItem(endPosition);
			Object startObject = getItem(startPosition);
			lstDate.add(startPosition, (User) endObject);
			lstDate.remove(startPosition + 1);
			lstDate.add(endPosition, (User) startObject);
			lstDate.remove(endPosition + 1);
		}

		public class ViewHolder {
			TextView title;
			ImageView img;
			ImageView readable;
			View leftLine; // 左边线
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A row is inflated and its ViewHolder stored as the tag only when no recycled view is
			// passed in; recycled rows reuse the holder.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.griditem_title, null);
				holder = new ViewHolder();
				holder.title = (TextView) convertView
						.findViewById(R.id.item_text);
				holder.img = (ImageView) convertView.findViewById(R.id.item_img);
				holder.readable = (ImageView) convertView
						.findViewById(R.id.readable);
				holder.leftLine = (View) convertView
						.findViewById(R.id.recommend_item_leftline);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			final User user = lstDate.get(position);
			holder.title.setText(user.Name.toString());
			String imgUrl = user.Photo + "";
			if (imgUrl == null || "".equals(imgUrl)) {
				holder.img.setImageResource(R.drawable.icon_user);
			} else {
				// The avatar URL is the "upload_url" preference, or Constant.HOST_FILE_URL when it
				// is unset, followed by getfile query parameters asking for a thumbnail by the
				// user's Userid and Photo.
				imgUrl = noClearPreHelper.getString("upload_url",
						Constant.HOST_FILE_URL);
				imgUrl += "?ac=getfile&Type=1&";
				imgUrl += "Name=" + user.getUserid() + "&";
				imgUrl += "Thumbnail=1" + "&";
				imgUrl += "Photo=" + user.Photo;
				// The URL is stored as the view's tag so the load callback can check whether a
				// recycled view still wants this image.
				holder.img.setTag(imgUrl);
				// 显示图片
				imageLoader.displayImage(imgUrl, holder.img, options,
						new ImageLoadingListener() {

							@Override
							public void onLoadingCancelled(String imageUri,
									View view) {
							}

							@Override
							public void onLoadingComplete(String imageUri,
									View view, Bitmap loadedImage) {
								// findViewWithTag returns the view itself only while its tag still
								// equals imageUri; if the row now shows another user, it returns
								// null and the fade is skipped. Each URI fades in only on its
								// first completed load, which displayedImages records.
								if (null != loadedImage) {
									ImageView imageView = (ImageView) view
											.findViewWithTag(imageUri);
									boolean firstDisplay = !displayedImages
											.contains(imageUri);
									if (firstDisplay && imageView != null) {
										FadeInBitmapDisplayer.animate(
												imageView, 500);
										displayedImages.add(imageUri);
										// Redraws the whole grid after an image's first completed
										// load, so every recycled cell shows its current image.
										SimpleGridAdapter.this
												.notifyDataSetChanged();
									}
								}
							}

							@Override
							public void onLoadingFailed(String imageUri,
									View view, FailReason failReason) {
								// A failed load shows the class icon when the URI is exactly
								// "class" and the user icon otherwise.
								ImageView imageView = (ImageView) view;
								if (null != imageView) {
									if ("class".equals(imageUri)) {
										imageView
												.setImageResource(R.drawable.icon_class);
									} else {
										imageView
												.setImageResource(R.drawable.icon_user);
									}
								}
							}

							@Override
							public void onLoadingStarted(String imageUri,
									View view) {
							}
						});

			}
			return convertView;
		}
		/**
		 * 加载图片
		 */
		private class AnimateFirstDisplayListener extends
				SimpleImageLoadingListener {

			/**
			 * Each URI fades in only the first time this listener sees it load; failed or
			 * cancelled loads show icon05 instead.
			 */
			final List<String> displayedImages = Collections
					.synchronizedList(new LinkedList<String>());

			@Override
			public void onLoadingComplete(String imageUri, View view,
					Bitmap loadedImage) {
				if (loadedImage != null) {
					ImageView imageView = (ImageView) view;
					boolean firstDisplay = !displayedImages.contains(imageUri);
					if (firstDisplay) {
						FadeInBitmapDisplayer.animate(imageView, 500);
						displayedImages.add(imageUri);
					}
				}
			}

			@Override
			public void onLoadingFailed(String imageUri, View view,
					FailReason failReason) {
				ImageView imageView = (ImageView) view;
				imageView.setImageResource(R.drawable.icon05);
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				ImageView imageView = (ImageView) view;
				imageView.setImageResource(R.drawable.icon05);
			}

		}
	}

}
