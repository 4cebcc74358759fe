/*
 * Stand-in for the WeChat open SDK: there is no WeChat app here. sendReq refuses a request before
 * registerApp or one whose image is missing; otherwise it keeps the request and logs under TAG
 * what it was handed, in place of WeChat's share screen.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {
    public static final String TAG = "WXAPI";

    /**
     * The context and checkSignature arguments are ignored in this stub, unlike the WeChat open
     * SDK, where checkSignature sets whether the WeChat app's signature is verified.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(appId);
    }

    private static class Api implements IWXAPI {
        private final String appId;
        private boolean registered;
        private final List<SendMessageToWX.Req> sent = new ArrayList<>();

        Api(String appId) {
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String id) {
            registered = appId.equals(id);
            return registered;
        }

        @Override
        public boolean sendReq(SendMessageToWX.Req req) {
            WXMediaMessage.IMediaObject media = req.message.mediaObject;
            if (!registered || media instanceof WXImageObject && ((WXImageObject) media).imageData == null) {
                Log.w(TAG, "refused transaction=" + req.transaction + (registered ? " (no image)" : " (not registered)"));
                return false;
            }
            sent.add(req);
            StringBuilder text = new StringBuilder("sendReq transaction=").append(req.transaction)
                    .append(" scene=").append(req.scene)
                    .append(" title=").append(req.message.title)
                    .append(" description=").append(req.message.description);
            if (media instanceof WXWebpageObject) {
                text.append(" url=").append(((WXWebpageObject) media).webpageUrl);
            }
            if (media instanceof WXImageObject) {
                text.append(" image=").append(describe(((WXImageObject) media).imageData));
            }
            text.append(" thumb=").append(describe(req.message.thumbData));
            Log.i(TAG, text.toString());
            return true;
        }

        private static String describe(byte[] image) {
            if (image == null) {
                return "none";
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(image, 0, image.length, options);
            return options.outMimeType + " " + options.outWidth + "x" + options.outHeight + " " + image.length + " bytes";
        }
    }
}
