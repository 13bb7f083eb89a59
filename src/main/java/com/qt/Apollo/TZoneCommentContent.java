/*
 * Holds a message with a string id, a sender struct, a targeter struct, a list of
 * TZonePictureText, two int counts and a short string, and converts it to and from the JCE tagged
 * format under tags 0 to 6. writeTo writes the first six fields unconditionally and simpleDesp
 * only when it is non-null. readFrom requires tags 0 to 4 and treats tags 5 and 6 as optional.
 * Three static samples describe the nested struct and list types; they are shared by all instances
 * and built on first use. Instances appear nested inside TZoneComment under its tag 1.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TZoneCommentContent extends JceStruct implements Cloneable {

	public String className() {
		return "Apollo.TZoneCommentContent";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TZoneCommentContent";
	}

	/**
	 * Reapplies the declared defaults: empty strings, zero counts, and null for sender, targeter
	 * and content.
	 */
	public TZoneCommentContent() {
		setMsgId(this.msgId);
		setSender(this.sender);
		setTargeter(this.targeter);
		setContent(this.content);
		setLikeCount(this.likeCount);
		setSharecount(this.sharecount);
		setSimpleDesp(this.simpleDesp);
	}

	/**
	 * Stores each argument as given through its setter, so the caller's list and structs become
	 * this object's fields.
	 */
	public TZoneCommentContent(String msgId, TZoneSenderObject sender, TZoneTargeterObjcet targeter, ArrayList<TZonePictureText> content, int likeCount, int sharecount, String simpleDesp) {
		setMsgId(msgId);
		setSender(sender);
		setTargeter(targeter);
		setContent(content);
		setLikeCount(likeCount);
		setSharecount(sharecount);
		setSimpleDesp(simpleDesp);
	}

	public String getMsgId() {
		return this.msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public TZoneSenderObject getSender() {
		return this.sender;
	}

	public void setSender(TZoneSenderObject sender) {
		this.sender = sender;
	}

	public TZoneTargeterObjcet getTargeter() {
		return this.targeter;
	}

	public void setTargeter(TZoneTargeterObjcet targeter) {
		this.targeter = targeter;
	}

	public ArrayList<TZonePictureText> getContent() {
		return this.content;
	}

	public void setContent(ArrayList<TZonePictureText> content) {
		this.content = content;
	}

	public int getLikeCount() {
		return this.likeCount;
	}

	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	public int getSharecount() {
		return this.sharecount;
	}

	public void setSharecount(int sharecount) {
		this.sharecount = sharecount;
	}

	public String getSimpleDesp() {
		return this.simpleDesp;
	}

	public void setSimpleDesp(String simpleDesp) {
		this.simpleDesp = simpleDesp;
	}

	public boolean equals(Object o) {
		boolean ret = false;
		TZoneCommentContent pTmp = null;
		if (null != o) {
			pTmp = (TZoneCommentContent) o;
			ret = JceUtil.equals(this.msgId, pTmp.msgId) && JceUtil.equals(this.sender, pTmp.sender) && JceUtil.equals(this.targeter, pTmp.targeter) && JceUtil.equals(this.content, pTmp.content)
					&& JceUtil.equals(this.likeCount, pTmp.likeCount) && JceUtil.equals(this.sharecount, pTmp.sharecount) && JceUtil.equals(this.simpleDesp, pTmp.simpleDesp);
		}
		return ret;
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	/**
	 * Tag order here must match readFrom; only tag 6 is guarded, so a null simpleDesp is left out
	 * while every other field is always emitted.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.msgId, 0);
		_os.write(this.sender, 1);
		_os.write(this.targeter, 2);
		_os.write(this.content, 3);
		_os.write(this.likeCount, 4);
		_os.write(this.sharecount, 5);
		if (this.simpleDesp != null) {
			_os.write(this.simpleDesp, 6);
		}
	}

	/**
	 * Type samples for tags 1, 2 and 3, created lazily in readFrom and shared across all
	 * instances.
	 */
	static TZoneSenderObject cache_sender;
	static TZoneTargeterObjcet cache_targeter;
	static ArrayList<TZonePictureText> cache_content;

	public void readFrom(JceInputStream _is) {
		// Fields are read in ascending tag order, and tags 0 through 4 carry the required flag.
		setMsgId(_is.readString(0, true));
		if (cache_sender == null) {
			cache_sender = new TZoneSenderObject();
		}
		setSender((TZoneSenderObject) _is.read(cache_sender, 1, true));
		if (cache_targeter == null) {
			cache_targeter = new TZoneTargeterObjcet();
		}
		setTargeter((TZoneTargeterObjcet) _is.read(cache_targeter, 2, true));
		// Built once; later calls reuse the same one-element list as the type hint for tag 3.
		if (cache_content == null) {
			// one template element tells the reader the list's element type
			cache_content = new ArrayList<TZonePictureText>();
			TZonePictureText template = new TZonePictureText();
			cache_content.add(template);
		}
		// Tag 3 must be present, and each element is decoded as TZonePictureText because of the
		// sample element above.
		setContent((ArrayList<TZonePictureText>) _is.read(cache_content, 3, true));
		setLikeCount(_is.read(this.likeCount, 4, true));
		// Tags 5 and 6 are optional: sharecount falls back to its current value, while simpleDesp
		// comes from readString, which takes no fallback argument.
		setSharecount(_is.read(this.sharecount, 5, false));
		setSimpleDesp(_is.readString(6, false));
	}

	/**
	 * Prints all seven fields by name at the given level, recursing into sender, targeter and the
	 * content list.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.msgId, "msgId");
		_ds.display(this.sender, "sender");
		_ds.display(this.targeter, "targeter");
		_ds.display(this.content, "content");
		_ds.display(this.likeCount, "likeCount");
		_ds.display(this.sharecount, "sharecount");
		_ds.display(this.simpleDesp, "simpleDesp");
	}

	public String msgId = "";
	public TZoneSenderObject sender = null;
	public TZoneTargeterObjcet targeter = null;
	public ArrayList<TZonePictureText> content = null;
	public int likeCount = 0;
	public int sharecount = 0;
	/**
	 * Empty by default, so a fresh instance writes tag 6; only an explicit null omits it.
	 */
	public String simpleDesp = "";

}
