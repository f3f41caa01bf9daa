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
import com.bridetor.gz.util.Common;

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
        Common.showProgress(this);
        TransferRequest request = new TransferRequest();
        request.payeeAccount = gatherNumEdit.getText().toString();
        request.payeeName = gatherNameEdit.getText().toString();
        request.note = "";
        request.kind = "0";
        request.productCode = app.scrollView.productCode;
        request.extra = "";
        TaskRunner.getInstance().execute(request, gatherCallback);
    }
    
    public final void requestGatherList() {
        FeeRequest request = new FeeRequest();
        request.flag = "0";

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
