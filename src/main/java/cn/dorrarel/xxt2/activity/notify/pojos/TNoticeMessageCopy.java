/*
 * Flattens a notice message into a single database row and rebuilds it on demand. The
 * three-argument constructor copies every header field from a TNoticeMessage. Through setTContent
 * it spreads the TNoticeText body into plain columns, with the photo, voice and score lists stored
 * as JSON strings. The body object itself is not a column, so a row read back from the database
 * starts with tContent null, and getTContent rebuilds it from those columns on first call and
 * caches it. Later edits to the flat columns therefore do not reach an already cached tContent.
 */
package cn.dorrarel.xxt2.activity.notify.pojos;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.field.DatabaseField;
import com.qt.Apollo.TClassFeeContent;
import com.qt.Apollo.TNoticeMessage;
import com.qt.Apollo.TNoticeText;
import com.qt.Apollo.TScoreContent;

import java.util.ArrayList;

public final class TNoticeMessageCopy extends CommonDaoData{
  /**
   * 消息ID
   */
	@DatabaseField
  public long iNoticeId = 0;

  /**
   * 发送者ID
   */
  @DatabaseField
  public String sSenderId = "";

  /**
   * 发送者照片
   */
  @DatabaseField
  public String sSenderPhoto = "";

  /**
   * 发送者标题
   */
  @DatabaseField
  public String sSenderTitle = "";

  /**
   * 接收者ID
   */
  @DatabaseField
  public String sReceiverId = "";
  
  /**
   * 被通知人ID
   */
  @DatabaseField
  public String targteid = "";
  
  /**
   * 被通知人标题
   */
  @DatabaseField
  public String tagidName = "";
  
  /**
   * 被通知人照片
   */
  @DatabaseField
  public String targtePhoto = "";
  
  /**
   * 消息内容类型
   */
  @DatabaseField
  public int iType = 0;
  
  public TNoticeText tContent = null;

  /**
   * 发送时间
   */
  @DatabaseField
  public long lSendTime = 0;

  /**
   * 排序字段
   */
  @DatabaseField
  public long index = 0;

  /**
   * 是否已读（1）消息
   */
  @DatabaseField
  public int read = 0;

  /**
   * family 相信是否使用，0（未使用）/1（已使用）
   */
  @DatabaseField
  public int evalute = 0;

  /**
   * 家长点击是否应答，0（未接受）/1（已接受）
   */
  @DatabaseField
  public int action = 0;

  /**
   * 标志老师同意之后是否有权查看授权，老师是否可以与之聊天0（未授权）/1（已授权）
   */
  @DatabaseField
  public int teacherauth = 0;
  
  /**
   * 消息状态 0 初始化 1 已支付 2 已撤回 
   */
  @DatabaseField
  public int status = 0;

  /**
   * 如果老师发起了免密支付，记录老师免密支付的时间。
   */
  @DatabaseField
  public String paidtime = "";
  
  /**
   * 资源标识
   */
  @DatabaseField
  public String objectid = "";
  
	/**
	 * 聊天
	 */
	@DatabaseField
	public int isChat = 0;
	
	/**
	 * 青蓝气泡
	 */
	@DatabaseField
	public int isBlueBubble = 0;
	
	/**
	 * 红包
	 */
	@DatabaseField
	public int isRedPackage = 0;	
	
	/**
	 * 是否领取了红包
	 */
	@DatabaseField
	public int isGetRedPackage = 0;
  
  //TNoticeText start
	/**
	 *  描述
	 */
	@DatabaseField
	public String content = "";
  
  /**
   * 主题
   */
  @DatabaseField
  public String subject = "";
  
  /**
   * 消息中心使用的url
   */
  @DatabaseField
  public String actionUrl = "";
  
  /**
   * 消息中心使用的text
   */
  @DatabaseField
  public String actionText = "";
  
  /**
   * 人均费用: 
   */
  @DatabaseField
  public int perCapitaFee = 0;
  
  /**
   * 缴费截止: 
   */
  @DatabaseField
  public String endTime = "";
  
  /**
   * 通知下发: 
   */
  @DatabaseField
  public String startTime = "";
  
  /**
   * Photo list of the body as JSON, written by setTContent and parsed back into an
   * ArrayList<String> by getTContent.
   */
  @DatabaseField
  String vPhotosJsonStr;  

  /**
   * Voice list of the body as JSON, handled the same way as the photo list.
   */
  @DatabaseField
  String vVoicesJsonStr;
  
