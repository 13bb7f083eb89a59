/*
 * Public-account record used both as a JSON payload and as a Serializable object, with a
 * sortLetters value kept only on the Java side. Jackson maps the public capitalized fields. Most
 * accessors are marked @JsonIgnore because Jackson would otherwise derive lowercase names such as
 * "name" from them alongside the field keys such as "Name".
 */
package cn.dorrarel.xxt2.websocket.pojos;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnore;

public class PublicInstitutison  implements Serializable{

	public long Publicid;//公众号账号ID
	public String Name;//公众号名称
	public String Summary;//公众号简述
	public String Logo;//公众号logo
	public String Openid;//万能Openid
	public boolean Isattention;// 是否已经关注
	/**
	 * Excluded from JSON but not transient, so Java serialization still keeps it.
	 */
	@JsonIgnore
	public String sortLetters;
	
	@JsonIgnore
	public String getSortLetters() {
		return sortLetters;
	}
	
	@JsonIgnore
	public void setSortLetters(String firstletter) {
		this.sortLetters = firstletter;
	}

	public boolean isIsattention() {
		return Isattention;
	}
	public void setIsattention(boolean isattention) {
		Isattention = isattention;
	}
	@JsonIgnore
	public long getPublicid() {
		return Publicid;
	}
	@JsonIgnore
	public void setPublicid(long publicid) {
		Publicid = publicid;
	}
	@JsonIgnore
	public String getName() {
		return Name;
	}
	@JsonIgnore
	public void setName(String name) {
		Name = name;
	}
	@JsonIgnore
	public String getSummary() {
		return Summary;
	}
	@JsonIgnore
	public void setSummary(String summary) {
		Summary = summary;
	}
	@JsonIgnore
	public String getLogo() {
		return Logo;
	}
	@JsonIgnore
	public void setLogo(String logo) {
		Logo = logo;
	}
	@JsonIgnore
	public String getOpenid() {
		return Openid;
	}
	@JsonIgnore
	public void setOpenid(String openid) {
		Openid = openid;
	}
	/**
	 * Leaves Openid null and Isattention false.
	 */
	public PublicInstitutison(long publicid, String name, String summary,
			String logo,String firstletter) {
		super();
		Publicid = publicid;
		Name = name;
		Summary = summary;
		Logo = logo;
		this.sortLetters = firstletter;
	}
	/**
	 * Needed for Jackson to create instances when reading JSON, because declaring the other
	 * constructor removes the default one.
	 */
	public PublicInstitutison() {
		super();
	}
	
	

}
