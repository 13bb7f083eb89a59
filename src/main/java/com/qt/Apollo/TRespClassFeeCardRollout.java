/*
 * Holds a return code, a message, an order number and an amount as a JCE struct. writeTo emits
 * them under tags 0 to 3, and readFrom decodes the same tags in the same order, so the
 * field-to-tag pairs must stay aligned on both sides. iRet and strMsg are read as required.
 * lOrderNum and amount are optional and fall back to their current values. Unlike the sibling list
 * structs, it needs no static prototype, because every field is a scalar or a string.
 */
package com.qt.Apollo;

public final class TRespClassFeeCardRollout extends com.qq.taf.jce.JceStruct implements Cloneable {

	public TRespClassFeeCardRollout() {
		setIRet(iRet);
		setStrMsg(strMsg);
		setLOrderNum(lOrderNum);
		setAmount(amount);
	}

	public TRespClassFeeCardRollout(int iRet, String strMsg, long lOrderNum, int amount) {
		setIRet(iRet);
		setStrMsg(strMsg);
		setLOrderNum(lOrderNum);
		setAmount(amount);
	}

	public String className() {
		return "Apollo.TRespClassFeeCardRollout";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TRespClassFeeCardRollout";
	}

	public int getIRet() {
		return iRet;
	}

	public void setIRet(int iRet) {
		this.iRet = iRet;
	}

	public String getStrMsg() {
		return strMsg;
	}

	public void setStrMsg(String strMsg) {
		this.strMsg = strMsg;
	}

	public long getLOrderNum() {
		return lOrderNum;
	}

	public void setLOrderNum(long lOrderNum) {
		this.lOrderNum = lOrderNum;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		TRespClassFeeCardRollout t = (TRespClassFeeCardRollout) o;
		return (
				com.qq.taf.jce.JceUtil.equals(iRet, t.iRet) && 
				com.qq.taf.jce.JceUtil.equals(strMsg, t.strMsg) && 
				com.qq.taf.jce.JceUtil.equals(lOrderNum, t.lOrderNum) && 
				com.qq.taf.jce.JceUtil.equals(amount, t.amount)				);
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
			assert false; // impossible
		}
		return o;
	}

	public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
		_os.write(iRet, 0);
		_os.write(strMsg, 1);
		_os.write(lOrderNum, 2);
		_os.write(amount, 3);
	}

	public void readFrom(com.qq.taf.jce.JceInputStream _is) {
		setIRet((int) _is.read(iRet, 0, true));
		// The string uses readString rather than the seeded read, so it has no current-value
		// fallback. The other three reads pass their field as the default.
		setStrMsg(_is.readString(1, true));
		setLOrderNum((long) _is.read(lOrderNum, 2, false));
		setAmount((int) _is.read(amount, 3, false));
	}

	public void display(StringBuilder _os, int _level) {
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
		_ds.display(iRet, "iRet");
		_ds.display(strMsg, "strMsg");
		_ds.display(lOrderNum, "lOrderNum");
		_ds.display(amount, "amount");
	}

	
	public int iRet = 0;
	/**
	 * Defaults to an empty string, so a fresh instance holds a non-null message until a setter or
	 * readFrom replaces it.
	 */
	public String strMsg = "";
	public long lOrderNum = 0;
	public int amount = 0;

}
