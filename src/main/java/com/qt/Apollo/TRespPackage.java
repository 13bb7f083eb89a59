/*
 * Serializes a response envelope with JCE field tags 0 to 4: a command id, a sequence number, a
 * result code, a message string and a raw byte payload. writeTo and readFrom must keep the same
 * tag numbers. Tags 0 to 2 are always written and are read as required. Tags 3 and 4 are written
 * only when non-null and are read as optional, so a package with a null message or payload still
 * round-trips. The payload bytes are carried as an opaque block and are never interpreted here.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRespPackage extends JceStruct implements Cloneable {

	public String className() {
		return "Apollo.TRespPackage";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TRespPackage";
	}

	public int nCMDID = 0;

	public long iSequence = 0L;

	public int iResult = 0;

	/**
	 * Starts non-null, so a default-constructed package does emit tag 3.
	 */
	public String sMessage = "";

	/**
	 * Null by default, so a default-constructed package writes no tag 4; the setter keeps the
	 * caller's array reference.
	 */
	public byte[] vecData = null;

	public TRespPackage() {
		setNCMDID(this.nCMDID);
		setISequence(this.iSequence);
		setIResult(this.iResult);
		setSMessage(this.sMessage);
		setVecData(this.vecData);
	}

	public TRespPackage(int nCMDID, long iSequence, int iResult,
			String sMessage, byte[] vecData) {
		setNCMDID(nCMDID);
		setISequence(iSequence);
		setIResult(iResult);
		setSMessage(sMessage);
		setVecData(vecData);
	}

	public int getNCMDID() {
		return nCMDID;
	}

	public void setNCMDID(int nCMDID) {
		this.nCMDID = nCMDID;
	}

	public long getISequence() {
		return iSequence;
	}

	public void setISequence(long iSequence) {
		this.iSequence = iSequence;
	}

	public int getIResult() {
		return iResult;
	}

	public void setIResult(int iResult) {
		this.iResult = iResult;
	}

	public String getSMessage() {
		return sMessage;
	}

	public void setSMessage(String sMessage) {
		this.sMessage = sMessage;
	}

	public byte[] getVecData() {
		return vecData;
	}

	public void setVecData(byte[] vecData) {
		this.vecData = vecData;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		TRespPackage t = (TRespPackage) o;
		// Equality requires all five fields to match through JceUtil, including the message and
		// the payload.
		return (JceUtil.equals(this.nCMDID, t.nCMDID)
				&& JceUtil.equals(this.iSequence, t.iSequence)
				&& JceUtil.equals(this.iResult, t.iResult)
				&& JceUtil.equals(this.sMessage, t.sMessage) && JceUtil.equals(
					this.vecData, t.vecData));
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

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // impossible
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// The tag numbers here must stay in step with readFrom; renumbering one side alone breaks
		// decoding of streams written by the other.
		_os.write(nCMDID, 0);
		_os.write(iSequence, 1);
		_os.write(iResult, 2);
		// A null message or payload is left out of the stream entirely, which is why readFrom
		// marks tags 3 and 4 as not required.
		if (null != sMessage) {
			_os.write(sMessage, 3);
		}
		if (null != vecData) {
			_os.write(vecData, 4);
		}
	}

	/**
	 * A one-byte array built on the first readFrom and shared across instances; it only tells the
	 * reader that tag 4 holds a byte array.
	 */
	static byte[] cache_vecData;

	@Override
	public void readFrom(JceInputStream _is) {
		// The current field values are passed as typed starting values; the required flag makes a
		// missing tag 0, 1 or 2 fail the read.
		setNCMDID(_is.read(nCMDID, 0, true));
		setISequence(_is.read(iSequence, 1, true));
		setIResult(_is.read(iResult, 2, true));
		// The false flag lets a stream that omitted tag 3 decode without error.
		setSMessage(_is.readString(3, false));
		if (cache_vecData == null) {
			cache_vecData = (byte[]) new byte[1];
			byte sampleByte = (byte)0;
			((byte[]) cache_vecData)[0] = sampleByte;
		}
		// Optional read, matching writeTo's skip of a null payload.
		setVecData((byte[]) _is.read(cache_vecData, 4, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(nCMDID, "nCMDID");
		_ds.display(iSequence, "iSequence");
		_ds.display(iResult, "iResult");
		_ds.display(sMessage, "sMessage");
		_ds.display(vecData, "vecData");
	}

}
