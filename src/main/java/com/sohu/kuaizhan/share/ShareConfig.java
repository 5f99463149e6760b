/*
 * Carries the QQ and Weixin app ids handed to both share utilities' register calls.
 */
package com.sohu.kuaizhan.share;

public class ShareConfig {
    public String qqId;
    public String weixinId;
}
