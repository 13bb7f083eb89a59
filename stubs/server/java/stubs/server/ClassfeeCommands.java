package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qt.Apollo.TActivatedInfo;
import com.qt.Apollo.TAdPlace;
import com.qt.Apollo.TBalanceInfo;
import com.qt.Apollo.TBank;
import com.qt.Apollo.TCardInfo;
import com.qt.Apollo.TClassFeeCard;
import com.qt.Apollo.TClassFeeLog;
import com.qt.Apollo.TClassTransferList;
import com.qt.Apollo.TMemberBaseInfo;
import com.qt.Apollo.TNotice;
import com.qt.Apollo.TNoticeMessage;
import com.qt.Apollo.TReqAddClassFeeCard;
import com.qt.Apollo.TReqAdClickStatus;
import com.qt.Apollo.TReqAppBankCardAddAndModify;
import com.qt.Apollo.TReqAppBankCardDel;
import com.qt.Apollo.TReqAppBankCardGet;
import com.qt.Apollo.TReqAppSmsInvitation;
import com.qt.Apollo.TReqBalanceDetail;
import com.qt.Apollo.TReqBalanceInfo;
import com.qt.Apollo.TReqCheckMobileAuthCode;
import com.qt.Apollo.TReqClassFeeCardList;
import com.qt.Apollo.TReqClassFeeClassTransferList;
import com.qt.Apollo.TReqClassFeeNoticeRecv;
import com.qt.Apollo.TReqClassFeeNoticeSend;
import com.qt.Apollo.TReqConsume;
import com.qt.Apollo.TReqDonateClass;
import com.qt.Apollo.TReqIncome;
import com.qt.Apollo.TReqMembersInviteDetails;
import com.qt.Apollo.TReqSetPersonalWalletPassWord;
import com.qt.Apollo.TReqTodayReward;
import com.qt.Apollo.TReqTransfer;
import com.qt.Apollo.TReqTransferJudge;
import com.qt.Apollo.TReqVerifyPersonalWalletPassWord;
import com.qt.Apollo.TReqWalletWithdrawCash;
import com.qt.Apollo.TReqWithdrawCashDetail;
import com.qt.Apollo.TReqWithdrawCashRecord;
import com.qt.Apollo.TRespAppBankCardGet;
import com.qt.Apollo.TRespBalanceDetail;
import com.qt.Apollo.TRespBalanceInfo;
import com.qt.Apollo.TRespClassFeeCardList;
import com.qt.Apollo.TRespClassFeeClassTransferList;
import com.qt.Apollo.TRespClassFeeNoticeRecv;
import com.qt.Apollo.TRespClassFeeNoticeSend;
import com.qt.Apollo.TRespGetAdPlaces;
import com.qt.Apollo.TRespGetBankList;
import com.qt.Apollo.TRespIncome;
import com.qt.Apollo.TRespMembersInviteDetails;
import com.qt.Apollo.TRespPersonalWalletPassWordExist;
import com.qt.Apollo.TRespTodayReward;
import com.qt.Apollo.TRespTransfer;
import com.qt.Apollo.TRespWalletWithdrawCash;
import com.qt.Apollo.TRespWebSmsInvitation;
import com.qt.Apollo.TRespWithdrawCashDetail;
import com.qt.Apollo.TRespWithdrawCashRecord;
import com.qt.Apollo.TWithdrawCashInfo;
import com.qt.Apollo.TWithdrawCashToAccountInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the server stand-in: class fee, class-fee cards, personal wallet and pay password (JCE).
 * Seed key "classfee": {"accounts": {classId: {"cash": fen, "welfare": fen}}, "banks": [{id, name,
 * logo}], "payPasswords": {uid: plain}, "bankCards": {uid: {...}}, "maxTransfer": fen, "ads": [...]}.
 * What one request stores the next reads:
 * - class accounts: 88 donate cards and 71 (optype 1) spend a card on a class add to the cash
 *   balance; 53 withdraw takes from it (refused past the balance or the limit), and 58 lists the
 *   withdrawals; each of the three (and 50) adds to the class's fee log (newest first, with the
 *   balance after it: cash + welfare), which ClassesCommands' 52 answers, seeded from "classroom"
 *   "feeLogs"; 56/57 the class-fee notices sent / received (from the notify store) with the
 *   balance; 59 may this user withdraw; ContactCommands' TClass carries the balance (cash()).
 * - cards (SettingCommands.cards): 87 list (type 0 usable, 1 used or overdue), 72 add, 71 spend
 *   (optype 0 into the wallet, 1 on a class).
 * - wallet (SettingCommands.beans, fen): 1550/1551 balance records, 1460 withdraw (needs the pay
 *   password and a bank card), 1500/1501 withdrawal records (pages after sNumber; "0" or "" the
 *   first); bank card 754 get, 755 delete,
 *   756 add or change; 727 bank list.
 * - pay password: 1450 set, 1451 exists (0 = set), 1452 verify (12203 wrong); 23 check an SMS
 *   code sent by 24 (28 wrong).
 * - 60/753 one-key invite, 61 today's rewards (what the fee log took in today), 80/50 the ad
 *   page (50 logs the ad money too).
 */