  /**
   * Score list as JSON, parsed back into an ArrayList<TScoreContent>; a null list is written by
   * Gson as the text null and reads back as null.
   */
  @DatabaseField
  String vScoreJsonStr;
  
  /**
   * 消息发送人ID-家长。
   */
  @DatabaseField
  public String targeterid = "";
  
  //TNoticeText end
  
  public TNoticeMessageCopy(){}
  
  /**
   * Copies a received message; mTargeterid is stored as given rather than taken from the message,
   * and the current user id goes to the inherited setter. The setTContent call fills the body
   * columns, so tNoticeMessage.tContent must not be null.
   */
  public TNoticeMessageCopy(TNoticeMessage tNoticeMessage,String mTargeterid,String mCurrentUserId){
  	setTargeterid(mTargeterid);
  	setCurrentUserId(mCurrentUserId);
  	setINoticeId(tNoticeMessage.iNoticeId);
	 	setSSenderId(tNoticeMessage.sSenderId);
	 	setSSenderPhoto(tNoticeMessage.sSenderPhoto);
	 	setSSenderTitle(tNoticeMessage.sSenderTitle);
	 	setSReceiverId(tNoticeMessage.sReceiverId);
	 	setTargteid(tNoticeMessage.targteid);
	 	setTagidName(tNoticeMessage.tagidName);
	 	setTargtePhoto(tNoticeMessage.targtePhoto);
	 	setIType(tNoticeMessage.iType);
	 	setTContent(tNoticeMessage.tContent);
	 	setLSendTime(tNoticeMessage.lSendTime);
	 	setIndex(tNoticeMessage.index);
	 	setRead(tNoticeMessage.read);
	 	setEvalute(tNoticeMessage.evalute);
	 	setAction(tNoticeMessage.action);
	 	setTeacherauth(tNoticeMessage.teacherauth);
	 	setStatus(tNoticeMessage.status);
	 	setPaidtime(tNoticeMessage.paidtime);
	 	setObjectid(tNoticeMessage.objectid);
		setIsChat(tNoticeMessage.isChat);
		setIsBlueBubble(tNoticeMessage.isBlueBubble);
		setIsRedPackage(tNoticeMessage.isRedPackage);
		setIsGetRedPackage(tNoticeMessage.isGetRedPackage);
  }

	public long getINoticeId() {
		return iNoticeId;
	}

	public void setINoticeId(long iNoticeId) {
		this.iNoticeId = iNoticeId;
	}

	public String getSSenderId() {
		return sSenderId;
	}

	public void setSSenderId(String sSenderId) {
		this.sSenderId = sSenderId;
	}

	public String getSSenderPhoto() {
		return sSenderPhoto;
	}

	public void setSSenderPhoto(String sSenderPhoto) {
		this.sSenderPhoto = sSenderPhoto;
	}

	public String getSSenderTitle() {
		return sSenderTitle;
	}

	public void setSSenderTitle(String sSenderTitle) {
		this.sSenderTitle = sSenderTitle;
	}

	public String getSReceiverId() {
		return sReceiverId;
	}

	public void setSReceiverId(String sReceiverId) {
		this.sReceiverId = sReceiverId;
	}

	public String getTargteid() {
		return targteid;
	}

	public void setTargteid(String targteid) {
		this.targteid = targteid;
	}

	public String getTagidName() {
		return tagidName;
	}

	public void setTagidName(String tagidName) {
		this.tagidName = tagidName;
	}

	public String getTargtePhoto() {
		return targtePhoto;
	}

	public void setTargtePhoto(String targtePhoto) {
		this.targtePhoto = targtePhoto;
	}

	public int getIType() {
		return iType;
	}

	public void setIType(int iType) {
		this.iType = iType;
	}

