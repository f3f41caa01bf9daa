/*
 * Screen for setting up a transfer record search from an account, a start date and an end date.
 * Dates are picked either in dialogs or through one of three quick ranges. Both date fields and
 * defaultDate start as today's date in dashed form. Dialogs 1 and 2 open at the calendar captured
 * in onCreate and report through DateSetListener, while touches on the date rows go to
 * DateLayoutTouchListener2. Field texts are copied into static fields in onSaveInstanceState and
 * restored from them when result 1333 returns. requestSearch sends a ConfigRequest whose reply
 * goes to TransferSearchResultHandler.
 */
package com.bridetor.gz.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.model.listener.AccountCallback;
import com.bridetor.gz.model.request.ConfigRequest;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.util.AppUtils;

import java.util.Calendar;

public class DealTransferSearch extends ActivityBase
{

    /**
     * Static copies of the five field texts, written in onSaveInstanceState and read in
     * onActivityResult. Being static, they are shared by every instance of this screen and outlive
     * it.
     */
    static String savedAcct;
    static String savedType;
    static String savedOrg;
    static String savedStartDate;
    static String savedEndDate;
    public static int pageSize = 5;
    /**
     * Static flag that initDatePicker returns; it starts false.
     */
    static boolean dateChanged = false;
    static int dateRow = 0;
    Button searchButton;
    /**
     * Captured once in onCreate. The picker, both date dialogs and updateDateText all use this
     * moment, so it does not follow the clock while the screen stays open.
     */
    Calendar calendar;
    /**
     * Date text that updateDateText writes into a field; updateDateText replaces it itself only
     * when the picker still shows the calendar's date.
     */
    String selectedDate;
    String lastDate;
    /**
     * Today's dashed date from onCreate, used by selectRange as the end of every quick range.
     */
    String defaultDate;
    LinearLayout acctLayout;
    RelativeLayout startLayout;
    RelativeLayout endLayout;
    RelativeLayout weekLayout;
    RelativeLayout monthLayout;
    RelativeLayout threeMonthLayout;
    TextView acctText;
    TextView startDateText;
    TextView endDateText;
    TextView typeText;
    TextView orgText;
    ImageView weekImg;
    ImageView monthImg;
    ImageView threeMonthImg;
    LinearLayout dateLayout;
    DatePicker datePicker;
    Button dateButton;
    /**
     * Refers to this activity; requestSearch and the helper classes use it where a Context is
     * needed.
     */
    Context context = this;
    AccountCallback responseCallback = new TransferSearchResultHandler(this);
    /**
     * Equal to the literal ids 1 and 2 that onCreateDialog switches on; updateDateText compares
     * against the start id.
     */
    private final int dialogStartId = 1;
    private final int dialogEndId = 2;
    /**
     * Both listeners are built during construction with this activity, so they exist before
     * onCreate attaches them to dialogs and views.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new DateSetListener(this);
    View.OnTouchListener touchListener = new DateLayoutTouchListener2(this);

    /**
     * Writes selectedDate into the start field when i is 1, and into the end field for any other
     * value. If the picker still shows the calendar's date, selectedDate is rebuilt from the
     * picker and written again. Both sides use zero-based months.
     */
    public final void updateDateText(int i)
    {
        if (i == dialogStartId)
        {
            startDateText.setText(selectedDate);
            // The rebuild goes through toCompactDate and then toDashedDate, the same conversion
            // onCreate uses for today's text.
            if (datePicker.getYear() == calendar.get(Calendar.YEAR)
                    && datePicker.getMonth() == calendar.get(Calendar.MONTH)
                    && datePicker.getDayOfMonth() == calendar.get(Calendar.DAY_OF_MONTH))
            {
                selectedDate = AppUtils.toDashedDate(AppUtils.toCompactDate(datePicker.getYear(), datePicker.getMonth(),
                        datePicker.getDayOfMonth()));
                startDateText.setText(selectedDate);
            }
        }
        else
        {
            endDateText.setText(selectedDate);
            if (datePicker.getYear() == calendar.get(Calendar.YEAR)
                    && datePicker.getMonth() == calendar.get(Calendar.MONTH)
                    && datePicker.getDayOfMonth() == calendar.get(Calendar.DAY_OF_MONTH))
            {
                selectedDate = AppUtils.toDashedDate(AppUtils.toCompactDate(datePicker.getYear(), datePicker.getMonth(),
                        datePicker.getDayOfMonth()));
                endDateText.setText(selectedDate);
            }
        }
    }

