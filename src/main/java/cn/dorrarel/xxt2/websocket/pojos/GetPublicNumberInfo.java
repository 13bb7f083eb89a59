/*
 * Request naming one public account by its long Publicid. Its reply type,
 * GetPublicNumberInfoResponse, holds a single PublicInstitutison.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * 获取公众号详情
 */
public class GetPublicNumberInfo extends Request {
	
	/**
	 * A long, matching PublicInstitutison.Publicid, so ids beyond the int range pass through
	 * intact.
	 */
	public long Publicid;//公众号账号ID
	
	public GetPublicNumberInfo(){
		super();
	}

	@Override
	@JsonIgnore
	public Class<? extends IResult> getResultClass() {
		return GetPublicNumberInfoResponse.class;
	}

}
