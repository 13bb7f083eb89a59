/*
 * Flattens a TNotice into ORMLite columns for local storage and rebuilds its nested parts on
 * demand. The receiver list is kept as a JSON string, and the notice text is spread over content,
 * subject, the action columns and JSON string columns, since those object fields are not columns
 * themselves. The setters for vReceiver and tContent fill both forms at once. The getters rebuild
 * an object from its columns only while the in-memory field is null, as after a row is loaded, and
 * then cache it. currentUserId from CommonDaoData ties each copy to the uid passed to the
 * constructor.
 */
package cn.dorrarel.xxt2.activity.notify.pojos;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.field.DatabaseField;
import com.qt.Apollo.TClassFeeContent;
import com.qt.Apollo.TNotice;
import com.qt.Apollo.TNoticeText;
import com.qt.Apollo.TReceiverObject;
import com.qt.Apollo.TScoreContent;

import java.util.ArrayList;

public final class TNoticeCopy extends CommonDaoData {
	@DatabaseField
	public long iNoticeId = 0;
	@DatabaseField
	public String sSenderId = "";
	@DatabaseField
	public String sSenderPhoto = "";
	@DatabaseField
	public String sSenderTitle = "";
	/**
	 * Not a column; getVReceiver rebuilds it from vReceiverJsonStr.
	 */
	public ArrayList<TReceiverObject> vReceiver = null;
	/**
	 * Package-private JSON form of vReceiver; in this class only setVReceiver writes it.
	 */
	@DatabaseField
	String vReceiverJsonStr;
	@DatabaseField
	public String receiverTitle = "";
	@DatabaseField
	public int iType = 0;
	/**
	 * Not a column; its parts are stored in content, subject, actionUrl, actionText, the JSON
	 * string columns and the class fee columns.
	 */
	public TNoticeText tContent = null;
	@DatabaseField
	public long lSendTime = 0;
	@DatabaseField
	public int nPlatform = 0;
	@DatabaseField
	public int evalute = 0;
	@DatabaseField
	public int action = 0;
	@DatabaseField
	public int ReceiverNum = 0;
	@DatabaseField
	public int readedNum = 0;
	@DatabaseField
	public long index = 0;
	@DatabaseField
	public int isSendSms = 0;
	@DatabaseField
	public int schoolid = 0;
	@DatabaseField
	public String schoolName = "";
	@DatabaseField
	public int teacherauth = 0;
	@DatabaseField
	public int donateNum = 0;
	@DatabaseField
	public int status = 0;
	@DatabaseField
	public int identity = 0;
	/**
	 * Flag-like ints are stored as given, and no range is enforced here.
	 */
	@DatabaseField
	public int isChat = 0;
	@DatabaseField
	public int isBlueBubble = 0;
	@DatabaseField
	public int isRedPackage = 0;

	/**
	 * Text part of tContent, filled by setTContent and read back by getTContent.
	 */
	@DatabaseField
	public String content = "";
	@DatabaseField
	public String subject = "";
	@DatabaseField
	public String actionUrl = "";
	@DatabaseField
	public String actionText = "";
	/**
	 * Class fee parts, written only when the notice text has a class fee, and rebuilt into
	 * tContent only when iType is 9.
	 */
	@DatabaseField
	public int perCapitaFee = 0;
	@DatabaseField
	public String endTime = "";
	@DatabaseField
	public String startTime = "";

	/**
	 * JSON arrays of the photo strings, voice strings and score entries from tContent.
	 */
	@DatabaseField
	String vPhotosJsonStr;
	@DatabaseField
	String vVoicesJsonStr;
	@DatabaseField
	String vScoreJsonStr;

	/**
	 * ORMLite needs this no-argument constructor to create objects for rows it reads; vReceiver
	 * and tContent stay null, so their getters rebuild them.
	 */
	public TNoticeCopy() {
	}

