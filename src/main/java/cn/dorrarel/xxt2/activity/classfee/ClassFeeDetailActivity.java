/*
 * Shows one class's fee balance and its fee log. onCreate reads the ClassFeeInfo extra, shows the
 * name and the balance divided by 100 (1250 displays as 12.5), binds an adapter over feelogList,
 * and sends command 52. onHttpApolloResponse refills that same list with the returned log and
 * toggles the empty view. The adapter holds the same list object, so the list is cleared and
 * refilled rather than reassigned.
 */
package cn.dorrarel.xxt2.activity.classfee;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classfee.pojo.ClassFeeInfo;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;

import com.qt.Apollo.TClassFeeLog;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqClassFeeDetail;
import com.qt.Apollo.TRespClassFeeDetail;
import com.qt.Apollo.TRespPackage;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 班费明细（班级页点班费进来，extra "classfee" 是 ClassFeeInfo：班级 id、名字、余额）：
 * 显示余额，命令 52 取这个班的班费收支记录。
 */
public class ClassFeeDetailActivity extends BaseActivity {

	/**
	 * Page size for the request; only the first page, from offset 0, is ever asked for.
	 */
	private static final int PAGE_COUNT = 20;

	private ClassFeeInfo classFeeInfo;
	/**
	 * Final and shared with the adapter, so updates must change it in place.
	 */
	private final List<TClassFeeLog> feelogList = new ArrayList<TClassFeeLog>();
	private ClassFeeDetailAdapter adapter;
	private View emptyView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_class_fee_detail);
		setTopTitle("班费明细");
		classFeeInfo = (ClassFeeInfo) getIntent().getSerializableExtra("classfee");
		if (classFeeInfo == null) {
			// Falls back to an empty ClassFeeInfo, so the screen still opens and the request is
			// built from its default values.
			classFeeInfo = new ClassFeeInfo();
		}
		((TextView) findViewById(R.id.class_fee_detail_name)).setText(classFeeInfo.getCname());
		((TextView) findViewById(R.id.class_fee_detail_balance)).setText("余额: " + classFeeInfo.getdBalance() / 100d);
		emptyView = findViewById(R.id.class_fee_detail_empty);
		ListView listView = (ListView) findViewById(R.id.class_fee_detail_list);
		adapter = new ClassFeeDetailAdapter(this, feelogList, classFeeInfo);
		listView.setAdapter(adapter);
		doGetClassFeeDetail();
	}

	private void doGetClassFeeDetail() {
		showTopProgressBar();
		TReqClassFeeDetail req = new TReqClassFeeDetail(classFeeInfo.getCid(), 0, PAGE_COUNT, (short) 0, (short) 0);
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(52, req, UUID.randomUUID().hashCode(),
				createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://http.school-app.example:80/classaccount", httpPackage,
				this);
	}

	@Override
	public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		hideTopProgressBar();
		// The progress bar is hidden first; replies for any other command id change nothing else.
		if (52 != respPackage.getNCMDID()) {
			return;
		}
		// A nonzero result shows the server message and leaves the previous list on screen.
		if (respPackage.getIResult() != 0) {
			ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
			return;
		}
		TRespClassFeeDetail resp = JceUtils.fromJce(respPackage.getVecData(), TRespClassFeeDetail.class);
		// Clearing first means a null payload or a null log leaves an empty list, which shows the
		// empty view.
		feelogList.clear();
		if (resp != null && resp.getVLog() != null) {
			feelogList.addAll(resp.getVLog());
		}
		adapter.notifyDataSetChanged();
		emptyView.setVisibility(feelogList.isEmpty() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		hideTopProgressBar();
		// Timeouts only clear the progress bar and show the tip stored under this code; the list
		// is left as it was.
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		hideTopProgressBar();
		// Same handling as a timeout, with the tip stored under the network-unavailable code.
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
	}
}
