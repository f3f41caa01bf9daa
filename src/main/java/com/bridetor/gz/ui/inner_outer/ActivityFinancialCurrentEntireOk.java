/*
 * Result screen for a completed deposit. It fills its views from extras and chooses between two
 * layouts by whether the "notice" extra is present. Without that extra, it shows an end date and
 * looks up the period label. With it, it hides the end row and shows a notice-type label and
 * title. For members the type row is hidden, and in the notice branch the title changes.
 */
package com.bridetor.gz.ui.inner_outer;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.ui.ActivityBase;
import com.bridetor.gz.util.AppUtils;

public class ActivityFinancialCurrentEntireOk extends ActivityBase {

	TextView payAcctView;
	TextView payAcctView2;
	TextView startDateView;
	TextView endDateView;
	TextView rateView;
	TextView moneyView;
	TextView typeView;
	TextView titleView;
	Button okButton;
	private Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.financial_current_entire_ok);
		okButton = ((Button) findViewById(R.id.entire_ok_button));
		payAcctView = ((TextView) findViewById(R.id.entire_ok_payacct));
		payAcctView2 = ((TextView) findViewById(R.id.entire_ok_payacct2));
		startDateView = ((TextView) findViewById(R.id.entier_ok_start));
		endDateView = ((TextView) findViewById(R.id.entier_ok_end));
		rateView = ((TextView) findViewById(R.id.entier_ok_rate));
		titleView = ((TextView) findViewById(R.id.success_title));

		moneyView = ((TextView) findViewById(R.id.entier_ok_money));
		typeView = ((TextView) findViewById(R.id.entier_ok_type));
		
		// Members never see the type row or its separator.
		if(app.sessionCache.isMember6100 == true){
			View typeTopView = this.findViewById(R.id.entier_ok_type_view);
			RelativeLayout typeBottomView = (RelativeLayout)this.findViewById(R.id.entier_ok_type_layout);
				typeTopView.setVisibility(View.GONE);
				typeBottomView.setVisibility(View.GONE);
		}
		
		okButton.setOnClickListener(new OkButtonListener(this));

		Bundle data = getIntent().getExtras();
		if (data != null) {
			payAcctView.setText(data.getString("curAcct"));
			payAcctView2.setText(data.getString("curAcct"));
			// The start date is shown through toDashedDate, as are the end date and the dueDt
			// extra below.
			startDateView.setText(AppUtils.toDashedDate(data
					.getString("intrstBgnDt")));

			moneyView.setText(new StringBuilder().append(
					AppUtils.formatAmount(data.getString("money"))).append("元")
					.toString());
			// submit is used in both branches. In the notice branch, a null value would throw on
			// equals.
			String submit = data.getString("periodSubmit");
			if (data.getString("notice") == null) {

				endDateView.setText(AppUtils.toDashedDate(data
						.getString("dueDt")));
				// Reverse lookup: the period code sent earlier is found in durationCodes, and the
				// label at the same index is shown. If no code matches, typeView keeps its layout
				// text.
				for (int i = 0; i < AppUtils.durationCodes.length; i++) {
					if (AppUtils.durationCodes[i].equals(submit)) {
						typeView.setText(AppUtils.durationLabels[i]);
						break;
					}
				}

			} else {

				// In this branch the end-date row and its separator are hidden.
				findViewById(R.id.endView).setVisibility(View.GONE);

				((RelativeLayout) findViewById(R.id.endLayout))
						.setVisibility(View.GONE);

				// Exactly "D1" gives the one-day label; any other code gives the seven-day label.
				typeView.setText(submit.equals("D1") ? "一天通知存款" : "七天通知存款");
				TextView mtitleView = (TextView) findViewById(R.id.mtitle);
				mtitleView.setText("活期转通知存款");
				
				// For members the title is set twice, and this second value is the one shown.
				if(app.sessionCache.isMember6100 == true){
					mtitleView.setText("活期转周周乐");
					
				}
			}

			// The rate is shown exactly as received, with no formatting.
			rateView.setText(data.getString("intrstRate"));
		}
	}
}
