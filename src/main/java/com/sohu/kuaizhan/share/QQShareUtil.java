/*
 * Wraps the QQ SDK's Tencent client to share a title, summary, link and image to QQ or Qzone.
 * register must run first, because it sets mTencentApi, which both share methods use without a
 * null check. Each share method builds a parameter Bundle from ShareContent and calls getImagePath
 * to turn the content's bitmap into a local PNG file path. The PNG lives in a "share" folder on
 * external storage, and that folder is emptied before each write. BaseUiListener shows a short
 * toast on completion or error, but both share calls here pass null as the listener.
 */
package com.sohu.kuaizhan.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class QQShareUtil {
    Tencent mTencentApi;

    /**
     * Creates the client from config.qqId, stores it for the share methods and also returns it to
     * the caller.
     */
    public Tencent register(Context ctx, ShareConfig config) {
        mTencentApi =  Tencent.createInstance(config.qqId, ctx);
        return mTencentApi;
    }

    public void shareToQQ(Activity activity, ShareContent shareContent) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareContent.title);
        params.putString("summary", shareContent.description);
        params.putString("targetUrl", shareContent.url);
        // The path is null when the PNG could not be written, and it is put into the bundle as is.
        String imgPath =  getImagePath(activity, shareContent.image);
        params.putString("imageLocalUrl", imgPath);
        mTencentApi.shareToQQ(activity, params, null);
    }

    public void shareToQZone(Activity activity, ShareContent shareContent) {
        Bundle params = new Bundle();
        params.putString("title", shareContent.title);
        params.putString("summary", shareContent.description);
        params.putString("targetUrl", shareContent.url);
        ArrayList<String> imagePaths = new ArrayList<>();
        String imgPath = getImagePath(activity, shareContent.image);
        // Qzone takes a list of paths, so a failed write leaves the list empty instead of adding
        // null.
        if(imgPath != null)
            imagePaths.add(imgPath);
        params.putStringArrayList("imageUrl", imagePaths);

        mTencentApi.shareToQzone(activity, params, null);
    }

    private static String SHARE_DIR = "share";

    private String getImagePath(Context ctx,Bitmap bitmap) {
        // Both sides are forced to 200 pixels, so a non-square image is stretched; the last
        // argument enables filtering.
        Bitmap tempBitmap = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
        String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String sharePath = sdcardPath + File.separator +SHARE_DIR;
        File folderFile = new File(sharePath);
        // A new folder is only created, while an existing one has every file in it deleted, so
        // each call leaves only the image it writes.
        if(!folderFile.exists())
            folderFile.mkdir();
        else if(folderFile.isDirectory()){
            // 清除旧文件
            File[] files = folderFile.listFiles();
            if(files != null && files.length>0)
                for (int i = 0; i < files.length; i++){
                    files[i].delete();
                }
        }
        // The millisecond timestamp prefix gives each call a different file name.
        String fileName = System.currentTimeMillis()+"_logo.png";
        File mFile = new File(sharePath,fileName);

        try {
            // Any exception while creating or writing the file makes the method return null
            // instead of a path.
            FileOutputStream fos = new FileOutputStream(mFile);
            tempBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return mFile.getAbsolutePath();
    }

    public static class BaseUiListener implements IUiListener {
        Context mContext;
        public BaseUiListener(Context context){
            mContext = context;
        }
        public void onCancel() {
        }

        public void onComplete(Object response) {
            Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
        }

        public void onError(UiError e) {
            Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
        }
    }
}
