// Stand-in for the QQ Open SDK.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
    private static final int REQUEST_SHARE = 0x5151;
    private String mAppId;

    /**
     * Context is unused in this stub, whereas the QQ SDK uses it to set up the instance.
     */
    public static Tencent createInstance(String appId, Context context) {
        Tencent tencent = new Tencent();
        tencent.mAppId = appId;
        return tencent;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(activity, "SHARE_TO_QQ", params);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(activity, "SHARE_TO_QZONE", params);
    }

    /**
     * Starts a plain intent named by action instead of opening the QQ app.
     */
    private void share(Activity activity, String action, Bundle params) {
        Intent intent = new Intent(action).putExtras(params).putExtra("appId", mAppId);
        activity.startActivityForResult(intent, REQUEST_SHARE);
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data,
            IUiListener listener) {
        if (requestCode != REQUEST_SHARE) {
            return false;
        } else if (resultCode == Activity.RESULT_OK) {
            listener.onComplete(data);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel();
        } else {
            listener.onError(new UiError());
        }
        return true;
    }
}
