/*
 * Stand-in for QuickSDK's SwitchAccountNotifier callback.
 */
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface SwitchAccountNotifier {
    void onSuccess(UserInfo info);
    void onFailed(String code, String message);
    void onCancel();
}
