/*
 * Lets the user pick one class from a list fetched from the server, and returns the chosen TClass
 * with RESULT_OK. initView wires the views and must run before initData. initData restores a saved
 * text for the current identity, attaches the adapter and sends request 303. onHttpApolloResponse
 * merges the returned class groups into classList, and the adapter draws its rows from that list.
 * The text field's content, kept in currentItem, decides which rows show the haschild image, and
 * Enter or the send button saves that text and closes without a result.
 */
package cn.dorrarel.xxt2.activity.setting.classfeecard;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;

import com.qt.Apollo.TClass;
import com.qt.Apollo.TClassGroup;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TRespClassGroups;
import com.qt.Apollo.TRespPackage;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SelectFeeCardClassActivity extends BaseActivity implements AdapterView.OnItemClickListener,View.OnClickListener{
	
	private ListView mListView;
	/**
	 * Updated on every edit of notice_comment_et; getView marks a row when this ends with the
	 * row's class name.
	 */
	String currentItem = "";	// HomeWorkType or TClass
	String[] homeWorkTypes = { "家庭作业", "语文", "数学", "外语", "科学" , "地理", "历史" };
	HomeWorkTypeAdapter homeWorkTypeAdapter;
	/**
	 * Filled only by onHttpApolloResponse, one entry per cid, and read by position by both the
	 * adapter and onItemClick.
	 */
	List<TClass> classList = new ArrayList<TClass>();
	EditText notice_comment_et;
	Button send_comment_btn;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_select_class_for_fee);
		initView();
		initData();
	}
	
	private void initView() {
		showLeftTextButton();
		setLeftTextButton("取消");
		hideLeftIconButton();
		setTopTitle("选择班级");
		mListView = (ListView) findViewById(R.id.list);
		notice_comment_et = (EditText) findViewById(R.id.notice_comment_et);
		send_comment_btn = (Button) findViewById(R.id.send_comment_btn);
		send_comment_btn.setOnClickListener(this);
		mListView.setOnItemClickListener(this);
		findViewById(R.id.send_bottom_layout).setVisibility(View.GONE);
	}
	
	private void initData() {
		//检查之前设置的作业类型
		currentItem = mPreHelper.getString("notice_homework_type" + getCurrentIdentityId(), "");
		// With nothing saved, currentItem falls back to 家庭作业 but the field stays empty. A saved
		// value is written into the field before the watcher below is attached, so it does not
		// trigger afterTextChanged.
		if(TextUtils.isEmpty(currentItem)) {
			currentItem = "家庭作业";
		} else {
			notice_comment_et.setText(currentItem);
		}
		homeWorkTypeAdapter = new HomeWorkTypeAdapter();
		mListView.setAdapter(homeWorkTypeAdapter);
		notice_comment_et.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				currentItem = s.toString();
				// Redraws every row so the marks follow the typed text.
				homeWorkTypeAdapter.notifyDataSetChanged();
			}
		});
		// Sent after the adapter is set, so the response handler can notify it.
		doGetClassGroups();
	}
	
	@Override
	protected void onLeftTextButtonClick(Button v) {
		CommonUtils.hintKb(this, notice_comment_et);
		finish();
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Intent intent = new Intent();
		// arg2 indexes classList directly, matching the adapter's getItem.
		intent.putExtra("TClass", classList.get(arg2));
		setResult(RESULT_OK,intent);
		finish();
	}
	
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Key code and action are tested first, so finishSelect runs only on Enter key-down; if it
		// fails on empty input, the event falls through to the default handling.
		if(event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN && finishSelect()){
			return true;
		}
		else 
			return super.dispatchKeyEvent(event);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.send_comment_btn:
				finishSelect();
				break;
		}
	}
	
	/**
	 * Returns true after saving the text and finishing, and false with a toast when the field is
	 * empty. It sets no result, so the caller sees RESULT_CANCELED.
	 */
	boolean finishSelect(){
		boolean result = false;
		if(TextUtils.isEmpty(notice_comment_et.getText().toString())) {
			ToastUtil.showMessage(this, "请输入科目名称");
			result = false;
		} else {
			mPreHelper.setString("notice_homework_type" + getCurrentIdentityId(), notice_comment_et.getText().toString());
			CommonUtils.hintKb(this, notice_comment_et);
			finish();
			result = true;
		}
		return result;
	}
	
	private void doGetClassGroups() {
		// Command 303 with no body and a random int as request id; onHttpApolloResponse checks for
		// the same command.
		THttpPackage request = HttpApolloUtils.createHttpPackage(303, null, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://api.classhub.example:80/httpclass", request, this);
	}
	
	@Override
	public void onHttpApolloResponse(TRespPackage retPkg, THttpPackage reqPkg) {
		super.onHttpApolloResponse(retPkg, reqPkg);
		// Other commands or a nonzero result leave the list untouched.
		if(303 == retPkg.getNCMDID() && retPkg.getIResult() == 0) {
			TRespClassGroups respClassGroups = JceUtils.fromJce(retPkg.getVecData(), TRespClassGroups.class);
			if(respClassGroups != null && respClassGroups.getVClassGroups() != null) {
				for(TClassGroup classGroup : respClassGroups.getVClassGroups()) {
					for(TClass tClass : classGroup.getVClasses()){
						// Linear scan by cid: groups A {5, 7} and B {7, 9} give classList [5, 7,
						// 9]. classList is never cleared, so a later reply only adds new cids.
						boolean isContain = false;
						for(TClass _tclass : classList) {
							if(tClass.getCid() == _tclass.getCid()) {
								isContain = true;
								break;
							}
						}
						if(!isContain) {
							classList.add(tClass);
						}
					}
				}
				homeWorkTypeAdapter.notifyDataSetChanged();
			}
		}
	}
	
	@Override
	public void onHttpApolloTimeout(THttpPackage reqPkg) {
		super.onHttpApolloTimeout(reqPkg);
	}
	
	@Override
	public void onHttpApolloNetUnavialable(THttpPackage reqPkg) {
		super.onHttpApolloNetUnavialable(reqPkg);
	}
	
	class HomeWorkTypeAdapter extends BaseAdapter {
		
		@Override
		public int getCount() {
			return classList.size();
		}

		@Override
		public Object getItem(int position) {
			return classList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(SelectFeeCardClassActivity.this).inflate(R.layout.selreceiver_item, null);
				holder = new ViewHolder();
				holder.mNameTextView = (TextView) convertView.findViewById(R.id.name);
				holder.haschild = (ImageView) convertView.findViewById(R.id.haschild);
				holder.item_relative = (RelativeLayout) convertView.findViewById(R.id.item_relative);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.mNameTextView.setText(classList.get(position).getName());
			// Both branches are needed because rows are recycled. Example: currentItem 三年级一班 with
			// name 一班 shows the image; name 二班 hides it.
			if(currentItem.endsWith(classList.get(position).getName())) {
				holder.haschild.setVisibility(View.VISIBLE);
			} else {
				holder.haschild.setVisibility(View.GONE);
			}
			return convertView;
		}
		
		private class ViewHolder {
			public TextView mNameTextView;
			public ImageView haschild;
			public RelativeLayout item_relative;
		}
	}

}
