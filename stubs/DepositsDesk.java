/*
 * Part of the bank server's working replacement (see BankStub.java): the requests of one area,
 * deposits, partial withdrawal, credit cards, movie-ticket orders.
 */
final class DepositsDesk {
	private DepositsDesk() {
	}

	static void register() {
	}
}
