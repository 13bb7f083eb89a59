/*
 * Records a withdrawal to a named account together with two parallel audit stages, one for the
 * banban centre and one for the receiving account. Each stage has a status text, a numeric flag, a
 * message and a time. The eleven fields map to JCE tags 0 to 10, the banban stage at tags 3 to 6
 * and the account stage at tags 7 to 10. writeTo and readFrom walk the tags in the same order, and
 * readFrom requires every one. A new field therefore needs a fresh tag, since changing an existing
 * tag's meaning would make old and new streams disagree.
 */
package com.qt.Apollo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TWithdrawCashToAccountInfo extends JceStruct implements Cloneable {

	public String className() {
		return "Apollo.TWithdrawCashToAccountInfo";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TWithdrawCashToAccountInfo";
	}

	
	/**
	 * 提现至哪个账户，如：支付宝账号、banban、公司银行账户名字
	 */
	public String whatAccount = "";
    public String getWhatAccount() {
        return whatAccount;
    }
    public void setWhatAccount(final String whatAccount) {
        this.whatAccount = whatAccount;
    }

	

	
	/**
	 * 提现金额，单位：分
	 */
	public int money = 0;
    public int getMoney() {
        return money;
    }
    public void setMoney(final int money) {
        this.money = money;
    }

	

	
	/**
	 * 详情请看enumWhoHandle
	 */
	public int whoHandle = 0;
    public int getWhoHandle() {
        return whoHandle;
    }
    public void setWhoHandle(final int whoHandle) {
        this.whoHandle = whoHandle;
    }

	

	
	/**
	 * 班班中心审核状态
	 */
	public String banbanAuditStatus = "";
    public String getBanbanAuditStatus() {
        return banbanAuditStatus;
    }
    public void setBanbanAuditStatus(final String banbanAuditStatus) {
        this.banbanAuditStatus = banbanAuditStatus;
    }

	

	
	/**
	 * 班班中心审核状态标识
	 */
	public int banbanStatusFlag = 0;
    public int getBanbanStatusFlag() {
        return banbanStatusFlag;
    }
    public void setBanbanStatusFlag(final int banbanStatusFlag) {
        this.banbanStatusFlag = banbanStatusFlag;
    }

	

	
	/**
	 * 班班中心审核消息
	 */
	public String banbanMessage = "";
    public String getBanbanMessage() {
        return banbanMessage;
    }
    public void setBanbanMessage(final String banbanMessage) {
        this.banbanMessage = banbanMessage;
    }

	

	
	/**
	 * 班班中心审核时间
	 */
	public long banbanTime = 0;
    public long getBanbanTime() {
        return banbanTime;
    }
    public void setBanbanTime(final long banbanTime) {
        this.banbanTime = banbanTime;
    }

	

	
	/**
	 * 提现账户审核状态
	 */
	public String accountAuditStatus = "";
    public String getAccountAuditStatus() {
        return accountAuditStatus;
    }
    public void setAccountAuditStatus(final String accountAuditStatus) {
        this.accountAuditStatus = accountAuditStatus;
    }

	

	
	/**
	 * 提现账户审核状态标识
	 */
	public int accountStatusFlag = 0;
    public int getAccountStatusFlag() {
        return accountStatusFlag;
    }
    public void setAccountStatusFlag(final int accountStatusFlag) {
        this.accountStatusFlag = accountStatusFlag;
    }

	

	
	/**
	 * 提现账户审核消息
	 */
	public String accountMessage = "";
    public String getAccountMessage() {
        return accountMessage;
    }
    public void setAccountMessage(final String accountMessage) {
        this.accountMessage = accountMessage;
    }

	

	
	/**
	 * 提现账户审核时间
	 */
	public long accountTime = 0;
    public long getAccountTime() {
        return accountTime;
    }
    public void setAccountTime(final long accountTime) {
        this.accountTime = accountTime;
    }

	
 	/**
 	 * Runs the initializers through the setters, leaving every string empty and every number 0.
 	 */
 	public TWithdrawCashToAccountInfo() {
		setWhatAccount(whatAccount);

		setMoney(money);

		setWhoHandle(whoHandle);

		setBanbanAuditStatus(banbanAuditStatus);

		setBanbanStatusFlag(banbanStatusFlag);

		setBanbanMessage(banbanMessage);

		setBanbanTime(banbanTime);

		setAccountAuditStatus(accountAuditStatus);

		setAccountStatusFlag(accountStatusFlag);

		setAccountMessage(accountMessage);

		setAccountTime(accountTime);

	}
	/**
	 * Parameters follow tag order 0 to 10 and are stored without checks. money and whoHandle are
	 * both int, so swapping them still compiles, and so does swapping any two of the strings.
	 */
	public TWithdrawCashToAccountInfo(
			final String whatAccount,
			final int money,
			final int whoHandle,
			final String banbanAuditStatus,
			final int banbanStatusFlag,
			final String banbanMessage,
			final long banbanTime,
			final String accountAuditStatus,
			final int accountStatusFlag,
			final String accountMessage,
			final long accountTime
			) {
		setWhatAccount(whatAccount);

		setMoney(money);

		setWhoHandle(whoHandle);

		setBanbanAuditStatus(banbanAuditStatus);

		setBanbanStatusFlag(banbanStatusFlag);

		setBanbanMessage(banbanMessage);

		setBanbanTime(banbanTime);

		setAccountAuditStatus(accountAuditStatus);

		setAccountStatusFlag(accountStatusFlag);

		setAccountMessage(accountMessage);

		setAccountTime(accountTime);

	}

	/**
	 * True only when all eleven fields match by JceUtil.equals, covering both audit groups.
	 */
	public boolean equals(final Object o) {
		if (o == null) {
			return false;
		}
		final TWithdrawCashToAccountInfo t = (TWithdrawCashToAccountInfo) o;
		return (
				JceUtil.equals(whatAccount, t.whatAccount) &&

				JceUtil.equals(money, t.money) &&

				JceUtil.equals(whoHandle, t.whoHandle) &&

				JceUtil.equals(banbanAuditStatus, t.banbanAuditStatus) &&

				JceUtil.equals(banbanStatusFlag, t.banbanStatusFlag) &&

				JceUtil.equals(banbanMessage, t.banbanMessage) &&

				JceUtil.equals(banbanTime, t.banbanTime) &&

				JceUtil.equals(accountAuditStatus, t.accountAuditStatus) &&

				JceUtil.equals(accountStatusFlag, t.accountStatusFlag) &&

				JceUtil.equals(accountMessage, t.accountMessage) &&

				JceUtil.equals(accountTime, t.accountTime) 
		);
	}

	/**
	 * Always returns 0 after printing the stack trace of an exception it throws and catches
	 * itself.
	 */
	public int hashCode() {
		try{
			throw new Exception("Need define key first!");
		} catch (final Exception ex) {
			ex.printStackTrace();
			return 0;
		}
	}

	/**
	 * Copies through super.clone; all fields are primitives or Strings, so the copy holds no state
	 * shared with the source that could change.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (final CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	/**
	 * Order is account name, money, handler, the four banban fields, then the four account fields;
	 * each group is string, int, string, long.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(whatAccount, 0);

		_os.write(money, 1);

		_os.write(whoHandle, 2);

		_os.write(banbanAuditStatus, 3);

		_os.write(banbanStatusFlag, 4);

		_os.write(banbanMessage, 5);

		_os.write(banbanTime, 6);

		_os.write(accountAuditStatus, 7);

		_os.write(accountStatusFlag, 8);

		_os.write(accountMessage, 9);

		_os.write(accountTime, 10);

	}

	

	/**
	 * Mirrors writeTo tag for tag; because every read is required, a stream that lacks any of tags
	 * 0 to 10 does not decode into this object.
	 */
	public void readFrom(JceInputStream _is) {
		setWhatAccount(_is.readString(0, true));

		setMoney( _is.read(money, 1, true) );

		setWhoHandle( _is.read(whoHandle, 2, true) );

		setBanbanAuditStatus(_is.readString(3, true));

		setBanbanStatusFlag( _is.read(banbanStatusFlag, 4, true) );

		setBanbanMessage(_is.readString(5, true));

		setBanbanTime( _is.read(banbanTime, 6, true) );

		setAccountAuditStatus(_is.readString(7, true));

		setAccountStatusFlag( _is.read(accountStatusFlag, 8, true) );

		setAccountMessage(_is.readString(9, true));

		setAccountTime( _is.read(accountTime, 10, true) );

	}

	/**
	 * Appends all eleven fields with their names at indent level _level, in tag order.
	 */
	public void display(StringBuilder _os, int _level)	{
		final JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(whatAccount, "whatAccount");

		_ds.display(money, "money");

		_ds.display(whoHandle, "whoHandle");

		_ds.display(banbanAuditStatus, "banbanAuditStatus");

		_ds.display(banbanStatusFlag, "banbanStatusFlag");

		_ds.display(banbanMessage, "banbanMessage");

		_ds.display(banbanTime, "banbanTime");

		_ds.display(accountAuditStatus, "accountAuditStatus");

		_ds.display(accountStatusFlag, "accountStatusFlag");

		_ds.display(accountMessage, "accountMessage");

		_ds.display(accountTime, "accountTime");

	}


}
