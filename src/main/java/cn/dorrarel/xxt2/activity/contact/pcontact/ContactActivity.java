/*
 * Shows a two-group expandable contact list. The first group holds two fixed shortcut rows; the
 * second holds friends, built from a cached friend-list response joined with local contact
 * records. init builds the group titles before the child rows, because getChildDataUser loops over
 * groupListData. A child click is routed by group position and row type to another screen.
 * onRestart posts a message so the handler rebuilds the rows and refreshes the adapter.
 */
package cn.dorrarel.xxt2.activity.contact.pcontact;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import cn.dorrarel.framework.pojos.IResult;
import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.chat.pojos.UserInfoParams;
import cn.dorrarel.xxt2.activity.chat.pojos.UserInfoResponse;
import cn.dorrarel.xxt2.activity.contact.MyChildrenActivity;
import cn.dorrarel.xxt2.activity.contact.XXInfoActivity;
import cn.dorrarel.xxt2.activity.contact.adapter.ContactAdapter;
import cn.dorrarel.xxt2.activity.contact.db.ContactDao;
import cn.dorrarel.xxt2.activity.contact.sort.PinyinComparatorex;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.utils.ActivityManagerCommon;
import cn.dorrarel.xxt2.websocket.pojos.User;

import de.tavendo.autobahn.cache.ApiCache;
import de.tavendo.autobahn.utils.JsonMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @名称：ContactActivity.class
 * @描述：联系人主界面
 */
