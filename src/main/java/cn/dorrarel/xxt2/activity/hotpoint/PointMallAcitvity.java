/*
 * Shows the user's bean total and the list of bean tasks. Data comes from a short-lived cache or
 * from a socket request. onCreate reads the cached total "BEAN_SUM" and the time of the last fetch
 * under DATE_TAG. It requests fresh data when the total is 0 or the cache is over a minute old.
 * Otherwise it shows the cached total with the tasks stored by BeansBiz. onReceived applies a
 * successful BeansResult to the screen and refreshes both cache entries and the stored tasks.
 */
package cn.dorrarel.xxt2.activity.hotpoint;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.hotpoint.pojos.BeansResult;
import cn.dorrarel.xxt2.activity.hotpoint.pojos.GetBeans;
import cn.dorrarel.xxt2.biz.BeansBiz;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.ToastUtil;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

import java.util.Date;
import java.util.List;

public class PointMallAcitvity extends BaseActivity {

	TextView mPoint;

	ImageView mPnoto;

	ListView mList;

	PointMallAdapter mAdapter;

	BeansBiz biz;

	/**
	 * Holds the preference key for the time of the last successful fetch, in milliseconds.
	 */
	private final String DATE_TAG = "BEAN_DATE_TAG";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_point);
		biz = new BeansBiz(PointMallAcitvity.this);
		init();
		int sum = mPreHelper.getInt("BEAN_SUM", 0);
		// A cached total of 0 counts as no cache, so a real zero balance is refetched on every
		// visit.
		if (sum == 0) {
			getBeansRequest();
		} else {
			long time = mPreHelper.getLong(DATE_TAG, 0l);
			long time2 = new Date().getTime();
			// If the last fetch was 45000 ms ago, the cache is used; at 90000 ms, or with no
			// stored time (0), a request is sent.
			if (time2 - time > (60 * 1000)) {
				getBeansRequest();
			} else {
				mPoint.setText(sum + "");
				List<?> beans = biz.getBeansTasks(getCurrentIdentityId());
				if (beans != null) {
					mAdapter = new PointMallAdapter(PointMallAcitvity.this, beans);
					mList.setAdapter(mAdapter);
				} else {
					// Nothing is shown in the list when BeansBiz has no stored tasks for this
					// identity.
					ToastUtil.showMessage(PointMallAcitvity.this, "暂时无法获取青豆数据.");
				}
			}
		}
	}

	private void init() {
		setTopTitle(R.string.my_bean);
		mPnoto = (ImageView) findViewById(R.id.bean_photo);
		mPoint = (TextView) findViewById(R.id.bean_count);
		mList = (ListView) findViewById(R.id.point_list);
		setUserPhoto(this, mPnoto);
	}

	private void getBeansRequest() {
		GetBeans param = new GetBeans();
		param.Command = 11025;
		param.Type = 1;
		// Each request gets a fresh UUID as its Number.
		param.Number = StringUtil.getUUID();
		param.Rule = 1;
		mConnect.setDialogText(R.string.request_loading);
		// Passing this activity routes the reply to onReceived or onTimeOut.
		mConnect.writeText(param, PointMallAcitvity.this);
	}

	@Override
	public void onReceived(IResult response) {
		if (response instanceof BeansResult) {
			BeansResult result = (BeansResult) response;
			// Replies with a nonzero Result change nothing, not even the timestamp.
			if (result.Result == 0) {
				mPoint.setText(result.Bean);
				// A null Bean is stored as 0, which makes the next visit request again.
				mPreHelper.setInt("BEAN_SUM", Integer.parseInt(result.Bean == null ? "0" : result.Bean));
				if (result.Rules != null) {
					mAdapter = new PointMallAdapter(PointMallAcitvity.this, result.Rules);
					mList.setAdapter(mAdapter);
					biz.saveBeanTask(result.Rules, getCurrentIdentityId());
				}
				// The timestamp is written only after a successful reply.
				mPreHelper.setLong(DATE_TAG, (new Date()).getTime());
			}
		}
	}

	@Override
	public void onTimeOut(Request received) {
		super.onTimeOut(received);
	}
}
