/*
 * Part of the bank server's working replacement (see BankStub.java): the requests of one area,
 * accounts and messages: account lists, balance, deals, sub-accounts, linked accounts, default account, nickname, reserved message.
 */
final class AccountsDesk {
	private AccountsDesk() {
	}

	static void register() {
	}
}
