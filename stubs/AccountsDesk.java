/*
 * Part of the bank server's working replacement (see BankStub.java): the requests of one area,
 * accounts and messages: account lists, balance, deals, sub-accounts, linked accounts, default account, nickname, reserved message.
 */

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AccountsDesk {
	/** The AccountInfo fields an account list gives (accountNumber comes first). */
	static final String[] INFO = { "accountTypeName", "accountStatus", "openBranchName", "accountType", "defaultFlag" };
	static final String[] CHILD = { "acctKind", "openDt", "dueDt", "bal", "sonAccountNumber", "acctStt", "avlBal", "acctRate" };

	private AccountsDesk() {
	}

	static void register() {
		Bank bank = BankStub.bank;
		// accounts of the bank not linked to mobile banking (data: link.accounts; fields as the others')
		for (String no : bank.property("link.accounts", "").split(",")) {
			if (!no.isEmpty()) {
				Bank.Account a = new Bank.Account(no, bank.find(bank.property("link." + no + ".owner", "")));
				for (String key : bank.data.stringPropertyNames()) {
					if (key.startsWith(no + ".")) {
						a.fields.put(key.substring(no.length() + 1), bank.property(key, null));
					}
				}
				bank.accounts.put(no, a);
			}
		}
		for (Bank.Account a : bank.accounts.values()) {
			seedDeals(a);
		}
		BankStub.HANDLERS.put("ConfigRequest", AccountsDesk::accounts);
		BankStub.HANDLERS.put("BalanceRequest", AccountsDesk::balance);
		BankStub.HANDLERS.put("DealListRequest", AccountsDesk::deals);
		BankStub.HANDLERS.put("DetailRequest", AccountsDesk::children);
		BankStub.HANDLERS.put("PayeeAddRequest", AccountsDesk::link);
		BankStub.HANDLERS.put("AccountRemoveRequest", AccountsDesk::unlink);
		BankStub.HANDLERS.put("MBS0000080", AccountsDesk::setDefault);
		BankStub.HANDLERS.put("NameChangeRequest", AccountsDesk::nickname);
		BankStub.HANDLERS.put("ProfileRequest", AccountsDesk::message);
	}

	/**
	 * Seed deals (data: deal.<account>.<i>=daysAgo|C or D|amount|remark|oppoAcct|oppoAcctName|memo,
	 * oldest first); the balance after each is worked back from the account's balance.
	 */
	static void seedDeals(Bank.Account a) {
		List<String[]> seeds = new ArrayList<>();
		for (int i = 0; BankStub.bank.property("deal." + a.number + "." + i, null) != null; i++) {
			seeds.add(BankStub.bank.property("deal." + a.number + "." + i, null).split("\\|", -1));
		}
		BigDecimal balance = new BigDecimal(a.fields.getOrDefault("bal", "0"));
		List<Map<String, String>> deals = new ArrayList<>();
		for (int i = seeds.size() - 1; i >= 0; i--) {
			String[] s = seeds.get(i);
			Calendar day = Calendar.getInstance();
			day.add(Calendar.DAY_OF_MONTH, -Integer.parseInt(s[0]));
			boolean credit = "C".equals(s[1]);
			Map<String, String> deal = new LinkedHashMap<>();
			deal.put("tranDate", new SimpleDateFormat("yyyyMMdd").format(day.getTime()));
			deal.put("debitCreditFlag", s[1]);
			deal.put(credit ? "creditAmount" : "debitAmount", s[2]);
			deal.put("balance", balance.setScale(2).toPlainString());
			deal.put("remark", s[3]);
			deal.put("transChannel", "柜面");
			if (!s[4].isEmpty()) {
				deal.put("oppoAcct", s[4]);
				deal.put("oppoAcctName", s[5]);
			}
			deal.put("memo", s[6]);
			deals.add(0, deal);
			balance = credit ? balance.subtract(new BigDecimal(s[2])) : balance.add(new BigDecimal(s[2]));
		}
		a.deals.addAll(0, deals);
	}

	/** The customer's own account of that number, or null. */
	static Bank.Account own(BankStub.Session session, Object number) {
		for (Bank.Account a : session.customer.accounts) {
			if (a.number.equals(number)) {
				return a;
			}
		}
		return null;
	}

	/** ConfigRequest: the customer's accounts ("true" and "false" give the same list). */
	static Map<String, Object> accounts(BankStub.Session session, Map<String, Object> request) {
		List<Map<String, Object>> list = new ArrayList<>();
		for (Bank.Account a : session.customer.accounts) {
			Map<String, Object> info = new LinkedHashMap<>();
			info.put("accountNumber", a.number);
			for (String f : INFO) {
				info.put(f, a.fields.get(f));
			}
			list.add(info);
		}
		Map<String, Object> reply = BankStub.answer("ConfigRequest", BankStub.SUCCESS, "查询成功");
		reply.put("accounts", list);
		return reply;
	}

	static Map<String, Object> balance(BankStub.Session session, Map<String, Object> request) {
		Bank.Account a = own(session, request.get("acctNo"));
		if (a == null) {
			return BankStub.answer("BalanceRequest", "200001", "账户不存在");
		}
		Map<String, Object> reply = BankStub.answer("BalanceRequest", BankStub.SUCCESS, "查询成功");
		reply.put("balance", a.fields.get("bal"));
		reply.put("availableBalance", a.fields.get("avlBal"));
		reply.put("accountStatus", a.fields.get("accountStatus"));
		return reply;
	}

	/** The deals between startDate and endDate (yyyyMMdd), newest first; page is a 1-based start record. */
	static Map<String, Object> deals(BankStub.Session session, Map<String, Object> request) {
		Bank.Account a = own(session, request.get("acctNumber"));
		String from = String.valueOf(request.get("startDate")), to = String.valueOf(request.get("endDate"));
		if (a == null) {
			return BankStub.answer("DealListRequest", "200001", "账户不存在");
		}
		if (from.compareTo(to) > 0) {
			return BankStub.answer("DealListRequest", "200002", "起始日期不能晚于结束日期");
		}
		List<Map<String, String>> found = new ArrayList<>();
		for (Map<String, String> deal : a.deals) {
			String day = deal.get("tranDate");
			if (day.compareTo(from) >= 0 && day.compareTo(to) <= 0) {
				found.add(0, deal);
			}
		}
		int start = Math.max(Integer.parseInt(String.valueOf(request.get("page"))) - 1, 0);
		int end = Math.min(start + Integer.parseInt(String.valueOf(request.get("pageSize"))), found.size());
		Map<String, Object> reply = BankStub.answer("DealListRequest", BankStub.SUCCESS, "查询成功");
		reply.put("total", String.valueOf(found.size()));
		reply.put("records", new ArrayList<Object>(found.subList(Math.min(start, end), end)));
		return reply;
	}

	/** DetailRequest: the sub-accounts of an account (data: sub.<account>.<i>.<ChildAccount field>). */
	static Map<String, Object> children(BankStub.Session session, Map<String, Object> request) {
		Bank.Account a = own(session, request.get("acctNo"));
		if (a == null) {
			return BankStub.answer("DetailRequest", "200001", "账户不存在");
		}
		List<Map<String, Object>> list = new ArrayList<>();
		for (int i = 0; BankStub.bank.property("sub." + a.number + "." + i + ".acctKind", null) != null; i++) {
			Map<String, Object> child = new LinkedHashMap<>();
			for (String f : CHILD) {
				String value = BankStub.bank.property("sub." + a.number + "." + i + "." + f, null);
				if (value != null) {
					child.put(f, value);
				}
			}
			list.add(child);
		}
		if (list.isEmpty()) {
			return BankStub.answer("DetailRequest", "200007", "该账户无子账户");
		}
		Map<String, Object> reply = BankStub.answer("DetailRequest", BankStub.SUCCESS, "查询成功");
		reply.put("accounts", list);
		return reply;
	}

	/** PayeeAddRequest: links one more of the customer's accounts, checked by its own password. */
	static Map<String, Object> link(BankStub.Session session, Map<String, Object> request) {
		String type = "PayeeAddRequest";
		Bank.Account a = BankStub.bank.accounts.get(request.get("account"));
		if (a == null || a.owner != session.customer) {
			return BankStub.answer(type, "200003", "账户不存在或不属于本人");
		}
		if (own(session, a.number) != null) {
			return BankStub.answer(type, "200004", "该账户已是下挂账户");
		}
		if (!BankStub.bank.property("link." + a.number + ".password", "").equals(request.get("password"))) {
			return BankStub.answer(type, "200005", "账户密码错误");
		}
		session.customer.accounts.add(a);
		return BankStub.answer(type, BankStub.SUCCESS, "添加下挂账户成功");
	}

	static Map<String, Object> unlink(BankStub.Session session, Map<String, Object> request) {
		Bank.Account a = own(session, request.get("accountNumber"));
		if (a == null) {
			return BankStub.answer("AccountRemoveRequest", "200001", "账户不存在");
		}
		session.customer.accounts.remove(a);
		return BankStub.answer("AccountRemoveRequest", BankStub.SUCCESS, "删除下挂账户成功");
	}

	/** MBS0000080: the default receiving account (defaultFlag 1 on it, 0 on the others). */
	static Map<String, Object> setDefault(BankStub.Session session, Map<String, Object> request) {
		Bank.Account chosen = own(session, request.get("acct"));
		if (chosen == null) {
			return BankStub.answer("MBS0000080", "200001", "账户不存在");
		}
		for (Bank.Account a : session.customer.accounts) {
			a.fields.put("defaultFlag", a == chosen ? "1" : "0");
		}
		return BankStub.answer("MBS0000080", BankStub.SUCCESS, "默认收款账户设置成功");
	}

	/** The new nickname serves for the next nickname login. */
	static Map<String, Object> nickname(BankStub.Session session, Map<String, Object> request) {
		String name = String.valueOf(request.get("nickName"));
		Bank.Customer other = BankStub.bank.find(name);
		if (name.isEmpty() || other != null && other != session.customer) {
			return BankStub.answer("NameChangeRequest", "200006", "该昵称已被使用");
		}
		session.customer.nickname = name;
		return BankStub.answer("NameChangeRequest", BankStub.SUCCESS, "修改昵称成功");
	}

	/** The reserved message: shown on the welcome screen of the next login. */
	static Map<String, Object> message(BankStub.Session session, Map<String, Object> request) {
		session.customer.welcome = String.valueOf(request.getOrDefault("message", ""));
		return BankStub.answer("ProfileRequest", BankStub.SUCCESS, "修改预留信息成功");
	}
}
