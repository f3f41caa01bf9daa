/*
 * Part of the bank server's working replacement (see BankStub.java): the requests of one area,
 * version check, handshake and login live in BankStub; here: the loan (贷款查询) and share (股金查询) queries.
 */
final class CoreDesk {
	private CoreDesk() {
	}

	static void register() {
	}
}
