/*
 * Shares web pages and local images through the WX open SDK using one shared instance. init
 * creates and registers the IWXAPI and keeps the activity, whose resources supply the launcher
 * icon used as the page thumbnail, so both static share methods need init to have run first. share
 * builds a webpage message with a compressed thumbnail, shareImg sends a full image, and both hand
 * the request to the stored API.
 */
package com.pelsarex.sdk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.nebulacat.landlord1.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WXWrapper {

    private static final String APP_ID = "WX_APP_ID_PLACEHOLDER";

    /**
     * Side length in pixels of the square thumbnail that share scales the launcher icon to.
     */
    private static final int THUMB_SIZE = 150;

    private Activity _appActivity;

    private WXWrapper() {

    }

    private static class WXWrapperInstance {
        private static final WXWrapper mInstance = new WXWrapper();
    }

    public static WXWrapper shared() {
        return WXWrapper.WXWrapperInstance.mInstance;
    }

    private IWXAPI api;

    public void init(Activity activity){
        api = WXAPIFactory.createWXAPI(activity, APP_ID, false);
        api.registerApp(APP_ID);
        _appActivity = activity;
    }

    /**
     * Encodes the bitmap as PNG, which is lossless, so the quality argument is ignored. When
     * needRecycle is true the bitmap is recycled after compression, and the caller must not draw
     * it afterwards.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        // Closing a ByteArrayOutputStream has no effect, and the bytes were already copied out.
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static String buildTransaction(final String type) {
        // Appends the current milliseconds to type, so "webpage" at 1234 ms gives "webpage1234". A
        // null type yields the bare number.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public static void share(String url, String title, String description, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage mediaMessage = new WXMediaMessage(webpage);
        mediaMessage.title = title;
        mediaMessage.description = description;
        Bitmap icon = BitmapFactory.decodeResource(WXWrapper.shared()._appActivity.getResources(),R.mipmap.ic_launcher);
        // Scales with filtering to 150x150. The decoded original is recycled right after, and the
        // scaled copy is recycled inside bmpToByteArray once compressed.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(icon, THUMB_SIZE, THUMB_SIZE, true);
        icon.recycle();
        mediaMessage.thumbData = bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = mediaMessage;
        // scene is passed through without mapping, unlike in shareImg.
        req.scene = scene;
        WXWrapper.shared().api.sendReq(req);
    }

    public static boolean shareImg(String imgPath, int scene) {
        Log.i("wx", "WXWrapper shareImg");
        Bitmap bmp = BitmapFactory.decodeFile(imgPath);
        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage(imgObj);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // 0 selects a chat session and 1 the timeline. Any other value falls back to a session.
        if (scene == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (scene == 1) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }

        // Returns whatever sendReq reports for handing over the request.
        return WXWrapper.shared().api.sendReq(req);
    }
}
