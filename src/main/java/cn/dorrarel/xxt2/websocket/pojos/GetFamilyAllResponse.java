package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.Resphonse;

import java.util.List;

/**
 *
 *{
    "Title": "responseGetFamilyAll",
    "Type": 23497,
    "Sessionid": 162011219748692145,
    "Datetime": 1435591720,
    "Code": 2000,
    "Response": "",
    "Familys": []
}*/
public class GetFamilyAllResponse extends Resphonse{
	/**
	 * The list may be empty, as in the sample above.
	 */
	public List<Family> Familys;
}
