/*
 * Checks the OpenInstall and WeChat wrappers through what they emit. One is the install callback
 * script, which echoes the request id and escapes the data. The others are the WXAPI log lines
 * that record each share request or refusal.
 */
package com.pelsarex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.cocos.lib.GameHost;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

public class InstallShareTest extends GameTest {
    @Test
    public void installDataIsEchoedEscapedOrNull() throws Exception {
        run("OpenInstallWrapper.getInstall\tr0");
        assertEquals("window.onOpenInstallGetInstall('r0','null','null');", last());
        GameHost.user(activity, "install\tch'1\ta<b");
        run("OpenInstallWrapper.getInstall\tr1");
        assertEquals("window.onOpenInstallGetInstall('r1','a\\u003cb','ch\\'1');", last());
    }

    @Test
    public void shareSendsWebPageWithIconThumbnail() throws Exception {
        run("WXWrapper.share\thttps://example.com/p\tTitle\tWords\t1");
        String sent = lastShare();
        // The share log must carry a 150 by 150 PNG thumbnail and the scene number as passed, here
        // 1.
        assertTrue(sent, sent.matches("sendReq transaction=webpage\\d+ scene=1 title=Title description=Words"
                + " url=https://example\\.com/p thumb=image/png 150x150 \\d+ bytes"));
    }

    @Test
    public void shareImgPicksSceneAndRefusesMissingFile() throws Exception {
        File png = new File(activity.getCacheDir(), "shot.png");
        try (OutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals(true, run("WXWrapper.shareImg\t" + png + "\t1"));
        assertTrue(lastShare(), lastShare().matches("sendReq transaction=\\d+ scene=1 .* image=image/png 40x30 \\d+ bytes.*"));
        // A scene argument of 2 is logged as scene 0, while 1 stays 1.
        run("WXWrapper.shareImg\t" + png + "\t2");
        assertTrue(lastShare(), lastShare().contains(" scene=0 "));
        // A path with no file behind it returns false, and the log shows a refusal with no image.
        assertFalse((Boolean) run("WXWrapper.shareImg\t" + png + ".gone\t1"));
        assertTrue(lastShare(), lastShare().matches("refused transaction=\\d+ \\(no image\\)"));
    }

    private static String lastShare() {
        List<String> logs = logs("WXAPI");
        return logs.get(logs.size() - 1);
    }
}