public class ContactActivity extends BaseActivity implements
        ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener {
    private ExpandableListView mListView;
    /**
     * Message code posted by onRestart and handled by handler to rebuild the child rows.
     */
    private static final int _CLASSLIST = 3;
    PreferencesHelper util;
    private ContactAdapter mAdapter;
    private ArrayList<String> groupListData;

    /**
     * Child rows per group, indexed in parallel with groupListData; onChildClick reads this field,
     * so replacements must also reach the adapter through setChildData.
     */
    private ArrayList<List<ContactUser>> childListDataUser;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case _CLASSLIST:
                    try {
                        // The rebuild replaces the field, then pushes the new lists to the
                        // adapter. A NullPointerException during the rebuild is only printed, and
                        // the previous rows stay on screen.
                        childListDataUser = getChildDataUser(getContactDao());
                        mAdapter.setChildData(childListDataUser);
                        mAdapter.notifyDataSetChanged();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        };
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTop(R.layout.activity_contact);
        ActivityManagerCommon.getScreenManager().pushActivity(this);
        init();
    }

    private void init() {
        util = App.getInstance().getHelper();
        setTopTitle(R.string.teacher_dial_relation);
        hideLeftTextButton();
        hideLeftIconButton();
        mListView = (ExpandableListView) findViewById(R.id.activity_contact_listview);
        mListView.setFooterDividersEnabled(true);
        // Must run before getChildDataUser, which sizes its loop by groupListData.size().
        groupListData = initGroupData();
        childListDataUser = getChildDataUser(getContactDao());
        mAdapter = new ContactAdapter(this, groupListData, childListDataUser,
                imageLoader, getOptions());
        mListView.setAdapter(mAdapter);
        // Every group starts expanded, and onGroupClick returning true keeps a tap from collapsing
        // any of them.
        for (int i = 0; i < groupListData.size(); i++) {
            mListView.expandGroup(i);
        }
        mListView.setOnGroupClickListener(this);
        mListView.setOnChildClickListener(this);
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {
        // Returning true consumes the tap, so the list never toggles the group.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // launchHome runs first, then the event still goes to super.onKeyDown, so the default back
        // handling also happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            launchHome();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
                                int groupPosition, int childPosition, long id) {
        // Both positions index childListDataUser directly, so it must hold the same rows the
        // adapter shows.
        ContactUser cUser = childListDataUser.get(groupPosition).get(
                childPosition);
        String param = childListDataUser.get(groupPosition).get(childPosition)
                .getParams();
        Intent intent = null;
        int type = cUser.getType();
        // Group 0 holds the fixed rows: type 10 opens ContactSchoolActivity and type 11 opens
        // MyChildrenActivity. Group 1 holds friends: type 8 opens friend info with id, remark and
        // identity, and type 4 opens XXInfoActivity with flag tag 3.
        switch (groupPosition) {
            case 0:
                if (type == 9) {
                } else if (type == 10) {// 通讯录
                    intent = new Intent(ContactActivity.this,
                            ContactSchoolActivity.class);

                } else if (type == 11) {// 我的孩子

                    intent = new Intent(ContactActivity.this,
                            MyChildrenActivity.class);

                }
                startActivity(intent);
                break;
            case 1:
                if (type == 8) {
                    intent = new Intent(ContactActivity.this,
                            ContactFriendInfoActivity.class);
                    intent.putExtra("Friend_Key", 1);
                    intent.putExtra("user_id", cUser.getParams());
                    intent.putExtra("user_remark", cUser.getInfo());
                    intent.putExtra("Identity", cUser.getInfo2());
                } else if (type == 4) {
                    intent = new Intent(ContactActivity.this,
                            XXInfoActivity.class);
                    intent.putExtra("flag_id", param + "");
                    intent.putExtra("flag_name", cUser.getName());
                    intent.putExtra("flag_tag", 3);
                }
                startActivity(intent);
                break;

            default:
                break;
        }

        // Returning false leaves the click unconsumed by this listener.
        return false;
    }

    /**
     * 联系人主界面数据刷新
     */
    @Override
    protected void onRestart() {
        // The rebuild goes through the handler, so it runs on a later pass of the main looper
        // after onRestart returns.
        if (childListDataUser != null && handler != null) {
            handler.sendEmptyMessage(_CLASSLIST);
        }
        super.onRestart();
    }

    private ArrayList<String> initGroupData() {
        List<String> groupData = new ArrayList<String>();
        groupData.add(getString(R.string.group));
        groupData.add(getString(R.string.friends));
        // The cast holds because groupData was created as an ArrayList.
        return (ArrayList<String>) groupData;
    }

    /**
     * Builds one child list per group title, in title order. It calls getContactDao() itself
     * rather than using the cDao argument.
     */
    private ArrayList<List<ContactUser>> getChildDataUser(ContactDao cDao) {
        ArrayList<List<ContactUser>> groupList = new ArrayList<List<ContactUser>>();
        for (int i = 0; i < groupListData.size(); i++) {
            ArrayList<ContactUser> childList = new ArrayList<ContactUser>();
            switch (i) {
                case 0:
                    // Fixed rows with params "0"; their types 10 and 11 are what onChildClick
                    // matches in group 0.
                    ContactUser _tUser = new ContactUser(
                            getString(R.string.contacts), null, "0", 10);
                    _tUser.setMutiPerson(false);
                    childList.add(_tUser);
                    ContactUser _tUser2 = new ContactUser(
                            getString(R.string.parents), null, "0", 11);
                    _tUser2.setMutiPerson(false);
                    childList.add(_tUser2);
                    break;

                case 1:
                    // The friend list comes only from the API cache: the request object is
                    // serialized to JSON and used as the lookup key. A missing entry or null
                    // Friends leaves the friends group empty.
                    ApiCache<cn.dorrarel.xxt2.activity.chat.pojos.UserInfoResponse> apiCache = new ApiCache<UserInfoResponse>(
                            this);
                    cn.dorrarel.xxt2.activity.chat.pojos.UserInfoParams param = new UserInfoParams();
                    param.Command = 11015;
                    param.Type = 1;
                    param.Number = "0";
                    param.Userid = getCurrentIdentityId();
                    param.Friend = 1;
                    String json = JsonMapper.toLogJson(param);
                    UserInfoResponse response = apiCache.getResultCache(json,
                            UserInfoResponse.class);

                    if (response != null) {
                        if (response.Friends != null) {
                            ContactUser team = null;
                            for (User f : response.Friends) {
                                // Each friend id is looked up in the local store for the current
                                // identity, and friends with no local record are skipped. A
                                // non-numeric identity id makes parseInt throw
                                // NumberFormatException.
                                User user = getContactDao().findUser2(
                                        Integer.parseInt(getCurrentIdentityId()),
                                        f.Userid);
                                if (user != null) {
                                    ContactUser u = new ContactUser();
                                    u.setParams(f.Userid + "");
                                    u.setName(user.getName());
                                    u.setInfo(user.getRemark());
                                    u.setPhoto(user.getPhoto() + "");
                                    u.setInfo2((user.getIdentity()));
                                    // The user with id 10000 is held aside as type 4 instead of
                                    // joining the sorted rows; if several match, only the last is
                                    // kept.
                                    if (user.Userid == 10000) {
                                        u.setType(4);
                                        team = u;
                                    } else {
                                        u.setType(8);
                                        childList.add(u);
                                    }
                                }
                            }
                            // A NullPointerException or ExceptionInInitializerError while sorting
                            // is swallowed, leaving the rows in response order.
                            try {
                                PinyinComparatorex pinyinComparator = new PinyinComparatorex();
                                Collections.sort(childList, pinyinComparator);
                            } catch (NullPointerException e) {
                            } catch (ExceptionInInitializerError e) {
                            }
                            if (team != null) {
                                // The held row is inserted at index 0 after sorting, so it heads
                                // the friends group.
                                childList.add(0, team);
                            }
                        }
                    }
                    break;
            }

            groupList.add(childList);
        }
        return groupList;

    }

    @Override
    public void resolveResultData(IResult result) {
        super.resolveResultData(result);

    }

}
