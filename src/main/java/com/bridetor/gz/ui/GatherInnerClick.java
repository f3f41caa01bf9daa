/*
 * Delete button of the payee screen. A non-repeated click opens an OK/Cancel dialog with this
 * object as its FinishCallback, and confirming the dialog calls deleteGatherOuter.
 */
package com.bridetor.gz.ui;

import android.view.View;

import com.bridetor.gz.util.AppUtils;
import com.bridetor.gz.util.FinishCallback;

/**
 * 删除跨行收款人：确认后删除
 */
final class GatherInnerClick implements View.OnClickListener, FinishCallback {
	final GatherOuterDel del;

	GatherInnerClick(GatherOuterDel del) {
		this.del = del;
	}

	@Override
	public void onClick(View v) {
		if (!AppUtils.isDoubleClick()) {
			AppUtils.showOkCancelDialog(del.context, "确定删除当前联系人？", this);
		}
	}

	@Override
	public void onConfirm() {
		del.deleteGatherOuter();
	}
}
