/*
 * Hosts the five bottom tabs as fragments in one container. All of them are added once and then
 * shown or hidden rather than replaced, so each page keeps its state. onCreate adds the fragments
 * and records the tab to open; onPostCreate hides them all and selects that tab. A later intent
 * either switches tabs at once or, if setup has not finished, only updates the pending tab.
 * mCurrent is the one fragment left visible, and the unread badges are fed by a broadcast for
 * messages and by updateNoticeReadableSize for notices.
 */
package cn.dorrarel.xxt2.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classes.ClassFragment;
import cn.dorrarel.xxt2.activity.notify.NoticeListFragment;
import cn.dorrarel.xxt2.activity.setting.MeFragment;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.service.GetMsgService;
import cn.dorrarel.xxt2.utils.ActivityManagerCommon;

/**
 * 登录后的主界面：底部五个标签（消息、班班、班级、发现、我），每个标签是一个Fragment。
 * 启动参数"MainTabActivity"为要显示的标签id（R.id.message、R.id.classes、R.id.find...），
 * 切换身份时带入select_identityId等身份信息。
 */
public class MainTabActivity extends BaseTabActivity implements RadioGroup.OnCheckedChangeListener {

	/** 标签id，顺序即底部标签的顺序 */
	private static final int[] TAB_IDS = { R.id.message, R.id.notice, R.id.classes, R.id.find, R.id.me };

	private RadioGroup mTabGroup;

	/** 消息、班班标签上的未读数 */
	private TextView mMessageUnread, mNoticeUnread;

	/**
	 * Fragment currently shown; null until the first showTab.
	 */
	private Fragment mCurrent;

	/** 首次显示时要选中的标签 */
	private int mFirstTab;

	/**
	 * Set once onPostCreate has hidden every fragment; before that, onNewIntent only records the
	 * requested tab in mFirstTab.
	 */
	private boolean mTabsReady = false;

