/*
 * Holds one UpdateContentInfo in Upateapp. toString calls Upateapp.toString(), so it throws
 * NullPointerException when Upateapp is null.
 */
package cn.dorrarel.xxt2.activity.setting.pojos;

import de.tavendo.autobahn.pojos.Resphonse;

public class UpdateInfoResponse extends Resphonse {
	public UpdateContentInfo Upateapp;
	public String toString(){
		return "UpdateInfoResponse [Updateapp=" + Upateapp.toString() + "]";
	}
}
