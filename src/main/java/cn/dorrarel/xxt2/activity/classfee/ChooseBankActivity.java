/*
 * Lets the user pick one bank and returns it to the caller as a "choosebank" extra. The list
 * starts from the "banklist" extra. Only when that extra is missing or empty does the
 * pull-to-refresh view start a refresh, which sends command 727 and refills mData from the reply.
 * Every reply, network failure or timeout ends the refresh indicator, and each manual pull repeats
 * the request.
 */
package cn.dorrarel.xxt2.activity.classfee;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classfee.pojo.BankInfo;
import cn.dorrarel.xxt2.activity.comm.photo.ViewHolder;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.qt.Apollo.TBank;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TRespGetBankList;
import com.qt.Apollo.TRespPackage;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * @description 选择银行
 */
public class ChooseBankActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ListView>,
														AdapterView.OnItemClickListener{

	private PullToRefreshListView mPullListView;
	private BankAdapter mAdapter;
	private Context mContext;
	/**
	 * Backing list for BankAdapter. It may be the caller's list, which a 727 reply clears and
	 * refills in place.
	 */
	private List<BankInfo> mData;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_choice_bank);
		mContext = this;
		// initData runs before initViews so the adapter already sees the passed list when it is
		// attached.
		initData();
		initViews();
		// The automatic refresh fires only when no banks were passed in; a passed list is shown as
		// is until the user pulls.
		if(StringUtil.listIsEmpty(mData))
			mPullListView.startAutoPullDownRefresh();
		
	}

	
	private void initViews() {
		setTopTitle(R.string.withdraw_choose_bank);
		showLeftIconButton();
		getLeftIconButton().setText("");
		mPullListView = (PullToRefreshListView) findViewById(R.id.pulllistView);
		mPullListView.setOnRefreshListener(this);
        mPullListView.setOnItemClickListener(this);
		mAdapter = new BankAdapter();
        mPullListView.setAdapter(mAdapter);
		
	}
	
	private void initData() {
		if(getIntent().getParcelableArrayListExtra("banklist") != null)
			mData = getIntent().getParcelableArrayListExtra("banklist");
		else
			mData = new ArrayList<BankInfo>();
	}
	
	
	private void loadingData() {
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(
				727, null,
				UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(mContext,
				"http://api.host.example:80/omsproxy", httpPackage, this);
	}
	
	class BankAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return mData != null ? mData.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			// Returns null instead of throwing when the position is past the end of the list.
			return mData != null && mData.size() > position ? mData.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if(convertView == null){
				convertView = View.inflate(mContext, R.layout.layout_bank_list_item, null);
			}
			
			TextView tv = (TextView) ViewHolder.getView(convertView, R.id.tv);
			View line = ViewHolder.getView(convertView, R.id.line);
			if(mData != null){
				// The name is set only when both the entry and its name are present.
				if(mData.get(position) != null && !StringUtil.isNullOrEmpty(mData.get(position).getName())){
					tv.setText(mData.get(position).getName());
				}
				// Hides the divider below the last row and shows it on every other row, which
				// matters because row views are reused.
				if(position == mData.size() - 1){
					line.setVisibility(View.GONE);
				}else{
					line.setVisibility(View.VISIBLE);
				}
			}
			return convertView;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The clicked position is shifted down by one before indexing, so row position 1 picks
		// mData entry 0.
		if(mData != null && mData.size() > position - 1){
			BankInfo bankInfo = mData.get(position - 1);
			Intent intent = new Intent();
			intent.putExtra("choosebank", bankInfo);
			setResult(RESULT_OK, intent);
			finish();
		}
	}


	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		loadingData();
	}


	@Override
	public void onHttpApolloResponse(TRespPackage respPackage,
			THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		// Ends the refresh animation for every reply, whatever its command or result.
		mPullListView.onRefreshComplete();
		switch (respPackage.getNCMDID()) {
		case 727:
			if(respPackage.getIResult() == 0){
				TRespGetBankList resp = JceUtils.fromJce(respPackage.getVecData(), TRespGetBankList.class);
				if(resp != null){
					List<TBank> list = resp.getVBank();
					// An empty bank list keeps the current entries; otherwise the list is replaced
					// and the adapter redrawn.
					if(!StringUtil.listIsEmpty(list)){
						if(!StringUtil.listIsEmpty(mData))
							mData.clear();
						for(TBank t : list){
							BankInfo info = new BankInfo(t.getName(), t.getId(), t.getLogo());
							mData.add(info);
						}
						mAdapter.notifyDataSetChanged();
					}
				}
			}else{
				// A failed 727 reply keeps the current entries and only shows the server's
				// message.
				ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
			}
			break;
		default:
			break;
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
}
