package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.Resphonse;

import java.util.List;

/*回应得到的菜单
"Functions": [{
        "Id": 0,
        "Name": "公众号服务",
        "Fid": 144922321688106507,
        "Params": [{
            "Key": "",
            "Value": ""
        }]
    }, {
        "Id": 1,
        "Name": "普通通知",
        "Fid": 144922321688106508,
        "Params": [{
            "Key": "",
            "Value": ""
        }]
    }, {
        "Id": 2,
        "Name": "申请2345",
        "Fid": 144922321688106546,
        "Params": [{
            "Key": "",
            "Value": ""
        }]
    }, {
        "Id": 1,
        "Name": "普通通知",
        "Fid": 144922321688106546,
        "Params": [{
            "Key": "",
            "Value": ""
        }]
    }]
}*/
public class GetMenuResponse extends Resphonse {

	/**
	 * Entries can repeat an Id and a Fid, as the sample above shows, so neither should be assumed
	 * unique.
	 */
	public List<Function> Functions;

}
