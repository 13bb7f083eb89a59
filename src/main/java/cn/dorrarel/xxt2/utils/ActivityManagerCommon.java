/*
 * Keeps a process-wide static stack of Activity instances, reached through a lazily created
 * singleton. pushActivity adds each activity once, and the pop and finish methods remove entries
 * by instance, by class or from the top. Some removal methods also call finish() on what they
 * drop, while others only take entries off the stack. The two navigation helpers use the stack to
 * check whether an instance of the target screen exists, finish the oldest one if so, and then
 * start a fresh one from the given activity.
 */
package cn.dorrarel.xxt2.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.dorrarel.xxt2.activity.chat.ChatActivity;
import cn.dorrarel.xxt2.activity.notify.NoticeInfoActivity;
import cn.dorrarel.xxt2.activity.notify.pojos.TNoticeMessageCopy;

import com.qt.Apollo.TBanbanDailyPaperMessage;

import java.util.Iterator;
import java.util.Stack;

public class ActivityManagerCommon {
	/**
	 * Null until the first pushActivity. Index 0 is the oldest entry and lastElement()/peek() is
	 * the top. Several methods treat null as an empty stack.
	 */
	private static Stack<Activity> activityStack;
	private static ActivityManagerCommon instance;

	private ActivityManagerCommon() {
	}

	/**
	 * Creates the instance lazily without locking. The stack itself is static, so any instance
	 * sees the same entries.
	 */
	public static ActivityManagerCommon getScreenManager() {
		if (instance == null) {
			instance = new ActivityManagerCommon();
		}
		return instance;
	}

	// 从栈中移除指定Activity
	public void popActivity(Activity activity) {
		if (activityStack != null) {
			activityStack.remove(activity);
		}
	}

	/**
	 * Finishes and removes every entry whose exact class equals cls, so subclasses do not match.
	 * Removal goes through the iterator so the scan can go on over the rest, and flag records
	 * whether anything matched.
	 */
	public void popOneActivityByClass(Class cls) {
		if (cls != null) {
			boolean flag =false;
			Iterator<Activity> iterator = activityStack.iterator();
			while (iterator.hasNext()) {
				Activity activity = iterator.next();
				if (activity.getClass().equals(cls)) {
					activity.finish();
					iterator.remove();
					flag = true;
				}
			}
			Log.i("may", "ActivityManagerCommon--->popActivity "
					+ cls.getClass().getSimpleName() + ", flag: " + flag + ", size: " + getSize());
		}

	}

	// 获得当前栈顶Activity
	public Activity currentActivity() {
		// Returns null when nothing was ever pushed or the stack is empty.
		Activity activity = null;
		if (activityStack != null && !activityStack.empty())
			activity = activityStack.lastElement();
		return activity;
	}

	// 将当前Activity推入栈中
	public void pushActivity(Activity activity) {
		if (activityStack == null) {
			activityStack = new Stack<Activity>();
		}
		// contains() compares with equals, so pushing the same activity twice keeps one entry in
		// its first position.
		if(!activityStack.contains(activity)){
			activityStack.add(activity);
		}

	}

	// 从栈顶开始移除Activity，直到遇到指定类的Activity
	public void popAllActivityExceptOne(Class<? extends Activity> cls) {
		// Takes entries off the top of the stack without calling finish() on them. It stops at the
		// first entry whose exact class is cls, so if no entry matches, the stack ends up empty.
		while (true) {
			Activity activity = currentActivity();
			if (activity == null) {
				break;
			}
			if (activity.getClass().equals(cls)) {
				break;
			}
			popActivity(activity);
		}
	}

	/**
	 * Returns the live stack object itself, so changes made by the caller affect every method
	 * here; it is null before the first push.
	 */
	public Stack<Activity> getStackActivity() {
		return activityStack;
	}

