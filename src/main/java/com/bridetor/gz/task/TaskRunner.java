/*
 * Starts request tasks and records where each reply should go, through one shared instance. Each
 * execute overload, and login, stores its callback in a matching static field of ResponseCodes,
 * sometimes sets mode to 1, and then starts a new RequestTask. That task is given this runner and
 * the request, and the returned task is kept in the static task field. The callback is stored
 * before the task starts, so it is already in place while the task runs. cancel() undoes this
 * shared state: it clears the dialog flag and mode, then cancels and forgets the latest task.
 */
package com.bridetor.gz.task;

import android.os.AsyncTask;

import com.bridetor.gz.core.listener.RequestListener;
import com.bridetor.gz.core.request.LoginRequest;
import com.bridetor.gz.model.listener.AccountAddCallback;
import com.bridetor.gz.model.listener.AccountCallback;
import com.bridetor.gz.model.listener.AccountCloseCallback;
import com.bridetor.gz.model.listener.AccountDeleteCallback;
import com.bridetor.gz.model.listener.AccountListCallback;
import com.bridetor.gz.model.listener.AccountOpenCallback;
import com.bridetor.gz.model.listener.AddPayeeCallback;
import com.bridetor.gz.model.listener.BalanceCallback;
import com.bridetor.gz.model.listener.ConfigCallback;
import com.bridetor.gz.model.listener.DealCallback;
import com.bridetor.gz.model.listener.FeeCallback;
import com.bridetor.gz.model.listener.GatherDeleteCallback;
import com.bridetor.gz.model.listener.ListCallback;
import com.bridetor.gz.model.listener.LoanCallback;
import com.bridetor.gz.model.listener.MessageListener;
import com.bridetor.gz.model.listener.NameCallback;
import com.bridetor.gz.model.listener.PasswordSubmitCallback;
import com.bridetor.gz.model.listener.PayeeCallback;
import com.bridetor.gz.model.listener.PhoneCallback;
import com.bridetor.gz.model.listener.ProfileCallback;
import com.bridetor.gz.model.listener.ResponseCallback;
import com.bridetor.gz.model.listener.SmsCallback;
import com.bridetor.gz.model.listener.TransferCallback;
import com.bridetor.gz.model.listener.TransferResultCallback;
import com.bridetor.gz.model.request.AccountOpenRequest;
import com.bridetor.gz.model.request.AccountRemoveRequest;
import com.bridetor.gz.model.request.BalanceRequest;
import com.bridetor.gz.model.request.CardRequest;
import com.bridetor.gz.model.request.ConfigRequest;
import com.bridetor.gz.model.request.ConfirmTransferRequest;
import com.bridetor.gz.model.request.DealListRequest;
import com.bridetor.gz.model.request.DetailRequest;
import com.bridetor.gz.model.request.FeeRequest;
import com.bridetor.gz.model.request.GatherDeleteRequest;
import com.bridetor.gz.model.request.LimitRequest;
import com.bridetor.gz.model.request.LoanRequest;
import com.bridetor.gz.model.request.NameChangeRequest;
import com.bridetor.gz.model.request.PasswordChangeRequest;
import com.bridetor.gz.model.request.PayeeAddRequest;
import com.bridetor.gz.model.request.PayeeRequest;
import com.bridetor.gz.model.request.PhoneRequest;
import com.bridetor.gz.model.request.ProfileRequest;
import com.bridetor.gz.model.request.QuickTransferRequest;
import com.bridetor.gz.model.request.ReceiptRequest;
import com.bridetor.gz.model.request.RequestData;
import com.bridetor.gz.model.request.SmsRequest;
import com.bridetor.gz.model.request.StatementRequest;
import com.bridetor.gz.model.request.TokenRequest;
import com.bridetor.gz.model.request.TransferRequest;
import com.bridetor.gz.util.AppUtils;

/**
 * The class is final and its constructor is private, so getInstance is the only way to obtain an
 * instance.
 */
public final class TaskRunner {

	/**
	 * Holds only the most recently started task. Each execute replaces it without cancelling the
	 * earlier one, so cancel() reaches only the latest task.
	 */
	public static AsyncTask task = null;
	/**
	 * Set to 1 only by the PayeeAddRequest, QuickTransferRequest, CardRequest,
	 * ConfirmTransferRequest and ChargeRequest overloads, and back to 0 only in cancel(). After
	 * one of those calls it stays 1 for every later request until cancel() runs.
	 */
	public static int mode = 0;

	private TaskRunner() {
	}

	/**
	 * Creates the instance on first use and keeps it in the private static field declared further
	 * down. Later calls return that same object.
	 */
	public static TaskRunner getInstance() {

		if (instance == null) {
			instance = new TaskRunner();
		}

		return instance;
	}

