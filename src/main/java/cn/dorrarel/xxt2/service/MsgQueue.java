/*
 * FIFO of AsyncTasks: put appends at the tail and get removes the head. Callers must check empty
 * first, since get on an empty list throws NoSuchElementException.
 */
package cn.dorrarel.xxt2.service;

import android.os.AsyncTask;

import java.util.LinkedList;

/**
 * 消息队列
 */
public class MsgQueue {

	/**
	 * 列表
	 */
	private LinkedList entries = new LinkedList();

	/**
	 * 插入元素到队列尾部
	 * */
	void put(Object s) {
		entries.addLast(s);
	}

	/**
	 * 删除并返回队首元素
	 * */
	public AsyncTask<Void, Void, Boolean> get() {
		return (AsyncTask<Void, Void, Boolean>) entries.removeFirst();
	}

	/**
	 * 返回队列是否为空
	 * 
	 * */
	public boolean empty() {
		return entries.isEmpty();
	}

}
