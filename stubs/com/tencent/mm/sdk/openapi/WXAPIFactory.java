// Stand-in for the WeChat SDK.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public class WXAPIFactory {
    /**
     * Ignores appId and context, which the WeChat SDK uses to build the API.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return (intent, handler) -> {
            int type = intent.getIntExtra("command_type", 0);
            if (type == 1) {
                handler.onResp(new SendAuth.Resp(intent.getExtras()));
            } else if (type == 2) {
                BaseResp resp = new BaseResp();
                resp.errCode = intent.getIntExtra("errCode", 0);
                handler.onResp(resp);
            } else if (type == 4) {
                handler.onReq(new BaseReq());
            } else {
                return false;
            }
            return true;
        };
    }
}
