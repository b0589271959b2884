package com.veltatec.zouyunjiazu.update;

import android.content.Context;

/**
 * 版本更新: the check, notice, download and install of UpdateManage, started without arguments.
 */
public class UpdateManager extends UpdateManage {

    public UpdateManager(Context context) {
        super(context);
    }

    public void isUpdate() {
        isUpdate(null, false);
    }
}
