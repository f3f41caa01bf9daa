/*
 * Lets the user pick a bank category from a list or search banks by name, with autocomplete
 * suggestions from BankRepository. A search with matches opens ActivityBankName with the matching
 * names and the openBrch flag this screen received, using request code 10. When that child
 * finishes with result 11 or 19, this screen passes the same result back to its own caller and
 * closes, so the choice travels up the activity stack.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.db.BankDbHelper;
import com.bridetor.gz.db.BankRepository;
import com.bridetor.gz.util.AppUtils;

/**
 * 联行行号界面选择银行分类
 */
public class ActivityBankType extends ActivityBase implements View.OnClickListener {
	private BankDbHelper bankCache = null;
	TextView hintView;
	ListView bankTypeList;
	String[] bankTypes = null;
	Context context = this;

	AutoCompleteTextView bankSearchEdit;
	Button bankSearchButton;
	ArrayAdapter suggestionAdapter;
	/**
	 * Static, so every instance shares it; onCreate overwrites it from the incoming openBrch
	 * extra, defaulting to 0, and each search forwards it.
	 */
	static int openBranch = 0;
	private String pendingBankTypeId = null;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Result 11 is passed up unchanged. Result 19 must carry extras, and its org name and id
		// are copied onto the same intent before it is returned.
		if (resultCode == 11) {
			setResult(11);
			finish();
		} else if (resultCode == 19) {
			Bundle bankBundle = data.getExtras();
			String type = bankBundle.getString("outer_gather_org");
			String typeId = bankBundle.getString("outer_gather_orgid");

			Bundle bundle = new Bundle();
			bundle.putString("outer_gather_org", type);
			bundle.putString("outer_gather_orgid", typeId);
			data.putExtras(bundle);
			AppUtils.logDebug("type str = " + type);
			setResult(19, data);
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		if (!AppUtils.isDoubleClick()) {
			switch (v.getId()) {
				case R.id.bank_list_button:
					BankRepository repository = BankRepository.getInstance(context);
					CharSequence autoText = bankSearchEdit.getText();
					AppUtils.logDebug("autoText.getText() = " + bankSearchEdit.getText());
					// The search runs before the empty-input check; a null result means no match
					// and leads to the error dialog below.
					String[] bankName = repository.searchNames(autoText);

					if (!AppUtils.isEmpty(autoText.toString())) {
						if (bankName != null) {
							Intent intent = new Intent(context, ActivityBankName.class);
							Bundle bundle = new Bundle();
							bundle.putStringArray("bank_list", bankName);
							bundle.putInt("openBrch", openBranch);
							intent.putExtras(bundle);
							startActivityForResult(intent, 10);
						} else {
							AppUtils.showErrorDialog(context, "提示", "无此分类，请检查输入");
						}
					} else {
						AppUtils.showErrorDialog(context, "提示", "请输入您要查询的银行");
					}
					break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_bank_list_dxe);
		openBranch = getIntent().getIntExtra("openBrch", 0);

		String[] bankName = BankRepository.getInstance(context).getNames();
		if (bankName != null) {
			// When getNames returns null the adapter stays null and the search box shows no
			// suggestions.
			suggestionAdapter = new ArrayAdapter(this, //上下文
					android.R.layout.simple_dropdown_item_1line, //子项布局
					bankName);
		}
		bankTypeList = (ListView) findViewById(R.id.bankTypeListview);
		bankSearchEdit = (AutoCompleteTextView) findViewById(R.id.bank_list_edit);
		// Suggestions start after one typed character.
		bankSearchEdit.setThreshold(1);
		bankSearchEdit.setAdapter(suggestionAdapter);
		bankSearchButton = (Button) findViewById(R.id.bank_list_button);
		bankTypes = BankRepository.getInstance(context).getTypes();
		// With no categories only a notice is shown; the list gets no adapter, though its click
		// listener is still set.
		if (bankTypes == null || bankTypes.length == 0) {
			AppUtils.showOkDialog(context, "无银行分类");
		} else {
			bankTypeList.setAdapter(new BankTypeAdapter(this, context));
			AppUtils.fixListViewHeight(bankTypeList);
		}
		bankTypeList.setOnItemClickListener(new BankTypeClickListener(this));
		bankSearchButton.setOnClickListener(this);
	}

}
