/*
 * A request whose result is built as a CommonResponse.
 */
package de.tavendo.autobahn.pojos;

public class CommonRequestSocket extends Request {
	@Override
	public Class<? extends IResult> getResultClass() {
		return CommonResponse.class;
	}
}
