/*
 * Holds the time, identity code and checksum that AbstractParams.getCommonParams fills for each
 * request.
 */
package cn.dorrarel.xxt2.pojos.params.parent;

/** crc相关参数 */
public class CommonParams {
	public String time;
	public String crc;
	public String code;
}