	/**
	 * Returns the cached body, or when it is null builds a new TNoticeText from the flat columns,
	 * parsing each JSON column with a Gson configured like the one in setTContent. A column that
	 * is still null, as on a row never passed through setTContent, gives a null list because Gson
	 * returns null for null input.
	 */
	public TNoticeText getTContent() {
		if(tContent==null){
			 GsonBuilder builder = new GsonBuilder();
			 //	设置gson的生成对json的输出样式 pretty格式输出有格式的json
			 builder.setPrettyPrinting();
			 //	通过GsonBuilder的disableHtmlEscaping()方法，关闭了gson的html转义特性
			 builder.disableHtmlEscaping();
			 final com.google.gson.Gson gson = builder.create();
			 // Assigning the field before filling it means later calls return this same object
			 // without parsing again.
			 tContent = new TNoticeText();
			 tContent.setContent(content);
			 tContent.setVPhotos(gson.fromJson(vPhotosJsonStr, new TypeToken<ArrayList<String>>() {}.getType()));
			 tContent.setVVoices(gson.fromJson(vVoicesJsonStr, new TypeToken<ArrayList<String>>() {}.getType()));
			 tContent.setVScore(gson.fromJson(vScoreJsonStr, new TypeToken<ArrayList<TScoreContent>>() {}.getType()));
			 tContent.setSubject(subject);
			 tContent.setActionUrl(actionUrl);
			 tContent.setActionText(actionText);
			 // 班费类型消息
			 if(9==iType)tContent.setClassFee(new TClassFeeContent(perCapitaFee,endTime,startTime));
		}
		// Other message types come back without a class fee set here, even when perCapitaFee,
		// endTime and startTime hold values.
		return tContent;
	}

	/**
	 * Stores the body and flattens it into the columns that getTContent reads back, so the two
	 * methods must stay in step when a body field is added. The argument is dereferenced at once,
	 * so null is not accepted.
	 */
	public void setTContent(TNoticeText tContent) {
		this.tContent = tContent;
		 GsonBuilder builder = new GsonBuilder();
		 //	设置gson的生成对json的输出样式 pretty格式输出有格式的json
		 builder.setPrettyPrinting();
		 //	通过GsonBuilder的disableHtmlEscaping()方法，关闭了gson的html转义特性
		 builder.disableHtmlEscaping();
		 final com.google.gson.Gson gson = builder.create();
		 this.content=tContent.content;
		 // An empty list becomes the text [] and a null list becomes the text null, so after the
		 // round trip through getTContent empty and absent lists stay distinct.
		 this.vPhotosJsonStr = gson.toJson(tContent.getVPhotos());
		 this.vVoicesJsonStr=gson.toJson(tContent.getVVoices());
		 this.vScoreJsonStr = gson.toJson(tContent.getVScore());
		 this.subject = tContent.getSubject();
		 this.actionUrl = tContent.getActionUrl();
		 this.actionText = tContent.getActionText();
		 // Without a class fee the three fee columns keep their previous values instead of being
		 // reset.
		 if(tContent.getClassFee()!=null){
			 this.perCapitaFee = tContent.getClassFee().perCapitaFee;
			 this.endTime = tContent.getClassFee().endTime;
			 this.startTime = tContent.getClassFee().startTime;
		 }
	}

	public long getLSendTime() {
		return lSendTime;
	}

	public void setLSendTime(long lSendTime) {
		this.lSendTime = lSendTime;
	}

	public long getIndex() {
		return index;
	}

	public void setIndex(long index) {
		this.index = index;
	}

	public int getRead() {
		return read;
	}

	public void setRead(int read) {
		this.read = read;
	}

	public int getEvalute() {
		return evalute;
	}

	public void setEvalute(int evalute) {
		this.evalute = evalute;
	}

	public int getAction() {
		return action;
	}

	public void setAction(int action) {
		this.action = action;
	}

	public int getTeacherauth() {
		return teacherauth;
	}

	public void setTeacherauth(short teacherauth) {
		this.teacherauth = teacherauth;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getPaidtime() {
		return paidtime;
	}

	public void setPaidtime(String paidtime) {
		this.paidtime = paidtime;
	}

	public String getObjectid() {
		return objectid;
	}

	public void setObjectid(String objectid) {
		this.objectid = objectid;
	}

	public int getIsChat() {
		return isChat;
	}

	public void setIsChat(int isChat) {
		this.isChat = isChat;
	}

	public int getIsBlueBubble() {
		return isBlueBubble;
	}

	public void setIsBlueBubble(int isBlueBubble) {
		this.isBlueBubble = isBlueBubble;
	}

	public int getIsRedPackage() {
		return isRedPackage;
	}

	public void setIsRedPackage(int isRedPackage) {
		this.isRedPackage = isRedPackage;
	}

	public int getIsGetRedPackage() {
		return isGetRedPackage;
	}

	public void setIsGetRedPackage(int isGetRedPackage) {
		this.isGetRedPackage = isGetRedPackage;
	}

	/**
	 * Filled from the constructor's mTargeterid argument, not from the copied message.
	 */
	public String getTargeterid() {
		return targeterid;
	}

	public void setTargeterid(String targeterid) {
		this.targeterid = targeterid;
	}
	
}