	/**
	 * Finishes every entry from oldest to newest, then empties the stack in one step after the
	 * loop rather than changing it while iterating.
	 */
	public void clearStack() {
		if (activityStack != null) {
			Iterator<Activity> iterator = activityStack.iterator();
			while (iterator.hasNext()) {
				Activity next = iterator.next();
				next.finish();
			}
			activityStack.clear();
		}

	}

	public static int getSize() {
		return activityStack == null ? 0 : activityStack.size();
	}

	/**
	 * Scans from the oldest entry and finishes only the first instance of cls or a subclass. The
	 * break right after remove() exits before the iterator is used again, which would otherwise
	 * throw ConcurrentModificationException.
	 */
	public void finishActivity(Class<? extends Activity> cls) {

		if (activityStack == null || cls == null) {
			return;
		}
		Iterator<Activity> iterator = activityStack.iterator();
		while (iterator.hasNext()) {
			Activity next = iterator.next();
			if (cls.isInstance(next)) {
				next.finish();
				activityStack.remove(next);
				break;
			}
		}

	}

	// 判断是否不存在该类的Activity
	public boolean isActivityNotActive(Class<? extends Activity> cls) {

		// A null stack or class counts as not active. Matching uses isInstance, so subclasses
		// count.
		if (activityStack == null || cls == null) {
			return true;
		}
		Iterator<Activity> iterator = activityStack.iterator();
		while (iterator.hasNext()) {
			Activity next = iterator.next();
			if (cls.isInstance(next)) {
				return false;
			}
		}
		return true;
	}

	// 从栈顶开始结束所有Activity
	public void finishAllActivity() {
		// Pops from the top, so activities finish newest first; the stack is left empty but still
		// allocated.
		if (activityStack != null) {
			while (!activityStack.isEmpty()) {
				Activity pop = activityStack.pop();
				pop.finish();
			}
		}
	}

	public boolean isToMain(Activity activity) {
		// True when the stack is missing or empty, or when it holds only this activity. For
		// example, [A] with A gives true, while [A, B] with B gives false.
		if (activityStack == null || activityStack.size() == 0
				|| (activityStack.size() == 1 && activityStack.peek().equals(activity))) {
			return true;
		} else {
			return false;
		}
	}
	
	/***
	 * 跳转到聊天界面
	 */
	public void toChatActivity(Activity activity , TBanbanDailyPaperMessage bdm){
		// Does nothing when already called from a ChatActivity.
		if (activity instanceof ChatActivity) {
			return;
		}
		Intent intent = new Intent(activity, ChatActivity.class);
		// channelId is appended to "" so the id extra is stored as a String.
		intent.putExtra("flag_id", bdm.channelId + "");
		intent.putExtra("flag_name", bdm.senderName);
		intent.putExtra("flag_tag", 0);
		intent.putExtra("flag_photo", bdm.senderPicUrl);
		// If any ChatActivity is on the stack, the oldest one is finished before the new one
		// starts, so one call closes at most one existing chat screen.
		boolean flag = isActivityNotActive(ChatActivity.class);
		if (flag) {// 不存在,直接启动
			activity.startActivity(intent);
		} else {// 存在,先销毁,然后重新启动
			finishActivity(ChatActivity.class);
			activity.startActivity(intent);
		}
	}
	
	/***
	 * 跳转到通知详情界面
	 */
	public void toNoticeInfoActivity(Activity activity , TNoticeMessageCopy noticeMessageCopy){
		if(activity instanceof NoticeInfoActivity){
			return;
		}
		Intent intent = new Intent(activity,NoticeInfoActivity.class);
		Bundle data = new Bundle();
		// The notice travels as a Serializable extra together with index 0 in a single Bundle.
		data.putInt("index", 0);
		data.putSerializable("TNoticeMessageCopy", noticeMessageCopy);
		intent.putExtras(data);
		boolean flag =isActivityNotActive(NoticeInfoActivity.class);
		if(flag)
		{//不存在,直接启动
			activity.startActivity(intent);
		}
		else
		{//存在,先销毁,然后重新启动
			finishActivity(NoticeInfoActivity.class);
			activity.startActivity(intent);
		}
	}
}
