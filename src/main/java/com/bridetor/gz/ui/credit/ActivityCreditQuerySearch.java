/*
 * Lets the user pick a start date for a credit bill query, then opens ActivityCreditHaveTheBill.
 * Tapping the start row opens an inline DatePicker panel through DatePickerOpenListener, which
 * sets pickerMode to 1. Each change in the picker stores selectedDate and sets dateChosen, through
 * DatePickerChangedListener. The done button hides the panel and writes selectedDate to the label
 * that pickerMode selects. CreditSearchClickListener reads the start label back, and a result of
 * 11 from a screen started here closes this one as well.
 */
package com.bridetor.gz.ui.credit;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.ui.ActivityBase;
import com.bridetor.gz.util.AppUtils;

import java.util.Calendar;

public class ActivityCreditQuerySearch extends ActivityBase {
	private Button searchButton;
	private TextView inqueryTypeText;
	private TextView acctText;
	Context context = this;
	/**
	 * Holds the start label text when the screen is saved. CreditSearchClickListener overwrites it
	 * with the dashless form, so "yyyy-MM-dd" becomes "yyyyMMdd".
	 */
	String startDate;
	TextView startDateText;
	TextView endDateText;
	private RelativeLayout startLayout;
	LinearLayout dateLayout;
	private Button dateButton;
	// 记录日历显示的日期
	private Calendar calendar;
	// 日期选择控件
	private DatePicker datePicker;
	// 记录选中的时间（标准格式）
	String selectedDate;
	
	private final int startMode = 1;
	private final int endMode = 2;
	/**
	 * Static, so the listeners read and write it through the class. It is 0 at first,
	 * DatePickerOpenListener sets it to 1, and DatePickerDoneListener passes it to
	 * updateDateLabel.
	 */
	static int pickerMode = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.credit_query_search);
		
		getIntent();
		
		calendar = Calendar.getInstance();

		findViewById(R.id.accountText);
		startLayout = (RelativeLayout) findViewById(R.id.loan_search_start_layout);
		dateLayout = (LinearLayout) findViewById(R.id.loan_search_dateLayout);
		datePicker = (DatePicker) findViewById(R.id.loan_search_picker_date);
		dateButton = (Button) findViewById(R.id.loan_search_date_button);
		searchButton = (Button) findViewById(R.id.loan_search_button);

		startDateText = (TextView) findViewById(R.id.loan_search_start_date);
		endDateText = (TextView) findViewById(R.id.loan_search_end_date);
		acctText = (TextView) findViewById(R.id.loan_search_acct);
		inqueryTypeText = (TextView) findViewById(R.id.loan_inquery_type);

		startLayout.setOnTouchListener(touchListener);
		startLayout.setOnClickListener(new DatePickerOpenListener(this));
		dateButton.setOnClickListener(new DatePickerDoneListener(this));
		searchButton.setOnClickListener(new CreditSearchClickListener(this));

		// Both labels start as today's date in dashed form; a recreated screen keeps its start date.
		startDateText.setText(AppUtils.toDashedDate(AppUtils.toCompactDate(
				AppUtils.getCurrentYear(), AppUtils.getCurrentMonth(),
				AppUtils.getDayOfMonth())));
		endDateText.setText(AppUtils.toDashedDate(AppUtils.toCompactDate(
				AppUtils.getCurrentYear(), AppUtils.getCurrentMonth(),
				AppUtils.getDayOfMonth())));
		if (savedInstanceState != null) {
			startDateText.setText(savedInstanceState.getString("startDate"));
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A child that reports 11 makes this screen report 11 too and close, so the code travels
		// on to whatever opened this screen.
		if (resultCode == 11) {
			setResult(11);
			finish();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only startDate goes into the bundle, and onCreate reads it back. The account and
		// inquiry-type texts stay in fields of this instance.
		savedAcct = acctText.getText().toString();
		savedInqueryType = inqueryTypeText.getText().toString();
		startDate = startDateText.getText().toString();
		outState.putString("startDate", startDate);
	}

	boolean dateChosen = false;

	// 初始化日期控件，返回是否已选择过日期
	public final boolean initDatePicker() {
		// Opens the picker on calendar's date, which is today unless dateSetListener has stored
		// another. A fresh DatePickerChangedListener is attached on every call.
		datePicker.init(calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH), new DatePickerChangedListener(this));
		return dateChosen;
	}

	// 显示指定日期
	public final void updateDateLabel(int flag) {
		// A flag equal to startMode (1) updates the start label. Any other value, including the
		// initial 0, updates the end label.
		if (flag == startMode) {
			startDateText.setText(selectedDate);
			// 如果是当前日期
			if (datePicker.getYear() == calendar.get(Calendar.YEAR)
					&& datePicker.getMonth() == calendar.get(Calendar.MONTH)
					&& datePicker.getDayOfMonth() == calendar
							.get(Calendar.DAY_OF_MONTH)) {
				// When the picker still shows calendar's date, the label is rebuilt from the
				// picker's own fields, using the same AppUtils conversion that
				// DatePickerChangedListener uses.
				selectedDate = AppUtils.toDashedDate(AppUtils.toCompactDate(
						datePicker.getYear(), datePicker.getMonth(),
						datePicker.getDayOfMonth()));
				startDateText.setText(selectedDate);
			}
		} else {
			endDateText.setText(selectedDate);
			// 如果是当前日期
			if (datePicker.getYear() == calendar.get(Calendar.YEAR)
					&& datePicker.getMonth() == calendar.get(Calendar.MONTH)
					&& datePicker.getDayOfMonth() == calendar
							.get(Calendar.DAY_OF_MONTH)) {
				selectedDate = AppUtils.toDashedDate(AppUtils.toCompactDate(
						datePicker.getYear(), datePicker.getMonth(),
						datePicker.getDayOfMonth()));
				endDateText.setText(selectedDate);
			}
		}
	}

	private String savedAcct;

	private String savedInqueryType;

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		// Ids 1 and 2 build the same dialog, which opens on calendar's date and reports to
		// dateSetListener. Other ids go to the base class.
		switch (id) {
		case 1: {
			dialog = new DatePickerDialog(this, dateSetListener,
					calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH));
			break;
		}
		case 2: {
			dialog = new DatePickerDialog(this, dateSetListener,
					calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH));
			break;
		}
		default: {
			dialog = super.onCreateDialog(id);
		}
		}
		return dialog;
	}

	DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			// 记录日历显示的时间
			calendar.set(year, monthOfYear, dayOfMonth);
			// DatePicker months are zero-based, so the index is raised by one before padding.
			// Index 8 becomes 9 and is written "09", while day 12 stays "12".
			monthOfYear++;

			// Only start mode updates a label. calendar was already moved above, so in either mode
			// the next picker or dialog opens on the picked day.
			if (startMode == pickerMode) {
				startDate = "" + year + (monthOfYear > 9 ? monthOfYear : ("0" + monthOfYear))
						+ (dayOfMonth > 9 ? dayOfMonth : ("0" + dayOfMonth));
				startDate = AppUtils.toDashedDate(startDate);
				startDateText.setText(startDate.toString());
			}
		}
	};

	View.OnTouchListener touchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Both paths return false, so the touch is never consumed and the start layout's click
			// listener still runs.
			if (v.getId() != R.id.loan_search_start_layout) {
				return false;
			}
			return false;
		}
	};

}
