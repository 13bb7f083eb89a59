/*
 * Carries a bank card's holder, identity number, bank, card number, region and branch, plus a
 * withdrawal amount and usage, between screens as a Parcelable. It can be filled from a
 * TRespAppBankCardGet reply or through the setters. writeToParcel and CREATOR must keep the same
 * field order, because the parcel holds values by position only.
 */
package cn.dorrarel.xxt2.activity.classfee.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.qt.Apollo.TRespAppBankCardGet;

/**
 * 银行卡信息：持卡人、身份证、银行、卡号、开户地区、支行，提现时的金额（分）和用途
 */
public class BankCardInfo implements Parcelable {

	private String username;
	private String userIdentity;
	private String bankCode;
	private String bankName;
	private String bankIcon;
	private String cardId;
	private BankRegion region;
	private String branch;
	/**
	 * Left at 0 when built from a card reply, which does not set it.
	 */
	private int moneyCount;
	private String usage;

	public BankCardInfo() {
	}

	/** 绑定的银行卡（命令 754 的回复） */
	public BankCardInfo(TRespAppBankCardGet card) {
		// Copies the card reply's fields; moneyCount and usage stay unset. region is built from
		// the opening place, area and city, with openingPlace read as a field rather than through
		// a getter.
		bankCode = card.getBankInfoId();
		bankIcon = card.getBankLogo();
		bankName = card.getBankName();
		branch = card.getOpeningBank();
		cardId = card.getBankCardNumber();
		region = new BankRegion(card.openingPlace, card.getArea(), card.getCity());
		userIdentity = card.getIdentityCard();
		username = card.getUserName();
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getUserIdentity() {
		return userIdentity;
	}

	public void setUserIdentity(String userIdentity) {
		this.userIdentity = userIdentity;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBankIcon() {
		return bankIcon;
	}

	public void setBankIcon(String bankIcon) {
		this.bankIcon = bankIcon;
	}

	public String getCardId() {
		return cardId;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	public BankRegion getRegion() {
		return region;
	}

	public void setRegion(BankRegion region) {
		this.region = region;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public int getMoneyCount() {
		return moneyCount;
	}

	public void setMoneyCount(int moneyCount) {
		this.moneyCount = moneyCount;
	}

	public String getUsage() {
		return usage;
	}

	public void setUsage(String usage) {
		this.usage = usage;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(username);
		dest.writeString(userIdentity);
		dest.writeString(bankCode);
		dest.writeString(bankName);
		dest.writeString(bankIcon);
		dest.writeString(cardId);
		// region is written as a nested Parcelable with the same flags, so BankRegion must itself
		// be Parcelable.
		dest.writeParcelable(region, flags);
		dest.writeString(branch);
		dest.writeInt(moneyCount);
		dest.writeString(usage);
	}

	public static final Parcelable.Creator<BankCardInfo> CREATOR = new Parcelable.Creator<BankCardInfo>() {
		@Override
		public BankCardInfo createFromParcel(Parcel source) {
			// Reads in exactly the order writeToParcel writes. A new field must be added at the
			// same spot in both methods, or every later value shifts.
			BankCardInfo info = new BankCardInfo();
			info.username = source.readString();
			info.userIdentity = source.readString();
			info.bankCode = source.readString();
			info.bankName = source.readString();
			info.bankIcon = source.readString();
			info.cardId = source.readString();
			// BankRegion's class loader lets readParcelable find its CREATOR; a region written as
			// null reads back as null.
			info.region = source.readParcelable(BankRegion.class.getClassLoader());
			info.branch = source.readString();
			info.moneyCount = source.readInt();
			info.usage = source.readString();
			return info;
		}

		@Override
		public BankCardInfo[] newArray(int size) {
			return new BankCardInfo[size];
		}
	};
}
