/*
 * Part of the bank server's working replacement (see BankStub.java): the requests of one area,
 * version check, handshake and login live in BankStub; here: the loan (贷款查询) and share (股金查询) queries.
 */

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

final class CoreDesk {
	private CoreDesk() {
	}

	static void register() {
		BankStub.HANDLERS.put("MBS5000210", CoreDesk::loan);
		BankStub.HANDLERS.put("MBS5000310", CoreDesk::shares);
	}

	/** The customer's own key in the data (c1, c2 ...). */
	static String id(Bank.Customer c) {
		for (String id : BankStub.bank.property("customers", "").split(",")) {
			if (c.mobile.equals(BankStub.bank.property(id + ".mobile", null))) {
				return id;
			}
		}
		return "";
	}

	/** 贷款查询 (data: <customer>.loan=kind,balance,due date yyyyMMdd). */
	static Map<String, Object> loan(BankStub.Session session, Map<String, Object> request) {
		String loan = BankStub.bank.property(id(session.customer) + ".loan", null);
		if (loan == null) {
			return BankStub.answer("MBS5000210", BankStub.SUCCESS, "您名下没有贷款");
		}
		String[] l = loan.split(",");
		return BankStub.answer("MBS5000210", BankStub.SUCCESS, l[0] + "：贷款余额" + l[1] + "元，到期日"
				+ l[2].substring(0, 4) + "-" + l[2].substring(4, 6) + "-" + l[2].substring(6));
	}

	/** 股金查询, checked by the trade password (the app sends it in plain text; data: <customer>.shares). */
	static Map<String, Object> shares(BankStub.Session session, Map<String, Object> request) throws Exception {
		StringBuilder sha1 = new StringBuilder();
		for (byte b : MessageDigest.getInstance("SHA-1").digest(
				String.valueOf(request.get("passwd")).getBytes(StandardCharsets.UTF_8))) {
			sha1.append(String.format("%02X", b));
		}
		if (!sha1.toString().equals(session.customer.tradePassword)) {
			return BankStub.answer("MBS5000310", "300001", "支付密码错误");
		}
		return BankStub.answer("MBS5000310", BankStub.SUCCESS, "您的股金为"
				+ BankStub.bank.property(id(session.customer) + ".shares", "0.00") + "元");
	}
}
