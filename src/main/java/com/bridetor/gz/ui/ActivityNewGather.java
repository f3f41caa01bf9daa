/*
 * Collects a payee number and name and submits them as a TransferRequest through TaskRunner, with
 * GatherCallback handling the reply. requestGatherList sends a FeeRequest with feeType "0" to
 * GatherQueryCallback. GatherSubmitListener is attached to the confirm button.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.bridetor.gz.R;
import com.bridetor.gz.model.listener.AddPayeeCallback;
import com.bridetor.gz.model.listener.FeeCallback;
import com.bridetor.gz.model.request.FeeRequest;
import com.bridetor.gz.model.request.TransferRequest;
import com.bridetor.gz.task.TaskRunner;
import com.bridetor.gz.util.AppUtils;

public class ActivityNewGather extends ActivityBase
{
    EditText gatherNumEdit;

    EditText gatherNameEdit;

    Button confirmButton;

    Context context = this;

    AddPayeeCallback gatherCallback = new GatherCallback(this);

    FeeCallback queryCallback = new GatherQueryCallback(this);

    final void submitGather()
    {
        AppUtils.showProgress(this);
        TransferRequest request = new TransferRequest();
        // Number and name are sent as typed. Note and extra are empty, payeeType is "0", and
        // productCode is the session's sndMbrCd.
        request.gatherNum = gatherNumEdit.getText().toString();
        request.gatherName = gatherNameEdit.getText().toString();
        request.note = "";
        request.payeeType = "0";
        request.productCode = app.sessionCache.sndMbrCd;
        request.extra = "";
        TaskRunner.getInstance().execute(request, gatherCallback);
    }
    
    /**
     * Unlike submitGather, this request runs without showing a progress dialog.
     */
    public final void requestGatherList() {
        FeeRequest request = new FeeRequest();
        request.feeType = "0";

        TaskRunner.getInstance().execute(request, queryCallback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gather_msg_new_gather);

        gatherNumEdit = (EditText) findViewById(R.id.inner_new_gather_num);
        gatherNameEdit = (EditText) findViewById(R.id.inner_new_gather_name);
        confirmButton = (Button) findViewById(R.id.inner_new_gather_button);

        // add listeners
        confirmButton.setOnClickListener(new GatherSubmitListener(this));

    }
}
