/*
 * Handshake reply that adds a Time value to the inherited Command, Type, Number, Result and
 * Message fields.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import cn.dorrarel.framework.annotation.JsonIgnore;

import de.tavendo.autobahn.pojos.Resphonse;

import org.codehaus.jackson.annotate.JsonProperty;

public class HandResponse extends Resphonse {
	@JsonProperty
	public int Time;
	
	public HandResponse(){
		
	}
	
	@JsonIgnore
	public int getTime() {
		return Time;
	}
	@JsonIgnore
	public void setTime(int time) {
		Time = time;
	}

	/**
	 * Fills every field in one call. For example, (1, 2, "7", 100, 0, "ok") gives the toString
	 * HandResponse [Command=1, MessageType=2, Number=7, Time=100, Result=0, Message=ok].
	 */
	public HandResponse(int command, int messageType, String number, int time, int result, String resultDesc) {
		Command = command;
		Type = messageType;
		Number = number;
		Time = time;
		Result = result;
		Message = resultDesc;
	}

	@Override
	public String toString() {
		return "HandResponse [Command=" + Command + ", MessageType=" + Type + ", Number=" + Number + ", Time=" + Time + ", Result="
				+ Result + ", Message=" + Message + "]";
	}

	

}
