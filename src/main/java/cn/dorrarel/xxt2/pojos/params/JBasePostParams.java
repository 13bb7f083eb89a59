/*
 * Empty abstract layer over JPostParams that this package's POST parameter classes extend.
 */
package cn.dorrarel.xxt2.pojos.params;

import cn.dorrarel.xxt2.pojos.params.parent.JPostParams;

public abstract class JBasePostParams extends JPostParams {

}
