/*
 * Reads the class from the "TClass" extra and requests its photo wall page by page through the
 * Thrift HTTP proxy. Each response adds its photos to mPhotos. A full page requests the next one,
 * starting after the last photo id received. After every response the rows are rebuilt from all
 * the photos: photos are split by day, with at most three per row, into the list the adapter
 * shows. The empty view appears when there are no rows.
 */
package cn.dorrarel.xxt2.activity.classes;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classes.adapter.ClassPhotoWallAdapter;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.ThriftHttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.ThriftUtil;
import cn.dorrarel.xxt2.utils.DateUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;

import com.qt.Apollo.TClass;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import zeus.E_HTTP_COMMAND;
import zeus.PhotoProperty;
import zeus.ReqHttpPackage;
import zeus.ReqPhotoWallQuery;
import zeus.RespHttpPackage;
import zeus.RespPhotoWallQuery;

/**
 * 班级照片墙：ClassFragment 点照片墙进来（extras "TClass"、"isCommittee"），查这个班的照片墙，
 * 按天分组、每行三张显示；点照片看大图。
 */
public class ClassPhotoWallActivity extends BaseActivity {

	/** 照片墙的一张照片：照片、所在的天（同一天同一个 timeLevel）、是否被选中 */
	public static class CustomPhotoProperty {
		public PhotoProperty pP;
		/**
		 * Starts at 0 for the first day in the list and grows by one at each new day, so every
		 * photo from the same day shares a value.
		 */
		public int timeLevel;
		/**
		 * Starts false and is never set in this class.
		 */
		public boolean hasChoose;

		public CustomPhotoProperty(PhotoProperty pP, int timeLevel) {
			this.pP = pP;
			this.timeLevel = timeLevel;
		}
	}

	/**
	 * Sent as the page size, and also used to decide whether another page should be requested.
	 */
	private static final int PAGE_COUNT = 30;

	private TClass mClass;
	private boolean isCommittee;
	private ListView mListView;
	private View mEmptyView;
	private ClassPhotoWallAdapter mAdapter;
	/**
	 * mPhotos only grows while pages arrive, and mRows is rebuilt from it from scratch each time.
	 */
	private final List<PhotoProperty> mPhotos = new ArrayList<PhotoProperty>();
	/**
	 * This is the same list the adapter holds, so clearing it, refilling it and calling
	 * notifyDataSetChanged updates the screen.
	 */
	private final List<CustomPhotoProperty[]> mRows = new ArrayList<CustomPhotoProperty[]>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_class_photo_wall);
		mClass = (TClass) getIntent().getSerializableExtra("TClass");
		isCommittee = getIntent().getBooleanExtra("isCommittee", false);
		setTopTitle(mClass != null ? mClass.getName() + "的照片墙" : "照片墙");
		mListView = (ListView) findViewById(R.id.photo_wall_list);
		mEmptyView = findViewById(R.id.photo_wall_empty);
		mAdapter = new ClassPhotoWallAdapter(this, mRows);
		mListView.setAdapter(mAdapter);
		// The first request passes 0 as the last photo id; later requests pass the id of the last
		// photo received.
		doGetPhotoWall(0);
	}

	private void doGetPhotoWall(long lastPhotoid) {
		// Without a class no request is sent and no rows are built.
		if (mClass == null) {
			return;
		}
		showTopProgressBar();
		ReqPhotoWallQuery query = new ReqPhotoWallQuery(lastPhotoid, mClass.cid, PAGE_COUNT, 0);
		// Each request gets a fresh id from a random UUID's hash. The activity itself is passed as
		// the callback target.
		ReqHttpPackage reqHttpPackage = ThriftHttpApolloUtils.createHttpPackage(
				E_HTTP_COMMAND.ECMD_PHOTO_WALL_QUERY.getValue(), query, UUID.randomUUID().hashCode(),
				createTHttpPackageCommonParams());
		ThriftHttpApolloUtils.sendHttpApolloRequest(this,
				"http://zeusproxy.school-app.example:80/httpproxy", reqHttpPackage, this);
	}

	@Override
	public void onThriftHttpApolloResponse(RespHttpPackage respPackage, ReqHttpPackage httpPackage) {
		super.onThriftHttpApolloResponse(respPackage, httpPackage);
		// The progress bar is hidden for any response, before the command is checked.
		hideTopProgressBar();
		if (E_HTTP_COMMAND.ECMD_PHOTO_WALL_QUERY.getValue() != respPackage.getNCMDID()) {
			return;
		}
		// On a server error the message is shown and the rows are not rebuilt, while photos from
		// earlier pages stay in mPhotos.
		if (respPackage.getResult() != 0) {
			ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
			return;
		}
		RespPhotoWallQuery resp = ThriftUtil.ByteToObject(respPackage.getBuf(), RespPhotoWallQuery.class);
		if (resp != null && resp.getPhotos() != null) {
			mPhotos.addAll(resp.getPhotos());
			// 满一页说明可能还有更早的照片，接着取
			if (resp.getPhotos().size() >= PAGE_COUNT) {
				// doGetPhotoWall shows the progress bar again for the next page.
				doGetPhotoWall(resp.getPhotos().get(resp.getPhotos().size() - 1).getPhotoid());
			}
		}
		// Runs after every page, even when the body could not be decoded, so earlier pages appear
		// while later ones load.
		setRows();
	}

	/** 照片（新的在前）按天分组，每组每行最多三张。 */
	private void setRows() {
		mRows.clear();
		// Starting at -1 lets the first photo raise the level to 0.
		int timeLevel = -1;
		List<CustomPhotoProperty> row = new ArrayList<CustomPhotoProperty>();
		PhotoProperty last = null;
		for (PhotoProperty p : mPhotos) {
			// Each photo is compared only with the one before it, so photos from the same day must
			// be next to each other in mPhotos to share a group.
			boolean newDay = last == null || !DateUtil.areSameDay(p.createTime, last.createTime);
			// A row closes when the day changes or when it already holds three photos. Five photos
			// on day A and one on day B give rows [A1 A2 A3], [A4 A5] and [B1], with timeLevels 0,
			// 0 and 1.
			if (newDay || row.size() == 3) {
				if (!row.isEmpty()) {
					// toArray copies the row, so clearing row afterwards does not empty the stored
					// array.
					mRows.add(row.toArray(new CustomPhotoProperty[row.size()]));
					row.clear();
				}
				if (newDay) {
					timeLevel++;
				}
			}
			row.add(new CustomPhotoProperty(p, timeLevel));
			last = p;
		}
		// Adds the last partial row, which the loop never closes.
		if (!row.isEmpty()) {
			mRows.add(row.toArray(new CustomPhotoProperty[row.size()]));
		}
		mAdapter.notifyDataSetChanged();
		// The empty view shows only when no photo was received at all.
		mEmptyView.setVisibility(mRows.isEmpty() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onThriftHttpApolloTimeout(ReqHttpPackage httpPackage) {
		super.onThriftHttpApolloTimeout(httpPackage);
		// The timeout handler does not check which request timed out, and the tip text comes from
		// TipsUtils by code.
		hideTopProgressBar();
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
	}

	@Override
	public void onThriftHttpApolloNetUnavialable(ReqHttpPackage httpPackage) {
		super.onThriftHttpApolloNetUnavialable(httpPackage);
		hideTopProgressBar();
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
	}
}
