/*
 * Part of the bank server's working replacement (see BankStub.java): the bank's data, kept in
 * memory, seeded once from stubs/bank-data.properties.
 */

import java.io.IOException;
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

	static final class Customer {
		String mobile, nickname, password, name, lastLoginTime, welcome, bindStatus;
		int loginCount;
		final List<Account> accounts = new ArrayList<>();
	}

	/** One account; fields holds its wire fields (accountTypeName, bal, avlBal ...). */
	static final class Account {
		final String number;
		final Customer owner;
		final Map<String, String> fields = new LinkedHashMap<>();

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
		bank.version = p.getProperty("app.version");
		bank.minVersion = p.getProperty("app.minVersion");
		bank.url = p.getProperty("app.url");
		for (String id : p.getProperty("customers").split(",")) {
			Customer c = new Customer();
			c.mobile = p.getProperty(id + ".mobile");
			c.nickname = p.getProperty(id + ".nickname");
			c.password = p.getProperty(id + ".password");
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

	/** The customer whose mobile number or nickname is userId, or null. */
	Customer find(String userId) {
		for (Customer c : customers) {
			if (c.mobile.equals(userId) || c.nickname.equals(userId)) {
				return c;
			}
		}
		return null;
	}
}
