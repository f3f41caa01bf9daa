/*
 * Part of the bank server's working replacement (see BankStub.java): the requests of one area,
 * deposits, partial withdrawal, credit cards, movie-ticket orders.
 * Seed data: the "deposits" block of bank-data.properties (deposit.*, credit.*, card.*).
 */

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class DepositsDesk {
	/** credit cards by number: their seed fields (custId, bscSubInd, blockCode, expiry ...) */
	static final Map<String, Map<String, String>> CARDS = new LinkedHashMap<>();
	/** movie-ticket orders awaiting payment, by the bank's seqNb */
	static final Map<String, Map<String, Object>> ORDERS = new ConcurrentHashMap<>();
	static final AtomicInteger SEQUENCE = new AtomicInteger();

	private DepositsDesk() {
	}

	static void register() {
		Bank bank = BankStub.bank;
		for (String no : bank.property("credit.cards", "").split(",")) {
			Map<String, String> card = new LinkedHashMap<>();
			for (String key : bank.data.stringPropertyNames()) {
				if (key.startsWith("card." + no + ".")) {
					card.put(key.substring(no.length() + 6), bank.data.getProperty(key));
				}
			}
			CARDS.put(no, card);
		}
		BankStub.HANDLERS.put("MBS0000090", DepositsDesk::currentAccounts);
		BankStub.HANDLERS.put("MBS3000110", DepositsDesk::openDeposit);
		BankStub.HANDLERS.put("PartialRequest", DepositsDesk::withdraw);
		BankStub.HANDLERS.put("MBS1100150", DepositsDesk::cardsOrActivate);
		BankStub.HANDLERS.put("MBS1100170", (s, r) -> BankStub.answer("MBS1100170", BankStub.SUCCESS, "交易密码设置成功"));
		BankStub.HANDLERS.put("MBS1100210", DepositsDesk::cardDetail);
		BankStub.HANDLERS.put("MBS1100190", DepositsDesk::unsettledBills);
		BankStub.HANDLERS.put("MBS6000110", DepositsDesk::order);
		BankStub.HANDLERS.put("MBS6000120", DepositsDesk::payOrder);
	}

	/** The customer's account (linked to mobile banking) of that number, or null. */
	static Bank.Account own(BankStub.Session session, Object number) {
		for (Bank.Account a : session.customer.accounts) {
			if (a.number.equals(number)) {
				return a;
			}
		}
		return null;
	}

	static boolean tradePasswordOk(BankStub.Session session, Map<String, Object> request, String key) {
		return session.customer.tradePassword.equals(request.get(key));
	}

	/** A positive amount with at most two decimals, or null. */
	static BigDecimal amount(Object text) {
		try {
			BigDecimal a = new BigDecimal(String.valueOf(text));
			return a.signum() > 0 && a.scale() <= 2 ? a.setScale(2) : null;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** The customer's current accounts (not deposits), the ones that can pay. */
	static Map<String, Object> currentAccounts(BankStub.Session session, Map<String, Object> request) {
		List<Map<String, Object>> list = new ArrayList<>();
		for (Bank.Account a : session.customer.accounts) {
			if (!a.fields.containsKey("savePeriod")) {
				Map<String, Object> info = new LinkedHashMap<>();
				info.put("accountNumber", a.number);
				for (String k : new String[] { "accountTypeName", "accountStatus", "openBranchName", "accountType", "defaultFlag" }) {
					info.put(k, a.fields.get(k));
				}
				list.add(info);
			}
		}
		Map<String, Object> reply = BankStub.answer("MBS0000090", BankStub.SUCCESS, "查询成功");
		reply.put("accounts", list);
		return reply;
	}

	/**
	 * 活期转定期 (acctTyp 001, savePeriod M3..Y5) and 活期转通知 (004, D1/D7/Z7): opens a deposit
	 * account for the customer and moves the amount into it; the reply names the current account
	 * (curAcct) it came from, the deposit's start and due dates and its rate.
	 */
	static Map<String, Object> openDeposit(BankStub.Session session, Map<String, Object> request) {
		String type = "MBS3000110";
		Bank bank = BankStub.bank;
		Bank.Account from = own(session, request.get("pyrAcctNb"));
		BigDecimal amount = amount(request.get("transAmt"));
		String kind = String.valueOf(request.get("acctTyp"));
		String period = String.valueOf(request.get("savePeriod"));
		String rate = bank.property("deposit.rate." + period, null);
		String min = bank.property("deposit.minAmount." + kind, null);
		if (from == null) {
			return BankStub.answer(type, "300001", "付款账户不存在");
		} else if (min == null || rate == null || kind.equals("004") != period.matches("D1|D7|Z7")) {
			return BankStub.answer(type, "300002", "存款种类或存期有误");
		} else if (amount == null) {
			return BankStub.answer(type, "300003", "转账金额有误");
		} else if (!tradePasswordOk(session, request, "payPwd")) {
			return BankStub.answer(type, "300005", "交易密码错误");
		} else if (amount.compareTo(new BigDecimal(min)) < 0) {
			return BankStub.answer(type, "300004", "起存金额为" + min + "元");
		}
		Calendar today = Calendar.getInstance();
		SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
		Bank.Account deposit = new Bank.Account(bank.property("deposit.numberPrefix", "")
				+ String.format("%04d", SEQUENCE.incrementAndGet()), session.customer);
		deposit.fields.put("accountTypeName", kind.equals("004") ? "通知存款" : "整存整取");
		deposit.fields.put("accountType", deposit.fields.get("accountTypeName"));
		deposit.fields.put("accountStatus", "正常");
		deposit.fields.put("openBranchName", from.fields.get("openBranchName"));
		deposit.fields.put("defaultFlag", "0");
		deposit.fields.put("bal", "0.00");
		deposit.fields.put("avlBal", "0.00");
		deposit.fields.put("savePeriod", period);
		deposit.fields.put("autoSaveFlg", String.valueOf(request.get("autoSaveFlg")));
		deposit.fields.put("intrstRate", rate);
		deposit.fields.put("intrstBgnDt", day.format(today.getTime()));
		if (!kind.equals("004")) {
			today.add(period.startsWith("M") ? Calendar.MONTH : Calendar.YEAR, Integer.parseInt(period.substring(1)));
			deposit.fields.put("dueDt", day.format(today.getTime()));
		}
		String refused = bank.move(from, deposit, amount, BigDecimal.ZERO, String.valueOf(request.get("memo")),
				session.customer.name, deposit.number);
		if (refused != null) {
			return BankStub.answer(type, "300006", refused);
		}
		session.customer.accounts.add(deposit);
		bank.accounts.put(deposit.number, deposit);
		Map<String, Object> info = new LinkedHashMap<>();
		info.put("curAcct", from.number);
		for (String k : new String[] { "intrstBgnDt", "intrstRate", "dueDt" }) {
			info.put(k, deposit.fields.get(k));
		}
		Map<String, Object> reply = BankStub.answer(type, BankStub.SUCCESS, "存款成功");
		reply.put("pageInfo", info);
		return reply;
	}

	/** 定期转活期: takes the amount out of the customer's deposit acct into the current account payAcct. */
	static Map<String, Object> withdraw(BankStub.Session session, Map<String, Object> request) {
		String type = "PartialRequest";
		Bank.Account to = own(session, request.get("payAcct"));
		Bank.Account deposit = own(session, request.get("acct"));
		BigDecimal amount = amount(request.get("transAmt"));
		if (to == null || to.fields.containsKey("savePeriod")) {
			return BankStub.answer(type, "300001", "付款账户不存在");
		} else if (deposit == null || !deposit.fields.containsKey("savePeriod")) {
			return BankStub.answer(type, "300007", "转出账户不是您的定期账户");
		} else if (amount == null) {
			return BankStub.answer(type, "300003", "转账金额有误");
		} else if (!tradePasswordOk(session, request, "payPassword")) {
			return BankStub.answer(type, "300005", "交易密码错误");
		}
		String refused = BankStub.bank.move(deposit, to, amount, BigDecimal.ZERO, String.valueOf(request.get("memo")),
				session.customer.name, to.number);
		return refused != null ? BankStub.answer(type, "300006", refused)
				: BankStub.answer(type, BankStub.SUCCESS, "支取成功，" + amount + "元已转入账户" + to.number);
	}

	/** The customer's cards, in seed order. */
	static List<String> cards(BankStub.Session session) {
		List<String> list = new ArrayList<>();
		for (Map.Entry<String, Map<String, String>> e : CARDS.entrySet()) {
			if (session.customer.mobile.equals(e.getValue().get("mobile"))) {
				list.add(e.getKey());
			}
		}
		return list;
	}

	/** One page (num1, from 1) of rows: records plus pageInfo page/pageMax. */
	static Map<String, Object> page(String type, List<Map<String, Object>> rows, Object num) {
		int size = Integer.parseInt(BankStub.bank.property("credit.pageSize", "10"));
		int pageMax = Math.max(1, (rows.size() + size - 1) / size);
		int page;
		try {
			page = Integer.parseInt(String.valueOf(num));
		} catch (NumberFormatException e) {
			page = 0;
		}
		if (page < 1 || page > pageMax) {
			return BankStub.answer(type, "110001", "页码有误");
		}
		Map<String, Object> reply = BankStub.answer(type, BankStub.SUCCESS, "查询成功");
		reply.put("records", new ArrayList<>(rows.subList((page - 1) * size, Math.min(rows.size(), page * size))));
		Map<String, Object> info = new LinkedHashMap<>();
		info.put("page", String.valueOf(page));
		info.put("pageMax", String.valueOf(pageMax));
		reply.put("pageInfo", info);
		return reply;
	}

	/** Without cardno: the card list (page num1); with cardno: activates that card. */
	static Map<String, Object> cardsOrActivate(BankStub.Session session, Map<String, Object> request) {
		String type = "MBS1100150";
		if (!request.containsKey("cardno")) {
			List<Map<String, Object>> rows = new ArrayList<>();
			for (String no : cards(session)) {
				Map<String, Object> row = new LinkedHashMap<>();
				row.put("custId", CARDS.get(no).get("custId"));
				row.put("cardNo", no);
				row.put("bscSubInd", CARDS.get(no).get("bscSubInd"));
				row.put("blockCode", CARDS.get(no).get("blockCode"));
				rows.add(row);
			}
			return page(type, rows, request.get("num1"));
		}
		Map<String, String> card = cards(session).contains(request.get("cardno")) ? CARDS.get(request.get("cardno")) : null;
		if (card == null) {
			return BankStub.answer(type, "110002", "卡号不存在");
		} else if (!"未激活".equals(card.get("blockCode"))) {
			return BankStub.answer(type, "110003", "该卡已激活");
		} else if (!card.get("expiry").equals(request.get("datefmt"))) {
			return BankStub.answer(type, "110004", "有效期有误");
		} else if (!card.get("mobile").equals(request.get("mobile"))) {
			return BankStub.answer(type, "110005", "手机号与预留手机号不符");
		} else if (!card.get("cvv").equals(request.get("accatt"))) {
			return BankStub.answer(type, "110006", "安全校验码有误");
		}
		card.put("blockCode", "正常");
		return BankStub.answer(type, BankStub.SUCCESS, "激活成功");
	}

	/** The card holder's id and whether a query password is set. */
	static Map<String, Object> cardDetail(BankStub.Session session, Map<String, Object> request) {
		Map<String, String> card = cards(session).contains(request.get("CardNo")) ? CARDS.get(request.get("CardNo")) : null;
		if (card == null || !card.get("custId").equals(request.get("CustId"))) {
			return BankStub.answer("MBS1100210", "110002", "卡号不存在");
		}
		Map<String, Object> info = new LinkedHashMap<>();
		info.put("IdType", card.get("idType"));
		info.put("IdNo", card.get("idNo"));
		info.put("CustPasswordFlag", card.get("queryPassword"));
		Map<String, Object> reply = BankStub.answer("MBS1100210", BankStub.SUCCESS, "查询成功");
		reply.put("pageInfo", info);
		return reply;
	}

	/** A card's unsettled bills (acctno: its number or its custId), page num1. */
	static Map<String, Object> unsettledBills(BankStub.Session session, Map<String, Object> request) {
		String found = null;
		for (String no : cards(session)) {
			if (found == null && (no.equals(request.get("acctno")) || CARDS.get(no).get("custId").equals(request.get("acctno")))) {
				found = no;
			}
		}
		if (found == null) {
			return BankStub.answer("MBS1100190", "110002", "卡号不存在");
		}
		List<Map<String, Object>> rows = new ArrayList<>();
		for (String bill : CARDS.get(found).getOrDefault("bills", "").split(";")) {
			String[] f = bill.split("\\|");
			if (f.length == 4) {
				Map<String, Object> row = new LinkedHashMap<>();
				row.put("txnDate", f[0]);
				row.put("amtDate", f[1]);
				row.put("txnAmt", f[2]);
				row.put("transDesc", f[3]);
				rows.add(row);
			}
		}
		return page("MBS1100190", rows, request.get("num1"));
	}

	/** 电影票下单: the ticket site's order (orderId, amount ...) to be paid from pyrAcctNb. */
	static Map<String, Object> order(BankStub.Session session, Map<String, Object> request) {
		Bank.Account from = own(session, request.get("pyrAcctNb"));
		BigDecimal amount = amount(request.get("amount"));
		if (from == null) {
			return BankStub.answer("MBS6000110", "300001", "付款账户不存在");
		} else if (amount == null || request.get("orderId") == null) {
			return BankStub.answer("MBS6000110", "600001", "订单信息有误");
		}
		String seqNb = new SimpleDateFormat("yyyyMMdd").format(new java.util.Date())
				+ String.format("%06d", SEQUENCE.incrementAndGet());
		Map<String, Object> order = new LinkedHashMap<>(request);
		order.put("session", session);
		ORDERS.put(seqNb, order);
		Map<String, Object> info = new LinkedHashMap<>();
		info.put("seqNb", seqNb);
		info.put("orderId", request.get("orderId"));
		Map<String, Object> reply = BankStub.answer("MBS6000110", BankStub.SUCCESS, "下单成功");
		reply.put("pageInfo", info);
		return reply;
	}

	/** 电影票付款: checks the trade password and takes the order's amount; an order is paid once. */
	static Map<String, Object> payOrder(BankStub.Session session, Map<String, Object> request) {
		Map<String, Object> order = ORDERS.get(String.valueOf(request.get("seqNb")));
		if (order == null || order.get("session") != session || !order.get("orderId").equals(request.get("orderId"))) {
			return BankStub.answer("MBS6000120", "600002", "订单不存在或已支付");
		} else if (!tradePasswordOk(session, request, "payPwd")) {
			return BankStub.answer("MBS6000120", "300005", "交易密码错误");
		}
		String refused = BankStub.bank.move(own(session, order.get("pyrAcctNb")), null, amount(order.get("amount")),
				BigDecimal.ZERO, "电影票", "电影票", String.valueOf(order.get("orderId")));
		if (refused != null) {
			return BankStub.answer("MBS6000120", "300006", refused);
		}
		ORDERS.remove(String.valueOf(request.get("seqNb")));
		return BankStub.answer("MBS6000120", BankStub.SUCCESS, "付款成功");
	}
}
