/*
 * Empty abstract layer over JGetParams that this package's GET parameter classes extend.
 */
package cn.dorrarel.xxt2.pojos.params;

import cn.dorrarel.xxt2.pojos.params.parent.JGetParams;

public abstract class JBaseGetParams extends JGetParams {

}
