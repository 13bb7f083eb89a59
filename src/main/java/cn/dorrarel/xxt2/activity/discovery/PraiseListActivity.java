/*
 * Shows who liked a post or comment, loading pages through the _ECMD_ZONE_GET_LIKE_LIST request.
 * Pulling down sets flag 1 and asks from index 0. Pulling up sets flag 2 and passes the index of
 * the last loaded liker. The response handler reads flag again, so it must still match the request
 * in flight: flag 1 clears the list and refreshes the title with the server's count, while flag 2
 * appends.
 */
package cn.dorrarel.xxt2.activity.discovery;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.comm.UniversalImageLoadTool;
import cn.dorrarel.xxt2.activity.comm.photo.ViewHolder;
import cn.dorrarel.xxt2.emoji.view.EmojiTextView;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.DateUtil;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.qt.Apollo.EHTTP_COMMAND;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqGetLikeUsers;
import com.qt.Apollo.TRespGetLikeUsers;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TZoneLikerListUser;
import com.qt.Apollo.TZoneLikerObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 点赞的人列表：extras type（1 帖子 2 评论）、msgid、total（赞数，显示在标题）
 */
public class PraiseListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {

	private List<TZoneLikerListUser> mData = new ArrayList<TZoneLikerListUser>();
	private PullToRefreshListView mPullListView;
	private PraiseAdapter mAdapter;
	private Context mContext;
	private int type;
	private long msgId;
	private int total;
	/** 1 下拉（从头取），2 上拉（取 index 之后的） */
	private int flag = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.pulltorefre_listview_no_title_no_divider_activity);
		mContext = this;
		type = getIntent().getIntExtra("type", 1);
		msgId = getIntent().getLongExtra("msgid", 0L);
		total = getIntent().getIntExtra("total", 0);
		setTopTitle(getString(R.string.discovery_praise_list_title, total));
		findViewById(R.id.no_data).setVisibility(View.GONE);
		mPullListView = (PullToRefreshListView) findViewById(R.id.pulllistView);
		mPullListView.setOnRefreshListener(this);
		mAdapter = new PraiseAdapter();
		mPullListView.getRefreshableView().setAdapter(mAdapter);
		// Starts the first refresh automatically, so the first page loads without the user
		// pulling.
		mPullListView.startAutoPullDownRefresh();
	}

	private void loadingData(long index) {
		// type and msgId come from the launching intent; index 0 together with flag 1 means "start
		// from the top".
		TReqGetLikeUsers req = new TReqGetLikeUsers(getCurrentIdentityId(), type, msgId, index, flag);
		// A random int from a UUID's hash serves as the request sequence number.
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(EHTTP_COMMAND._ECMD_ZONE_GET_LIKE_LIST, req,
				UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(mContext, "http://http.zone.example:80/zone", httpPackage, this);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		flag = 1;
		loadingData(0);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// With nothing loaded yet, there is no last index to continue from, so a pull-up falls
		// back to a full first-page load.
		if (!StringUtil.listIsEmpty(mData)) {
			flag = 2;
			loadingData(mData.get(mData.size() - 1).getIndex());
		} else {
			flag = 1;
			loadingData(0);
		}
	}

	@Override
	public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		// The spinner is stopped before the command check, so it ends even for responses to other
		// commands.
		mPullListView.onRefreshComplete();
		if (respPackage.getNCMDID() == EHTTP_COMMAND._ECMD_ZONE_GET_LIKE_LIST) {
			if (respPackage.getIResult() == 0) {
				TRespGetLikeUsers resp = JceUtils.fromJce(respPackage.getVecData(), TRespGetLikeUsers.class);
				if (resp != null) {
					if (flag == 1) {
						mData.clear();
						// On a first-page load the title count follows the server's like count,
						// not the total passed in the extras.
						setTopTitle(getString(R.string.discovery_praise_list_title, resp.getLikeNum()));
					}
					if (!StringUtil.listIsEmpty(resp.getLikers())) {
						mData.addAll(resp.getLikers());
					}
				}
				// Runs even when decoding gives null, so the list redraws with whatever it already
				// held.
				mAdapter.notifyDataSetChanged();
			} else {
				ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
			}
		}
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		mPullListView.onRefreshComplete();
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		mPullListView.onRefreshComplete();
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
	}

	class PraiseAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mData.size();
		}

		@Override
		public Object getItem(int position) {
			return mData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are reused; only a first-time row is inflated.
			if (convertView == null) {
				convertView = View.inflate(mContext, R.layout.layout_praise_list_item, null);
			}
			EmojiTextView tvName = ViewHolder.getView(convertView, R.id.tv_name);
			TextView tvTime = ViewHolder.getView(convertView, R.id.tv_time);
			ImageView imgPhoto = ViewHolder.getView(convertView, R.id.img_photo);
			ImageView imgV = ViewHolder.getView(convertView, R.id.img_v);

			TZoneLikerObject liker = mData.get(position).getUserObj();
			if (liker != null) {
				UniversalImageLoadTool.disPlay(TopicUtils.convertPicPrefix(mContext, liker.getPhoto()), imgPhoto,
						R.drawable.icon_user, 360);
				// The badge shows only for authentication value 2; any other value hides it.
				imgV.setVisibility(liker.getAuthentication() == 2 ? View.VISIBLE : View.GONE);
				tvName.setText(liker.getName());
				// INVISIBLE rather than GONE keeps the time's space, so rows with and without a
				// time line up.
				if (liker.getSendTime() > 0) {
					tvTime.setVisibility(View.VISIBLE);
					tvTime.setText(DateUtil.GetDateStringMethodEx2(liker.getSendTime()));
				} else {
					tvTime.setVisibility(View.INVISIBLE);
				}
			}
			return convertView;
		}
	}
}
