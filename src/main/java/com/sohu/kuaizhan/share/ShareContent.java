/*
 * Bundles the title, description, link and image passed to the QQ share methods.
 */
package com.sohu.kuaizhan.share;

import android.graphics.Bitmap;

public class ShareContent {
    public String title;
    public String description;
    public String url;
    public Bitmap image;
}
