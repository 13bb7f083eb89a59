/*
 * File parameters with getDoType fixed at 2 and a new DefaultJSONParser built per getParser call;
 * neither can be overridden.
 */
package cn.dorrarel.xxt2.pojos.params.parent;

import cn.dorrarel.framework.json.DefaultJSONParser;
import cn.dorrarel.framework.json.IParser;

public abstract class UploadFileParams extends FileParams {

	@Override
	public final int getDoType() {
		return 2;
	}

	@Override
	public final IParser getParser() {
		return new DefaultJSONParser();
	}

}
