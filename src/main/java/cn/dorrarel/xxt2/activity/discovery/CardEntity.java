/*
 * Holds one discovery post for display: its sender, send time, comment, share and praise counts,
 * the praise status, the content and the list of likers. The no-arg constructor fills every
 * reference field with an empty object or list, so a fresh instance can be read without null
 * checks. The setters store whatever reference they are given, including null.
 */
package cn.dorrarel.xxt2.activity.discovery;

import com.qt.Apollo.TZoneLikerObject;
import com.qt.Apollo.TZoneMsgContent;
import com.qt.Apollo.TZoneSenderObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CardEntity implements Serializable{

	/**
	 * A fixed serialVersionUID means a serialized instance can still be read after a rebuild, as
	 * long as the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private TZoneSenderObject senderObject;//	帖子发送者
	private long time;//帖子发送时间
	private int commNums;//评论数
	private int shareNums;//分享数
    private int praiseNums;//点赞数
    private int praiseStatus;//点赞状态
    private TZoneMsgContent content;//帖子内容
    private List<TZoneLikerObject> likeList;//点赞列表
    
	public CardEntity() {
		super();
		this.senderObject = new TZoneSenderObject();
		this.time = 0;
        this.commNums = 0;
        this.shareNums = 0;
        this.praiseNums= 0;
        this.praiseStatus = 0;
        this.content= new TZoneMsgContent();
        // The list starts as an empty mutable ArrayList. setLikeList stores the caller's list
        // itself, and getLikeList hands that same list back, so any change the caller makes is
        // seen by this entity.
        this.likeList= new ArrayList<TZoneLikerObject>();
	}

	public int getPraiseStatus() {
		return praiseStatus;
	}

	public void setPraiseStatus(int praiseStatus) {
		this.praiseStatus = praiseStatus;
	}

	public int getCommNums() {
		return commNums;
	}

	public void setCommNums(int commNums) {
		this.commNums = commNums;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public int getShareNums() {
		return shareNums;
	}

	public void setShareNums(int shareNums) {
		this.shareNums = shareNums;
	}

	public int getPraiseNums() {
		return praiseNums;
	}

	public void setPraiseNums(int praiseNums) {
		this.praiseNums = praiseNums;
	}

	public TZoneMsgContent getContent() {
		return content;
	}

	public void setContent(TZoneMsgContent content) {
		this.content = content;
	}

	public List<TZoneLikerObject> getLikeList() {
		return likeList;
	}

	public void setLikeList(List<TZoneLikerObject> likeList) {
		this.likeList = likeList;
	}

	public TZoneSenderObject getSenderObject() {
		return senderObject;
	}

	public void setSenderObject(TZoneSenderObject senderObject) {
		this.senderObject = senderObject;
	}

}
