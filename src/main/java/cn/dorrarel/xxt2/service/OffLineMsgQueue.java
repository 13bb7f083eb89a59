/*
 * FIFO of offline message entries backed by a LinkedList. put accepts any Object, but get casts
 * each entry to String, so only strings may be put; get on an empty queue throws
 * NoSuchElementException.
 */
package cn.dorrarel.xxt2.service;

import java.util.LinkedList;

/**
 * 离线消息队列
 */
public class OffLineMsgQueue {

	/**
	 *  双端队列 
	 */
	private LinkedList entries = new LinkedList();

	/**
	 *  插入元素到队列尾部  
	 * */
	public void put(Object s) {
		entries.addLast(s);
		for (int i = 0; i < entries.size(); i++) {
		}
	}

	/**
	 * 	删除并返回队首元素
	 * */
	public String get() {
		return (String) entries.removeFirst();
	}

	/**
	 *  返回队列是是否为空   
	 * 
	 * */
	public boolean empty() {
		return entries.isEmpty();
	}

	/**
	 * 	删除所以队列元素
	 */
	public void removeAll() {
		if(entries != null)
			entries.clear();
	}

}