	/**
	 * 消息页加载完会话后发出未读总数广播
	 */
	private BroadcastReceiver mNoReadReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			setUnread(mMessageUnread, intent.getIntExtra("noread", 0));
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_tab);
		// 放入公共Activity栈，退出登录时随栈一起关闭
		ActivityManagerCommon.getScreenManager().pushActivity(this);
		saveSelectIdentity(getIntent());
		// 登录或切换身份后开启消息服务（心跳与推送）
		startService(new Intent(this, GetMsgService.class));

		mTabGroup = (RadioGroup) findViewById(R.id.main_tab_group);
		mMessageUnread = (TextView) findViewById(R.id.main_tab_message_unread);
		mNoticeUnread = (TextView) findViewById(R.id.main_tab_notice_unread);

		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		for (int id : TAB_IDS) {
			// Each fragment is tagged with its tab id as a string; after the activity is recreated
			// the FragmentManager already holds them, so adding is skipped to avoid duplicates.
			if (fm.findFragmentByTag(String.valueOf(id)) == null) {
				ft.add(R.id.main_tab_content, createFragment(id), String.valueOf(id));
			}
		}
		ft.commit();

		mFirstTab = getTabId(getIntent());
		registerReceiver(mNoReadReceiver, new IntentFilter("android.intent.action.xxtparent.MessageNoReadBroadcast"));
	}

	/**
	 * 各Fragment的界面在onStart后才建好；此时先全部隐藏，再显示要选中的标签，
	 * 让该页收到onHiddenChanged(false)（发现页据此做首次加载）。
	 */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		FragmentManager fm = getSupportFragmentManager();
		// Runs the add transaction from onCreate now, so findFragmentByTag and isHidden see every
		// fragment.
		fm.executePendingTransactions();
		FragmentTransaction ft = fm.beginTransaction();
		for (int id : TAB_IDS) {
			Fragment f = fm.findFragmentByTag(String.valueOf(id));
			if (f != null && !f.isHidden()) {
				ft.hide(f);
			}
		}
		ft.commit();
		fm.executePendingTransactions();
		mTabsReady = true;
		// The listener is attached only after all pages are hidden, so a selection made earlier
		// cannot show a page too soon.
		mTabGroup.setOnCheckedChangeListener(this);
		selectTab(mFirstTab);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		saveSelectIdentity(intent);
		if (mTabsReady) {
			selectTab(getTabId(intent));
		} else {
			mFirstTab = getTabId(intent);
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		showTab(checkedId);
	}

	/**
	 * 选中标签：底部按钮选中并显示对应页面
	 */
	public void selectTab(int tabId) {
		// check() fires onCheckedChanged only when the selection changes; when the button is
		// already checked, showTab is called directly so the page is still shown after
		// onPostCreate has hidden everything.
		if (mTabGroup.getCheckedRadioButtonId() != tabId) {
			mTabGroup.check(tabId);
		} else {
			showTab(tabId);
		}
	}

	private void showTab(int tabId) {
		FragmentManager fm = getSupportFragmentManager();
		Fragment target = fm.findFragmentByTag(String.valueOf(tabId));
		// An id with no tagged fragment is ignored, and so is a request for the page that is
		// already visible.
		if (target == null || (target == mCurrent && !target.isHidden())) {
			return;
		}
		FragmentTransaction ft = fm.beginTransaction();
		if (mCurrent != null && mCurrent != target && !mCurrent.isHidden()) {
			ft.hide(mCurrent);
		}
		ft.show(target);
		ft.commit();
		// Executed now so that isHidden and mCurrent agree before the next switch.
		fm.executePendingTransactions();
		mCurrent = target;
	}

	/**
	 * 班班页通知未读数，显示在班班标签上
	 */
	public void updateNoticeReadableSize(int unread) {
		setUnread(mNoticeUnread, unread);
	}

	private void setUnread(TextView view, int unread) {
		// Counts above 99 read "99+" (150 shows "99+", 7 shows "7"); zero or a negative count
		// hides the badge.
		if (unread > 0) {
			view.setText(unread > 99 ? "99+" : String.valueOf(unread));
			view.setVisibility(View.VISIBLE);
		} else {
			view.setVisibility(View.GONE);
		}
	}

	private Fragment createFragment(int tabId) {
		if (tabId == R.id.notice) {
			return new NoticeListFragment();
		} else if (tabId == R.id.classes) {
			return new ClassFragment();
		} else if (tabId == R.id.find) {
			return new DiscoveryFragment();
		} else if (tabId == R.id.me) {
			return new MeFragment();
		}
		// R.id.message and any unmatched id get an XXTFragment.
		return new XXTFragment();
	}

	/**
	 * 启动参数中的标签id，没有或不认识时显示消息页
	 */
	private int getTabId(Intent intent) {
		// An id not in TAB_IDS falls back to the message tab, just as a missing extra does.
		int tabId = intent.getIntExtra("MainTabActivity", R.id.message);
		for (int id : TAB_IDS) {
			if (id == tabId) {
				return tabId;
			}
		}
		return R.id.message;
	}

	/**
	 * 切换身份时（IdentityDao.switchStatus）带入的身份信息，存为当前身份
	 */
	private void saveSelectIdentity(Intent intent) {
		String identityId = intent.getStringExtra("select_identityId");
		// Only a non-empty identity id triggers a save; the other three values are stored as
		// given, even when the intent lacks them.
		if (TextUtils.isEmpty(identityId)) {
			return;
		}
		PreferencesHelper helper = new PreferencesHelper(this);
		helper.setString("select_identityId", identityId);
		helper.setString("select_school", intent.getStringExtra("select_school"));
		helper.setString("select_school_name", intent.getStringExtra("select_school_name"));
		helper.setString("select_type", intent.getStringExtra("select_type"));
	}

	/**
	 * 返回键回到手机桌面，与各标签页一致，不回到登录入口
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The activity stays alive behind the home screen instead of finishing.
			startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
					.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate; leaving it out would leak the receiver.
		unregisterReceiver(mNoReadReceiver);
		ActivityManagerCommon.getScreenManager().popActivity(this);
		super.onDestroy();
	}
}
