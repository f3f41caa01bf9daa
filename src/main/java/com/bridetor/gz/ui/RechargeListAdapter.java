/*
 * Feeds the amount list on ActivityMobileRechargeSelect. The row count and texts come from that
 * activity's static itemCount, showAmts and payAmts arrays. The arrow bitmap and check state come
 * from this adapter's own arrays, all indexed by row position.
 */
package com.bridetor.gz.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridetor.gz.R;

/**
 * 充值金额列表：充值金额、支付金额，选中项打勾
 */
final class RechargeListAdapter extends BaseAdapter {

    final ActivityMobileRechargeSelect activity;

    private final LayoutInflater inflater;

    /**
     * Holds one arrow bitmap per row position, read in getView. The field starts null, so it must
     * be filled before any row is drawn.
     */
    Bitmap[] itemBitmaps;

    /**
     * Holds the check state per row position, applied to the row's CheckBox each time getView
     * runs.
     */
    boolean[] itemChecked;

    RechargeListAdapter(ActivityMobileRechargeSelect activity, Context context) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // itemBitmaps holds one slot even for an empty list, so the count comes from itemCount.
        return ActivityMobileRechargeSelect.itemCount;
    }

    @Override
    public Object getItem(int position) {
        return ActivityMobileRechargeSelect.caseIds[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, and every field is rewritten below, so no old text or
        // check state carries over.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.mobile_recharge_item, null);
        }
        ((TextView) convertView.findViewById(R.id.recharge_item_show))
                .setText(ActivityMobileRechargeSelect.showAmts[position] + "元");
        ((TextView) convertView.findViewById(R.id.recharge_item_pay))
                .setText("支付" + ActivityMobileRechargeSelect.payAmts[position] + "元");
        ((ImageView) convertView.findViewById(R.id.recharge_item_arrow))
                .setImageBitmap(itemBitmaps[position]);
        ((CheckBox) convertView.findViewById(R.id.recharge_item_check))
                .setChecked(itemChecked[position]);
        return convertView;
    }
}
