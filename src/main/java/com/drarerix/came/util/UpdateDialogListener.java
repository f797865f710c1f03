/*
 * Dialog listener that acts on an UpdateBean when the user accepts. With a non-empty URL, action 1
 * opens it in WebActivity through the url extra, actions 2 and 3 open it with an ACTION_VIEW
 * intent, and any other action does nothing. An empty or null URL shows the
 * very_sorry_data_illegal toast instead, and refusing does nothing.
 */
package com.drarerix.came.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meitu.library.util.Debug.Debug;
import com.drarerix.came.push.bean.UpdateBean;
import com.drarerix.came.util.common.ToastUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.WebActivity;

final class UpdateDialogListener implements CommonDialog.DialogListener {

    final UpdateBean bean;
    final Context context;

    UpdateDialogListener(UpdateBean bean, Context context) {
        this.bean = bean;
        this.context = context;
    }

    @Override
    public void onPositive() {
        if (!TextUtils.isEmpty(bean.getUrl())) {
            Intent intent = new Intent();
            switch (bean.getAction()) {  // 事件类型
                case 1:    // 应用内网页
                    intent.setClass(context, WebActivity.class);
                    intent.putExtra("url", bean.getUrl());
                    context.startActivity(intent);
                    break;
                case 2:
                case 3:    // 外部打开链接
                    // Only the external path is guarded: if starting the activity throws, the
                    // failure is logged and the open_failed toast is shown.
                    try {
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(bean.getUrl()));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        Debug.c(e);
                        ToastUtil.show(context, R.string.open_failed, 1);
                    }
                    break;
                default:
                    break;
            }
        } else {
            ToastUtil.show(context, R.string.very_sorry_data_illegal, 1);
        }
    }


    @Override
    public void onNegative() {

    }
}
