/*
 * Defines eight authentication purposes as fixed instances carrying codes 1 to 8 and labels equal
 * to the constants' names. Each constructor writes its instance into values at the given slot, so
 * the table is full once class initialization ends. Both convert methods then search that table to
 * turn a stored code or label back into the shared instance.
 */
package com.qt.Apollo;

import java.io.Serializable;

public final class AUTH_TYPE implements Serializable {
	/** 注册 */
	public final static int _AUTH_REGISTER = 0x1;
	/** 获取密码相关操作 */
	public final static int _AUTH_GETPWD = 0x2;
	/** 账户修改手机号码 */
	public final static int _AUTH_EDITMOBILE = 0x3;
	/** 修改班费 */
	public final static int _AUTH_CHANGECLASSFEE = 0x4;
	/** 修改班费卡 */
	public final static int _AUTH_CHANGECLASSFEECARD = 0x5;
	/** 转账 */
	public final static int _AUTH_TRANSFER = 0x6;
	/** 商城消费 */
	public final static int _AUTH_MALL_CONSUME = 0x7;
	/** 个人钱包找回密码 */
	public final static int _AUTH_GET_PERSONALWALLET_PWD = 0x8;

	/**
	 * Must stay declared above the constants, because static initializers run in text order and a
	 * constructor writing into an array not yet created would throw NullPointerException. Its
	 * length must equal the number of constants, since an empty slot would make convert fail on
	 * values[n].value().
	 */
	private static AUTH_TYPE[] 	values = new AUTH_TYPE[8];
	
	public final static AUTH_TYPE AUTH_REGISTER 		= new AUTH_TYPE(0, _AUTH_REGISTER, "AUTH_REGISTER");
	public final static AUTH_TYPE AUTH_GETPWD 			= new AUTH_TYPE(1, _AUTH_GETPWD, "AUTH_GETPWD");
	public final static AUTH_TYPE AUTH_EDITMOBILE 		= new AUTH_TYPE(2, _AUTH_EDITMOBILE, "AUTH_EDITMOBILE");
	public final static AUTH_TYPE AUTH_CHANGECLASSFEE 	= new AUTH_TYPE(3, _AUTH_CHANGECLASSFEE, "AUTH_CHANGECLASSFEE");
	public final static AUTH_TYPE AUTH_CHANGECLASSFEECARD  = new AUTH_TYPE(4, _AUTH_CHANGECLASSFEECARD, "AUTH_CHANGECLASSFEECARD");
	public final static AUTH_TYPE AUTH_TRANSFER 		= new AUTH_TYPE(5, _AUTH_TRANSFER, "AUTH_TRANSFER");
	public final static AUTH_TYPE AUTH_MALL_CONSUME 	= new AUTH_TYPE(6, _AUTH_MALL_CONSUME, "AUTH_MALL_CONSUME");
	public final static AUTH_TYPE AUTH_GET_PERSONALWALLET_PWD = new AUTH_TYPE(7, _AUTH_GET_PERSONALWALLET_PWD, "AUTH_GET_PERSONALWALLET_PWD");
	
	private int 								code;
	private String 								label = new String();
	
	private AUTH_TYPE(int index, int input, String text){
		label = text;
		code = input;
		values[index] = this;
	}
	
	/**
	 * Here the slot is one less than the code, so convert(3) passes slots 0 and 1 and returns
	 * AUTH_EDITMOBILE from slot 2.
	 */
	public static AUTH_TYPE convert(int input) {
		for (int n=0;n<values.length;n++) {
			if (values[n].value() == input)
				return values[n];
		}
		assert(false);
		return null;
	}
	
	public static AUTH_TYPE convert(String name) {
		for (int n=0;n<values.length;n++) {
			if (values[n].toString().equals(name))
				return values[n];
		}
		assert(false);
		return null;
	}
	
	public int value() { return code; }
	public String toString()  { return label; }
}
