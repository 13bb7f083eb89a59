/*
 * Loads the device's phone contacts in a background task, groups them by the first character of
 * each contact's pinyin name, and shows them in an expandable list that the search box filters by
 * name or number. Tapping a contact sends a class search request keyed by that contact's phone
 * number. The reply opens JoinClassActivity when exactly one class comes back and
 * SelectClassActivity when several do, and both carry the caller's flag_id and flag_tag values
 * onward. UI updates go through a Handler whose message code picks the action. groupListData and
 * childListDataUser hold the full grouped data; groupName and childList hold the latest filtered
 * view, and each pair must stay index-aligned with the adapter.
 */
package cn.dorrarel.xxt2.activity.classes;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classes.adapter.SearchByClassAdviserAdapter;
import cn.dorrarel.xxt2.activity.classes.pojo.ClassCardInfo;
import cn.dorrarel.xxt2.activity.classes.pojo.ContactsInfo;
import cn.dorrarel.xxt2.activity.contact.pcontact.ContactApi;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.LogUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.PullToRefreshView;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.TClassCardInfo;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqSearchClass;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TRespSearchClass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

public class SearchByClassAdviserActivity extends BaseActivity implements
		ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener,
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

	private ExpandableListView mListView;
	private  SearchByClassAdviserAdapter   mAdapter;
	private int sectionid;
	private Button cancel,del_btn;
	private String Name;
	private EditText sl_searchName;
	/**
	 * Group keys built by getChildDataUser: entry i is the first pinyin character shared by every
	 * contact in childListDataUser.get(i). The list is only appended to.
	 */
	private ArrayList<String> groupListData=new ArrayList<String>();
	/**
	 * Result of the latest filterData call. onChildClick reads childList while the search box has
	 * text, so positions match what the adapter is showing.
	 */
	ArrayList<String> groupName;
	ArrayList<List<ContactsInfo>> childList;
	private ArrayList<List<ContactsInfo>> childListDataUser;
	PullToRefreshView  mPullRefreshScrollView;
	TextView empty_tv;
	 String key="";
	 int type=0;
	 int from=0;
	/**
	 * Expands every group index from 0 to list.size()-1 so that all contacts are visible. It stops
	 * when there is no list view, and it swallows IndexOutOfBoundsException for indices the list
	 * view rejects.
	 */
	private void ExpandLists(ArrayList<String> list){
		if(list!=null){
			for(int i=0;i<list.size();i++){
			    try {
                    if(mListView!=null){
			    	mListView.expandGroup(i);
			    	  }else{
			    		  return;
			    	  }
                } catch (IndexOutOfBoundsException e) {
                }
			}
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_share_class_by_sms);
		// Both sectionid and from come from the same "flag_id" extra, with different defaults: a
		// missing extra gives sectionid -1 and from 0.
		sectionid=getIntent().getIntExtra("flag_id", -1);
		Name=getIntent().getStringExtra("flag_name");
		initView();
		hideRightTextButton();
		mPullRefreshScrollView = (PullToRefreshView)findViewById(R.id.teach_fragment_refresh);
		mPullRefreshScrollView.setOnHeaderRefreshListener(this);
		mPullRefreshScrollView.setOnFooterRefreshListener(this);
		mPullRefreshScrollView.setEnableFooterView(false);
		mPullRefreshScrollView.setEnableHeaderView(false);
		type = getIntent().getIntExtra("flag_tag", 0);
		from = getIntent().getIntExtra("flag_id", 0);
		 managerCommon.pushActivity(this);
		// initView must run first, because the task's result reaches mListView through handler
		// message 4.
		new SetDataTask(this).execute();
	}

	   
	private void initView() {

		setTopTitle("查找班主任");

		cancel = (Button) findViewById(R.id.top_bar_left_btn);
		cancel.setVisibility(View.VISIBLE);
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CommonUtils.hideInputMethod(SearchByClassAdviserActivity.this);
				finish();
			}
		});

		
		mListView = (ExpandableListView) findViewById(R.id.colleague_list);
		mListView.setOnChildClickListener(this);
		mListView.setOnGroupClickListener(this);
		sl_searchName = (EditText) findViewById(R.id.sl_searchName);
		
		sl_searchName.addTextChangedListener(new TextWatcher() {
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                 // The text is trimmed, so input of only spaces counts as empty and restores the
                 // full list.
                 String name=sl_searchName.getText().toString().trim();
                    if(name.length()==0){
                            // del_btn is assigned later in initView, but this callback only fires
                            // on a later text change, after initView has finished.
                            del_btn.setVisibility(View.GONE);
                    }else{
                            del_btn.setVisibility(View.VISIBLE);
                    }
                    filterData(name);
            
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
               
            }
            @Override
            public void afterTextChanged(Editable s) {
              
            }
    });
	
		del_btn = (Button) findViewById(R.id.del_btn);
		del_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
					// Clearing the text fires onTextChanged, which hides this button and restores
					// the full list through filterData("").
					sl_searchName.setText("");
			}
		});
		initViewSearch(sl_searchName);
		empty_tv = (TextView)findViewById(R.id.empty_tv);
		// The empty placeholder starts visible with a loading message. Message 4 later hides it or
		// switches it to the no-data state.
		findViewById(R.id.no_data).setVisibility(View.VISIBLE);
		ImageView imageView=(ImageView)findViewById(R.id.empty_iv);
		imageView.setBackgroundResource(R.drawable.class_icon006);
		imageView.setVisibility(View.GONE);
		empty_tv.setText("正在读取联系人...");
	}

	/**
	 * Does nothing until the contacts have loaded (childListDataUser is null before then). An
	 * empty filter aliases the full lists rather than copying them. Otherwise, each group keeps
	 * the contacts whose upper-cased name or phone contains the upper-cased, trimmed filter, and
	 * groups with no match are dropped. Example: for groups [A, B, C] where only C matches,
	 * groupName becomes [C] and filtered position 0 maps to C.
	 */
	private  void filterData(String filterStr){
		    groupName=new  ArrayList<String>();
		    childList=new ArrayList<List<ContactsInfo>>();
	        if(childListDataUser!=null){
	    	 if(TextUtils.isEmpty(filterStr)){
	    		 groupName= groupListData;
	    		 childList = childListDataUser;
	         }else{
	                 childList.clear();
	                 groupName.clear();
	                 for(int i=0;i<childListDataUser.size();i++){
	                	 ArrayList<ContactsInfo> childListdata=new ArrayList<ContactsInfo>();
	                	 for (ContactsInfo sortModel : childListDataUser.get(i)) {
	                		 String name=sortModel.getName().toUpperCase();
	                		 String phone = sortModel.getPhone().toUpperCase();
	                		  if(name.contains(filterStr.toString().trim().toUpperCase())){
	                			  childListdata.add(sortModel);
	                		   }else if(phone.contains(filterStr.toString().trim().toUpperCase())){
	                			   childListdata.add(sortModel);
	                		   }
	                		}
	                	   if(childListdata!=null&&childListdata.size()>0){
	                		   try {
	                			   // Re-sorts the matches by pinyin. A NullPointerException from a
	                			   // missing pinyin is swallowed, and the list keeps whatever
	                			   // order results.
	                			   Comparator<ContactsInfo> comparator = new ContactsInfoComparator();
		                		   Collections.sort(childListdata, comparator);
	                		   } catch (NullPointerException ex) {
							   }
		                	     groupName.add(groupListData.get(i));
		                		childList.add(childListdata);
	                	   }
	                	
	                   }
	         }
	         // Sent even when nothing matched, so the adapter is cleared before the list is hidden
	         // below.
	         handler.sendEmptyMessage(2);
	         if (childList.size() <=0) {
	        	   mListView.setVisibility(View.GONE);
			 }else{
				 mListView.setVisibility(View.VISIBLE);
				 mPullRefreshScrollView.setVisibility(View.VISIBLE);
			 }
	    }
	        
	    }
   
    /**
     * Created during activity construction, so messages are handled on the main thread. Code 1
     * ends a header refresh, 2 shows the filtered view, 3 shows the full data and creates the
     * adapter if needed, and 4 handles the first load result.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
        	
            switch (msg.what) {	
               case 1:
            	   hideTopProgressBar();
            	   mPullRefreshScrollView.onHeaderRefreshComplete();
                   break;

               case 2:
            	   if(mListView!=null){
            		   mAdapter.setGroupData(groupName);
            		   mAdapter.setChildData(childList);
            		   mAdapter.notifyDataSetChanged();
            		   ExpandLists(groupName); 
            	   }
               	break;
               case 3:
            	   LogUtil.debug("dev", "发送在这里");
            	   if(mAdapter!=null){
            		   mAdapter.setGroupData(groupListData);
            		   mAdapter.setChildData(childListDataUser);
            		   mAdapter.notifyDataSetChanged();
            		   ExpandLists(groupListData); 
            		   LogUtil.debug("dev", "发送在这里1");
            	   }else{
            		   mAdapter=new SearchByClassAdviserAdapter(SearchByClassAdviserActivity.this , groupListData, childListDataUser, SearchByClassAdviserActivity.this.imageLoader,SearchByClassAdviserActivity.this.getOptions());
                		mListView.setAdapter(mAdapter);
                		ExpandLists(groupListData); 
                		LogUtil.debug("dev", "发送在这里3");
            	   }
               	break;
               case 4:
            	   hideTopProgressBar();
            	   // When contacts exist, the adapter built in the background task is attached and
            	   // every group is expanded. Otherwise the empty icon and the no-data text are
            	   // shown.
            	   if(childListDataUser!=null&&childListDataUser.size()>0){
            		   mPullRefreshScrollView.setVisibility(View.VISIBLE);
   					   findViewById(R.id.no_data).setVisibility(View.GONE);
   					  if(mAdapter!=null&&mListView!=null){
   						mListView.setAdapter(mAdapter);
   						ExpandLists(groupListData);
   					}
   				}else{
   					    findViewById(R.id.root_view).setBackgroundColor(getResources().getColor(R.color.white));
   						findViewById(R.id.empty_iv).setVisibility(View.VISIBLE);
   						empty_tv.setText("没有读取到联系人数据");
   					
   				}
               	break;
            }
        }
    };
	/**
	 * Reads the list that matches what the adapter displays: the full data when the search box is
	 * empty, the filtered view otherwise. Out-of-range positions return without searching.
	 * Returning false leaves the list's own click handling in place.
	 */
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {

	   ContactsInfo cUser;
	   if(TextUtils.isEmpty(sl_searchName.getText().toString().trim())){
		   if((groupPosition >= childListDataUser.size())||( childPosition >= childListDataUser.get(groupPosition).size())){
			   return false;
		   }
			cUser =  childListDataUser.get(groupPosition).get(childPosition);
		}else{
			   if((groupPosition >= childList.size())||( childPosition >= childList.get(groupPosition).size())){
				   return false;
			   }
			cUser =  childList.get(groupPosition).get(childPosition);
		}
		if (cUser != null) {
			doSearchClass(cUser.getPhone());
		}
		return false;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		return false;
	}

    /**
     * Sorts the contacts by pinyin, then walks them in order. A new first character appends a key
     * and an empty bucket, and each contact goes into the last bucket. Grouping is correct only
     * when equal first characters are contiguous and groupListData started empty. Example: pinyin
     * "li", "liu", "wang" gives keys [l, w] and buckets [[li, liu], [wang]].
     */
    private  ArrayList<List<ContactsInfo>> getChildDataUser(List<ContactsInfo> groups){
	    ArrayList<List<ContactsInfo>> groupList = new ArrayList<List<ContactsInfo>>();
	    
	    if(groups!= null ){
	    	try {
	    		Comparator<ContactsInfo> comparator = new ContactsInfoComparator();
		        Collections.sort(groups, comparator);
	    	} catch (NullPointerException ex) {
			}
	    	
	    	  for(ContactsInfo contactsInfo : groups){
		    	    if(!groupListData.contains(contactsInfo.getNamePY().substring(0, 1))){
		    	    	groupListData.add(contactsInfo.getNamePY().substring(0, 1));
		    	    	 groupList.add(new ArrayList<ContactsInfo>());
		    	       }
		    	    	groupList.get(groupListData.size() - 1).add(contactsInfo);
		    		}
	      }
		    	
	    return groupList;
	}
	

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		mPullRefreshScrollView.onFooterRefreshComplete();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// The current identity id is parsed as an int, so a non-numeric id throws
		// NumberFormatException.
		ContactApi.getInstance(this, mConnect).GetSection(Integer.parseInt(getCurrentIdentityId()),sectionid);
	}
	
	private ProgressDialog dialog;
	
	/**
	 * Rejects a contact without a number with a toast. It stores the number for a multi-class
	 * result, reuses a single waiting dialog, and sends command 301 with a random int from a UUID
	 * hash. The result arrives in onHttpApolloResponse or in one of the timeout and network
	 * callbacks below.
	 */
	private void doSearchClass(String phoneNumber){
		
		if(TextUtils.isEmpty(phoneNumber)){
			ToastUtil.showMessage(this, "请选择有电话号码的老师");
			return;
		}
		
		class_adviser_phone = phoneNumber;
		
		if(dialog == null){
			dialog = new WaitingDialog(this, R.style.cancel_dialog_style, "正在查找班级");
		}
		if(!dialog.isShowing()){
			dialog.show();
		}
		
		TReqSearchClass req = new TReqSearchClass(phoneNumber.trim() ,(short)2);//2: 手机号查班级
		THttpPackage pack = HttpApolloUtils.createHttpPackage(301, req,
				UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://http.school-service.example:80/httpclass", pack, this);

	}
	
	/**
	 * Set just before each request and read only when the response contains several classes.
	 */
	String class_adviser_phone;
	/**
	 * The dialog is always dismissed first. Success requires command id 301 and result 0. An empty
	 * class list and a missing payload each show a tip, and any other result shows the server's
	 * message.
	 */
	@Override
	public void onHttpApolloResponse(TRespPackage tRespPackage,
			THttpPackage tHttpPackage) {
		super.onHttpApolloResponse(tRespPackage, tHttpPackage);
		if(dialog != null){
			dialog.dismiss();
		}
		
		if(301 == tRespPackage.getNCMDID() && 0 == tRespPackage.getIResult()){
			//请求成功
			TRespSearchClass resp =  JceUtils.fromJce(tRespPackage.getVecData(), TRespSearchClass.class);
			if(null != resp && null != resp.getVecClass()){
				if(resp.getVecClass().size() == 0){
					ToastUtil.showMessage(this, TipsUtils.getTips(this, "1204101"));
				}else{
					List<TClassCardInfo> listClassCardInfo = resp.getVecClass();
					ArrayList<ClassCardInfo> listClassData= new ArrayList<ClassCardInfo>();
					ClassCardInfo classCardInfo = null;
					
					for (TClassCardInfo tClassCardInfo : listClassCardInfo) {
						classCardInfo = new ClassCardInfo(tClassCardInfo);
						listClassData.add(classCardInfo);
					}
					// After the loop, classCardInfo holds the last converted card, which is the
					// only one when the size is 1.
					if(1 == listClassData.size()){
						Intent intent = new Intent(this, JoinClassActivity.class);
						intent.putExtra("classCardInfo", classCardInfo);
						intent.putExtra("flag_id", from);
						intent.putExtra("flag_tag", type);
						startActivity(intent);
						
					}else{
						Intent intent = new Intent(this, SelectClassActivity.class);
						intent.putExtra("class_adviser_phone", class_adviser_phone);
						Bundle b = new Bundle();
						b.putParcelableArrayList("classCardInfoList",listClassData);
						intent.putExtras(b);
						intent.putExtra("flag_tag", type);
						intent.putExtra("flag_id", from);
						startActivity(intent);
					}
					// Runs after either screen is started, but only on a non-empty result.
					CommonUtils.hideInputMethod(this);
				}
				
			}else{
				ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
			}
		}else{
			ToastUtil.showErrorMessageToast(this, tRespPackage.getSMessage());
		}
		
	}

	/**
	 * A timeout or a missing network also dismisses the dialog, so it never stays open after a
	 * request ends.
	 */
	@Override
	public void onHttpApolloTimeout(THttpPackage tHttpPackage) {
		super.onHttpApolloTimeout(tHttpPackage);
		if(dialog != null){
			dialog.dismiss();
		}
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage tHttpPackage) {
		super.onHttpApolloNetUnavialable(tHttpPackage);
		if(dialog != null){
			dialog.dismiss();
		}
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
	}

	    /**
	     * Orders contacts by the natural String order of their pinyin, which is case-sensitive. A
	     * null pinyin throws NullPointerException, which both sorting callers catch.
	     */
	    public class ContactsInfoComparator implements Comparator<ContactsInfo>{
		@Override
		public int compare(ContactsInfo lhs, ContactsInfo rhs) {
			String str1 = lhs.getNamePY();
			String str2 = rhs.getNamePY();
			return str1.compareTo(str2);
		}
	}
	

	/**
	 * Reads one entry per phone row, so a contact with two numbers appears twice, and rows without
	 * a number are kept. localList is a field, so a second call appends the same rows again and
	 * returns all of them.
	 */
	public class GetContactsInfo {

		Context context;
		ContactsInfo contactsInfo;
		ContactsInfo SIMContactsInfo;
		List<ContactsInfo> localList = new ArrayList<ContactsInfo>();
		List<ContactsInfo> SIMList = new ArrayList<ContactsInfo>();

		public GetContactsInfo(Context context) {
			this.context = context;
		}

		public List<ContactsInfo> getLocalContactsInfos() {
			ContentResolver cr = context.getContentResolver();
			String[] str = new String[] { Phone.CONTACT_ID, Phone.DISPLAY_NAME,
					Phone.NUMBER, Phone.PHOTO_ID };
			Cursor cur = cr.query(Phone.CONTENT_URI, str, null, null, null);
			if (cur != null) {
				while (cur.moveToNext()) {
					contactsInfo = new ContactsInfo();
					contactsInfo.setPhone(cur.getString(cur.getColumnIndex(Phone.NUMBER)));
					contactsInfo.setName(cur.getString(cur.getColumnIndex(Phone.DISPLAY_NAME)));
					localList.add(contactsInfo); 
				}
				cur.close();
			}
			return localList;
		}

	}
	
	/**
	 * doInBackground runs off the main thread and writes childListDataUser, groupListData and
	 * mAdapter. onPostExecute then posts message 4 on the main thread to attach the adapter.
	 */
	public class SetDataTask extends AsyncTask<Void, Void, String> {
		
		private Context context;

		public SetDataTask(Context context){
			this.context=context;
		}

		@Override
		protected void onPreExecute() {
			showTopProgressBar();
		}

		@Override
		protected String doInBackground(Void... params) {
			  List<ContactsInfo> localList = new ArrayList<ContactsInfo>();
			  ContentResolver cr = context.getContentResolver();
				String[] str = new String[] { Phone.CONTACT_ID, Phone.DISPLAY_NAME,
						Phone.NUMBER, Phone.PHOTO_ID };
					Cursor cur = cr.query(Phone.CONTENT_URI, str, null, null, null);
				// The emptiness check covers only the first row: if it has no number, nothing is
				// added. Later rows are added whether or not they have a number.
				if (cur != null&& cur.getCount()>0&& cur.moveToFirst()) 	
			 {
					String phone =cur.getString(cur.getColumnIndex(Phone.NUMBER));
					String name = cur.getString(cur.getColumnIndex(Phone.DISPLAY_NAME));
					if (!TextUtils.isEmpty(phone)) {
					ContactsInfo contactsInfo = new ContactsInfo();
					contactsInfo.setPhone(phone);
					contactsInfo.setName(name);
					localList.add(contactsInfo);
					while (cur.moveToNext()) {
					    contactsInfo = new ContactsInfo();
					    contactsInfo.setPhone(cur.getString(cur.getColumnIndex(Phone.NUMBER)));
					    contactsInfo.setName(cur.getString(cur.getColumnIndex(Phone.DISPLAY_NAME)));
					    localList.add(contactsInfo); 
				   }
				 }
			   }
					if(cur!=null){
				cur.close();
					}
				    // Also fills groupListData, which the adapter built on the next line shares.
				    childListDataUser =getChildDataUser(localList);
				    
				    if(mAdapter==null){
				    	mAdapter=new SearchByClassAdviserAdapter(SearchByClassAdviserActivity.this , groupListData, childListDataUser, SearchByClassAdviserActivity.this.imageLoader,SearchByClassAdviserActivity.this.getOptions());
				    }
			return "";
		}
		
		@Override
		protected void onPostExecute(String msgId) {
			// mAdapter is always set by doInBackground, so message 4 is always sent.
			if(mAdapter!=null){
				handler.sendEmptyMessage(4);
			}
		}
	}

}
