/*
 * Request whose Rule field is sent to the server; its reply is parsed into a BeansResult instead
 * of a generic result.
 */
package cn.dorrarel.xxt2.activity.hotpoint.pojos;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

import org.codehaus.jackson.annotate.JsonIgnore;

public class GetBeans extends Request {

	public int Rule;

	@Override
	@JsonIgnore
	public Class<? extends IResult> getResultClass() {
		return BeansResult.class;
	}
}
