package com.bridetor.gz.ui;

import com.bridetor.gz.model.listener.AddPayeeCallback;
import com.bridetor.gz.model.response.AddPayeeResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

/**
 * 添加收款人回调
 */
final class OuterAddPayeeListener implements AddPayeeCallback {

    final ActivityNewGatherOuter outer;

    OuterAddPayeeListener(ActivityNewGatherOuter outer) {
      this.outer = outer;
    }

    @Override
    public final void onAddPayeeResult(AddPayeeResponse response) {
      // code must be non-null. Progress is dismissed only on failure; on success it is still
      // showing when requestGatherList is called next.
      if (response.code.equals(ResponseCodes.SUCCESS)) {
        if (outer.superBank) {
          AppUtils.showToast(outer.context,"添加跨行快汇常用收款人成功");
        } else {
          AppUtils.showToast(outer.context,"添加跨行常用收款人成功");
        }
        outer.requestGatherList();
      } else {
        AppUtils.dismissProgress();
        AppUtils.showErrorOrRelogin(outer.context, response.code, "提示",response.message);
      }
    }
  }
