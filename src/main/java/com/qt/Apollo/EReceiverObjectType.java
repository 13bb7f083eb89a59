/*
 * Typesafe enumeration of seven receiver-target kinds, codes 0 to 6, with each int code sitting
 * next to the shared object built for it. The private constructor writes each object into the
 * constants array at its index. The convert methods resolve a code or label back to that object by
 * scanning the array.
 */
package com.qt.Apollo;

import java.io.Serializable;

public final class EReceiverObjectType implements Serializable {
	private String label = new String();
	private int value;

	/**
	 * The constructor sits above the array field without harm, because static field initializers
	 * run in textual order. The array is declared before the first constant, so it exists before
	 * any constructor stores into it.
	 */
	private EReceiverObjectType(int index, int v, String name) {
		this.value = v;
		this.label = name;
		constants[index] = this;
	}

	private static EReceiverObjectType[] constants = new EReceiverObjectType[7];

	public static final int _ENULL = 0; 						// 发教育局
	public static final EReceiverObjectType ENULL = new EReceiverObjectType(0, 0, "ENULL");

	// 选择控件为同学录时使用
	public static final int _ECLASS = 1; 						// 发班级
	public static final EReceiverObjectType ECLASS = new EReceiverObjectType(1, 1, "ECLASS");

	public static final int _EGROUP = 2; 						// 发群组
	public static final EReceiverObjectType EGROUP = new EReceiverObjectType(2, 2, "EGROUP");

	public static final int _EGRADE = 3; 						// 发年级
	public static final EReceiverObjectType EGRADE = new EReceiverObjectType(3, 3, "EGRADE");

	public static final int _EALLTEACHER = 4; 					// 发全校老师
	public static final EReceiverObjectType EALLTEACHER = new EReceiverObjectType(4, 4, "EALLTEACHER");

	// 选择控件为消息发送/作业发送/班级动态时使用
	public static final int _EPERSON = 5; 						// 点对点
	public static final EReceiverObjectType EPERSON = new EReceiverObjectType(5, 5, "EPERSON");

	public static final int _EALLCLASS = 6; 					// 选择全年级时使用
	public static final EReceiverObjectType EALLCLASS = new EReceiverObjectType(6, 6, "EALLCLASS");

	/**
	 * Scans indexes 0 to 6, so convert(5) returns EPERSON. An unknown code asserts under -ea or
	 * returns null.
	 */
	public static EReceiverObjectType convert(int value) {
		for (int i = 0; i < constants.length; i++) {
			if (constants[i].value() == value) {
				return constants[i];
			}
		}
		assert(false);
		return null;
	}

	public static EReceiverObjectType convert(String name) {
		for (int i = 0; i < constants.length; i++) {
			if (constants[i].toString().equals(name)) {
				return constants[i];
			}
		}
		assert(false);
		return null;
	}

	public int value() {
		return this.value;
	}

	@Override
	public String toString() {
		return this.label;
	}
}
