/*
 * Shows a fixed list in the teacher adapter. It builds a Family locally, gives it two UserCard
 * guardians, and passes family.Guardians to ClassTeacherListAdapter with no delete listener. The
 * back icon is hidden, so the right "完成" button, which calls finish(), is the exit.
 */
package cn.dorrarel.xxt2.activity.contact.pcontact;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.contact.adapter.ClassTeacherListAdapter;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.websocket.pojos.Family;
import cn.dorrarel.xxt2.websocket.pojos.UserCard;

import java.util.ArrayList;
import java.util.List;

/**
 * 班老师行政管理 界面
 * 
 * 
 */
public class ClassTeacherListEditActivity extends BaseActivity {

	private ListView list;
	private ClassTeacherListAdapter adapter;
	private Family family;
	private Button bt_add;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_family);
		setTopTitle("老师");
		family = (Family) getIntent().getSerializableExtra("family_child");
		// The list is filled from this newly built Family, whose Guardians are set just below.
		family = new Family();
		family.Name="a11";
		
		
		List<UserCard> gs = new ArrayList<UserCard>();
		UserCard uc = new UserCard();
		uc.Name = "aa";
		uc.Identity = "aa";
		uc.Remark = "aAnda";
		gs.add(uc);
		
		uc = new UserCard();
		uc.Name = "aa";
		uc.Identity = "aa";
		uc.Remark = "aAnda";
		gs.add(uc);
		
		family.Guardians = gs;
		
		hideLeftIconButton();
		list = (ListView) findViewById(R.id.list);
		// Passing null as the last argument supplies no delete handler, unlike the class teacher
		// list screen.
		adapter = new ClassTeacherListAdapter(this,family.Guardians,imageLoader,getOptions(), getCurrentIdentityId(),false,null);
		list.setAdapter(adapter);
		bt_add = (Button) findViewById(R.id.top_bar_right_btn);
		bt_add.setText("完成");
		bt_add.setVisibility(View.VISIBLE);
		bt_add.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				finish();
			}
		});
	}	
}
