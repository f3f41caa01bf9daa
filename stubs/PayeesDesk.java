/*
 * Part of the bank server's working replacement (see BankStub.java): the requests of one area,
 * payees, big-amount transfers and transfer by mobile number.
 *
 * Answers: FeeRequest (the payee list of one type, for every screen that lists payees),
 * TransferRequest without an amount (add a payee; with an amount it goes to TransfersDesk.transfer),
 * GatherDeleteRequest, BigTransferRequest (贴芯认证 transfer), MBS1000310 / MBS1100010 (transfer by
 * mobile number, step 1: SMS / QR-code path), MBS1000040 (SMS code for the QR-code path),
 * MBS1100020 (state of a QR-code transfer), MBS1000320 (step 2: pay).
 */

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class PayeesDesk {
	/** seqNb -> a mobile-number transfer waiting for step 2, with its session */
	static final Map<String, Map<String, Object>> PENDING = new ConcurrentHashMap<>();

	private PayeesDesk() {
	}

	static void register() {
		Bank bank = BankStub.bank;
		// the seed payees: <customer>.payees=keys, <key>.<field> (data block "payees")
		for (String id : bank.property("customers", "").split(",")) {
			Bank.Customer c = bank.find(bank.property(id + ".mobile", ""));
			for (String key : bank.property(id + ".payees", "").split(",")) {
				Map<String, String> p = new LinkedHashMap<>();
				for (String name : bank.data.stringPropertyNames()) {
					if (name.startsWith(key + ".") && !key.isEmpty()) {
						p.put(name.substring(key.length() + 1), bank.property(name, ""));
					}
				}
				if (c != null && !p.isEmpty()) {
					c.payees.add(p);
				}
			}
		}
		BankStub.HANDLERS.put("FeeRequest", PayeesDesk::list);
		BankStub.HANDLERS.put("TransferRequest",
				(s, r) -> r.get("amount") == null ? add(s, r) : TransfersDesk.transfer(s, r));
		BankStub.HANDLERS.put("GatherDeleteRequest", PayeesDesk::delete);
		BankStub.HANDLERS.put("BigTransferRequest", PayeesDesk::bigTransfer);
		BankStub.HANDLERS.put("MBS1000310", PayeesDesk::phoneTransfer);
		BankStub.HANDLERS.put("MBS1100010", PayeesDesk::phoneTransfer);
		BankStub.HANDLERS.put("MBS1000040", (s, r) -> {
			BankStub.sendSms(s);
			return BankStub.answer("MBS1000040", BankStub.SUCCESS, "短信验证码已发送至" + s.customer.mobile);
		});
		BankStub.HANDLERS.put("MBS1100020", (s, r) -> {
			Map<String, Object> t = PENDING.get(String.valueOf(r.get("seqNb")));
			return t == null || t.get("session") != s ? BankStub.answer("MBS1100020", "200101", "交易流水号无效")
					: BankStub.answer("MBS1100020", BankStub.SUCCESS, "等待支付");
		});
		BankStub.HANDLERS.put("MBS1000320", PayeesDesk::pay);
	}

	/** The customer's payees of one type (feeType "0" 行内, "2" 跨行, "3" 跨行快汇). */
	static Map<String, Object> list(BankStub.Session session, Map<String, Object> request) {
		Object type = request.get("feeType");
		List<Object> payees = new ArrayList<>();
		synchronized (session.customer.payees) {
			for (Map<String, String> p : session.customer.payees) {
				if (p.get("type").equals(type)) {
					payees.add(p);
				}
			}
		}
		Map<String, Object> reply = BankStub.answer("FeeRequest", BankStub.SUCCESS, "查询成功");
		reply.put("payees", payees);
		return reply;
	}

	/** Adds a payee (payeeType as feeType); a same-bank one must be an account of the bank, under its name. */
	static Map<String, Object> add(BankStub.Session session, Map<String, Object> request) {
		String type = "TransferRequest", kind = String.valueOf(request.get("payeeType"));
		String number = String.valueOf(request.get("gatherNum")), name = String.valueOf(request.get("gatherName"));
		Object bankId = request.get("gatherOrgId");
		if ("0".equals(kind)) {
			Bank.Account a = BankStub.bank.accounts.get(number);
			if (a == null) {
				return BankStub.answer(type, "200004", "收款账户不存在");
			}
			if (!a.owner.name.equals(name)) {
				return BankStub.answer(type, "200005", "收款人户名与账号不符");
			}
			bankId = null;
		} else if (bankId == null || "".equals(bankId)) {
			return BankStub.answer(type, "200006", "请选择收款人开户行");
		}
		synchronized (session.customer.payees) {
			for (Map<String, String> p : session.customer.payees) {
				if (kind.equals(p.get("type")) && number.equals(p.get("acctNum"))) {
					return BankStub.answer(type, "200301", "该收款人已存在");
				}
			}
		}
		TransfersDesk.savePayee(session.customer, kind, number, name, (String) request.get("recOrg"), (String) bankId);
		return BankStub.answer(type, BankStub.SUCCESS, "添加收款人成功");
	}

	/** Removes the payees with the account number (the request names no type: from every list). */
	static Map<String, Object> delete(BankStub.Session session, Map<String, Object> request) {
		Object number = request.get("accountNumber");
		boolean removed;
		synchronized (session.customer.payees) {
			removed = session.customer.payees.removeIf(p -> p.get("acctNum").equals(number));
		}
		return removed ? BankStub.answer("GatherDeleteRequest", BankStub.SUCCESS, "删除收款人成功")
				: BankStub.answer("GatherDeleteRequest", "200302", "收款人不存在");
	}

	/** 贴芯认证: the checks and fee of a transfer's step 1; no code: the bank calls the customer instead. */
	static Map<String, Object> bigTransfer(BankStub.Session session, Map<String, Object> request) {
		Map<String, Object> q = new LinkedHashMap<>(request);
		q.put("authType", "2");
		Map<String, Object> reply = TransfersDesk.transfer(session, q);
		if (BankStub.SUCCESS.equals(reply.get("code"))) {
			TransfersDesk.PENDING.remove(reply.get("seqNo"));
			reply.put("message", "贴芯认证转账已受理，流水号" + reply.get("seqNo") + "，手续费" + reply.get("fee")
					+ "元。银行将致电" + session.customer.mobile + "核实后办理");
		}
		return reply;
	}

	/** Step 1 by mobile number: the payee is the customer with that mobile (his default account). */
	static Map<String, Object> phoneTransfer(BankStub.Session session, Map<String, Object> request) {
		String type = (String) request.get("serviceType");
		Bank.Account from = BankStub.bank.accounts.get(request.get("pyrAcctNb"));
		BigDecimal amount;
		try {
			amount = new BigDecimal((String) request.get("transAmt"));
		} catch (RuntimeException e) {
			amount = BigDecimal.ZERO;
		}
		if (from == null || from.owner != session.customer) {
			return BankStub.answer(type, "200001", "付款账户不存在");
		}
		if (amount.signum() <= 0) {
			return BankStub.answer(type, "200002", "转账金额有误");
		}
		Bank.Customer payee = null;
		for (Bank.Customer c : BankStub.bank.customers) {
			payee = c.mobile.equals(request.get("pyePhone")) ? c : payee;
		}
		if (payee == null) {
			return BankStub.answer(type, "200201", "该手机号未开通手机银行");
		}
		if (!payee.name.equals(request.get("pyeNm"))) {
			return BankStub.answer(type, "200202", "收款人户名与手机号不符");
		}
		Bank.Account to = payee.accounts.get(0);
		for (Bank.Account a : payee.accounts) {
			to = "1".equals(a.fields.get("defaultFlag")) ? a : to;
		}
		if (to == from) {
			return BankStub.answer(type, "200003", "收款账户不能与付款账户相同");
		}
		BigDecimal fee = TransfersDesk.fee("inner", amount);
		String seqNb = String.format("%08d", TransfersDesk.SEQ.incrementAndGet() % 100000000L);
		Map<String, Object> t = new LinkedHashMap<>(request);
		t.put("session", session);
		t.put("from", from);
		t.put("to", to);
		t.put("amount", amount);
		t.put("fee", fee);
		PENDING.put(seqNb, t);
		Map<String, Object> info = new LinkedHashMap<>();
		info.put("seqNb", seqNb);
		info.put("pyeAcctNb", to.number);
		info.put("fee", fee.toPlainString());
		Map<String, Object> reply;
		if ("MBS1000310".equals(type)) {
			BankStub.sendSms(session);
			reply = BankStub.answer(type, BankStub.SUCCESS, "短信验证码已发送至" + session.customer.mobile);
		} else {
			// the QR code's two parts: a check number and the time it was made
			info.put("validateStr", String.format("%06d", new SecureRandom().nextInt(1000000)) + ","
					+ new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
			reply = BankStub.answer(type, BankStub.SUCCESS, "请扫描二维码");
		}
		reply.put("pageInfo", info);
		return reply;
	}

	/** Step 2: trade password, SMS code, then the money moves; a seqNb serves once. */
	static Map<String, Object> pay(BankStub.Session session, Map<String, Object> request) {
		String type = "MBS1000320";
		Map<String, Object> t = PENDING.remove(String.valueOf(request.get("seqNb")));
		if (t == null || t.get("session") != session) {
			return BankStub.answer(type, "200101", "交易流水号无效，请重新转账");
		}
		if (!session.customer.tradePassword.equals(request.get("payPwd"))) {
			return BankStub.answer(type, "200102", "交易密码错误");
		}
		if (!BankStub.checkSms(session, request.get("checkCode"))) {
			return BankStub.answer(type, "200104", "短信验证码错误");
		}
		Bank.Account to = (Bank.Account) t.get("to");
		String refused = BankStub.bank.move((Bank.Account) t.get("from"), to, (BigDecimal) t.get("amount"),
				(BigDecimal) t.get("fee"), (String) t.get("addMsg"), to.owner.name, to.number);
		if (refused != null) {
			return BankStub.answer(type, "200105", refused);
		}
		if ("1".equals(t.get("isSavePyeAcct"))) {
			TransfersDesk.savePayee(session.customer, "0", to.number, to.owner.name, null, null);
		}
		return BankStub.answer(type, BankStub.SUCCESS, "转账成功");
	}
}
