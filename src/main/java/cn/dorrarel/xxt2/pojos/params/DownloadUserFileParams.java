/*
 * Request for a user file under the action "ac=getfile". Name, Type, thumbnail and toPath carry
 * this request's own values. The parent classes add the common checksum fields and mark the
 * request as a file with do-type 3.
 */
package cn.dorrarel.xxt2.pojos.params;

import cn.dorrarel.framework.json.IParser;
import cn.dorrarel.framework.pojos.IResult;
import cn.dorrarel.xxt2.pojos.params.parent.DownloadFileParams;

public class DownloadUserFileParams extends DownloadFileParams {
	/** 类型:1-头像/2-学校相关通告背景/3-通告中的图片/4-社区中图片/5-通告中的语音/6-社区中的语音/7-食谱图片 */
	public static final int TYPE_PHOTO = 1;
	/**
	 * The type codes run from 1 to 7, as the comment above lists.
	 */
	public static final int TYPE_BACKGROUP = 2;
	public static final int TYPE_NOTICEPIC = 3;
	public static final int TYPE_CHATPIC = 4;
	public static final int TYPE_NOTICEVOICE = 5;
	public static final int TYPE_CHATVOICE = 6;
	public static final int TYPE_FOODPIC = 7;
	/**是否缩略图--1-缩略（仅供图片类型用）,0-原图--当类型为图片时，设置为1可返回缩略图*/
	public static final int THUM_THUM = 1;
	public static final int THUM_NORMAL = 0;
	
	public String Name;
	public int thumbnail;
	public int Type;
	public String toPath;

	/**
	 * Returns null for both the result class and the parser, so this request declares neither.
	 */
	@Override
	public Class<? extends IResult> getResultClass() {
		return null;
	}
	@Override
	public IParser getParser() {
		return null;
	}
	/**
	 * AbstractParams.getCommonParams splits this value at '=' and hashes "getfile" into the crc.
	 */
	@Override
	public String getAction() {
		return "ac=getfile";
	}
}