    /**
     * Quick range (WeekClick, MonthClick, ThreeMonthClick): the given start date up to today, with
     * the check mark on the chosen row only.
     */
    final void selectRange(String start, ImageView checked)
    {
        startDateText.setText(start);
        endDateText.setText(defaultDate);
        // The check compares references, so a null argument, or an image that is not one of the
        // three, hides all three marks.
        weekImg.setVisibility(weekImg == checked ? View.VISIBLE : View.INVISIBLE);
        monthImg.setVisibility(monthImg == checked ? View.VISIBLE : View.INVISIBLE);
        threeMonthImg.setVisibility(threeMonthImg == checked ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Sets the inline picker to the calendar's date and attaches DatePickerInitListener for later
     * changes. It returns dateChanged as read after init, and onCreate ignores that value.
     */
    public final boolean initDatePicker()
    {
        //当前时间
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                new DatePickerInitListener(this));
        return dateChanged;
    }

    public final void requestSearch()
    {
        // The progress indicator is shown before the asynchronous request. The flag is sent as the
        // string "true", and the reply is delivered to responseCallback.
        AppUtils.showProgress(context);
        ConfigRequest configRequest = new ConfigRequest();
        configRequest.flag = "true";
        TaskRunner.getInstance().execute(configRequest, responseCallback);
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode,
            Intent data)
    {
        super.onActivityResult(requestCode, responseCode, data);
        // Result 11 finishes this screen without calling setResult.
        if (responseCode == 11)
        {
            finish();
        }
        else if (responseCode == 1333)
        {
            AppUtils.logDebug("----------------");
            // Account, type and org each use the returned extra when it is non-empty and fall back
            // to the saved static text otherwise. The dates always come from the saved copies, so
            // this result never changes them.
            Bundle extras = data.getExtras();
            // The account text turns black on every 1333 result, whether or not extras are
            // present.
            acctText.setTextColor(Color.BLACK);
            if (extras != null)
            {
                if (!AppUtils.isEmpty(extras.getString("search_acct")))
                {
                    acctText.setText(extras.getString("search_acct"));
                    AppUtils.logDebug("mAcct = " + extras.getString("search_acct"));
                }
                else
                {
                    acctText.setText(savedAcct);
                    AppUtils.logDebug("mAcct acct= " + savedAcct);
                }

                if (!AppUtils.isEmpty(extras.getString("search_type")))
                {
                    typeText.setText(extras.getString("search_type"));
                }
                else
                {
                    typeText.setText(savedType);
                }
                if (!AppUtils.isEmpty(extras.getString("search_stt")))
                {
                    // Only the org value is trimmed before display.
                    orgText.setText(extras.getString("search_stt").trim());
                }
                else
                {
                    orgText.setText(savedOrg);
                }
                startDateText.setText(savedStartDate);
                endDateText.setText(savedEndDate);
            }
            else
            {
                // With no extras, every field reverts to the saved copies. These are null if
                // onSaveInstanceState has not run yet in this process, and a TextView shows null
                // as empty text.
                acctText.setText(savedAcct);
                typeText.setText(savedType);
                orgText.setText(savedOrg);
                startDateText.setText(savedStartDate);
                endDateText.setText(savedEndDate);
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.deal_transfer_search);
        // 3 = 转账交易查询: the account picker's title comes from pageFlags (TransferSearchResultHandler)
        pageFlags = 3;
        acctLayout = (LinearLayout) findViewById(R.id.trans_search_acct_layout);
        startLayout = (RelativeLayout) findViewById(R.id.trans_search_start_layout);
        endLayout = (RelativeLayout) findViewById(R.id.trans_search_end_layout);
        weekLayout = (RelativeLayout) findViewById(R.id.trans_search_week);
        monthLayout = (RelativeLayout) findViewById(R.id.trans_search_month);
        threeMonthLayout = (RelativeLayout) findViewById(R.id.trans_search_thrmonth);
        datePicker = (DatePicker) findViewById(R.id.trans_search_picker_date);
        dateButton = (Button) findViewById(R.id.trans_search_date_button);
        searchButton = (Button) findViewById(R.id.trans_search_button);
        dateLayout = (LinearLayout) findViewById(R.id.trans_search_dateLayout);
        acctText = (TextView) findViewById(R.id.trans_search_acct);
        startDateText = (TextView) findViewById(R.id.trans_search_start_date);
        endDateText = (TextView) findViewById(R.id.trans_search_end_date);
        typeText = (TextView) findViewById(R.id.trans_search_type);
        orgText = (TextView) findViewById(R.id.trans_search_org);
        weekImg = (ImageView) findViewById(R.id.trans_search_week_img);
        monthImg = (ImageView) findViewById(R.id.trans_search_month_img);
        threeMonthImg = (ImageView) findViewById(R.id.trans_search_three_img);
        //设置触摸输入框事件
        startLayout.setOnTouchListener(touchListener);
        // The start and end rows also get click listeners below. The touch listener runs first,
        // and its return value decides whether the click handler is reached.
        endLayout.setOnTouchListener(touchListener);

        // The inline picker panel starts hidden.
        dateLayout.setVisibility(View.GONE);

        acctLayout.setOnClickListener(new AcctClick(this));
        startLayout.setOnClickListener(new StartDateClick(this));
        endLayout.setOnClickListener(new EndDateClick(this));
        weekLayout.setOnClickListener(new WeekClick(this));
        monthLayout.setOnClickListener(new MonthClick(this));
        threeMonthLayout.setOnClickListener(new ThreeMonthClick(this));
        dateButton.setOnClickListener(new DateButtonClick(this));
        searchButton.setOnClickListener(new SearchClick(this));

        // The calendar must be set before initDatePicker, which reads it; calling initDatePicker
        // first would hit a null calendar.
        calendar = Calendar.getInstance();
        initDatePicker();
        // Today's date is built from AppUtils' current year, month and day; the same value is
        // computed again for defaultDate below.
        startDateText.setText(AppUtils.toDashedDate(AppUtils.toCompactDate(AppUtils.getCurrentYear(), AppUtils.getCurrentMonth(),
                AppUtils.getDayOfMonth())));
        endDateText.setText(AppUtils.toDashedDate(AppUtils.toCompactDate(AppUtils.getCurrentYear(), AppUtils.getCurrentMonth(),
                AppUtils.getDayOfMonth())));

        defaultDate = AppUtils.toDashedDate(AppUtils.toCompactDate(AppUtils.getCurrentYear(),
                AppUtils.getCurrentMonth(), AppUtils.getDayOfMonth()));
    }

    @Override
    protected Dialog onCreateDialog(int i)
    {
        Dialog dialog;
        switch (i)
        {
            // Ids 1 and 2 build identical dialogs starting at the calendar's date, so the shared
            // dateSetListener, not the dialog, decides which field gets the result. Dialogs
            // created this way are cached per id by Activity, so later showDialog calls reuse the
            // first instance and its starting date.
            case 1:
                dialog = new DatePickerDialog(this, dateSetListener,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                break;

            case 2:
                dialog = new DatePickerDialog(this, dateSetListener,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                break;

            // Any other id is left to ActivityBase.
            default:
                dialog = super.onCreateDialog(i);
                break;
        }
        return dialog;
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle)
    {
        super.onSaveInstanceState(bundle);
        // The copies go into statics rather than the bundle, so they last only while the process
        // lives and hold whatever the instance that saved last wrote.
        savedAcct = acctText.getText().toString();
        savedType = typeText.getText().toString();
        savedOrg = orgText.getText().toString();
        savedStartDate = startDateText.getText().toString();
        savedEndDate = endDateText.getText().toString();
    }

}