	/**
	 * Returns false only when cancelling throws, and true otherwise, including when no task is
	 * held.
	 */
	public static boolean cancel() {

		boolean result = true;

		// These resets run before the try block, so dialogShowing and mode are cleared even if
		// cancelling the task fails.
		AppUtils.dialogShowing = false;
		mode = 0;

		try {
			if (task != null) {
				// Passing true lets AsyncTask interrupt work already running in the background.
				// Nulling the field makes a second cancel() call skip this block.
				task.cancel(true);
				task = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// When cancel throws, the null assignment above is skipped, so task still refers to
			// the old task.
			result = false;
		}

		return result;
	}

	/**
	 * Overloads are picked at compile time from the declared argument types, so a request held in
	 * a RequestData variable always lands here or in the AccountCallback or SmsCallback overload.
	 */
	public void execute(RequestData request, ResponseCallback callback) {
		// Writes stateCallback. executeAlt takes the same argument types but writes
		// pendingResponseCallback instead, so the method name chosen decides which slot gets the
		// callback.
		ResponseCodes.stateCallback = callback;
		task = new RequestTask(this).execute(request);
	}

	/**
	 * Writes the same accountCallback slot as the ConfigRequest overload below, so both calls
	 * leave the same callback state.
	 */
	public void execute(RequestData request, AccountCallback callback) {
		ResponseCodes.accountCallback = callback;
		task = new RequestTask(this).execute(request);
	}

	public void execute(PayeeAddRequest request, AccountAddCallback callback) {
		ResponseCodes.accountAddCallback = callback;
		// Mode is set before the task is created, so it already holds 1 when the request is
		// launched.
		mode = 1;
		task = new RequestTask(this).execute(request);
	}

	public void execute(LimitRequest request, PayeeCallback callback) {
		ResponseCodes.payeeCallback = callback;
		task = new RequestTask(this).execute(request);
	}

	public void execute(DetailRequest request, BalanceCallback callback) {
		ResponseCodes.balanceCallback = callback;
		task = new RequestTask(this).execute(request);
	}

	public void execute(AccountRemoveRequest request,
			AccountDeleteCallback callback) {
		ResponseCodes.accountDeleteCallback = callback;
		task = new RequestTask(this).execute(request);
	}

	public void execute(ConfigRequest request, AccountCallback callback) {
		ResponseCodes.accountCallback = callback;
		task = new RequestTask(this).execute(request);
	}

	public void execute(ReceiptRequest request, ConfigCallback callback) {
		ResponseCodes.configCallback = callback;
		task = new RequestTask(this).execute(request);
	}

	/**
	 * The same TransferRequest type can also go to the SmsCallback overload further down. The
	 * declared callback type picks the method, and so picks which ResponseCodes slot is written.
	 */
	public void execute(TransferRequest request, AddPayeeCallback callback) {
		ResponseCodes.addPayeeCallback = callback;
		task = new RequestTask(this).execute(request);
	}

	public void execute(BalanceRequest request, AccountListCallback callback) {
		ResponseCodes.accountListCallback = callback;
		task = new RequestTask(this).execute(request);
	}

	public void execute(PayeeRequest request, AccountCloseCallback callback) {
		ResponseCodes.accountCloseCallback = callback;
		task = new RequestTask(this).execute(request);
	}

	/**
	 * This overload and the ConfirmTransferRequest one both write transferCallback. Starting one
	 * while the other is pending replaces the earlier callback.
	 */
	public void execute(QuickTransferRequest request, TransferCallback callback) {
		ResponseCodes.transferCallback = callback;
		mode = 1;
		task = new RequestTask(this).execute(request);
	}

	public void execute(LoanRequest request, ListCallback callback) {
		ResponseCodes.listCallback = callback;
		task = new RequestTask(this).execute(request);
	}

	public void execute(StatementRequest request, TransferResultCallback callback) {
		ResponseCodes.transferResultCallback = callback;
		task = new RequestTask(this).execute(request);
	}

	/**
	 * CardRequest is one of the requests that switches mode to 1.
	 */
	public void execute(CardRequest request, ProfileCallback callback) {
		ResponseCodes.profileCallback = callback;
		mode = 1;
		task = new RequestTask(this).execute(request);
	}

	public void execute(FeeRequest request, FeeCallback callback) {
		ResponseCodes.feeCallback = callback;
		task = new RequestTask(this).execute(request);
	}

	public void execute(GatherDeleteRequest request,
			GatherDeleteCallback callback) {
		ResponseCodes.gatherDeleteCallback = callback;
		task = new RequestTask(this).execute(request);
	}

	public void execute(AccountOpenRequest request, LoanCallback callback) {
		ResponseCodes.loanCallback = callback;
		task = new RequestTask(this).execute(request);
	}

	public void execute(PhoneRequest request, PhoneCallback callback) {
		ResponseCodes.phoneCallback = callback;
		task = new RequestTask(this).execute(request);
	}

	/**
	 * The only overload that takes a MessageListener, which it stores in messageListener.
	 */
	public void execute(ProfileRequest request, MessageListener listener) {
		ResponseCodes.messageListener = listener;
		task = new RequestTask(this).execute(request);
	}

	public void execute(NameChangeRequest request, NameCallback callback) {
		ResponseCodes.nameCallback = callback;
		task = new RequestTask(this).execute(request);
	}

	public void execute(SmsRequest request, SmsCallback callback) {
		ResponseCodes.smsCallback = callback;
		task = new RequestTask(this).execute(request);
	}

	public void execute(PasswordChangeRequest request,
			PasswordSubmitCallback callback) {
		ResponseCodes.passwordSubmitCallback = callback;
		task = new RequestTask(this).execute(request);
	}

	/**
	 * TokenRequest replies are routed through accountOpenCallback, the slot this overload writes.
	 */
	public void execute(TokenRequest request, AccountOpenCallback callback) {
		ResponseCodes.accountOpenCallback = callback;
		task = new RequestTask(this).execute(request);
	}

	public void execute(ConfirmTransferRequest request,
			TransferCallback callback) {
		ResponseCodes.transferCallback = callback;
		// Raises mode just as the QuickTransferRequest overload does, so both transfer paths leave
		// the same mode.
		mode = 1;
		task = new RequestTask(this).execute(request);
	}

	public void execute(DealListRequest request, DealCallback callback) {
		ResponseCodes.dealCallback = callback;
		task = new RequestTask(this).execute(request);
	}

	// private members
	private static TaskRunner instance = null;

	/**
	 * Needs its own name because its argument types match the execute overload that writes
	 * stateCallback. Java cannot hold two methods with the same signature.
	 */
	public void executeAlt(RequestData request, ResponseCallback callback) {
		ResponseCodes.pendingResponseCallback = callback;
		task = new RequestTask(this).execute(request);
	}

	/**
	 * Step 1 of an inner or outer transfer: the reply carries seqNo and fee.
	 */
	public void execute(TransferRequest request, SmsCallback callback) {
		// Writes smsCallback, which is shared with the SmsRequest overload and the RequestData
		// overload below. Whichever of them runs last decides where that slot points.
		ResponseCodes.smsCallback = callback;
		task = new RequestTask(this).execute(request);
	}

	/**
	 * Stores a RequestListener rather than a model-layer callback, in the loginCallback slot, then
	 * starts the task the same way as the execute overloads.
	 */
	public void login(LoginRequest request, RequestListener callback) {
		ResponseCodes.loginCallback = callback;
		task = new RequestTask(this).execute(request);
	}

	/**
	 * 手机充值预提交: the reply carries seqNo.
	 */
	public void execute(RequestData request,
			com.bridetor.gz.model.listener.SmsCallback callback) {
		// The fully qualified SmsCallback is the same type as the imported one. This method is
		// chosen only when the request's declared type is no more specific than RequestData.
		ResponseCodes.smsCallback = callback;
		task = new RequestTask(this).execute(request);
	}

	public void execute(com.bridetor.gz.model.request.ChargeRequest request,
			com.bridetor.gz.model.listener.ConfirmCallback callback) {
		ResponseCodes.confirmCallback = callback;
		// Sets mode to 1, the same as the other overloads that set it.
		mode = 1;
		task = new RequestTask(this).execute(request);
	}

	/**
	 * Sub-accounts of one account (NavigationHelper, for ActivityChildMsg).
	 */
	public void execute(DetailRequest request,
			com.bridetor.gz.model.listener.ServerCallback callback) {
		// DetailRequest can also go to the BalanceCallback overload. Which slot is filled,
		// balanceCallback or serverCallback, depends only on the callback type passed.
		ResponseCodes.serverCallback = callback;
		task = new RequestTask(this).execute(request);
	}

	/**
	 * 定期转活期 (部分支取) 提交
	 */
	public void execute(com.bridetor.gz.model.request.PartialRequest request,
			com.bridetor.gz.model.listener.SubmitCallback callback) {
		// Stores submitCallback and leaves mode unchanged, unlike the confirm and charge steps.
		ResponseCodes.submitCallback = callback;
		task = new RequestTask(this).execute(request);
	}

}
