/*
 * Result type named by AddFirendRequest.getResultClass; adds nothing to Resphonse.
 */
package cn.dorrarel.xxt2.activity.contact.pojos;

import de.tavendo.autobahn.pojos.Resphonse;

public class AddFirendResponse extends Resphonse {

}
