/*
 * Lets the user choose a notice title: the single school-notice entry, one of the preset homework
 * subjects, or free text typed into an edit box. The choice is written to per-identity preferences
 * and the screen finishes. notice_send_type is set to 2 for a school notice, or to 1 together with
 * notice_homework_type for a subject. initData restores the earlier choice into currentItem, which
 * the adapter uses to mark the matching row. The text watcher keeps currentItem in step with what
 * is typed.
 */
package cn.dorrarel.xxt2.activity.notify;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.utils.ToastUtil;

public class SelectHomeworkTypeActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        android.view.View.OnClickListener, ExpandableListView.OnChildClickListener{
    
    private ExpandableListView mListView;
    
    HomeWorkTypeAdapter homeWorkTypeAdapter;
    
    EditText notice_comment_et;
    
    Button send_comment_btn;
    
    /**
     * Compared against each row's name to decide which rows show the check mark; "" when nothing
     * is chosen.
     */
    String currentItem = "";
    
    /**
     * Child rows of group 1; a child position indexes this array directly.
     */
    String[] homeWorkTypes = {"家庭作业","语文","数学","外语","科学","地理","历史"};
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTop(R.layout.activity_select_homework_type);
        initView();
        initData();
    }
    
    private void initView() {
        showLeftTextButton();
        setLeftTextButton("取消");
        hideLeftIconButton();
        setTopTitle("选择标题");
        mListView = (ExpandableListView)findViewById(R.id.list);
        notice_comment_et = (EditText)findViewById(R.id.notice_comment_et);
        send_comment_btn = (Button)findViewById(R.id.send_comment_btn);
        send_comment_btn.setOnClickListener(this);
        mListView.setOnChildClickListener(this);
    }
    
    private void initData() {
        // -1 when no type has been saved for this identity.
        int notiType = mPreHelper.getInt("notice_send_type" + getCurrentIdentityId(), -1);
        if(1 == notiType){
            currentItem = mPreHelper.getString("notice_homework_type" + getCurrentIdentityId(), "");
        }
        homeWorkTypeAdapter = new HomeWorkTypeAdapter();
        mListView.setAdapter(homeWorkTypeAdapter);
        
        // Each edit makes the typed text the current item and enables the send button only when
        // the text is non-empty.
        notice_comment_et.addTextChangedListener(new TextWatcher() {
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                currentItem = s.toString();
                // The row refresh is skipped when the text equals the school-notice label.
                if(!currentItem.equals("学校通知")){
                    homeWorkTypeAdapter.notifyDataSetChanged();
                }
                if (s.toString().length() > 0) {
                    send_comment_btn.setEnabled(true);
                } else {
                    send_comment_btn.setEnabled(false);
                }
            }
        });
        
        // Done after the watcher is attached, so the setText below fires it, which sets the same
        // currentItem and enables the send button.
        if(1 == notiType){
            currentItem = mPreHelper.getString("notice_homework_type" + getCurrentIdentityId(), "");
        } else if(2 == notiType){
            currentItem = "学校通知";
        }
        
        // The edit box is prefilled only for a saved subject; a school-notice choice is marked in
        // the list alone.
        if(TextUtils.isEmpty(currentItem)){
            currentItem = "";
        } else if(1 == notiType){
            notice_comment_et.setText(currentItem);
        }
        
        // Expands both groups, which is every group getGroupCount reports.
        for (int i = 0; i < 2; i++) {
            mListView.expandGroup(i);
        }
        
    }
    
    @Override
    protected void onLeftTextButtonClick(Button v) {
        CommonUtils.hintKb(this, notice_comment_et);
        finish();
    }
    
    /**
     * Saves the subject at the tapped position, hides the keyboard and closes.
     */
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        mPreHelper.setString("notice_homework_type" + getCurrentIdentityId(), homeWorkTypes[arg2]);
        CommonUtils.hintKb(this, notice_comment_et);
        finish();
    }
    
    class HomeWorkTypeAdapter extends BaseExpandableListAdapter {
        
        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Group 0 holds only the school-notice entry; group 1 holds the subjects.
            return groupPosition == 0 ? "学校通知" : homeWorkTypes[childPosition];
        }

        @Override
        public long getChildId(int arg0, int arg1) {
            return arg1;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                ViewGroup parent) {
            
            ViewHolder viewHolder = null;// 当前条目的ViewHolder
            
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(SelectHomeworkTypeActivity.this).inflate(R.layout.selreceiver_item,
                        null);
                viewHolder.mNameTextView = (TextView)convertView.findViewById(R.id.name);
                viewHolder.haschild = (ImageView)convertView.findViewById(R.id.haschild);
                viewHolder.item_relative = (RelativeLayout)convertView.findViewById(R.id.item_relative);
                convertView.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder)convertView.getTag();
            }
            
            // Uses the subject name by default and replaces it for group 0, whose only child is
            // the school notice.
            String name = homeWorkTypes[childPosition];
            if(groupPosition == 0){
                name = "学校通知";
            }
            viewHolder.mNameTextView.setText(name);
            // Matches by suffix: currentItem "数学" marks the 数学 row, and typed text ending in 数学
            // marks it as well.
            if(currentItem.endsWith(name)){
                viewHolder.haschild.setVisibility(View.VISIBLE);
            } else {
                viewHolder.haschild.setVisibility(View.GONE);
            }
            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return groupPosition == 0 ? 1 : homeWorkTypes.length;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groupPosition == 0 ? "学校通知" : "家庭作业";
        }

        @Override
        public int getGroupCount() {
            return 2;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // A new header view is inflated on each call, with its top separator line hidden.
            LinearLayout layout = (LinearLayout)LayoutInflater.from(SelectHomeworkTypeActivity.this).inflate(
                    R.layout.contacts_group, null);
            TextView resultTextView = (TextView)layout.findViewById(R.id.title);
            
            layout.findViewById(R.id.group_top_line).setVisibility(View.GONE);
            
            resultTextView.setVisibility(View.VISIBLE);
            String name = groupPosition == 0 ? "学校通知" : "家庭作业";
            resultTextView.setText(name);
            
            return layout;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int arg0, int arg1) {
            return true;
        }

        private class ViewHolder {
            public TextView mNameTextView;
            
            public RelativeLayout item_relative;
            
            public ImageView haschild;
            
        }
        
    }
    
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        String id2 = getCurrentIdentityId();
        if(groupPosition == 0){
            mPreHelper.setInt("notice_send_type" + id2, 2);
        } else {
            mPreHelper.setInt("notice_send_type" + id2, 1);
            mPreHelper.setString("notice_homework_type" + id2, homeWorkTypes[childPosition]);
        }
        finish();
        return false;
    }
    
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter only consumes the key when finishSelect saved the text; with an empty box the
        // event goes on to normal handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN 
                && finishSelect()) {
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_comment_btn:
                finishSelect();
                break;
        }
    }
    
    /**
     * Saves typed text as a subject (type 1) and closes, returning true. Empty text shows a prompt
     * and returns false, so callers know nothing was saved.
     */
    boolean finishSelect() {
        if (TextUtils.isEmpty(notice_comment_et.getText().toString())) {
            ToastUtil.showMessage(this, "请输入科目名称");
            return false;
        }
        String id2 = getCurrentIdentityId();
        mPreHelper.setInt("notice_send_type" + id2, 1);
        mPreHelper.setString("notice_homework_type" + id2, notice_comment_et.getText().toString());
        CommonUtils.hintKb(this, notice_comment_et);
        finish();
        return true;
    }

}
