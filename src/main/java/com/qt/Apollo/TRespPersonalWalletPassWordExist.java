/*
 * Carries the answer to whether a user has a payment password, an int flag plus an error text, and
 * converts it to and from JCE form under tags 0 and 1. The text is decoded with readString rather
 * than the generic read, and it defaults to an empty string, not null.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 检查某个用户是否有支付密码
 */
public final class TRespPersonalWalletPassWordExist extends JceStruct
		implements Cloneable {

	/**
	 * Both defaults (0 and the empty string) are already in place before this body runs.
	 */
	public TRespPersonalWalletPassWordExist() {
		setIsExist(this.isExist);
		setMessage(this.message);
	}

	public TRespPersonalWalletPassWordExist(int isExist, String message) {
		setIsExist(isExist);
		setMessage(message);
	}

	public String className() {
		return "Apollo.TRespPersonalWalletPassWordExist";
	}
	
	public String fullClassName() {
		return "com.qt.Apollo.TRespPersonalWalletPassWordExist";
	}

	/**
	 * 是否有这个密码
	 */
	public int isExist = 0;

	public int getIsExist() {
		return isExist;
	}

	public void setIsExist(int isExist) {
		this.isExist = isExist;
	}

	/**
	 * 失败时的错误描述
	 */
	public String message = "";

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * The flag and the message are both compared through JceUtil.equals; a null argument gives
	 * false.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TRespPersonalWalletPassWordExist t = (TRespPersonalWalletPassWordExist) o;
		return (JceUtil.equals(this.isExist, t.isExist) && JceUtil.equals(
				this.message, t.message));
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Shallow copy; the clone shares the message String, which is immutable.
	 */
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // should not happen
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.isExist, 0);
		_os.write(this.message, 1);
	}

	/**
	 * Tag 0 uses the int overload of read, chosen by the type of the current flag; tag 1 goes
	 * through readString. Both are required.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		this.setIsExist(_is.read(this.isExist, 0, true));
		this.setMessage(_is.readString(1, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.isExist, "isExist");
		_ds.display(this.message, "message");
	}

}
