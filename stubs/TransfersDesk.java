/*
 * Part of the bank server's working replacement (see BankStub.java): the requests of one area,
 * same-bank, cross-bank and 跨行快汇 transfers, fees, SMS codes.
 */
final class TransfersDesk {
	private TransfersDesk() {
	}

	static void register() {
	}
}
