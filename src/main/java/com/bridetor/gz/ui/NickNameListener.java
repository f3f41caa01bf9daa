/*
 * Handles the nickname-change response for ActivityNickName. Progress is dismissed first. A
 * success code stores the new name and closes the screen, and any other code goes to
 * showErrorOrRelogin.
 */
package com.bridetor.gz.ui;

import com.bridetor.gz.model.listener.NameCallback;
import com.bridetor.gz.model.response.NickNameResponse;
import com.bridetor.gz.task.ResponseCodes;
import com.bridetor.gz.util.AppUtils;

/**
 * 修改昵称回调
 */
final class NickNameListener implements NameCallback {

    final ActivityNickName nickName;

    NickNameListener(ActivityNickName name) {
      this.nickName = name;
    }

    @Override
    public final void onNickNameResult(NickNameResponse response) {
      AppUtils.dismissProgress();
      if (response.code.equals(ResponseCodes.SUCCESS)) {
          // The new name is read back from the edit field, not from the response, so the field
          // must still hold the submitted text.
          AppUtils.currentNickName = nickName.newNameEdit.getText().toString();
          AppUtils.showToast(nickName.context, "修改昵称成功");
          nickName.finish();
      } else {
        AppUtils.showErrorOrRelogin(nickName.context,response.code, "提示",response.message);
      }
    }

  }
