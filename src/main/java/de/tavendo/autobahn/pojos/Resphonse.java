/*
 * Adds a message and a result code; Result keeps its 0x80000000 default until it is assigned.
 */
package de.tavendo.autobahn.pojos;

/**
 * @ClassName: Resphonse
 * @Description: 请求结果返回
 * 
 */
public class Resphonse extends IResult {
	public String Message;
	/** 结果码 */
	public int Result = 0x80000000;
}
