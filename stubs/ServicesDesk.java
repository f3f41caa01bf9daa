/*
 * Part of the bank server's working replacement (see BankStub.java): the requests of one area,
 * mobile top-up, password change, phone unbinding.
 */
final class ServicesDesk {
	private ServicesDesk() {
	}

	static void register() {
	}
}
