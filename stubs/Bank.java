/*
 * Part of the bank server's working replacement (see BankStub.java): the bank's data, kept in
 * memory, seeded once from stubs/bank-data.properties.
 */

import java.io.IOException;
import java.math.BigDecimal;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

final class Bank {
	/** The app's current version, the lowest that may go on, and where to get a new one. */
	String version, minVersion, url;
	final List<Customer> customers = new ArrayList<>();
	final Map<String, Account> accounts = new LinkedHashMap<>();
	/** The seed data, for the values each area reads (its own keys). */
	Properties data;

	static final class Customer {
		/** password: login, tradePassword: trade (both SHA-1, upper-case hex, as the app sends) */
		String mobile, nickname, password, tradePassword, name, lastLoginTime, welcome, bindStatus;
		int loginCount;
		/** Saved payees, with model.Payee's wire names (acctNum, name, svcrName, svcrId) and
		 * type: "0" 行内, "2" 跨行, "3" 跨行快汇 (FeeRequest.feeType) */
		final List<Map<String, String>> payees = new ArrayList<>();
		final List<Account> accounts = new ArrayList<>();
	}

	/** One account; fields holds its wire fields (accountTypeName, bal, avlBal ...). */
	static final class Account {
		final String number;
		final Customer owner;
		final Map<String, String> fields = new LinkedHashMap<>();
		/** The account's deals, oldest first, with DealRecord's wire names. */
		final List<Map<String, String>> deals = new ArrayList<>();

		Account(String number, Customer owner) {
			this.number = number;
			this.owner = owner;
		}
	}

	static Bank load(Path file) throws IOException {
		Properties p = new Properties();
		try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
			p.load(in);
		}
		Bank bank = new Bank();
		bank.data = p;
		bank.version = p.getProperty("app.version");
		bank.minVersion = p.getProperty("app.minVersion");
		bank.url = p.getProperty("app.url");
		for (String id : p.getProperty("customers").split(",")) {
			Customer c = new Customer();
			c.mobile = p.getProperty(id + ".mobile");
			c.nickname = p.getProperty(id + ".nickname");
			c.password = p.getProperty(id + ".password");
			c.tradePassword = p.getProperty(id + ".tradePassword");
			c.name = p.getProperty(id + ".name");
			c.lastLoginTime = p.getProperty(id + ".lastLoginTime");
			c.loginCount = Integer.parseInt(p.getProperty(id + ".loginCount"));
			c.welcome = p.getProperty(id + ".welcome");
			c.bindStatus = p.getProperty(id + ".bindStatus");
			for (String no : p.getProperty(id + ".accounts").split(",")) {
				Account a = new Account(no, c);
				for (String key : p.stringPropertyNames()) {
					if (key.startsWith(no + ".")) {
						a.fields.put(key.substring(no.length() + 1), p.getProperty(key));
					}
				}
				c.accounts.add(a);
				bank.accounts.put(no, a);
			}
			bank.customers.add(c);
		}
		return bank;
	}

	String property(String key, String fallback) {
		return data.getProperty(key, fallback);
	}

	/** The customer whose mobile number or nickname is userId, or null. */
	Customer find(String userId) {
		for (Customer c : customers) {
			if (c.mobile.equals(userId) || c.nickname.equals(userId)) {
				return c;
			}
		}
		return null;
	}

	/**
	 * Moves amount (and fee, kept by the bank) from one account to another and records the deal on
	 * both sides; either side may be null (money leaving or entering the bank). Returns null, or
	 * the reason it was refused.
	 */
	String move(Account from, Account to, BigDecimal amount, BigDecimal fee, String remark,
			String toName, String toNumber) {
		if (from != null) {
			BigDecimal available = new BigDecimal(from.fields.get("avlBal"));
			if (available.compareTo(amount.add(fee)) < 0) {
				return "账户余额不足";
			}
			add(from, amount.add(fee).negate(), remark, toName, toNumber);
		}
		if (to != null) {
			add(to, amount, remark, from == null ? null : from.owner.name, from == null ? null : from.number);
		}
		return null;
	}

	private static void add(Account a, BigDecimal change, String remark, String oppoName, String oppoAcct) {
		String balance = new BigDecimal(a.fields.get("bal")).add(change).setScale(2).toPlainString();
		a.fields.put("bal", balance);
		a.fields.put("avlBal", new BigDecimal(a.fields.get("avlBal")).add(change).setScale(2).toPlainString());
		Map<String, String> deal = new LinkedHashMap<>();
		deal.put("tranDate", new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()));
		boolean credit = change.signum() > 0;
		deal.put("debitCreditFlag", credit ? "C" : "D");
		deal.put(credit ? "creditAmount" : "debitAmount", change.abs().setScale(2).toPlainString());
		deal.put("balance", balance);
		deal.put("remark", remark);
		deal.put("transChannel", "手机银行");
		if (oppoAcct != null) {
			deal.put("oppoAcct", oppoAcct);
			deal.put("oppoAcctName", oppoName);
		}
		a.deals.add(deal);
	}
}
