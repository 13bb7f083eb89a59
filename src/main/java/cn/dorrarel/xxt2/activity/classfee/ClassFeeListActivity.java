/*
 * Lists every class the user belongs to with its fee balance, and opens ClassFeeManagerActivity
 * for the tapped one. onCreate binds an inner adapter over mClasses and sends command 303. The
 * reply is flattened from groups of classes into mClasses, while mGroups gets the owning group at
 * the same index, so one position indexes both lists. A tap reads the class, works out committee
 * membership and the group's child id, and passes them on as extras.
 */
package cn.dorrarel.xxt2.activity.classfee;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;

import com.qt.Apollo.TClass;
import com.qt.Apollo.TClassGroup;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TQueryCommitteeMembers;
import com.qt.Apollo.TRespClassGroups;
import com.qt.Apollo.TRespPackage;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 班费：列出我所在各班级的班费余额，点击进入该班的班费管理。
 */
public class ClassFeeListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private ListView mListView;

	private View mEmptyView;

	/** 班级及其所属的分组(分组带孩子id) */
	private List<TClass> mClasses = new ArrayList<TClass>();
	/**
	 * Parallel to mClasses: entry i is the group that held class i, so a group with three classes
	 * appears three times.
	 */
	private List<TClassGroup> mGroups = new ArrayList<TClassGroup>();

	private ClassFeeListAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_class_fee_list);
		setTopTitle("班费");
		mListView = (ListView) findViewById(R.id.class_fee_list);
		mEmptyView = findViewById(R.id.class_fee_list_empty);
		mAdapter = new ClassFeeListAdapter();
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);
		doGetClassGroups();
	}

	private void doGetClassGroups() {
		// Command 303 is sent with no request body.
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(303, null, UUID.randomUUID().hashCode(),
				createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://http.school-app.example:80/httpclass", httpPackage, this);
	}

	@Override
	public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		// Only a successful 303 reply changes the list; error results and other commands leave it
		// untouched and show no message.
		if (respPackage.getIResult() == 0 && 303 == respPackage.getNCMDID()) {
			TRespClassGroups respClassGroups = JceUtils.fromJce(respPackage.getVecData(), TRespClassGroups.class);
			// Both lists are cleared together and filled in the same loop, so their indexes stay
			// matched.
			mClasses.clear();
			mGroups.clear();
			if (respClassGroups != null && respClassGroups.getVClassGroups() != null) {
				for (TClassGroup group : respClassGroups.getVClassGroups()) {
					if (group.getVClasses() != null) {
						for (TClass tClass : group.getVClasses()) {
							mClasses.add(tClass);
							mGroups.add(group);
						}
					}
				}
			}
			mAdapter.notifyDataSetChanged();
			// The empty view shows when no group carried any class, including when the payload is
			// null.
			mEmptyView.setVisibility(mClasses.isEmpty() ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * 与班级页的"班费"入口相同：带上班级、是否家委会成员及孩子id
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position maps straight into mClasses because no header rows are added to this ListView.
		TClass tClass = mClasses.get(position);
		boolean isCommittee = false;
		if (tClass.getCommitteeMembers() != null) {
			for (TQueryCommitteeMembers t : tClass.getCommitteeMembers()) {
				// Membership needs both the current identity among the committee member uids and
				// the class authority equal to 3. The uid is turned into text to compare with
				// getCurrentIdentityId.
				if (String.valueOf(t.getUid()).equals(getCurrentIdentityId()) && tClass.authority == 3) {
					isCommittee = true;
					break;
				}
			}
		}
		String childId = mGroups.get(position).getChildId();
		Intent intent = new Intent(this, ClassFeeManagerActivity.class);
		intent.putExtra("isCommittee", isCommittee);
		intent.putExtra("class", tClass);
		// A missing child id is sent as an empty string, so the next screen never reads null.
		intent.putExtra("childId", childId == null ? "" : childId);
		startActivity(intent);
	}

	private class ClassFeeListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mClasses.size();
		}

		@Override
		public Object getItem(int position) {
			return mClasses.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// A new row is inflated only when no recycled one is passed in.
				convertView = LayoutInflater.from(ClassFeeListActivity.this).inflate(R.layout.item_class_fee_list,
						null);
			}
			// Class fee is in cents, so 2050 displays as 20.5.
			TClass tClass = mClasses.get(position);
			((TextView) convertView.findViewById(R.id.class_fee_item_name)).setText(tClass.getName());
			// 班费以分为单位
			((TextView) convertView.findViewById(R.id.class_fee_item_balance)).setText("余额: "
					+ (tClass.getClassFee() / 100d));
			return convertView;
		}
	}
}
