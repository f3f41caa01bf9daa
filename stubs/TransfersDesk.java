/*
 * Part of the bank server's working replacement (see BankStub.java): the requests of one area,
 * same-bank, cross-bank and 跨行快汇 transfers, fees, SMS codes.
 *
 * A transfer takes two requests. Step 1, TransferRequest with an amount (the app's add-payee
 * request is a TransferRequest too, without an amount: PayeesDesk answers it and hands the ones
 * with an amount to transfer() here): checks the accounts, computes the fee, sends the SMS code
 * (or waits for a token code) and keeps the transfer under a new seqNo. Step 2, QuickTransferRequest
 * or ConfirmTransferRequest: checks the trade password and the code, then moves the money.
 */

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class TransfersDesk {
	static final String TIMEOUT = "800005";
	/** seqNo -> the step-1 request, with its session, fee and amount */
	static final Map<String, Map<String, Object>> PENDING = new ConcurrentHashMap<>();
	static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis() % 100000000L);

	private TransfersDesk() {
	}

	static void register() {
		BankStub.HANDLERS.put("TransferRequest", TransfersDesk::transfer);
		BankStub.HANDLERS.put("QuickTransferRequest", TransfersDesk::confirm);
		BankStub.HANDLERS.put("ConfirmTransferRequest", TransfersDesk::confirm);
	}

	/** Step 1: same-bank when no bank id (gatherOrgId) comes with it, else cross-bank. */
	static Map<String, Object> transfer(BankStub.Session session, Map<String, Object> request) {
		String type = "TransferRequest";
		Bank.Customer c = session.customer;
		Bank.Account from = BankStub.bank.accounts.get(request.get("payAcctNb"));
		Object number = request.get("gatherNum");
		boolean outer = request.get("gatherOrgId") != null;
		BigDecimal amount;
		try {
			amount = new BigDecimal((String) request.get("amount"));
		} catch (RuntimeException e) {
			amount = BigDecimal.ZERO;
		}
		if (from == null || from.owner != c) {
			return BankStub.answer(type, "200001", "付款账户不存在");
		}
		if (amount.signum() <= 0) {
			return BankStub.answer(type, "200002", "转账金额有误");
		}
		if (from.number.equals(number)) {
			return BankStub.answer(type, "200003", "收款账户不能与付款账户相同");
		}
		if (!outer) {
			Bank.Account to = BankStub.bank.accounts.get(number);
			if (to == null) {
				return BankStub.answer(type, "200004", "收款账户不存在");
			}
			if (!to.owner.name.equals(request.get("gatherName"))) {
				return BankStub.answer(type, "200005", "收款人户名与账号不符");
			}
		} else if (((String) request.get("gatherOrgId")).isEmpty()) {
			return BankStub.answer(type, "200006", "请选择收款人开户行");
		}
		Map<String, Object> pending = new LinkedHashMap<>(request);
		pending.put("session", session);
		pending.put("amount", amount);
		pending.put("fee", fee(outer ? "outer" : "inner", amount));
		// authType "2": 动态令牌; "1" and cross-bank: 短信验证码
		boolean token = "2".equals(request.get("authType"));
		if (!token) {
			BankStub.sendSms(session);
		}
		String seqNo = String.format("%08d", SEQ.incrementAndGet() % 100000000L);
		PENDING.put(seqNo, pending);
		Map<String, Object> reply = BankStub.answer(type, BankStub.SUCCESS,
				token ? "请输入动态令牌" : "短信验证码已发送至" + c.mobile);
		reply.put("seqNo", seqNo);
		reply.put("fee", ((BigDecimal) pending.get("fee")).toPlainString());
		return reply;
	}

	/** The fee: rate of the amount, at least min, at most max (data: transfers.fee.KIND=rate,min,max). */
	static BigDecimal fee(String kind, BigDecimal amount) {
		String[] f = BankStub.bank.property("transfers.fee." + kind, "0,0,0").split(",");
		BigDecimal fee = amount.multiply(new BigDecimal(f[0].trim())).setScale(2, RoundingMode.HALF_UP);
		return fee.max(new BigDecimal(f[1].trim())).min(new BigDecimal(f[2].trim())).setScale(2);
	}

	/** Step 2: trade password, code, then the money moves; a seqNo serves once. */
	static Map<String, Object> confirm(BankStub.Session session, Map<String, Object> request) {
		String type = (String) request.get("serviceType");
		Bank.Customer c = session.customer;
		Map<String, Object> t = PENDING.remove(String.valueOf(request.get("seqNb")));
		if (t == null || t.get("session") != session) {
			return BankStub.answer(type, "200101", "交易流水号无效，请重新转账");
		}
		if (!c.tradePassword.equals(request.get("password"))) {
			return BankStub.answer(type, "200102", "交易密码错误");
		}
		if ("2".equals(t.get("authType"))) {
			if (!useToken(c, request.get("verifyCode"))) {
				return BankStub.answer(type, "200103", "动态令牌错误");
			}
		} else if (!BankStub.checkSms(session, request.get("verifyCode"))) {
			return BankStub.answer(type, "200104", "短信验证码错误");
		}
		BigDecimal amount = (BigDecimal) t.get("amount");
		List<String> slow = Arrays.asList(BankStub.bank.property("transfers.timeoutAmounts", "").split(","));
		if (slow.contains(amount.setScale(2).toPlainString())) {
			return BankStub.answer(type, TIMEOUT, "交易超时，请稍后查询转账结果");
		}
		String number = (String) t.get("gatherNum"), name = (String) t.get("gatherName");
		boolean outer = t.get("gatherOrgId") != null;
		String refused = BankStub.bank.move(BankStub.bank.accounts.get(t.get("payAcctNb")),
				outer ? null : BankStub.bank.accounts.get(number), amount, (BigDecimal) t.get("fee"),
				(String) t.get("note"), name, number);
		if (refused != null) {
			return BankStub.answer(type, "200105", refused);
		}
		// the payee list it joins: "0" 行内, or the cross-bank request's payeeType ("2" 跨行, "3" 跨行快汇)
		String kind = outer ? (String) t.get("payeeType") : "0";
		if ("1".equals(t.get("transType"))) {
			savePayee(c, kind, number, name, (String) t.get("recOrg"), (String) t.get("gatherOrgId"));
		}
		String accepted = "3".equals(kind) ? "跨行快汇已受理" : "跨行转账已受理";
		return BankStub.answer(type, BankStub.SUCCESS, outer ? accepted : "转账成功");
	}

	/** A token code of the customer's (data: transfers.token.MOBILE=code,code...); each serves once. */
	static synchronized boolean useToken(Bank.Customer c, Object code) {
		String key = "transfers.token." + c.mobile;
		List<String> codes = new java.util.ArrayList<>(Arrays.asList(BankStub.bank.property(key, "").split(",")));
		if (code == null || ((String) code).isEmpty() || !codes.remove(code)) {
			return false;
		}
		BankStub.bank.data.setProperty(key, String.join(",", codes));
		return true;
	}

	/** "保存收款人": adds the payee unless the customer has it already. */
	static void savePayee(Bank.Customer c, String kind, String number, String name, String bank, String bankId) {
		synchronized (c.payees) {
			for (Map<String, String> p : c.payees) {
				if (kind.equals(p.get("type")) && number.equals(p.get("acctNum"))) {
					return;
				}
			}
			Map<String, String> p = new LinkedHashMap<>();
			p.put("acctNum", number);
			p.put("name", name);
			p.put("type", kind);
			if (bankId != null) {
				p.put("svcrName", bank);
				p.put("svcrId", bankId);
			}
			c.payees.add(p);
		}
	}
}