public class ClassfeeCommands implements Commands {

	static final int PAGE = 10;

	/** One class's account (fen). */
	public static final class Account {
		public long cash;
		public long welfare;
		public final List<TClassTransferList> transfers = new ArrayList<TClassTransferList>();
		/** The fee log (52), newest first. */
		public final List<TClassFeeLog> log = new ArrayList<TClassFeeLog>();
	}

	/** One wallet withdrawal. */
	static final class Withdraw {
		String sNumber;
		int money;
		long time;
		String account;
	}

	static final class Store {
		final Map<String, Account> accounts = new ConcurrentHashMap<String, Account>();
		final Map<String, String> payPasswords = new ConcurrentHashMap<String, String>();
		final Map<String, TRespAppBankCardGet> bankCards = new ConcurrentHashMap<String, TRespAppBankCardGet>();
		final Map<String, List<TBalanceInfo>> balanceLog = new ConcurrentHashMap<String, List<TBalanceInfo>>();
		final Map<String, List<Withdraw>> withdraws = new ConcurrentHashMap<String, List<Withdraw>>();
		final List<TBank> banks = new ArrayList<TBank>();
		final Map<String, Boolean> adClicks = new ConcurrentHashMap<String, Boolean>();
	}

	static JsonObject seed(State state) {
		return state.seed().has("classfee") ? state.seed().getAsJsonObject("classfee") : new JsonObject();
	}

	static String str(String s) {
		return s == null ? "" : s;
	}

