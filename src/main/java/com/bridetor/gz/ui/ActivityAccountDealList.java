/*
 * Lists transaction records for one account. The first records come from the launching intent, and
 * more are requested page by page through a "more" button. loadDealsFromIntent turns indexed
 * extras into DealRecord objects in deals, which the adapter is built over. A click on the more
 * button sends a DealListRequest through TaskRunner to queryCallback. The click is dropped if it
 * is a double click or if a progress dialog is already flagged as showing. The callback and the
 * handler are both constructed over this activity.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.model.DealRecord;
import com.bridetor.gz.model.listener.DealCallback;
import com.bridetor.gz.model.request.DealListRequest;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易明细 查询结果列表
 *
 */
public class ActivityAccountDealList extends ActivityBase implements
		View.OnClickListener {
	ListView dealListView;
	TextView balAcctText;
	TextView dateText;
	TextView remarkText;
	TextView amountText;
	TextView balanceText;

	String startDate;
	String endDate;

	Button moreButton;
	/**
	 * Count of records taken from the "length" extra.
	 */
	public int dealCount;
	public int currentPage;

	DealListAdapter dealAdapter;
	/**
	 * Receives the result of each "more" request sent by onClick.
	 */
	DealCallback queryCallback = new DealListQueryCallback(this);

	Context context = this;
	
	Handler handler = new DealListHandler(this);


	private final int FIRST_REQUEST_CODE = 1;
	private final int SECOND_REQUEST_CODE = 2;
	private final int MORE_REQUEST_CODE = 4;
	
	/**
	 * Must be created before loadDealsFromIntent runs. Its size picks the page value of the next
	 * request.
	 */
	List<DealRecord> deals;//存放交易明细

	private void loadDealsFromIntent() {
		Bundle b = this.getIntent().getExtras();
		if (b != null) {
			this.balAcctText.setText(b.getString("balAcct")); // 加载帐号

			// Each record i is stored under keys with i appended, so the first debit amount is
			// "debitAmts0" and the second is "debitAmts1".
			this.dealCount = b.getInt("length"); // 加载交易条数

			//处理当前是否显示更多按钮
			if(dealCount<4){
				moreButton.setVisibility(View.GONE);
			}

			// 加载交易列表
			if (dealCount != 0) {
				for (int i = 0; i < dealCount; i++) {
					DealRecord dd = new DealRecord();
					dd.debitAmount = b.getString("debitAmts" + i);
					dd.balance = b.getString("bals" + i);
					dd.debitCreditFlag = b.getString("loanCreditFlgs" + i);
					dd.creditAmount = b.getString("creditAmts" + i);
					dd.tranDate = b.getString("tranDts" + i);
					dd.remark = b.getString("remarks" + i);
					dd.transChannel = b.getString("transChnls" + i);
					dd.oppoAcct = b.getString("oppoAcct" + i);
					dd.oppoAcctName = b.getString("oppoAcctNm" + i);
					dd.memo = b.getString("memos" + i);
					deals.add(dd);

					// The search date range is read again on each pass and kept for later page
					// requests.
					this.startDate = b.getString("dealStDate");
					this.endDate = b.getString("dealEndDate");
				}
			}

			// The button is also hidden once the loaded count equals the "total" extra, which must
			// be a numeric string. For example, 4 of 4 hides it.
			if(deals.size() == Integer.parseInt(b.getString("total"))){
				moreButton.setVisibility(View.GONE);
			}

		}
	}






	@Override
	public void onClick(View v) {

		// A click that counts as a double click does nothing.
		if (AppUtils.isDoubleClick()) {
		} else {
			switch (v.getId()) {
			case R.id.more_button:
				if (AppUtils.dialogShowing) {
				} else {
					// The flag is set before the request, so taps made while the request is
					// outstanding are dropped.
					AppUtils.dialogShowing = true;
					AppUtils.showProgress(context);
					DealListRequest request = new DealListRequest();
					request.acctNumber = this.balAcctText.getText().toString();
					request.startDate = this.startDate;
					request.endDate = this.endDate;
					// With 4 records loaded, this asks for page "5" with a page size of "4".
					request.page = String.valueOf(deals.size()+1);
					request.pageSize = String.valueOf(4);
					TaskRunner.getInstance().execute(request, queryCallback);
				}
				break;
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.deal_detail_list);

		dealListView = (ListView) this.findViewById(R.id.dealdetail_list);
		balAcctText = (TextView) this.findViewById(R.id.detail_num);
		moreButton = (Button)this.findViewById(R.id.more_button);
		if(app.sessionCache.sndMbrCd.equals("7000")){
			//产品代码为7000时列表项才可点击
			dealListView.setOnItemClickListener(new DealItemClickListener(this));
		}

		//加载所有交易明细到 deals 当中
		deals = new ArrayList<DealRecord>();

		// This needs deals to exist already, because it appends to it.
		loadDealsFromIntent();

		dealAdapter = new DealListAdapter(this, this.context);

		//设置 ListView 的适配器
		dealListView.setAdapter(dealAdapter);

		// Runs after setAdapter, because the height it sets depends on the rows the adapter
		// supplies.
		AppUtils.fixListViewHeight(dealListView);//重新设置list列表，使其能正常显示

		// 更多按钮 的  点击事件
		moreButton.setOnClickListener(this);

	}
}
