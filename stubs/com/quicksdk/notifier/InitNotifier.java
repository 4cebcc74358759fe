/*
 * Stand-in for QuickSDK's InitNotifier callback.
 */
package com.quicksdk.notifier;

public interface InitNotifier {
    void onSuccess();
    void onFailed(String code, String message);
}
