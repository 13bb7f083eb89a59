/*
 * Result type named by GetHelpDocumentRequest; it adds one Weburl string to Resphonse.
 */
package cn.dorrarel.xxt2.activity.setting.pojos;

import de.tavendo.autobahn.pojos.Resphonse;

public class GetHelpDocumentResponse extends Resphonse {

	public String Weburl;
}