	/**
	 * Copies each TNotice field through its setter, so vReceiver and tContent are also serialised
	 * into columns. notice.tContent must not be null, because setTContent reads its fields.
	 */
	public TNoticeCopy(TNotice notice, String uid) {
		setCurrentUserId(uid);
		setINoticeId(notice.iNoticeId);
		setSSenderId(notice.sSenderId);
		setSSenderPhoto(notice.sSenderPhoto);
		setSSenderTitle(notice.sSenderTitle);
		setVReceiver(notice.vReceiver);
		setReceiverTitle(notice.receiverTitle);
		setIType(notice.iType);
		setTContent(notice.tContent);
		setLSendTime(notice.lSendTime);
		setNPlatform(notice.nPlatform);
		setEvalute(notice.evalute);
		setAction(notice.action);
		setReceiverNum(notice.ReceiverNum);
		setReadedNum(notice.readedNum);
		setIndex(notice.index);
		setIsSendSms(notice.isSendSms);
		setSchoolid(notice.schoolid);
		setSchoolName(notice.schoolName);
		setTeacherauth(notice.teacherauth);
		setDonateNum(notice.donateNum);
		setStatus(notice.status);
		setIdentity(notice.identity);
		setIsChat(notice.isChat);
		setIsBlueBubble(notice.isBlueBubble);
		setIsRedPackage(notice.isRedPackage);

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

	/**
	 * Parses vReceiverJsonStr only while the list is null. For example, a stored [] gives an empty
	 * list, which is cached. A null column or the text null gives null again, so parsing repeats
	 * on the next call.
	 */
	public ArrayList<TReceiverObject> getVReceiver() {
		if (this.vReceiver == null) {
			GsonBuilder builder = new GsonBuilder();
			builder.setPrettyPrinting();
			builder.disableHtmlEscaping();

			Gson gson = builder.create();
			this.vReceiver = gson.fromJson(this.vReceiverJsonStr,
					new TypeToken<ArrayList<TReceiverObject>>() {
					}.getType());
		}
		return vReceiver;
	}

	/**
	 * Keeps the list and its JSON in step; a null list is stored as the text null.
	 */
	public void setVReceiver(ArrayList<TReceiverObject> vReceiver) {
		this.vReceiver = vReceiver;
		GsonBuilder builder = new GsonBuilder();
		builder.setPrettyPrinting();
		builder.disableHtmlEscaping();

		Gson gson = builder.create();
		this.vReceiverJsonStr = gson.toJson(vReceiver);
	}

	public String getReceiverTitle() {
		return receiverTitle;
	}

	public void setReceiverTitle(String receiverTitle) {
		this.receiverTitle = receiverTitle;
	}

	public int getIType() {
		return iType;
	}

	public void setIType(int iType) {
		this.iType = iType;
	}

	/**
	 * Rebuilds the text object from the columns once and caches it, so later changes to the
	 * columns are not seen while the cached object exists. A fee stored for a type other than 9 is
	 * not restored.
	 */
	public TNoticeText getTContent() {
		if (this.tContent == null) {
			GsonBuilder builder = new GsonBuilder();
			builder.setPrettyPrinting();
			builder.disableHtmlEscaping();

			Gson gson = builder.create();
			this.tContent = new TNoticeText();
			this.tContent.setContent(this.content);
			this.tContent.setVPhotos(gson.fromJson(vPhotosJsonStr,
					new TypeToken<ArrayList<String>>() {
					}.getType()));
			this.tContent.setVVoices(gson.fromJson(vVoicesJsonStr,
					new TypeToken<ArrayList<String>>() {
					}.getType()));
			this.tContent.setVScore(gson.fromJson(vScoreJsonStr,
					new TypeToken<ArrayList<TScoreContent>>() {
					}.getType()));
			this.tContent.setSubject(this.subject);
			this.tContent.setActionUrl(this.actionUrl);
			this.tContent.setActionText(this.actionText);
			// type 9 carries class fee details
			if (9 == this.iType) {
				this.tContent
						.setClassFee(new TClassFeeContent(this.perCapitaFee,
								this.endTime, this.startTime));
			}
		}

		return tContent;
	}

	/**
	 * tContent must be non-null. The fee columns are overwritten only when a class fee is present;
	 * otherwise any earlier fee values stay in them.
	 */
	public void setTContent(TNoticeText tContent) {
		this.tContent = tContent;
		GsonBuilder builder = new GsonBuilder();
		builder.setPrettyPrinting();
		builder.disableHtmlEscaping();

		Gson gson = builder.create();

		this.content = tContent.content;
		// A null list is written as the text null and read back as null.
		this.vPhotosJsonStr = gson.toJson(tContent.getVPhotos());
		this.vVoicesJsonStr = gson.toJson(tContent.getVVoices());
		this.vScoreJsonStr = gson.toJson(tContent.getVScore());
		this.subject = tContent.getSubject();
		this.actionUrl = tContent.getActionUrl();
		this.actionText = tContent.getActionText();

		if (null != tContent.getClassFee()) {
			this.perCapitaFee = tContent.getClassFee().perCapitaFee;
			this.endTime = tContent.getClassFee().endTime;
			this.startTime = tContent.getClassFee().startTime;
		}
	}

	/**
	 * Copied from the notice as is, with no unit conversion.
	 */
	public long getLSendTime() {
		return lSendTime;
	}

	public void setLSendTime(long lSendTime) {
		this.lSendTime = lSendTime;
	}

	public int getNPlatform() {
		return nPlatform;
	}

	public void setNPlatform(int nPlatform) {
		this.nPlatform = nPlatform;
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

	public int getReceiverNum() {
		return ReceiverNum;
	}

	public void setReceiverNum(int receiverNum) {
		this.ReceiverNum = receiverNum;
	}

	public int getReadedNum() {
		return readedNum;
	}

	public void setReadedNum(int readedNum) {
		this.readedNum = readedNum;
	}

	public long getIndex() {
		return index;
	}

	public void setIndex(long index) {
		this.index = index;
	}

	public int getIsSendSms() {
		return isSendSms;
	}

	public void setIsSendSms(int isSendSms) {
		this.isSendSms = isSendSms;
	}

	public int getSchoolid() {
		return schoolid;
	}

	public void setSchoolid(int schoolid) {
		this.schoolid = schoolid;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public int getTeacherauth() {
		return teacherauth;
	}

	/**
	 * Takes a short and widens it into the int field; the constructor passes notice.teacherauth
	 * here.
	 */
	public void setTeacherauth(short teacherauth) {
		this.teacherauth = teacherauth;
	}

	public int getDonateNum() {
		return donateNum;
	}

	public void setDonateNum(int donateNum) {
		this.donateNum = donateNum;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getIdentity() {
		return identity;
	}

	public void setIdentity(int identity) {
		this.identity = identity;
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

}
