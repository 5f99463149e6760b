/*
 * Registers QQ and WeChat sharing when created. When the launch intent holds a WeChat auth
 * response, it shows a login toast. It also passes activity results to the QQ SDK together with a
 * listener from QQShareUtil.
 */
package com.sohu.kuaizhan.wrapper.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.sohu.kuaizhan.share.QQShareUtil;
import com.sohu.kuaizhan.share.ShareConfig;
import com.sohu.kuaizhan.share.WeixinShareUtil;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;

public class MainActivity extends Activity {
    QQShareUtil mQQShareUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareConfig config = new ShareConfig();
        config.qqId = "SITE_QQ_APP_ID";
        config.weixinId = "SITE_WEIXIN_APP_ID";
        mQQShareUtil = new QQShareUtil();
        mQQShareUtil.register(this, config);
        new WeixinShareUtil().register(this, config);

        // The auth_resp bundle is present only when the activity is relaunched after a WeChat
        // login, so a normal launch shows no toast.
        Bundle authBundle = getIntent().getBundleExtra("auth_resp");
        if (authBundle != null) {
            // Only ERR_OK (0) counts as success; user cancel (-2), auth denied (-4) and any other
            // code give the failure toast.
            boolean ok = new SendAuth.Resp(authBundle).errCode == BaseResp.ErrCode.ERR_OK;
            Toast.makeText(this, ok ? "登录成功" : "登录失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share requests are started for a result, so results for them arrive only through this
        // call.
        Tencent.onActivityResultData(requestCode, resultCode, data,
                new QQShareUtil.BaseUiListener(this));
    }
}
