/*
 * Parameters for raw replies, with getDoType fixed at 1 and getFileName fixed at null. By default
 * each getParser call builds a new RawParser, results map to RawResult and isAbsoluteUrl is false,
 * all three of which subclasses may override.
 */
package cn.dorrarel.xxt2.pojos.params.parent;

import cn.dorrarel.framework.json.IParser;
import cn.dorrarel.framework.json.RawParser;
import cn.dorrarel.framework.pojos.IResult;
import cn.dorrarel.framework.pojos.result.RawResult;

public abstract class RawParams extends AbstractParams {

	@Override
	public final int getDoType() {
		return 1;
	}

	@Override
	public IParser getParser() {
		return new RawParser();
	}
	
	@Override
	public Class<? extends IResult> getResultClass() {
		return RawResult.class;
	}
	
	@Override
	public final String getFileName() {
		return null;
	}
	
	@Override
	public boolean isAbsoluteUrl() {
		return false;
	}

}
