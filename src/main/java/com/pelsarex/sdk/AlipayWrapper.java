/*
 * Starts Alipay payments for the Cocos game and reports the outcome to JavaScript. payByOrder
 * hands the order string to the singleton. Its payment method runs the blocking PayTask call on a
 * new thread, packs the result map into a Message and posts it to mHandler. The handler turns the
 * status into a window.onAndroidPurchaseSuccess or window.onAndroidPurchaseFailed call and queues
 * that call onto the game thread. init must run first, so that the static _context holds the
 * Activity that PayTask is built with.
 */
package com.pelsarex.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.PayTask;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

import java.util.Map;

public class AlipayWrapper {
	private static final int SDK_PAY_FLAG = 1;
	/**
	 * Static, so every caller shares it. It stays null until init is called, and a payment started
	 * before then hands PayTask a null Activity.
	 */
	private static Activity _context;

	private AlipayWrapper () {
	}

	/**
	 * Lazy singleton through the holder class: the instance, and mHandler with it, is created on
	 * the first call.
	 */
	public static AlipayWrapper shared () {
		return AlipayWrapperInstance.mInstance;
	}
	
	public void init(Activity context) {
		_context = context;
	}
	
	private static void showAlert(Context ctx, String info) {
		showAlert(ctx, info, null);
	}

	private static void showAlert(Context ctx, String info,
			DialogInterface.OnDismissListener onDismiss) {
		new AlertDialog.Builder(ctx).setMessage(info)
				.setPositiveButton("确定", null).setOnDismissListener(onDismiss)
				.show();
	}

	public static void payByOrder(final String orderInfo) {		
		shared().payment(orderInfo);
	}

	public static void setIsSandboxEnviorment(boolean isSandbox) {
		if(isSandbox) {
			 EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
		}
		else{
			EnvUtils.setEnv(EnvUtils.EnvEnum.ONLINE);
		}
	}
	
	/**
	 * The work moves off the calling thread because payV2 blocks until the user finishes or leaves
	 * the payment. The result never comes back from this method; it arrives only through mHandler.
	 */
	public void payment(final String orderInfo) {
	    Runnable payRunnable = new Runnable() {

	        @Override
	        public void run() {
	        	PayTask alipay = new PayTask(_context);
	        	Map<String, String> result = alipay.payV2(orderInfo,true);
	            Log.i("msp", result.toString());

	            Message msg = new Message();
	            msg.what = SDK_PAY_FLAG;
	            msg.obj = result;
	            // Posting through mHandler moves the result map from the worker thread to the
	            // thread whose Looper the handler is bound to.
	            mHandler.sendMessage(msg);
	        }
	    };

	    Thread payThread = new Thread(payRunnable);
	    payThread.start();
	}

	private static String jsString(String value) {
		if (value == null) {
			return "null";
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '\\' || c == '\'' || c == '"') {
				sb.append('\\').append(c);
			} else if (c < 0x20 || c == '\u2028' || c == '\u2029' || c == '<' || c == '>') {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	private static class AlipayWrapperInstance {
		private final static AlipayWrapper mInstance = new AlipayWrapper();
	}

	/**
	 * Built with the no-argument constructor, so it binds to the Looper of the thread that first
	 * calls shared(). That thread must have a Looper.
	 */
	private Handler mHandler = new Handler() {
		@SuppressWarnings("unused")
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case AlipayWrapper.SDK_PAY_FLAG: {
					@SuppressWarnings("unchecked")
					PayResult payResult = new PayResult((Map<String, String>) msg.obj);
					String resultInfo = payResult.getResult();
					String resultStatus = payResult.getResultStatus();
					// 判断resultStatus 为9000则代表支付成功
					if (TextUtils.equals(resultStatus, "9000")) {
						final String jsEval = "window.onAndroidPurchaseSuccess();";
						// evalString is queued onto the game thread rather than run here on the
						// handler's thread.
						CocosHelper.runOnGameThread(new Runnable() {
							@Override
							public void run() {
								CocosJavascriptJavaBridge.evalString(jsEval);
							}
						});
					} else {
                        // Status and memo are both escaped because they sit inside single quotes.
                        // A null memo arrives in JavaScript as 'null'.
                        final String jsEval = String.format("window.onAndroidPurchaseFailed('%s', '%s');",jsString(payResult.getResultStatus()),jsString(payResult.getMemo()));
						CocosHelper.runOnGameThread(new Runnable() {
							@Override
							public void run() {
								CocosJavascriptJavaBridge.evalString(jsEval);
							}
						});
					}
					break;
				}
			}
		}
	};
}
