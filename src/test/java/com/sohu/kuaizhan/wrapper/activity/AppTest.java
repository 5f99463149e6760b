/*
 * Robolectric tests that launch MainActivity from the package's launch intent. They check the QQ
 * and QZone share intents, the toasts for QQ results, and how WXEntryActivity handles WeChat share
 * responses, login and requests. start builds a fresh activity and share content before each test.
 * sent takes the next started intent and checks its three text extras. weixin clears toasts and
 * then creates WXEntryActivity with a command type and error code, which the stub WeChat API
 * dispatches on.
 */
package com.sohu.kuaizhan.wrapper.activity;

import static android.app.Activity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.*;

import android.content.Intent;
import android.graphics.*;

import com.sohu.kuaizhan.share.*;
import com.sohu.kuaizhan.z8310650474.wxapi.WXEntryActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final ShareContent content = new ShareContent();
    private MainActivity main;

    @Before
    public void start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.sohu.kuaizhan.z8310650474");
        // Ensures the manifest's launcher entry resolves to MainActivity before the activity is
        // built from it.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        content.title = "title";
        content.description = "summary";
        content.url = "targetUrl";
        // A 400x100 source image; the test expects shareToQQ to write it as a 200x200 file.
        content.image = Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888);
    }

    private Intent sent() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The title, description and url are expected under the extras title, summary and
        // targetUrl, and each test value equals its own key.
        for (String key : "title summary targetUrl".split(" ")) {
            assertEquals(key, intent.getStringExtra(key));
        }
        return intent;
    }

    private WXEntryActivity weixin(int type, int errCode) {
        // Clears earlier toasts, so getTextOfLatestToast reflects only this activity, or gives
        // null when it shows none.
        reset();
        return Robolectric.buildActivity(WXEntryActivity.class, new Intent()
                .putExtra("command_type", type).putExtra("errCode", errCode)).create().get();
    }

    @Test
    public void startRegistersWeixin() {
        assertNotNull(WeixinShareUtil.mWeixinApi);
    }

    @Test
    public void shareToQQ() throws Exception {
        main.mQQShareUtil.shareToQQ(main, content);
        File first = new File(sent().getStringExtra("imageLocalUrl"));
        // Waits before the second share so it gets a distinct image file; the test then expects
        // the first file to be gone.
        Thread.sleep(2);
        main.mQQShareUtil.shareToQQ(main, content);
        Intent intent = sent();
        assertEquals(1, intent.getIntExtra("req_type", 0));
        assertEquals("SITE_QQ_APP_ID", intent.getStringExtra("appId"));
        Bitmap image = BitmapFactory.decodeFile(intent.getStringExtra("imageLocalUrl"));
        assertEquals("200x200", image.getWidth() + "x" + image.getHeight());
        assertFalse(first.exists());
    }

    @Test
    public void shareToQZoneAndQQAnswer() {
        main.mQQShareUtil.shareToQZone(main, content);
        Intent share = sent();
        shadowOf(main).receiveResult(share, RESULT_OK, null);
        assertEquals("分享成功", getTextOfLatestToast());
        // RESULT_FIRST_USER is neither OK nor CANCELED, so the stub calls onError.
        shadowOf(main).receiveResult(share, RESULT_FIRST_USER, null);
        assertEquals("分享失败", getTextOfLatestToast());
        shadowOf(main).receiveResult(share, RESULT_CANCELED, null);
        // A cancel adds no toast, so the count stays at two.
        assertEquals(2, shownToastCount());
    }

    @Test
    public void weixinShareAnswer() {
        String[] toasts = {"分享成功", null, "分享取消", null, "分享失败"};
        // code runs from 0 down to -4; -code indexes toasts, so only 0, -2 and -4 expect a
        // message, and every case must finish.
        for (int code = 0; code > -5; code--) {
            assertTrue(weixin(2, code).isFinishing());
            assertEquals(toasts[-code], getTextOfLatestToast());
        }
    }

    @Test
    public void weixinLogin() {
        Intent toMain = shadowOf(weixin(1, 0)).getNextStartedActivity();
        // A login response must relaunch MainActivity with exactly CLEAR_TOP set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, toMain.getFlags());
        Robolectric.buildActivity(MainActivity.class, toMain).setup();
        assertEquals("登录成功", getTextOfLatestToast());
    }

    @Test
    public void weixinRequest() {
        // Command type 4 reaches onReq; once the static API is cleared, the activity is expected
        // to stay open.
        assertTrue(weixin(4, 0).isFinishing());
        WeixinShareUtil.mWeixinApi = null;
        assertFalse(weixin(4, 0).isFinishing());
    }
}
