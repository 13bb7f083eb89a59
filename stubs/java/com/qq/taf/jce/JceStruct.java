// Stand-in for the JCE library (com.qq.taf.jce), which no registry serves: the base of every
// JCE message; a struct writes its tagged fields to a JceOutputStream and reads them back.
package com.qq.taf.jce;

public abstract class JceStruct implements java.io.Serializable {

	public abstract void writeTo(JceOutputStream _os);

	public abstract void readFrom(JceInputStream _is);

	public void display(StringBuilder _os, int _level) {
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		display(sb, 0);
		return sb.toString();
	}
}
