/*
 * Process-wide singleton holding the progress dialogs on screen; MainConnect adds and removes them
 * in writeText and dismisses each showing one, and getDialogs returns the live list.
 */
package de.tavendo.autobahn.net;

import android.app.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前活动加载进度框集合
 *
 */
public class DialogList {
	private static DialogList dialogList = null;
	private List<ProgressDialog> dialogs = new ArrayList<ProgressDialog>();

	private DialogList() {

	}

	public static synchronized DialogList getInstance() {
		if (dialogList == null) {
			dialogList = new DialogList();
		}
		return dialogList;
	}

	public List<ProgressDialog> getDialogs() {
		return dialogs;
	}

	public void setDialogs(List<ProgressDialog> dialogs) {
		this.dialogs = dialogs;
	}
}
