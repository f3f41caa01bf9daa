/*
 * Shows one inter-bank payee passed in through intent extras and lets the user delete it.
 * superBank, read from the extras with false as the default, picks the heading text and the fee
 * type that requestGatherType sends ("3" when set, "2" otherwise). deleteGatherOuter shows a
 * progress dialog and sends the displayed account number in a GatherDeleteRequest. Replies go to
 * GatherOuterDeleteCallback and GatherTypeCallback, both built with this activity.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.bridetor.gz.R;
import com.bridetor.gz.model.listener.FeeCallback;
import com.bridetor.gz.model.listener.GatherDeleteCallback;
import com.bridetor.gz.model.request.FeeRequest;
import com.bridetor.gz.model.request.GatherDeleteRequest;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.util.AppUtils;

public class GatherOuterDel extends ActivityBase {

    private TextView numText;
    private TextView nameText;
    private TextView orgText;
    private TextView descText;
    private Button deleteButton;
    Context context = this;
    boolean superBank = false;
    GatherDeleteCallback deleteCallback = new GatherOuterDeleteCallback(this);
    FeeCallback typeCallback = new GatherTypeCallback(this);

    final void deleteGatherOuter() {
        AppUtils.showProgress(this);
        GatherDeleteRequest req = new GatherDeleteRequest();
        // The request uses the number as shown on screen: the "gather_mag_outer_num" extra, or
        // empty text if there were no extras.
        req.accountNumber = numText.getText().toString();
        TaskRunner.getInstance().execute(req, deleteCallback);
    }

    public final void requestGatherType() {
        // Unlike deleteGatherOuter, no progress indicator is shown for this request.
        FeeRequest req = new FeeRequest();
        req.feeType = superBank ? "3" : "2";
        TaskRunner.getInstance().execute(req, typeCallback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mag_gather_outer);
        numText = (TextView) findViewById(R.id.mag_gather_outer_num);
        nameText = (TextView) findViewById(R.id.mag_gather_outer_name);
        orgText = (TextView) findViewById(R.id.mag_gather_outer_org);
        descText = (TextView) findViewById(R.id.gather_outer_detail_desc);
        deleteButton = (Button) findViewById(R.id.mag_gather_inner_button);
        deleteButton.setOnClickListener(new GatherInnerClick(this));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            superBank = bundle.getBoolean("superBank", false);
            numText.setText(bundle.getString("gather_mag_outer_num"));
            nameText.setText(bundle.getString("gather_mag_outer_nm"));
            orgText.setText(bundle.getString("gather_mag_outer_org"));
        }
        // The heading is chosen after the extras are read, so it reflects the passed flag; without
        // extras superBank keeps its false default.
        if (superBank) {
            descText.setText("跨行快汇收款人信息");
        } else {
            descText.setText("跨行转账收款人信息");
        }
    }
}
