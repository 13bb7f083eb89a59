package cn.dorrarel.xxt2.websocket.pojos;

import java.io.Serializable;
import java.util.List;

/**
 * Fid is a long: the sample values below are larger than int can hold.
 */
public class Function implements Serializable{
	/**
"Functions": [{
        "Id": 0,
        "Name": "公众号服务",
        "Fid": 144922321688106507,
        "Params": [{
            "Key": "",
            "Value": ""
        }]
    },
    "Id": 1,
    "Name": "普通通知",
    "Fid": 144922321688106508,
    "Params": [{
        "Key": "",
        "Value": ""
    }]
}
*/
	
	public int Id;
	public String Name;
	public String Icon;
	public long Fid;
	public List<Params> Params;
	
	

	@Override
	public String toString() {
		return "Function [Id=" + Id + ", Name=" + Name + ", " + "Icon=" + Icon + ", Fid=" + Fid + "]";

	}

	/**
	 * Key/value pairs attached to a menu function.
	 */
	public static class Params{
		public String Key;
		public String Value;
	}
}
