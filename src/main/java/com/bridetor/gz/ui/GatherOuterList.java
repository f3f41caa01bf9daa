/*
 * Lists inter-bank payees passed as indexed extras. Each payee has three strings under
 * "pyeAcctNb", "pyeNm" and "pyeAcctSvcrNm" followed by its index, and "length" gives the count.
 * The arrays are filled from the starting intent in onCreate and replaced when a result with code
 * 13 returns, after which a new OuterPayeeAdapter is set. Result 11 is passed back and the screen
 * finishes. The superBank extra selects the heading, and item clicks and the add button go to
 * OuterItemClick and OuterAddClick.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.model.AccountInfo;

public class GatherOuterList extends ActivityBase {

    ListView listView;
    Button addButton;
    TextView numText;
    TextView nameText;
    TextView orgText;
    private TextView descText;
    AccountInfo[] payees = null;
    String[] payeeAccounts = null;
    String[] payeeNames = null;
    /**
     * Third per-payee string, filled from the "pyeAcctSvcrNm" keys alongside the other two arrays.
     */
    String[] payeeSvcrNames = null;
    int payeeCount = 0;
    boolean unusedFlag = false;
    /**
     * Read only in onCreate, so a result-13 reload keeps the value from the starting intent.
     */
    boolean superBank = false;
    Context context = this;

    @Override
    protected void onActivityResult(int requestCode, int responseCode,
            Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        if (responseCode == 11) {
            // Passes result 11 on before finishing, so the activity that started this list also
            // receives 11.
            setResult(11);
            finish();
        } else if (responseCode == 13) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // For example, a "length" of 3 gives arrays of 3 and reads the keys for indexes 0
                // to 2. A missing key leaves null in that slot, and a missing length gives empty
                // arrays.
                payeeCount = bundle.getInt("length");
                payees = new AccountInfo[payeeCount];
                payeeAccounts = new String[payeeCount];
                payeeNames = new String[payeeCount];
                payeeSvcrNames = new String[payeeCount];
                for (int i = 0; i < payees.length; i++) {
                    payeeAccounts[i] = bundle.getString((new StringBuilder("pyeAcctNb")).append(i).toString());
                    payeeNames[i] = bundle.getString((new StringBuilder("pyeNm")).append(i).toString());
                    payeeSvcrNames[i] = bundle.getString((new StringBuilder("pyeAcctSvcrNm")).append(i).toString());
                }

            }
            // The adapter is replaced even when the result carried no extras, so the list redraws
            // from whatever arrays are current.
            OuterPayeeAdapter adater = new OuterPayeeAdapter(this, context);

            listView.setAdapter(adater);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gather_mag_out_list);
        listView = (ListView) findViewById(R.id.accountOuterGatherlist);
        addButton = (Button) findViewById(R.id.gather_outer_add);
        descText = (TextView) findViewById(R.id.gather_outer_desc);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // superBank is read before the arrays and defaults to false when absent.
            superBank = bundle.getBoolean("superBank",false);
            payeeCount = bundle.getInt("length");
            payees = new AccountInfo[payeeCount];
            payeeAccounts = new String[payeeCount];
            payeeNames = new String[payeeCount];
            payeeSvcrNames = new String[payeeCount];
            // Same per-index reads as the result-13 branch; without extras the arrays stay null.
            for (int i = 0; i < payees.length; i++) {
                payeeAccounts[i] = bundle.getString((new StringBuilder("pyeAcctNb")).append(i).toString());
                payeeNames[i] = bundle.getString((new StringBuilder("pyeNm")).append(i).toString());
                payeeSvcrNames[i] =bundle.getString((new StringBuilder("pyeAcctSvcrNm")).append(i).toString());
            }
        }
        if (superBank) {
            descText.setText("跨行快汇常用收款人");
        } else {
            descText.setText("跨行转账常用收款人");
        }
        listView.setOnItemClickListener(new OuterItemClick(this));
        listView.setAdapter(new OuterPayeeAdapter(this, context));
        addButton.setOnClickListener(new OuterAddClick(this));
    }

}
