/*
 * Base for JSON parameters: both overrides are final, each getParser call builds a new
 * DefaultJSONParser, and getFileName always returns null.
 */
package cn.dorrarel.xxt2.pojos.params.parent;

import cn.dorrarel.framework.json.DefaultJSONParser;
import cn.dorrarel.framework.json.IParser;

public abstract class JParams extends AbstractParams {

	@Override
	public final IParser getParser() {
		return new DefaultJSONParser();
	}

	@Override
	public final String getFileName() {
		return null;
	}

}
