/*
 * Stores one class's fee figures locally as an ORMLite row, with each annotated field mapped to a
 * column of the same name. Plain getters and setters fill and read it. Serializable also lets a
 * whole row be put into an Intent.
 */
package cn.dorrarel.xxt2.activity.classfee.pojo;

import java.io.Serializable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 班级的班费情况（本地存）。
 */
@SuppressWarnings("serial")
@DatabaseTable(tableName = "ClassFeeInfo")
public class ClassFeeInfo implements Serializable {

	/**
	 * ORMLite assigns this key when the row is inserted, so a freshly built object holds 0 until
	 * then. No accessor here exposes it.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	@DatabaseField
	private String identityId;
	@DatabaseField
	private int cid;
	@DatabaseField
	private String cname;
	/** 余额 */
	@DatabaseField
	private double dBalance;
	/** 最多可提 */
	@DatabaseField
	private double dMax;
	/** 今日收入 */
	@DatabaseField
	private double dToday;
	/** 总收入 */
	@DatabaseField
	private double dTotalIncome;
	/** 广告图 */
	@DatabaseField
	private String url;

	public String getIdentityId() { return identityId; }
	public void setIdentityId(String identityId) { this.identityId = identityId; }
	public int getCid() { return cid; }
	public void setCid(int cid) { this.cid = cid; }
	public String getCname() { return cname; }
	public void setCname(String cname) { this.cname = cname; }
	public double getdBalance() { return dBalance; }
	public void setdBalance(double dBalance) { this.dBalance = dBalance; }
	public double getdMax() { return dMax; }
	public void setdMax(double dMax) { this.dMax = dMax; }
	public double getdToday() { return dToday; }
	public void setdToday(double dToday) { this.dToday = dToday; }
	public double getdTotalIncome() { return dTotalIncome; }
	public void setdTotalIncome(double dTotalIncome) { this.dTotalIncome = dTotalIncome; }
	public String getUrl() { return url; }
	public void setUrl(String url) { this.url = url; }
}
