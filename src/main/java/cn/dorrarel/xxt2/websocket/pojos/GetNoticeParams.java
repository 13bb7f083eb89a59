package cn.dorrarel.xxt2.websocket.pojos;

import cn.dorrarel.framework.pojos.IResult;
import cn.dorrarel.xxt2.pojos.params.JBaseGetParams;

/**
 * Built on JBaseGetParams rather than Request. Its result type comes from the framework IResult.
 */
public class GetNoticeParams extends JBaseGetParams {
	
	public String Sender;//	String	通知发送者
	public String Type;//	String	类型：班级通知2，老师反馈 3，服务通知7
	public String Limit;//	String	拉取数量
	public String Lastid;// 	String	上一次拉取的最后id
	public String Lasttime;//	String	上一次拉取的最后的时间
	

	@Override
	public Class<? extends IResult> getResultClass() {
		return GetNoticeResult.class;
	}

	/**
	 * Returns an empty action string.
	 */
	@Override
	public String getAction() {
		return "";
	}

}
