/*
 * Holds the success code and one static slot per callback interface, and together they route each
 * reply to its caller. TaskRunner puts a callback into a slot; RequestTask's constructor then
 * scans the public fields, skips final ones such as SUCCESS, takes the first non-null slot, sets
 * it back to null, and uses the first method of the slot's declared type. That method's parameter
 * type decides which response class RequestTask builds and fills from the reply.
 */
package com.bridetor.gz.task;

import com.bridetor.gz.core.listener.RequestListener;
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

/**
 * 返回码 and the callback slots. TaskRunner stores the caller's callback in one slot just before it
 * starts a RequestTask, which takes it out again (see RequestTask).
 */
public final class ResponseCodes {
	/** 交易成功 */
	public static final String SUCCESS = "000000";

	/**
	 * The declared type, not the stored object, picks the method: ResponseCallback.onResponse, so
	 * this slot yields a ConfirmResponse.
	 */
	public static ResponseCallback stateCallback;
	public static AccountCallback accountCallback;
	public static AccountAddCallback accountAddCallback;
	public static PayeeCallback payeeCallback;
	public static BalanceCallback balanceCallback;
	public static AccountDeleteCallback accountDeleteCallback;
	public static ConfigCallback configCallback;
	public static AddPayeeCallback addPayeeCallback;
	public static AccountListCallback accountListCallback;
	public static AccountCloseCallback accountCloseCallback;
	public static TransferCallback transferCallback;
	public static ListCallback listCallback;
	public static TransferResultCallback transferResultCallback;
	public static ProfileCallback profileCallback;
	public static FeeCallback feeCallback;
	public static GatherDeleteCallback gatherDeleteCallback;
	public static LoanCallback loanCallback;
	public static PhoneCallback phoneCallback;
	public static MessageListener messageListener;
	public static NameCallback nameCallback;
	public static SmsCallback smsCallback;
	public static PasswordSubmitCallback passwordSubmitCallback;
	public static AccountOpenCallback accountOpenCallback;
	/**
	 * For example, a DealCallback here makes RequestTask build a DealListResponse, copy total as
	 * text and turn each records element into a DealRecord.
	 */
	public static DealCallback dealCallback;
	/**
	 * Has the same type as stateCallback; keep at most one slot set per request, because the scan
	 * takes whichever non-null slot it meets first.
	 */
	public static ResponseCallback pendingResponseCallback;
	public static RequestListener loginCallback;
	public static com.bridetor.gz.model.listener.ConfirmCallback confirmCallback;
	public static com.bridetor.gz.model.listener.ServerCallback serverCallback;
	public static com.bridetor.gz.model.listener.SubmitCallback submitCallback;

	/**
	 * Cannot be instantiated; every member is static.
	 */
	private ResponseCodes() {
	}
}