	static Store store(State state) {
		return state.bag("classfee.store", () -> {
			Store st = new Store();
			JsonObject seed = seed(state);
			if (seed.has("accounts")) {
				for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("accounts").entrySet()) {
					JsonObject o = e.getValue().getAsJsonObject();
					Account a = new Account();
					a.cash = o.has("cash") ? o.get("cash").getAsLong() : 0;
					a.welfare = o.has("welfare") ? o.get("welfare").getAsLong() : 0;
					st.accounts.put(e.getKey(), a);
				}
			}
			JsonObject room = ClassesCommands.seed(state);
			if (room.has("feeLogs")) {
				for (Map.Entry<String, JsonElement> e : room.getAsJsonObject("feeLogs").entrySet()) {
					Account a = st.accounts.computeIfAbsent(e.getKey(), k -> new Account());
					for (JsonElement l : e.getValue().getAsJsonArray()) {
						JsonObject o = l.getAsJsonObject();
						a.log.add(new TClassFeeLog(o.get("uid").getAsString(), o.get("name").getAsString(),
								o.get("event").getAsShort(), o.get("value").getAsInt(), o.get("time").getAsInt(), "",
								o.get("order").getAsLong(), o.get("eventName").getAsString(), o.get("pm").getAsShort(),
								o.get("balance").getAsString(), s(o, "notes"), 0L, 0L));
					}
				}
			}
			if (seed.has("banks")) {
				for (JsonElement e : seed.getAsJsonArray("banks")) {
					JsonObject o = e.getAsJsonObject();
					st.banks.add(new TBank(o.get("id").getAsInt(), o.get("name").getAsString(),
							o.has("logo") ? o.get("logo").getAsString() : ""));
				}
			}
			if (seed.has("payPasswords")) {
				for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("payPasswords").entrySet()) {
					st.payPasswords.put(e.getKey(), payHash(e.getValue().getAsString()));
				}
			}
			if (seed.has("bankCards")) {
				for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("bankCards").entrySet()) {
					JsonObject o = e.getValue().getAsJsonObject();
					st.bankCards.put(e.getKey(), new TRespAppBankCardGet(e.getKey(), s(o, "userName"),
							s(o, "identityCard"), s(o, "bankInfoId"), s(o, "bankName"), s(o, "bankLogo"), "",
							s(o, "bankCardNumber"), s(o, "openingPlace"), s(o, "openingBank"), s(o, "area"), s(o, "city")));
				}
			}
			return st;
		});
	}

	private static String s(JsonObject o, String key) {
		return o.has(key) ? o.get(key).getAsString() : "";
	}

	/** The app's pay-password form (StringUtil.getMd5PasPay). */
	public static String payHash(String plain) {
		return State.md5(plain.toLowerCase() + "PAY_PASSWORD_SALT");
	}

	/** A class's account (made empty on first use). */
	public static Account account(State state, String classId) {
		return store(state).accounts.computeIfAbsent(str(classId), k -> new Account());
	}

	/** For the class's TClass (ContactCommands): the cash balance in fen. */
	public static int cash(State state, String classId) {
		return (int) account(state, classId).cash;
	}

	/** For the class's TClass (ContactCommands): the welfare (班币) balance in fen. */
	public static int welfare(State state, String classId) {
		return (int) account(state, classId).welfare;
	}

	/** A user's bank card (null when none). */
	public static TRespAppBankCardGet bankCard(State state, String uid) {
		return store(state).bankCards.get(uid);
	}

	/** Whether the user's pay password is the given one. */
	public static boolean payPasswordIs(State state, String uid, String plain) {
		return payHash(plain).equals(store(state).payPasswords.get(uid));
	}

	static int maxTransfer(State state) {
		JsonObject seed = seed(state);
		return seed.has("maxTransfer") ? seed.get("maxTransfer").getAsInt() : 80000;
	}

	static long now() {
		return System.currentTimeMillis() / 1000;
	}

	/** Logs a move of class fee (event 1 in, 2 out) with the balance after it; the caller holds a. */
	static void logFee(State state, Account a, String uid, String name, int event, String eventName, long value,
			String notes) {
		a.log.add(0, new TClassFeeLog(uid, name, (short) event, (int) value, (int) now(), "", state.newId(), eventName,
				(short) (event == 2 ? 1 : 0), String.valueOf(a.cash + a.welfare), notes, 0L, 0L));
	}

	static List<TClassFeeCard> cardsOf(State state, String uid) {
		Map<String, List<TClassFeeCard>> all = SettingCommands.cards(state);
		return all.computeIfAbsent(uid, k -> Collections.synchronizedList(new ArrayList<TClassFeeCard>()));
	}

	static TClassFeeCard findCard(State state, String uid, long cardid) {
		for (TClassFeeCard c : cardsOf(state, uid)) {
			if (c.getCardid() == cardid) {
				return c;
			}
		}
		return null;
	}

	static boolean usable(TClassFeeCard c) {
		return c.getStatus() == 0 && (c.getEndtime() == 0 || c.getEndtime() > now());
	}

	static int bean(State state, String uid) {
		Integer b = SettingCommands.beans(state).get(uid);
		return b == null ? 0 : b;
	}

	static void addBean(State state, String uid, int delta, String type) {
		int balance = bean(state, uid) + delta;
		SettingCommands.beans(state).put(uid, balance);
		List<TBalanceInfo> log = store(state).balanceLog.computeIfAbsent(uid,
				k -> Collections.synchronizedList(new ArrayList<TBalanceInfo>()));
		log.add(0, new TBalanceInfo(type, balance, Math.abs(delta), delta >= 0 ? 1 : 0, now(), "B" + state.newId()));
	}

	@Override
	public void register(Registry r) {
		// ---- class account ----
		r.jce(56, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqClassFeeNoticeSend req = call.req(TReqClassFeeNoticeSend.class);
			Account a = account(call.state(), String.valueOf(req.getCid()));
			ArrayList<TNotice> list = new ArrayList<TNotice>();
			for (TNotice n : NotifyCommands.sentBy(call.state(), me.uid)) {
				if (n.tContent == null || n.tContent.classFee == null || !toClass(n, req.getCid())) {
					continue;
				}
				if (req.getEndTime() > 0 && n.lSendTime >= req.getEndTime()) {
					continue;
				}
				if (list.size() < PAGE) {
					list.add(n);
				}
			}
			return Reply.ok(new TRespClassFeeNoticeSend((int) (a.cash + a.welfare), list, (int) a.welfare, (int) a.cash));
		});
		r.jce(57, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqClassFeeNoticeRecv req = call.req(TReqClassFeeNoticeRecv.class);
			Account a = account(call.state(), String.valueOf(req.getCid()));
			ArrayList<TNoticeMessage> list = new ArrayList<TNoticeMessage>();
			int unpaid = 0;
			NotifyCommands.Store st = NotifyCommands.store(call.state());
			synchronized (st) {
				for (int i = st.notices.size() - 1; i >= 0; i--) {
					NotifyCommands.Sent s = st.notices.get(i);
					TNotice n = s.notice;
					if (n.tContent == null || n.tContent.classFee == null) {
						continue;
					}
					for (NotifyCommands.Msg m : s.msgs) {
						if (!me.uid.equals(m.receiverUid) || !String.valueOf(req.getCid()).equals(m.objectId)) {
							continue;
						}
						if (m.status == 0) {
							unpaid++;
						}
						if ((req.getEndIndex() > 0 && n.lSendTime >= req.getEndIndex()) || list.size() >= PAGE) {
							continue;
						}
						TNoticeMessage msg = new TNoticeMessage();
						msg.iNoticeId = n.iNoticeId;
						msg.sSenderId = n.sSenderId;
						msg.sSenderPhoto = n.sSenderPhoto;
						msg.sSenderTitle = n.sSenderTitle;
						msg.sReceiverId = m.receiverUid;
						msg.targteid = m.targetId;
						msg.tagidName = m.targetName;
						msg.targtePhoto = m.targetPhoto;
						msg.iType = n.iType;
						msg.tContent = n.tContent;
						msg.lSendTime = n.lSendTime;
						msg.index = n.index;
						msg.read = m.read;
						msg.status = m.status;
						msg.paidtime = m.paidtime;
						msg.objectid = m.objectId;
						list.add(msg);
					}
				}
			}
			return Reply.ok(new TRespClassFeeNoticeRecv((int) (a.cash + a.welfare), unpaid, list, (int) a.welfare, (int) a.cash));
		});
		// 59: may this user withdraw from the class: the class adviser, authenticated
		r.jce(59, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqTransferJudge req = call.req(TReqTransferJudge.class);
			State.SchoolClass c = call.state().classById(String.valueOf(req.getCid()));
			if (c == null) {
				return Reply.error(571, "班级不存在");
			}
			if (!me.uid.equals(c.teacherUid)) {
				return Reply.error(572, "只有班主任可以提现");
			}
			if (me.teacherauth != 1) {
				return Reply.error(574, "未通过教师认证");
			}
			if (account(call.state(), c.id).cash <= 0) {
				return Reply.error(575, "班费余额为0，无法提现");
			}
			return Reply.ok();
		});
		// 53: withdraw class fee to a bank card
		r.jce(53, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqTransfer req = call.req(TReqTransfer.class);
			State.SchoolClass c = call.state().classById(String.valueOf(req.getCid()));
			if (c == null || !me.uid.equals(c.teacherUid)) {
				return Reply.error(572, "只有班主任可以提现");
			}
			if (str(req.getBankaccount()).replaceAll("\\s*", "").length() < 8 || str(req.getUsername()).isEmpty()
					|| str(req.getUsercard()).length() < 15) {
				return Reply.error(577, "银行卡信息不完整");
			}
			Account a = account(call.state(), c.id);
			if (req.getDValue() <= 0) {
				return Reply.error(578, "提现金额不正确");
			}
			if (req.getDValue() > maxTransfer(call.state())) {
				return Reply.error(579, "超过单笔提现上限");
			}
			synchronized (a) {
				if (req.getDValue() > a.cash) {
					return Reply.error(580, "提现金额超过班费余额");
				}
				a.cash -= req.getDValue();
				logFee(call.state(), a, me.uid, me.name, 2, "提现", req.getDValue(), str(req.getDesc()));
				long order = call.state().newId();
				String bankName = "";
				for (TBank b : store(call.state()).banks) {
					if (String.valueOf(b.id).equals(req.getBanktype())) {
						bankName = b.name;
					}
				}
				a.transfers.add(0, new TClassTransferList(req.getIType(), now(), me.uid, str(req.getUsername()),
						req.getDValue(), str(req.getBanktype()), now() + 2 * 24 * 3600, order, bankName));
				return Reply.ok(new TRespTransfer(0, "", order, a.cash));
			}
		});
		r.jce(58, call -> {
			TReqClassFeeClassTransferList req = call.req(TReqClassFeeClassTransferList.class);
			Account a = account(call.state(), String.valueOf(req.getCid()));
			ArrayList<TClassTransferList> page = new ArrayList<TClassTransferList>();
			synchronized (a) {
				for (TClassTransferList t : a.transfers) {
					if (req.getFlag() == 2 && req.getIndex() > 0 && t.getIndex() >= req.getIndex()) {
						continue;
					}
					if (page.size() < PAGE) {
						page.add(t);
					}
				}
			}
			return Reply.ok(new TRespClassFeeClassTransferList(page));
		});
		// 88: donate class-fee cards to a class
		r.jce(88, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqDonateClass req = call.req(TReqDonateClass.class);
			State.SchoolClass c = call.state().classById(String.valueOf(req.getCid()));
			if (c == null) {
				return Reply.error(2, "班级不存在");
			}
			if (req.getCardIds() == null || req.getCardIds().isEmpty()) {
				return Reply.error(3, "尚未选择班费卡");
			}
			List<TClassFeeCard> cards = new ArrayList<TClassFeeCard>();
			for (Long id : req.getCardIds()) {
				TClassFeeCard card = findCard(call.state(), me.uid, id);
				if (card == null || !usable(card)) {
					return Reply.error(4, "班费卡不可用");
				}
				cards.add(card);
			}
			Account a = account(call.state(), c.id);
			synchronized (a) {
				String name = str(req.getUidName()).isEmpty() ? "匿名" : req.getUidName();
				for (TClassFeeCard card : cards) {
					card.setStatus(1);
					a.cash += card.getMoney();
					logFee(call.state(), a, me.uid, name, 1, "捐献", card.getMoney(), card.getName());
				}
			}
			return Reply.ok();
		});
		// ---- class-fee cards ----
		r.jce(87, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqClassFeeCardList req = call.req(TReqClassFeeCardList.class);
			ArrayList<TClassFeeCard> list = new ArrayList<TClassFeeCard>();
			for (TClassFeeCard card : cardsOf(call.state(), me.uid)) {
				boolean ok = usable(card);
				if ((req.getType() == 0) != ok) {
					continue;
				}
				if (req.getFlag() == 2 && req.getIndex() > 0 && card.getIndex() <= req.getIndex()) {
					continue;
				}
				if (list.size() < PAGE) {
					list.add(card);
				}
			}
			return Reply.ok(new TRespClassFeeCardList(list));
		});
		r.jce(72, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqAddClassFeeCard req = call.req(TReqAddClassFeeCard.class);
			if (req.getMoney() <= 0) {
				return Reply.error(2, "金额不正确");
			}
			long id = call.state().newId();
			cardsOf(call.state(), me.uid).add(new TClassFeeCard(id, str(req.getName()), req.getMoney(),
					req.getCategory(), 0, req.getEndtime(), id));
			return Reply.ok();
		});
		r.jce(71, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqConsume req = call.req(TReqConsume.class);
			TClassFeeCard card = findCard(call.state(), me.uid, req.getCardid());
			if (card == null) {
				return Reply.error(2, "班费卡不存在");
			}
			if (!usable(card)) {
				return Reply.error(3, "班费卡已使用或已过期");
			}
			if (req.getOptype() == 1) {
				State.SchoolClass c = call.state().classById(String.valueOf(req.getCid()));
				if (c == null) {
					return Reply.error(4, "请选择班级");
				}
				Account a = account(call.state(), c.id);
				synchronized (a) {
					a.cash += card.getMoney();
					logFee(call.state(), a, me.uid, me.name, 1, "班费卡", card.getMoney(), card.getName());
				}
			} else {
				addBean(call.state(), me.uid, (int) card.getMoney(), "班费卡转入");
			}
			card.setStatus(1);
			return Reply.ok();
		});
		// ---- bank cards ----
		r.jce(727, call -> Reply.ok(new TRespGetBankList(new ArrayList<TBank>(store(call.state()).banks))));
		r.jce(754, call -> {
			TReqAppBankCardGet req = call.req(TReqAppBankCardGet.class);
			TRespAppBankCardGet card = store(call.state()).bankCards.get(str(req.getUid()));
			if (card == null) {
				return Reply.error(12301, "未绑定银行卡");
			}
			return Reply.ok(card);
		});
		r.jce(755, call -> {
			TReqAppBankCardDel req = call.req(TReqAppBankCardDel.class);
			if (store(call.state()).bankCards.remove(str(req.getUid())) == null) {
				return Reply.error(7551, "未绑定银行卡");
			}
			return Reply.ok();
		});
		r.jce(756, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqAppBankCardAddAndModify req = call.req(TReqAppBankCardAddAndModify.class);
			String number = str(req.getBankCardNumber()).replaceAll("\\s*", "");
			if (number.length() < 12 || number.length() > 19 || !number.matches("\\d+")) {
				return Reply.error(7561, "银行卡号不正确");
			}
			String identity = str(req.getIdentityCard());
			if (identity.length() != 15 && identity.length() != 18) {
				return Reply.error(7562, "身份证号码不正确");
			}
			TBank bank = null;
			for (TBank b : store(call.state()).banks) {
				if (String.valueOf(b.id).equals(req.getBankInfoId())) {
					bank = b;
				}
			}
			if (bank == null) {
				return Reply.error(7563, "请选择银行");
			}
			store(call.state()).bankCards.put(me.uid, new TRespAppBankCardGet(me.uid, str(req.getUserName()), identity,
					str(req.getBankInfoId()), bank.name, bank.logo, "", number, str(req.getOpeningPlace()),
					str(req.getOpeningBank()), str(req.getArea()), str(req.getCity())));
			return Reply.ok();
		});
		// ---- pay password ----
		r.jce(1450, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqSetPersonalWalletPassWord req = call.req(TReqSetPersonalWalletPassWord.class);
			if (str(req.getPasswd()).isEmpty()) {
				return Reply.error(2, "请输入支付密码");
			}
			store(call.state()).payPasswords.put(me.uid, req.getPasswd());
			return Reply.of(0, "支付密码设置成功", null);
		});
		r.jce(1451, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			boolean set = store(call.state()).payPasswords.containsKey(me.uid);
			return Reply.ok(new TRespPersonalWalletPassWordExist(set ? 0 : 1, set ? "" : "未设置支付密码"));
		});
		r.jce(1452, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqVerifyPersonalWalletPassWord req = call.req(TReqVerifyPersonalWalletPassWord.class);
			String pw = store(call.state()).payPasswords.get(me.uid);
			if (pw == null) {
				return Reply.error(12202, "未设置支付密码");
			}
			if (!pw.equals(req.getPasswd())) {
				return Reply.error(12203, "支付密码错误，请重试");
			}
			return Reply.ok();
		});
		r.jce(23, call -> {
			TReqCheckMobileAuthCode req = call.req(TReqCheckMobileAuthCode.class);
			String code = call.state().lastVerifyCode(str(req.getMobile()));
			if (code == null) {
				return Reply.error(27, "验证码已过期");
			}
			if (!code.equals(str(req.getCode()).trim())) {
				return Reply.error(28, "验证码错误");
			}
			return Reply.ok();
		});
		// ---- wallet ----
		r.jce(1550, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqBalanceInfo req = call.req(TReqBalanceInfo.class);
			List<TBalanceInfo> log = store(call.state()).balanceLog.getOrDefault(me.uid, new ArrayList<TBalanceInfo>());
			return Reply.ok(new TRespBalanceInfo(pageAfter(log, str(req.getSNumber()), req.getNum())));
		});
		r.jce(1551, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqBalanceDetail req = call.req(TReqBalanceDetail.class);
			for (TBalanceInfo b : store(call.state()).balanceLog.getOrDefault(me.uid, new ArrayList<TBalanceInfo>())) {
				if (b.sNumber.equals(req.getSNumber())) {
					return Reply.ok(new TRespBalanceDetail(b.type, b.money, b.flag, b.time, b.sNumber));
				}
			}
			return Reply.error(2, "记录不存在");
		});
		r.jce(1460, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqWalletWithdrawCash req = call.req(TReqWalletWithdrawCash.class);
			Store st = store(call.state());
			String pw = st.payPasswords.get(me.uid);
			if (pw == null || !pw.equals(req.getPasswd())) {
				return Reply.error(12203, "支付密码错误，请重试");
			}
			TRespAppBankCardGet card = st.bankCards.get(me.uid);
			if (card == null) {
				return Reply.ok(new TRespWalletWithdrawCash(req.getAmount(), (short) 2, ""));
			}
			if (req.getAmount() <= 0 || req.getAmount() > bean(call.state(), me.uid)) {
				return Reply.ok(new TRespWalletWithdrawCash(req.getAmount(), (short) 0, ""));
			}
			addBean(call.state(), me.uid, (int) -req.getAmount(), "提现");
			Withdraw w = new Withdraw();
			w.sNumber = "W" + call.state().newId();
			w.money = (int) req.getAmount();
			w.time = now();
			String tail = card.bankCardNumber.length() > 4 ? card.bankCardNumber.substring(card.bankCardNumber.length() - 4)
					: card.bankCardNumber;
			w.account = card.bankName + " 尾号" + tail;
			st.withdraws.computeIfAbsent(me.uid, k -> Collections.synchronizedList(new ArrayList<Withdraw>())).add(0, w);
			return Reply.ok(new TRespWalletWithdrawCash(req.getAmount(), (short) 1, w.sNumber));
		});
		r.jce(1500, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqWithdrawCashRecord req = call.req(TReqWithdrawCashRecord.class);
			List<Withdraw> all = store(call.state()).withdraws.getOrDefault(me.uid, new ArrayList<Withdraw>());
			ArrayList<TWithdrawCashInfo> out = new ArrayList<TWithdrawCashInfo>();
			boolean after = firstPage(str(req.getSNumber()));
			int num = req.getNum() > 0 ? req.getNum() : PAGE;
			for (Withdraw w : all) {
				if (!after) {
					after = w.sNumber.equals(req.getSNumber());
					continue;
				}
				if (out.size() < num) {
					out.add(new TWithdrawCashInfo(w.money, w.time, "处理中", w.sNumber, "提现到" + w.account));
				}
			}
			return Reply.ok(new TRespWithdrawCashRecord(out));
		});
		r.jce(1501, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqWithdrawCashDetail req = call.req(TReqWithdrawCashDetail.class);
			for (Withdraw w : store(call.state()).withdraws.getOrDefault(me.uid, new ArrayList<Withdraw>())) {
				if (w.sNumber.equals(req.getSNumber())) {
					ArrayList<TWithdrawCashToAccountInfo> infos = new ArrayList<TWithdrawCashToAccountInfo>();
					infos.add(new TWithdrawCashToAccountInfo(w.account, w.money, 0, "审核中", 0, "已提交申请", w.time,
							"", 0, "", 0L));
					return Reply.ok(new TRespWithdrawCashDetail(w.money, w.time, infos));
				}
			}
			return Reply.error(2, "记录不存在");
		});
		// ---- one-key invite, rewards, ads ----
		r.jce(60, call -> {
			TReqMembersInviteDetails req = call.req(TReqMembersInviteDetails.class);
			State.SchoolClass c = call.state().classById(String.valueOf(req.getCid()));
			if (c == null) {
				return Reply.error(2, "班级不存在");
			}
			ArrayList<TActivatedInfo> activated = new ArrayList<TActivatedInfo>();
			ArrayList<TMemberBaseInfo> waiting = new ArrayList<TMemberBaseInfo>();
			java.util.Set<String> seen = new java.util.HashSet<String>();
			for (State.Child ch : call.state().children) {
				if (!c.id.equals(ch.classId) || !seen.add(str(ch.parentUid))) {
					continue;
				}
				State.User parent = call.state().userById(ch.parentUid);
				if (parent == null) {
					continue;
				}
				TMemberBaseInfo m = new TMemberBaseInfo(ch.name + "家长", str(parent.mobile), (short) 0);
				if (!str(parent.token).isEmpty()) {
					activated.add(new TActivatedInfo(m, now(), 0, 0));
				} else {
					waiting.add(m);
				}
			}
			String text = str(req.getUserName()) + "邀请您加入" + str(req.getCName()) + "，请下载客户端激活";
			return Reply.ok(new TRespMembersInviteDetails(activated, waiting, text));
		});
		r.jce(753, call -> {
			TReqAppSmsInvitation req = call.req(TReqAppSmsInvitation.class);
			int n = (req.getVTMobilePhone() == null ? 0 : req.getVTMobilePhone().size())
					+ (req.getVGMobilePhone() == null ? 0 : req.getVGMobilePhone().size());
			if (n == 0) {
				return Reply.error(2, "没有可邀请的成员");
			}
			return Reply.ok(new TRespWebSmsInvitation());
		});
		r.jce(61, call -> {
			TReqTodayReward req = call.req(TReqTodayReward.class);
			ArrayList<TCardInfo> classCards = new ArrayList<TCardInfo>();
			ArrayList<TCardInfo> personCards = new ArrayList<TCardInfo>();
			Account a = account(call.state(), String.valueOf(req.getCid()));
			classCards.add(new TCardInfo(-1, "", "班费余额", "", String.format("%.2f 元", a.cash / 100.0), 0, "", 0, "", ""));
			int bean = bean(call.state(), str(req.getUid()));
			personCards.add(new TCardInfo(-1, "", "钱包余额", "", String.format("%.2f 元", bean / 100.0), 0, "", 0, "", ""));
			int today = 0;
			synchronized (a) {
				for (TClassFeeLog l : a.log) {
					if (l.pm == 0 && l.timestamp / 86400 == now() / 86400) {
						today += l.dValue;
					}
				}
			}
			return Reply.ok(new TRespTodayReward(today, classCards, personCards));
		});
		r.jce(80, call -> {
			call.req(TReqAdClickStatus.class);
			return Reply.ok(new TRespGetAdPlaces(ads(call.state())));
		});
		// 50: an ad clicked for a class: its money goes to the class's welfare balance, once a day
		r.jce(50, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqIncome req = call.req(TReqIncome.class);
			for (TAdPlace ad : ads(call.state())) {
				if (ad.getAdId() != req.getIAdID()) {
					continue;
				}
				String key = me.uid + "/" + req.getCid() + "/" + ad.getAdId() + "/" + now() / 86400;
				if (store(call.state()).adClicks.putIfAbsent(key, Boolean.TRUE) != null) {
					return Reply.ok(new TRespIncome(1, "今天已领取过", 0, 0L));
				}
				Account a = account(call.state(), String.valueOf(req.getCid()));
				synchronized (a) {
					a.welfare += ad.getMoney();
					logFee(call.state(), a, me.uid, me.name, 1, "广告奖励", ad.getMoney(), str(ad.getTitle()));
				}
				return Reply.ok(new TRespIncome(0, "", ad.getMoney(), call.state().newId()));
			}
			return Reply.error(2, "广告不存在");
		});
	}

	static ArrayList<TAdPlace> ads(State state) {
		ArrayList<TAdPlace> out = new ArrayList<TAdPlace>();
		JsonObject seed = seed(state);
		if (seed.has("ads")) {
			for (JsonElement e : seed.getAsJsonArray("ads")) {
				JsonObject o = e.getAsJsonObject();
				out.add(new TAdPlace(o.get("adId").getAsInt(), (short) 0, s(o, "title"), s(o, "pic"), s(o, "details"),
						o.get("money").getAsInt(), 0, 1, o.get("adNo").getAsInt()));
			}
		}
		return out;
	}

	private static boolean toClass(TNotice n, int cid) {
		if (n.vReceiver == null) {
			return false;
		}
		for (com.qt.Apollo.TReceiverObject o : n.vReceiver) {
			if (String.valueOf(cid).equals(o.objectId)) {
				return true;
			}
		}
		return false;
	}

	/** The wallet lists' first page: the app asks for it with "0". */
	private static boolean firstPage(String sNumber) {
		return sNumber.isEmpty() || "0".equals(sNumber);
	}

	private static ArrayList<TBalanceInfo> pageAfter(List<TBalanceInfo> log, String sNumber, int num) {
		ArrayList<TBalanceInfo> out = new ArrayList<TBalanceInfo>();
		boolean after = firstPage(sNumber);
		int n = num > 0 ? num : PAGE;
		synchronized (log) {
			for (TBalanceInfo b : log) {
				if (!after) {
					after = b.sNumber.equals(sNumber);
					continue;
				}
				if (out.size() < n) {
					out.add(b);
				}
			}
		}
		return out;
	}
}
