/*
 * Carries an SMS invitation request made of a list of phone numbers, an int type and a text body.
 * writeTo encodes them at Jce tags 0, 1 and 2, and readFrom decodes the same tags, all required,
 * back through the setters. The static cache list is built once at class load and is used only by
 * readFrom, as the element-type sample for the phone list.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

// 短信邀请
public final class TReqWebSmsInvitation extends JceStruct implements Cloneable
{
	public String className()
	{
		return "Apollo.TReqWebSmsInvitation";
	}
	public String fullClassName()
	{
		return "com.qt.Apollo.TReqWebSmsInvitation";
	}

	public ArrayList<String> vMobilePhone = null;  // 手机号码列表

	public int type = 0;  // 短信类型

	public String content = "";  // 短信内容

	/**
	 * Keeps the declared defaults, because each setter gets back the field's own value: the phone
	 * list stays null, type is 0 and content is empty.
	 */
	public TReqWebSmsInvitation()
	{
		setVMobilePhone(this.vMobilePhone);
		setType(this.type);
		setContent(this.content);
	}

	public TReqWebSmsInvitation(ArrayList<String> vMobilePhone, int type, String content)
	{
		setVMobilePhone(vMobilePhone);
		setType(type);
		setContent(content);
	}

	public ArrayList<String> getVMobilePhone()
	{
		return vMobilePhone;
	}

	public void setVMobilePhone(ArrayList<String> vMobilePhone)
	{
		this.vMobilePhone = vMobilePhone;
	}

	public int getType()
	{
		return type;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public String getContent()
	{
		return content;
	}

	public void setContent(String content)
	{
		this.content = content;
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;

		TReqWebSmsInvitation t = (TReqWebSmsInvitation) o;
		return (true
			&& JceUtil.equals(this.vMobilePhone, t.vMobilePhone)
			&& JceUtil.equals(this.type, t.type)
			&& JceUtil.equals(this.content, t.content)
		);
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

	public void writeTo(JceOutputStream _os)
	{
		_os.write(vMobilePhone, 0);
		_os.write(type, 1);
		_os.write(content, 2);
	}

	/**
	 * One-element list holding an empty string; readFrom hands it to the stream as a pattern, so
	 * the incoming list is decoded as a list of strings.
	 */
	static ArrayList<String> cache_vMobilePhone;

	static
	{
		cache_vMobilePhone = new ArrayList<String>();
		String _j0;
		_j0 = "";
		cache_vMobilePhone.add(_j0);
	}

	public void readFrom(JceInputStream _is)
	{
		// Reads tags in the same order and with the same numbers writeTo uses; renumbering one
		// side alone breaks the round trip.
		setVMobilePhone((ArrayList<String>) _is.read(cache_vMobilePhone, 0, true));
		setType(_is.read(this.type, 1, true));
		setContent(_is.readString(2, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);

		_ds.display(vMobilePhone, "vMobilePhone");
		_ds.display(type, "type");
		_ds.display(content, "content");
	}

}
