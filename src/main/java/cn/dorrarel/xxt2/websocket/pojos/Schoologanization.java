/*
 * Pairs a School with its Oganization of member sections.
 */
package cn.dorrarel.xxt2.websocket.pojos;

public class Schoologanization {
	public Oganization Oganization;
	public School School;
}
