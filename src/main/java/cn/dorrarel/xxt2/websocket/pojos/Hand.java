/*
 * Handshake request sent as JSON with the fields Client, Version, Devicecode and Ioskey, whose
 * reply is read as HandResponse. Both constructors set Client to 1, and no member of the class
 * changes it afterwards.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import cn.dorrarel.xxt2.utils.StringUtil;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

import java.util.UUID;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

public class Hand extends Request {
	@JsonProperty
	private int Client;

	
	@JsonProperty
	private int Version;
	
	@JsonProperty
	private String Devicecode;
	
	@JsonProperty
	private String Ioskey;
	
	

	/**
	 * Uses Version 24 and leaves Devicecode and Ioskey null.
	 */
	public Hand() {
		
		Client = 1;
		Version = 24;
		
	}

	public Hand(int version, String devicecode, String ioskey) {
		Client = 1;
		Version = version;
		// When StringUtil.isEmpty reports the given code empty, a fresh random UUID string is used
		// instead, so each such Hand gets a different device code.
		if(StringUtil.isEmpty(devicecode)){
			Devicecode = "" + UUID.randomUUID();
		}else{
			Devicecode = devicecode;
		}
		Ioskey = ioskey;
	}

	@JsonIgnore
	public int getVersion() {
		return Version;
	}
	@JsonIgnore
	public void setVersion(int version) {
		Version = version;
	}
	@JsonIgnore
	public String getDevicecode() {
		return Devicecode;
	}
	@JsonIgnore
	public void setDevicecode(String devicecode) {
		Devicecode = devicecode;
	}
	@JsonIgnore
	public String getIoskey() {
		return Ioskey;
	}
	@JsonIgnore
	public void setIoskey(String ioskey) {
		Ioskey = ioskey;
	}

	@Override
	@JsonIgnore
	public Class<? extends IResult> getResultClass() {
		return HandResponse.class;
	}

}
