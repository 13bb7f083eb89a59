/*
 * Shows a ranking of red-package entries for one class. onCreate sets up the screen, initUI binds
 * a RedPackageTopAdapter to the ListView, and initData sends one request with command id 1351 for
 * the class id taken from the intent. The reply arrives through the overridden BaseActivity
 * callbacks: onHttpApolloResponse decodes the payload and hands its vTops list to the adapter,
 * while the timeout and no-network callbacks show a tip instead. Each callback dismisses
 * progressDialog when it is set and reacts only to command id 1351.
 */
package cn.dorrarel.xxt2.activity.notify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqNoticeRedPackageClassTop;
import com.qt.Apollo.TRespNoticeRedPackageClassTop;
import com.qt.Apollo.TRespPackage;

import java.util.UUID;

public class RedPackageTopActivity extends BaseActivity{
	private ListView listView;
	private RedPackageTopAdapter redPackageTopAdapter;
	private boolean isLoadMore;
	private boolean isLast;
	private TextView footView;
	private WaitingDialog progressDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initUI runs, because its findViewById calls look up views
		// in this layout.
		setContentViewWithTop(R.layout.activity_red_package_top);
	
		initUI();
		initData();
	}
	private void initUI() {
		hideLeftIconButton();
		showLeftTextButton();
		setLeftTextButton("关闭");
		this.listView = (ListView) findViewById(R.id.listView);
		// The adapter starts with no rows, since getCount stays 0 until setDatas is called, and it
		// receives the logged-in user id from mPreHelper.
		redPackageTopAdapter = new RedPackageTopAdapter(this, null, imageLoader, getOptions(),
				mPreHelper.getId());
		this.footView = (TextView)LayoutInflater.from(this).inflate(R.layout.auto_refresh_footer, null);
		footView.setText("");
		listView.setAdapter(redPackageTopAdapter);		
	}
	private void initData(){
		setTopTitle("排行榜");
		// A missing "cid" extra becomes an empty string, so the request is still built and sent
		// instead of carrying null.
		String cid = getIntent().getStringExtra("cid")==null?"":getIntent().getStringExtra("cid");
		doTReqNoticeRedPackageClassTop(cid);
	}
	
	
	private void doTReqNoticeRedPackageClassTop(String cid){
		TReqNoticeRedPackageClassTop reqNoticeRedPackageClassTop = new TReqNoticeRedPackageClassTop(mPreHelper.getId(), cid);
		// The request id is the hash of a random UUID, and this activity is passed as the callback
		// that receives the response, timeout or no-network event.
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(1351, reqNoticeRedPackageClassTop, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(RedPackageTopActivity.this, "http://apollo.example:80/receive", httpPackage, this);
	}
	
	@Override
	public void onHttpApolloResponse(TRespPackage resPack, THttpPackage reqPack) {
		super.onHttpApolloResponse(resPack, reqPack);
		if(progressDialog != null)
			progressDialog.dismiss();
		if(resPack.getIResult() == 0 && 1351 == resPack.getNCMDID()){
			TRespNoticeRedPackageClassTop respNoticeRedPackageClassTop  = JceUtils.fromJce(resPack.getVecData(), TRespNoticeRedPackageClassTop.class);
			
			if(respNoticeRedPackageClassTop == null || respNoticeRedPackageClassTop.vTops ==  null)
				return;

				this.redPackageTopAdapter.setDatas(respNoticeRedPackageClassTop.vTops);	
				// A non-null but empty ranking makes the container view visible. A null reply
				// returns above without touching the adapter.
				if(respNoticeRedPackageClassTop.vTops.size()==0){
					findViewById(R.id.container).setVisibility(View.VISIBLE);
				}
		}
	}
	@Override
	public void onHttpApolloTimeout(THttpPackage reqPack) {
		super.onHttpApolloTimeout(reqPack);
		if(progressDialog != null)
			progressDialog.dismiss();
		if(1351 == reqPack.getNCMDID()){
			ToastUtil.showMessage(this,TipsUtils.getTips(RedPackageTopActivity.this, "1000102"));
		}
	}
    @Override
    public void onHttpApolloNetUnavialable(THttpPackage reqPack) {
    	super.onHttpApolloNetUnavialable(reqPack);
    	if(progressDialog != null)
    		progressDialog.dismiss();
    	if(1351 == reqPack.getNCMDID()){
    		ToastUtil.showMessage(this,TipsUtils.getTips(RedPackageTopActivity.this, "1000101"));
    	}
    }
}
