/*
 * Shows a list of in-bank payees. Their account numbers and names arrive as indexed extras
 * ("pyeAcctNb0", "pyeNm0", ...) plus a "length" count, either in the starting intent or in a
 * result with code 13. A code-13 result rebuilds the arrays and sets a new InnerPayeeAdapter.
 * Result code 11 is passed back to the caller and ends this screen. Item clicks and the add button
 * go to InnerItemClick and AddInnerClick, which receive this activity.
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

public class GatherInnerList extends ActivityBase {

    ListView listView;
    Button addButton;
    /**
     * payeeCount sizes the three arrays. The arrays stay null if no extras arrived.
     */
    int payeeCount = 0;
    boolean unusedFlag = false;
    TextView numText;
    TextView nameText;
    /**
     * Allocated with payeeCount slots; here its length serves as the loop bound for the two string
     * arrays.
     */
    AccountInfo[] payees = null;
    String[] payeeAccounts = null;
    String[] payeeNames = null;
    /**
     * The activity's context
     */
    Context context = this;

    @Override
    protected void onActivityResult(int requestCode, int responseCode,
            Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        if (responseCode == 11) {
            // Passes result 11 on before finishing, so the activity that started this one also
            // receives 11.
            setResult(11);
            finish();
        } else if (responseCode == 13) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // A missing "length" reads as 0 and gives empty arrays; a missing indexed key
                // leaves null in that slot. For example, a length of 2 reads indexes 0 and 1.
                payeeCount = bundle.getInt("length");
                payees = new AccountInfo[payeeCount];
                payeeAccounts = new String[payeeCount];
                payeeNames = new String[payeeCount];
                for (int i = 0; i < payees.length; i++) {
                    payeeAccounts[i] = bundle.getString((new StringBuilder("pyeAcctNb")).append(i).toString());
                    payeeNames[i] = bundle.getString((new StringBuilder("pyeNm")).append(i).toString());
                }

            }
            // A new adapter built on this activity is set even when the result carried no extras,
            // so the list redraws from the current arrays.
            InnerPayeeAdapter adapter = new InnerPayeeAdapter(this, context);
            adapter.notifyDataSetChanged();
            listView.setAdapter(adapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gather_inner_list);
        listView = (ListView) findViewById(R.id.gatherInnerList);
        addButton = (Button) findViewById(R.id.gather_inner_add);
        Bundle bundle = getIntent().getExtras();
        // Same parsing as the result-13 branch; without extras the arrays stay null.
        if (bundle != null) {          
            payeeCount = bundle.getInt("length");
            payees = new AccountInfo[payeeCount];
            payeeAccounts = new String[payeeCount];
            payeeNames = new String[payeeCount];
            for (int i = 0; i < payees.length; i++) {
                payeeAccounts[i] = bundle.getString((new StringBuilder("pyeAcctNb")).append(i).toString());
                payeeNames[i] = bundle.getString((new StringBuilder("pyeNm")).append(i).toString());
            }
        }
        listView.setOnItemClickListener(new InnerItemClick(this));
        listView.setAdapter(new InnerPayeeAdapter(this, context));
        addButton.setOnClickListener(new AddInnerClick(this));
    }

}
