/*
 * Holds a message text, a photo URL and a voice URL with its length. Gson reads and writes it as
 * the JSON in MessageData content through the private fields, whose capitalised names are the JSON
 * keys.
 */
package cn.dorrarel.xxt2.activity.notify.pojos;

public class NotificationContent {
	private String Photourl;
	private String Voiceurl;
	private String Msgcontent;
	private int Voicelength;

	/**
	 * Leaves the strings null and Voicelength at 0.
	 */
	public NotificationContent() {
	}

	public String getPhotourl() {
		return Photourl;
	}

	public void setPhotourl(String photourl) {
		Photourl = photourl;
	}

	public String getVoiceurl() {
		return Voiceurl;
	}

	public void setVoiceurl(String voiceurl) {
		Voiceurl = voiceurl;
	}

	public String getMsgcontent() {
		return Msgcontent;
	}

	public void setMsgcontent(String msgcontent) {
		Msgcontent = msgcontent;
	}

	public int getVoicelength() {
		return Voicelength;
	}

	public void setVoicelength(int voicelength) {
		Voicelength = voicelength;
	}

	public NotificationContent(String title, String subtitle, String photourl,
			String voiceurl, int voicelength, String msgcontent) {
		super();
		Photourl = photourl;
		Voiceurl = voiceurl;
		Voicelength = voicelength;
		Msgcontent = msgcontent;
	}

	/**
	 * Lists the four fields; a null field prints as the word null.
	 */
	@Override
	public String toString() {
		return "NotificationContent [Photourl=" + Photourl + ", Voiceurl="
				+ Voiceurl + ", Voicelength=" + Voicelength + ", Msgcontent="
				+ Msgcontent + "]";
	}

}
