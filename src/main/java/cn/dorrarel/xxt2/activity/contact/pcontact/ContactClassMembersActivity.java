/*
 * Lists the current identity's chat groups under one "system group" heading. onCreate first checks
 * the API cache using a JSON-serialized request. A cached, successful, non-empty result is shown
 * at once without writing to the store, and a fresh request then goes to ContactApi either way.
 * onReceived applies the reply: it replaces sections, rebuilds the rows with the contact DAO
 * (which also stores each group as a class record), and installs a new adapter. Tapping a group
 * opens its chat.
 */
package cn.dorrarel.xxt2.activity.contact.pcontact;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.chat.ChatActivity;
import cn.dorrarel.xxt2.activity.contact.adapter.ContactClassMenbersAdapter;
import cn.dorrarel.xxt2.activity.contact.db.ContactDao;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.websocket.pojos.ChatGroup;
import cn.dorrarel.xxt2.websocket.pojos.ClassInfo;
import cn.dorrarel.xxt2.websocket.pojos.GetChatGroup;
import cn.dorrarel.xxt2.websocket.pojos.GetChatGroupResponse;

import de.tavendo.autobahn.cache.ApiCache;
import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.utils.JsonMapper;

import java.util.ArrayList;
import java.util.List;

public class ContactClassMembersActivity extends BaseActivity implements
        ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener {
    private final static String TAG = ContactClassExActivity.class.getName();
    private ExpandableListView mListView;
    private ContactClassMenbersAdapter mAdapter;
    /**
     * Created up front because initGroupData appends to this same list; each extra call adds
     * another "system group" heading.
     */
    private ArrayList<String> groupListData = new ArrayList<String>();
    private ArrayList<List<ChatGroup>> childListDataUser;
    String key = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTop(R.layout.activity_contact_class_ex);
        initImageFetcher(
                (int) getResources().getDimension(R.dimen.comm_icon_size),
                R.drawable.icon_user);
        // Must precede the cache handling below, which uses mListView and groupListData.
        initView();
        hideRightTextButton();
        if (!TextUtils.isEmpty(getCurrentIdentityId())) {
            ApiCache<cn.dorrarel.xxt2.websocket.pojos.GetChatGroupResponse> apiCache = new ApiCache<GetChatGroupResponse>(
                    this);
            cn.dorrarel.xxt2.websocket.pojos.GetChatGroup param = new GetChatGroup();
            param.Command = 11021;
            param.Type = 1;
            param.Number = "0";
            param.Userid = Integer.parseInt(getCurrentIdentityId());
            String json = JsonMapper.toLogJson(param);
            GetChatGroupResponse result = apiCache.getResultCache(json,
                    GetChatGroupResponse.class);
            // A cached result counts only if it has at least one group. It is displayed only when
            // Result is 0. Either way the network request below is still sent.
            if (result != null && result.Groups != null && result.Groups.size() > 0) {
                if (result.Result == 0) {
                    sections = result.Groups;
                    // Passing null makes getChildDataUser skip the store writes for cached data.
                    childListDataUser = getChildDataUser(null);
                    mAdapter = new ContactClassMenbersAdapter(
                            this, groupListData,
                            childListDataUser, imageLoader, options);
                    mListView.setAdapter(mAdapter);
                    for (int i = 0; i < groupListData.size(); i++) {
                        try {
                            mListView.expandGroup(i);
                        } catch (IndexOutOfBoundsException e) {
                        }
                    }
                }
                ContactApi.getInstance(this, mConnect).GetChatGroup(
                        Integer.parseInt(getCurrentIdentityId()));
            } else {
                ContactApi.getInstance(this, mConnect).GetChatGroup(
                        Integer.parseInt(getCurrentIdentityId()));
            }
        }
    }

    private void initView() {
        groupListData = initGroupData();
        setTopTitle("群聊");
        mListView = (ExpandableListView) findViewById(R.id.list);
        mListView.setOnChildClickListener(this);
        mListView.setOnGroupClickListener(this);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
                                int groupPosition, int childPosition, long id) {
        // Sends the group id and name with tag 1, the same extras the class screen's discuss
        // button uses.
        ChatGroup group = childListDataUser.get(groupPosition).get(childPosition);
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("flag_id", group.Groupid + "");
        intent.putExtra("flag_name", group.Name);
        intent.putExtra("flag_tag", 1);
        startActivity(intent);
        return false;
    }

    /**
     * Passes the DAO, so rebuilding also writes each group to the store.
     */
    void upDataUI() {
        childListDataUser = getChildDataUser(getContactDao());
        mAdapter.setChildData(childListDataUser);
    }

    private void toSkipClassInfo(ContactUser user) {
    }

    private ArrayList<String> initGroupData() {

        groupListData.add("系统群");

        return groupListData;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {
        return false;
    }

    /**
     * Only group 0 is filled. When sections is null, it returns the outer list before adding any
     * child list, so the single heading has none.
     */
    private ArrayList<List<ChatGroup>> getChildDataUser(ContactDao cDao) {
        ArrayList<List<ChatGroup>> groupList = new ArrayList<List<ChatGroup>>();
        for (int i = 0; i < groupListData.size(); i++) {
            ArrayList<ChatGroup> childList = new ArrayList<ChatGroup>();
            childList.clear();
            switch (i) {
                case 0:
                    if (sections != null) {
                        for (ChatGroup sc : sections) {
                            // With a DAO, each group is saved as a ClassInfo under the current
                            // identity, using Groupid as Classid, before being added.
                            if (cDao != null) {
                                ClassInfo c = new ClassInfo();
                                c.Classid = sc.Groupid;
                                c.Name = sc.Name;
                                cDao.insertClassInfo2(c, Integer.parseInt(getCurrentIdentityId()));
                                childList.add(sc);
                            } else {
                                childList.add(sc);
                            }
                        }
                    } else {
                        return groupList;
                    }
                    break;

            }

            groupList.add(childList);
        }
        return groupList;

    }

    /**
     * Groups from the latest cached or received response; read by getChildDataUser.
     */
    private List<ChatGroup> sections;

    @Override
    public void onReceived(IResult response) {
        super.onReceived(response);
        // Only chat-group responses with Result 0 change the list; any other response is handled
        // by super alone.
        if (response instanceof GetChatGroupResponse) {
            GetChatGroupResponse result = (GetChatGroupResponse) response;
            if (result.Result == 0) {
                // Empties the previous rows, which the adapter from onCreate still holds, before
                // the field is replaced.
                if (childListDataUser != null)
                    childListDataUser.clear();
                sections = result.Groups;
                childListDataUser = getChildDataUser(getContactDao());
                // A new adapter is built and set on each reply instead of calling setChildData,
                // then every group is expanded again.
                mAdapter = new ContactClassMenbersAdapter(
                        this, groupListData,
                        childListDataUser, imageLoader, options);
                mListView.setAdapter(mAdapter);
                for (int i = 0; i < groupListData.size(); i++) {
                    try {
                        mListView.expandGroup(i);
                    } catch (IndexOutOfBoundsException e) {
                    }
                }
            }
        }


    }

}
