/*
 * Lists the guardians of one child's family and lets the user add another. The Family arrives
 * serialized under "family_child", and its Guardians list feeds FamilyAdapter. The top-right
 * button launches AddFamilyActivity, and the returned UserCard is appended to that list, shown and
 * broadcast.
 */
package cn.dorrarel.xxt2.activity.contact;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.contact.adapter.FamilyAdapter;
import cn.dorrarel.xxt2.activity.contact.pcontact.AddFamilyActivity;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.websocket.pojos.Family;
import cn.dorrarel.xxt2.websocket.pojos.UserCard;

public class FamilyActivity extends BaseActivity {

	private ListView list;
	private FamilyAdapter adapter;
	private Family family;
	private Button bt_add;

	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentViewWithTop(R.layout.activity_family);
		family = (Family) getIntent().getSerializableExtra("family_child");
		setTopTitle(getString(R.string.and_family));
		list = (ListView) findViewById(R.id.list);
		adapter = new FamilyAdapter(this, family.Guardians, imageLoader,
				getOptions(), getCurrentIdentityId());
		list.setAdapter(adapter);
		bt_add = (Button) findViewById(R.id.top_bar_right_btn);
		bt_add.setText(R.string.add);
		bt_add.setVisibility(View.VISIBLE);
		bt_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				// The add screen gets only the family name and the child id, not the whole Family
				// object.
				bundle.putString("add_family_name", family.Name);
				bundle.putInt("family_child_id", family.Child);
				Intent intent = new Intent(FamilyActivity.this,
						AddFamilyActivity.class);
				intent.putExtras(bundle);
				startActivityForResult(intent, 0);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only one request is started here, so any OK result that carries data is taken as a new
		// guardian. The same result intent is then rebroadcast with the action
		// "action_add_family", so other receivers can update.
		if (resultCode == RESULT_OK && data != null) {
			UserCard uc = (UserCard) data.getSerializableExtra("family");
			family.Guardians.add(uc);
			adapter.notifyDataSetChanged();
			data.setAction("action_add_family");
			sendBroadcast(data);
		}
	}
}
