/*
 * Lets the user pick a start date and an end date for a transaction-detail search on one account.
 * Both dates start at today and are shown in dashed form. onCreate binds the views, hides the
 * inline date panel and sets the DatePicker to today. It also attaches the click and touch
 * listeners, which are built over this activity. The listeners and applyPickedDate share the
 * selectedDate string, and applyPickedDate copies it into the start or end label. today is set in
 * onCreate and seeds both the picker and the dialogs, so it must exist before any dialog is
 * requested.
 */
package com.bridetor.gz.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.util.AppUtils;

import java.util.Calendar;

public class ActivityAccountDealDetailSearch extends ActivityBase
{
	/**
	 * Static, so it is shared by every instance of this activity and outlives a single screen.
	 */
	static int pickerTarget = 0;
	/**
	 * Static and shared like pickerTarget. initDatePicker returns it unchanged.
	 */
	static boolean initialized = false;

	TextView otherNumText;
	TextView startDateText;
	TextView endDateText;
	DatePicker datePicker;
	/**
	 * The most recently chosen date in dashed form. applyPickedDate writes it into whichever label
	 * the dialog id selects.
	 */
	String selectedDate;
	String startDate;
	String endDate;
	Button dateButton;
	Button searchButton;
	/**
	 * Captured once in onCreate. It seeds the picker and both dialogs, and applyPickedDate
	 * compares it with the picker to detect today.
	 */
	Calendar today;
	RelativeLayout startLayout;
	RelativeLayout endLayout;
	LinearLayout dateLayout;

	public Context context = this;

	/**
	 * 开始日期选择器
	 */
	private final int START_DIALOG_ID = 1;

	/**
	 * 结束日期选择器
	 */
	private final int END_DIALOG_ID = 2;

	/**
	 * START_DIALOG_ID updates the start label, and any other id updates the end label. If the
	 * picker still shows today, selectedDate is rebuilt from the picker's own year, month and day.
	 * The label therefore does not depend on an earlier value of selectedDate.
	 */
	public final void applyPickedDate(int dialogId){
		if(dialogId==START_DIALOG_ID){
			//开始日期
			startDateText.setText(selectedDate);

			// DatePicker and Calendar both count months from zero, so comparing the month fields
			// directly is consistent.
			if(datePicker.getYear()==today.get(Calendar.YEAR) && datePicker.getMonth()==today.get(Calendar.MONTH) && datePicker.getDayOfMonth()==today.get(Calendar.DAY_OF_MONTH)){
				//确保为今天的时候也能够选择
				selectedDate =AppUtils.toDashedDate(AppUtils.toCompactDate(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth()));
				startDateText.setText(selectedDate);
			}
		}else{
			endDateText.setText(selectedDate);

			if(datePicker.getYear()==today.get(Calendar.YEAR) && datePicker.getMonth()==today.get(Calendar.MONTH) && datePicker.getDayOfMonth()==today.get(Calendar.DAY_OF_MONTH)){
				//确保为今天的时候也能够选择
				selectedDate = AppUtils.toDashedDate(AppUtils.toCompactDate(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth()));
				endDateText.setText(selectedDate);
			}
		}
	}

	/**
	 * Built with a reference to this activity, so the listener can reach its fields and
	 * applyPickedDate.
	 */
	DatePickerDialog.OnDateSetListener dateSetListener = new DealDateSetListener(this);

	/**
	 * Both ids produce identical dialogs that open at today. Any other id is handed to the base
	 * class. Under the managed-dialog API this runs only the first time an id is shown, and the
	 * dialog is then reused.
	 */
	@Override
	protected Dialog onCreateDialog(int id)
	{
		Dialog dp = null;
		switch (id)
		{
		case START_DIALOG_ID:
			dp = new DatePickerDialog(this, dateSetListener,
					today.get(Calendar.YEAR), today.get(Calendar.MONTH),
					today.get(Calendar.DAY_OF_MONTH));
			break;
		case END_DIALOG_ID:
			dp = new DatePickerDialog(this, dateSetListener,
					today.get(Calendar.YEAR), today.get(Calendar.MONTH),
					today.get(Calendar.DAY_OF_MONTH));
			break;
		default:
			dp = super.onCreateDialog(id);
		}
		return dp;
	}

	View.OnTouchListener touchListener = new DateLayoutTouchListener(this);

	/**
	 * Moves the picker to today and attaches a date-changed listener built over this activity. The
	 * returned static flag is not changed here.
	 */
	public final boolean initDatePicker(){
		datePicker.init(today.get(Calendar.YEAR),today.get(Calendar.MONTH),today.get(Calendar.DAY_OF_MONTH), new DealDateChangedListener(this));
		return initialized;
	}

	/**
	 * A child that finishes with result code 11 makes this screen pass 11 back to its own caller
	 * and close.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode==11){
			setResult(11);
			ActivityAccountDealDetailSearch.this.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deal_detail_search);
		today = Calendar.getInstance();//系统当前时间

		otherNumText = (TextView)this.findViewById(R.id.other_num);

		startDateText = (TextView)this.findViewById(R.id.deal_detail_start_date);
		endDateText = (TextView)this.findViewById(R.id.deal_detail_end_date);

		datePicker = (DatePicker)this.findViewById(R.id.picker_date);
		dateButton = (Button)findViewById(R.id.date_button);
		searchButton = (Button)findViewById(R.id.deal_detail_search_button);


		startLayout = (RelativeLayout)findViewById(R.id.other_stLayout);
		endLayout = (RelativeLayout)findViewById(R.id.other_endLayout);
		dateLayout = (LinearLayout) findViewById(R.id.other_dateLayout);

		// The date panel starts hidden. The start and end rows carry the listeners that interact
		// with it.
		dateLayout.setVisibility(View.GONE);

		initDatePicker();

		dateButton.setOnClickListener(new AccountDealSearchClickListener(this));
		startLayout.setOnClickListener(new StartDateClickListener(this));
		endLayout.setOnClickListener(new DealSearchClickListener(this));
		searchButton.setOnClickListener(new SearchButtonClickListener(this));

		// Without extras the account-number label keeps its layout text.
		Bundle b = this.getIntent().getExtras();
		if(b!=null){
			otherNumText.setText(b.getString("acct_menu_num"));//帐户号码
		}

		// These locals shadow the startDate and endDate fields. Below, only the endDate field is
		// assigned, with the dashed form of today.
		String startDate =AppUtils.toCompactDate(AppUtils.getCurrentYear(),AppUtils.getCurrentMonth(),
				AppUtils.getDayOfMonth());
		String endDate =AppUtils.toCompactDate(AppUtils.getCurrentYear(),AppUtils.getCurrentMonth(),
				AppUtils.getDayOfMonth());
		startDateText.setText(AppUtils.toDashedDate(startDate));
		endDateText.setText(AppUtils.toDashedDate(endDate));

		this.endDate = AppUtils.toDashedDate(endDate);

		// The same touch listener serves both rows, alongside their separate click listeners.
		startLayout.setOnTouchListener(touchListener);
		endLayout.setOnTouchListener(touchListener);
	}

}
