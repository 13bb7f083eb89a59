/*
 * Shows the teachers and students of one class in a two-group expandable list; the class is given
 * by the "cid" and "name" intent extras. getChildDataUser loads both lists from the local contact
 * store and maps them to ContactUser rows. The right text button opens a group chat for the class,
 * and tapping a row opens that member's info screen. initGroupData must run before
 * getChildDataUser, which loops over the group titles.
 */
package cn.dorrarel.xxt2.activity.contact.pcontact;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.chat.ChatActivity;
import cn.dorrarel.xxt2.activity.contact.adapter.ContactClassExAdapter;
import cn.dorrarel.xxt2.activity.contact.db.ContactDao;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.websocket.pojos.Student;
import cn.dorrarel.xxt2.websocket.pojos.User;

import java.util.ArrayList;
import java.util.List;

public class ContactClassExActivity extends BaseActivity implements
        ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener {
    private final static String TAG = ContactClassExActivity.class.getName();
    private ExpandableListView mListView;
    private ContactClassExAdapter mAdapter;
    private ArrayList<String> groupListData;

    private ArrayList<List<ContactUser>> childListDataUser;
    private String cid, cName;
    private String key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTop(R.layout.activity_contact_class_ex);
        initImageFetcher(
                (int) getResources().getDimension(R.dimen.comm_icon_size),
                R.drawable.icon_user);
        initView();

    }

    private void initView() {
        cid = getIntent().getStringExtra("cid");
        cName = getIntent().getStringExtra("name");
        setTopTitle(cName);
        showRightTextButton();
        // Labels the button "discuss"; its click handler opens ChatActivity with the class id,
        // class name and flag tag 1.
        setRightTextButton("讨论");
        mListView = (ExpandableListView) findViewById(R.id.list);
        groupListData = initGroupData();
        childListDataUser = getChildDataUser(getContactDao());
        mAdapter = new ContactClassExAdapter(this, groupListData,
                childListDataUser, imageLoader, getOptions());
        mListView.setAdapter(mAdapter);
        for (int i = 0; i < groupListData.size(); i++) {
            mListView.expandGroup(i);
        }
        mListView.setOnChildClickListener(this);
        mListView.setOnGroupClickListener(this);
    }

    @Override
    protected void onRightTextButtonClick(Button v) {
        super.onRightTextButtonClick(v);
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("flag_id", cid + "");
        intent.putExtra("flag_name", cName);
        intent.putExtra("flag_tag", 1);
        startActivity(intent);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
                                int groupPosition, int childPosition, long id) {
        // Teacher rows carry the user id in params and student rows the student id; both are sent
        // as "user_id", and the student intent adds Friend_Key 0.
        String userid = childListDataUser.get(groupPosition).get(childPosition)
                .getParams();
        String photo = childListDataUser.get(groupPosition).get(childPosition)
                .getPhoto();

        if (groupPosition == 0) {//老师
            Intent intent = new Intent(this, ContactInfoActivity.class);
            intent.putExtra("user_id", userid);
            startActivity(intent);

        } else if (groupPosition == 1) {//学生
            Intent intent = new Intent(this, ContactInfoActivity.class);
            intent.putExtra("user_id", userid);
            intent.putExtra("Friend_Key", 0);
            startActivity(intent);
        }

        return false;
    }

    private ArrayList<String> initGroupData() {
        List<String> groupData = new ArrayList<String>();
        groupData.add("老师");
        groupData.add("学生");
        return (ArrayList<String>) groupData;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {
        // Returning false lets the list expand and collapse groups on tap, unlike the main contact
        // screen.
        return false;
    }

    private ArrayList<List<ContactUser>> getChildDataUser(ContactDao cDao) {
        ArrayList<List<ContactUser>> groupList = new ArrayList<List<ContactUser>>();
        // Teachers are queried with the identity id as a string, students with it parsed to int,
        // so a non-numeric id throws NumberFormatException here.
        List<User> teachers = cDao.findAllTeacherByCid2(getCurrentIdentityId(),
                cid);
        List<Student> students = cDao.findAllStudentByCid(
                Integer.parseInt(getCurrentIdentityId()), cid + "");
        for (int i = 0; i < groupListData.size(); i++) {
            ArrayList<ContactUser> childList = new ArrayList<ContactUser>();
            switch (i) {
                case 0:
                    // Teacher rows get type 0 and student rows type 1, each marked as a single
                    // person.
                    for (User tUser : teachers) {
                        ContactUser u = new ContactUser(tUser.getName(),
                                tUser.Photo + "", tUser.Userid + "", 0);
                        u.setMutiPerson(false);
                        childList.add(u);
                    }
                    break;
                case 1:
                    for (Student sUser : students) {
                        ContactUser u = new ContactUser(sUser.getName(),
                                sUser.Photo, sUser.Studentid + "", 1);
                        u.setMutiPerson(false);
                        childList.add(u);
                    }
                    break;

            }

            groupList.add(childList);
        }
        return groupList;

    }

    /**
     * Replaces the rows and hands them to the adapter, without calling notifyDataSetChanged here.
     */
    void upDataUI() {
        childListDataUser = getChildDataUser(getContactDao());
        mAdapter.setChildData(childListDataUser);
    }

}
