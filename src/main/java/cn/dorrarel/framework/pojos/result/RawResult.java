/*
 * Result whose only added member is a public InputStream field.
 */
package cn.dorrarel.framework.pojos.result;

import cn.dorrarel.framework.pojos.IResult;

import java.io.InputStream;

public class RawResult extends IResult {

	public InputStream in;
}
