/*
 * ORMLite entity for table AppInfo that stores the details of a newer app version. Every field is
 * a string. It is Serializable so it can be passed in an Intent or Bundle. The database generates
 * the id on insert. The other fields are simple getter and setter pairs with no parsing or checks.
 */
package cn.dorrarel.xxt2.pojos;

import java.io.Serializable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 新版本信息（升级文件 youjiaoapp 解析所得，存一行在本地库）。
 */
@SuppressWarnings("serial")
@DatabaseTable(tableName = "AppInfo")
public class AppInfo implements Serializable {

	/**
	 * Generated on insert. It has no accessor, so only ORMLite reads it.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	@DatabaseField
	private String app;
	@DatabaseField
	private String version;
	@DatabaseField
	private String resolution;
	/** "1" 必须升级 */
	@DatabaseField
	private String need;
	@DatabaseField
	private String apkurl;
	@DatabaseField
	private String remark;
	/**
	 * Stored as text; any numeric use must parse it first.
	 */
	@DatabaseField
	private String size;
	/**
	 * Stored as one string; any splitting into separate addresses happens outside this class.
	 */
	@DatabaseField
	private String imgurls;
	/** 发布时间（秒） */
	@DatabaseField
	private String date;

	public String getApp() { return app; }
	public void setApp(String app) { this.app = app; }
	public String getVersion() { return version; }
	public void setVersion(String version) { this.version = version; }
	public String getResolution() { return resolution; }
	public void setResolution(String resolution) { this.resolution = resolution; }
	public String getNeed() { return need; }
	public void setNeed(String need) { this.need = need; }
	public String getApkurl() { return apkurl; }
	public void setApkurl(String apkurl) { this.apkurl = apkurl; }
	public String getRemark() { return remark; }
	public void setRemark(String remark) { this.remark = remark; }
	public String getSize() { return size; }
	public void setSize(String size) { this.size = size; }
	public String getImgurls() { return imgurls; }
	public void setImgurls(String imgurls) { this.imgurls = imgurls; }
	public String getDate() { return date; }
	public void setDate(String date) { this.date = date; }

	/**
	 * Omits id, resolution, remark and imgurls.
	 */
	@Override
	public String toString() {
		return "AppInfo [app=" + app + ", version=" + version + ", need=" + need + ", apkurl=" + apkurl
				+ ", size=" + size + ", date=" + date + "]";
	}
}
