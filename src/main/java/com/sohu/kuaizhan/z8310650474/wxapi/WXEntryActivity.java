/*
 * Receives callbacks from the WeChat SDK. On creation and on each new intent it hands the intent
 * to the shared static WeixinShareUtil.mWeixinApi, if that is set, which calls back onReq or
 * onResp on this activity. Login responses are forwarded to MainActivity as a bundle, and other
 * responses are reported with a toast. Both callbacks finish the activity.
 */
package com.sohu.kuaizhan.z8310650474.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.sohu.kuaizhan.share.WeixinShareUtil;
import com.sohu.kuaizhan.wrapper.activity.MainActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (WeixinShareUtil.mWeixinApi != null) {
            WeixinShareUtil.mWeixinApi.handleIntent(getIntent(), this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the launching intent and the new
        // callback would be missed.
        setIntent(intent);

        if (WeixinShareUtil.mWeixinApi != null) {
            WeixinShareUtil.mWeixinApi.handleIntent(getIntent(), this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // A login response is copied into a Bundle under "auth_resp"; FLAG_ACTIVITY_CLEAR_TOP
        // brings an existing MainActivity forward and clears the activities above it.
        if (baseResp instanceof SendAuth.Resp) {
            SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
            Bundle bundle = new Bundle();
            authResp.toBundle(bundle);
            Intent toMain = new Intent(this, MainActivity.class);
            toMain.putExtra("auth_resp", bundle);
            toMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(toMain);
        } else {
            // Error codes other than these three show no toast, but the activity still finishes.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    //发送成功
                    Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    //发送取消
                    Toast.makeText(this, "分享取消", Toast.LENGTH_SHORT).show();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    //发送被拒绝
                    Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }

        finish();
    }
}
