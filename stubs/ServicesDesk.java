/*
 * Part of the bank server's working replacement (see BankStub.java): the requests of one area,
 * mobile top-up, password change, phone unbinding.
 */

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ServicesDesk {
	/** The app's own codes: amount list, pre-submit, unbinding; the others go under their class names. */
	static final String AMOUNTS = "MBS2000010", PRE_SUBMIT = "MBS2000020", UNBIND = "MBS5000410";
	/** The code the app shows its time-out screen for. */
	static final String TIMEOUT = "800005";

	/** Top-ups chosen and not yet paid: seqNo -> the customer, number, operator and amount. */
	static final Map<String, Order> ORDERS = new ConcurrentHashMap<>();

	static final class Order {
		Bank.Customer customer;
		String mobile, operator, payAmt, showAmt;
	}

	private ServicesDesk() {
	}

	static void register() {
		BankStub.HANDLERS.put(AMOUNTS, ServicesDesk::amounts);
		BankStub.HANDLERS.put(PRE_SUBMIT, ServicesDesk::preSubmit);
		BankStub.HANDLERS.put("ChargeRequest", ServicesDesk::charge);
		BankStub.HANDLERS.put("PasswordChangeRequest", ServicesDesk::changePassword);
		BankStub.HANDLERS.put(UNBIND, ServicesDesk::unbind);
	}

	/** The operator key whose number prefixes hold the mobile number's first three digits, or null. */
	static String operator(Object mobile) {
		String m = String.valueOf(mobile);
		for (String op : BankStub.bank.property("recharge.operators", "").split(",")) {
			if (m.length() == 11 && Arrays.asList(BankStub.bank.property("recharge." + op + ".prefixes", "")
					.split(",")).contains(m.substring(0, 3))) {
				return op;
			}
		}
		return null;
	}

	/** The operator's amounts: caseId:showAmt:payAmt each. */
	static List<String[]> offers(String op) {
		List<String[]> list = new ArrayList<>();
		for (String offer : BankStub.bank.property("recharge." + op + ".amounts", "").split(",")) {
			list.add(offer.split(":"));
		}
		return list;
	}

	/** The operator of the number and the amounts it offers. */
	static Map<String, Object> amounts(BankStub.Session session, Map<String, Object> request) {
		String op = operator(request.get("mobile"));
		if (op == null) {
			return BankStub.answer(AMOUNTS, "200001", "暂不支持该号码段充值");
		}
		Map<String, Object> info = new LinkedHashMap<>();
		info.put("provider", BankStub.bank.property("recharge." + op + ".name", op));
		List<Object> records = new ArrayList<>();
		for (String[] offer : offers(op)) {
			Map<String, Object> r = new LinkedHashMap<>();
			r.put("caseId", offer[0]);
			r.put("showAmt", offer[1]);
			r.put("payAmt", offer[2]);
			records.add(r);
		}
		Map<String, Object> reply = BankStub.answer(AMOUNTS, BankStub.SUCCESS, "查询成功");
		reply.put("pageInfo", info);
		reply.put("records", records);
		return reply;
	}

	/** Takes the chosen amount, sends the SMS code to the customer's phone, gives the order's seqNo. */
	static Map<String, Object> preSubmit(BankStub.Session session, Map<String, Object> request) {
		String op = operator(request.get("mobile"));
		for (String[] offer : op == null ? new ArrayList<String[]>() : offers(op)) {
			if (offer[0].equals(request.get("caseId"))) {
				Order o = new Order();
				o.customer = session.customer;
				o.mobile = (String) request.get("mobile");
				o.operator = BankStub.bank.property("recharge." + op + ".name", op);
				o.showAmt = offer[1];
				o.payAmt = offer[2];
				String seqNo = String.valueOf(System.nanoTime());
				ORDERS.put(seqNo, o);
				BankStub.sendSms(session);
				Map<String, Object> reply = BankStub.answer(PRE_SUBMIT, BankStub.SUCCESS, "短信验证码已发送");
				reply.put("seqNo", seqNo);
				return reply;
			}
		}
		return BankStub.answer(PRE_SUBMIT, "200002", "充值金额无效");
	}

	/** Pays the order from the chosen account: checks the trade password and the SMS code. */
	static Map<String, Object> charge(BankStub.Session session, Map<String, Object> request) {
		String type = "ChargeRequest";
		Order o = ORDERS.get(String.valueOf(request.get("seqNo")));
		if (o == null || o.customer != session.customer) {
			return BankStub.answer(type, "200003", "交易流水号无效，请重新选择充值金额");
		}
		if (!session.customer.tradePassword.equals(request.get("password"))) {
			return BankStub.answer(type, "100004", "交易密码错误");
		}
		if (!BankStub.checkSms(session, request.get("chargeMsg"))) {
			return BankStub.answer(type, "100005", "短信验证码错误");
		}
		Bank.Account from = BankStub.bank.accounts.get(String.valueOf(request.get("account")));
		if (from == null || from.owner != session.customer) {
			return BankStub.answer(type, "200004", "付款账户不存在");
		}
		ORDERS.values().remove(o);
		// the data marks numbers whose operator does not answer in time
		if (Arrays.asList(BankStub.bank.property("recharge.timeoutNumbers", "").split(",")).contains(o.mobile)) {
			return BankStub.answer(type, TIMEOUT, "交易超时");
		}
		String refused = BankStub.bank.move(from, null, new BigDecimal(o.payAmt), BigDecimal.ZERO,
				"手机充值", o.operator, o.mobile);
		if (refused != null) {
			return BankStub.answer(type, "200006", refused);
		}
		Object notice = request.get("smsNumber");
		if (notice != null && !"".equals(notice)) {
			BankStub.INBOX.put((String) notice, "手机号码" + o.mobile + "已充值" + o.showAmt + "元");
		}
		return BankStub.answer(type, BankStub.SUCCESS, "充值成功");
	}

	/** pwdType 1: login password, 2: trade password; the old one must match, the new one is kept. */
	static Map<String, Object> changePassword(BankStub.Session session, Map<String, Object> request) {
		String type = "PasswordChangeRequest";
		Bank.Customer c = session.customer;
		boolean login = "1".equals(request.get("pwdType"));
		if (!(login ? c.password : c.tradePassword).equals(request.get("oldPwd"))) {
			return BankStub.answer(type, "100006", login ? "原登录密码错误" : "原交易密码错误");
		}
		if (login) {
			c.password = (String) request.get("newPwd");
		} else {
			c.tradePassword = (String) request.get("newPwd");
		}
		return BankStub.answer(type, BankStub.SUCCESS, "修改密码成功");
	}

	/** Unbinds the customer's phone (bindStatus 00: bound, 01: not bound). */
	static Map<String, Object> unbind(BankStub.Session session, Map<String, Object> request) {
		Bank.Customer c = session.customer;
		if (!c.tradePassword.equals(request.get("payPwd"))) {
			return BankStub.answer(UNBIND, "100004", "交易密码错误");
		}
		if (!"00".equals(c.bindStatus)) {
			return BankStub.answer(UNBIND, "200007", "您的手机银行未与手机绑定");
		}
		c.bindStatus = "01";
		return BankStub.answer(UNBIND, BankStub.SUCCESS, "解除绑定成功");
	}
}
