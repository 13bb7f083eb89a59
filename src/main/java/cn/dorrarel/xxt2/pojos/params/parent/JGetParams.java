/*
 * Fixes getDoType at 0 for every JSON parameter class below it.
 */
package cn.dorrarel.xxt2.pojos.params.parent;

public abstract class JGetParams extends JParams {

	@Override
	public final int getDoType() {
		return 0;
	}

}
