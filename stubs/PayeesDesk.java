/*
 * Part of the bank server's working replacement (see BankStub.java): the requests of one area,
 * payees, big-amount transfers and transfer by mobile number.
 */
final class PayeesDesk {
	private PayeesDesk() {
	}

	static void register() {
	}
}
