/*
 * Skips parsing: the result is a RawResult that holds the input stream itself, so callers read the
 * unparsed response.
 */
package cn.dorrarel.framework.json;

import cn.dorrarel.framework.pojos.IParams;
import cn.dorrarel.framework.pojos.result.RawResult;

import java.io.InputStream;

public class RawParser extends IParser {

	public RawParser(InputStream in) {
		this.in = in;
		RawResult result = new RawResult();
		result.in = in;
		mResult = result;
	}
	
	public RawParser() {
		
	}


	@Override
	public void setInputStream(InputStream in, IParams params) {
		this.in = in;
		// An existing RawResult is reused and only its stream is replaced; params are ignored.
		if(mResult == null) this.mResult = new RawResult();
		((RawResult)mResult).in = in;
	}
	
}
