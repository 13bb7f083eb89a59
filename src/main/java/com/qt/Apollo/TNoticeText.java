/*
 * Packs text content as a JCE struct with eight fields on tags 0 to 7: required text, optional
 * photo and voice string lists, a TScoreContent list, three strings and a TClassFeeContent.
 * writeTo always writes tag 0 and writes every other tag only when its field is non-null. readFrom
 * reads tag 0 as required and the rest as optional. It learns list element types and the nested
 * struct type from static templates created on first use.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TNoticeText extends JceStruct implements Cloneable
{
	public String className()
	{
		return "Apollo.TNoticeText";
	}
	public String fullClassName()
	{
		return "com.qt.Apollo.TNoticeText";
	}
	/**
	 * content, subject, actionUrl and actionText start empty; the three lists and classFee start
	 * null and stay null after the default constructor.
	 */
	public String content = "";
	public ArrayList<String> vPhotos = null;
	public ArrayList<String> vVoices = null;
	public ArrayList<TScoreContent> vScore = null;
	public String subject = "";
	public String actionUrl = "";
	public String actionText = "";
	public TClassFeeContent classFee = null;
	public TNoticeText()
	{
		setContent(this.content);
		setVPhotos(this.vPhotos);
		setVVoices(this.vVoices);
		setVScore(this.vScore);
		setSubject(this.subject);
		setActionUrl(this.actionUrl);
		setActionText(this.actionText);
		setClassFee(this.classFee);
	}
	public TNoticeText(String content, ArrayList<String> vPhotos, ArrayList<String> vVoices, ArrayList<TScoreContent> vScore, String subject, String actionUrl, String actionText, TClassFeeContent classFee)
	{
		setContent(content);
		setVPhotos(vPhotos);
		setVVoices(vVoices);
		setVScore(vScore);
		setSubject(subject);
		setActionUrl(actionUrl);
		setActionText(actionText);
		setClassFee(classFee);
	}
	public String getContent()
	{
		return this.content;
	}
	public void setContent(String content)
	{
		this.content = content;
	}
	public ArrayList<String> getVPhotos()
	{
		return this.vPhotos;
	}
	public void setVPhotos(ArrayList<String> vPhotos)
	{
		this.vPhotos = vPhotos;
	}
	public ArrayList<String> getVVoices()
	{
		return this.vVoices;
	}
	public void setVVoices(ArrayList<String> vVoices)
	{
		this.vVoices = vVoices;
	}
	public ArrayList<TScoreContent> getVScore()
	{
		return this.vScore;
	}
	public void setVScore(ArrayList<TScoreContent> vScore)
	{
		this.vScore = vScore;
	}
	public String getSubject()
	{
		return this.subject;
	}
	public void setSubject(String subject)
	{
		this.subject = subject;
	}
	public String getActionUrl()
	{
		return this.actionUrl;
	}
	public void setActionUrl(String actionUrl)
	{
		this.actionUrl = actionUrl;
	}
	public String getActionText()
	{
		return this.actionText;
	}
	public void setActionText(String actionText)
	{
		this.actionText = actionText;
	}
	public TClassFeeContent getClassFee()
	{
		return this.classFee;
	}
	public void setClassFee(TClassFeeContent classFee)
	{
		this.classFee = classFee;
	}
	/**
	 * Compares all eight fields with JceUtil.equals, lists included, stopping at the first
	 * mismatch; null gives false.
	 */
	public boolean equals(Object o)
	{
		if (null != o)
		{
			TNoticeText t = (TNoticeText)o;
			return JceUtil.equals(this.content, t.content) && JceUtil.equals(this.vPhotos, t.vPhotos)
				&& JceUtil.equals(this.vVoices, t.vVoices) && JceUtil.equals(this.vScore, t.vScore)
				&& JceUtil.equals(this.subject, t.subject) && JceUtil.equals(this.actionUrl, t.actionUrl)
				&& JceUtil.equals(this.actionText, t.actionText) && JceUtil.equals(this.classFee, t.classFee);
		}
		return false;
	}
	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return 0;
	}
	/**
	 * Object.clone copies shallowly, so the three lists and classFee are shared: a list changed
	 * through one instance shows through the other.
	 */
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert false;
		}
		return o;
	}
	/**
	 * Null optional fields are skipped entirely, so their tags are absent on the wire, which
	 * readFrom accepts by reading tags 1 to 7 as optional.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.content, 0);
		if (null != this.vPhotos)
		{
			_os.write(this.vPhotos, 1);
		}
		if (null != this.vVoices)
		{
			_os.write(this.vVoices, 2);
		}
		if (null != this.vScore)
		{
			_os.write(this.vScore, 3);
		}
		if (null != this.subject)
		{
			_os.write(this.subject, 4);
		}
		if (null != this.actionUrl)
		{
			_os.write(this.actionUrl, 5);
		}
		if (null != this.actionText)
		{
			_os.write(this.actionText, 6);
		}
		if (null != this.classFee)
		{
			_os.write(this.classFee, 7);
		}
	}
	public void readFrom(JceInputStream _is)
	{
		// Only tag 0 is required; input without content fails to decode.
		this.setContent(_is.readString(0, true));
		// The template holds one empty string only to mark the element type as String for tag 1;
		// the same pattern follows for the voice list on tag 2.
		if (null == cache_vPhotos)
		{
			cache_vPhotos = new ArrayList<String>();
			String photoTemplate = "";
			cache_vPhotos.add(photoTemplate);
		}
		this.setVPhotos((ArrayList<String>)_is.read(cache_vPhotos, 1, false));
		if (null == cache_vVoices)
		{
			cache_vVoices = new ArrayList<String>();
			String voiceTemplate = "";
			cache_vVoices.add(voiceTemplate);
		}
		this.setVVoices((ArrayList<String>)_is.read(cache_vVoices, 2, false));
		// A default TScoreContent serves as the element template for the list on tag 3.
		if (null == cache_vScore)
		{
			cache_vScore = new ArrayList<TScoreContent>();
			TScoreContent scoreTemplate = new TScoreContent();
			cache_vScore.add(scoreTemplate);
		}
		this.setVScore((ArrayList<TScoreContent>)_is.read(cache_vScore, 3, false));
		// Tags 4 to 6 may be missing, since writeTo skips these strings when they are null.
		this.setSubject(_is.readString(4, false));
		this.setActionUrl(_is.readString(5, false));
		this.setActionText(_is.readString(6, false));
		// A default TClassFeeContent tells the reader which struct to decode for tag 7.
		if (null == cache_classFee)
		{
			cache_classFee = new TClassFeeContent();
		}
		this.setClassFee((TClassFeeContent)_is.read(cache_classFee, 7, false));
	}
	/**
	 * Prints all eight fields by name through JceDisplayer at indentation _level, in tag order.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.content, "content");
		_ds.display(this.vPhotos, "vPhotos");
		_ds.display(this.vVoices, "vVoices");
		_ds.display(this.vScore, "vScore");
		_ds.display(this.subject, "subject");
		_ds.display(this.actionUrl, "actionUrl");
		_ds.display(this.actionText, "actionText");
		_ds.display(this.classFee, "classFee");
	}
	/**
	 * Static templates shared by all instances and created lazily in readFrom; they describe the
	 * types to decode.
	 */
	static ArrayList<String> cache_vPhotos;
	static ArrayList<String> cache_vVoices;
	static ArrayList<TScoreContent> cache_vScore;
	static TClassFeeContent cache_classFee;
}
