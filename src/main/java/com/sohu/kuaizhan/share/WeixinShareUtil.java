/*
 * Builds the WeChat API for config.weixinId and keeps it in a static field shared across the
 * process.
 */
package com.sohu.kuaizhan.share;

import android.content.Context;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WeixinShareUtil {
    public static IWXAPI mWeixinApi;

    public void register(Context ctx, ShareConfig config) {
        mWeixinApi = WXAPIFactory.createWXAPI(ctx, config.weixinId);
    }
}
