/*
 * Connects a VoiceRecorder to the game's JavaScript in both directions. Script code calls the
 * static methods, which reach the one shared instance and its recorder. The recorder reports back
 * through the three delegate callbacks, which build a window.* call string and evaluate it on the
 * Cocos game thread. init must run before any static method, because the recorder field stays null
 * until then. Text placed in the scripts goes through escapeJs, and enum results cross as
 * ordinals.
 */
package com.pelsarex.sdk;

import android.app.Activity;
import android.util.Log;

import com.dravotra.voicerecorder.VoiceRecorder;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

public class VoiceRecorderWrapper implements VoiceRecorder.VoiceRecorderDelegate {

    /**
     * Set only by init, and every static entry point dereferences it.
     */
    private VoiceRecorder _voiceRecorder;

    private VoiceRecorderWrapper() {

    }

    /**
     * Holder class: the single instance is built when shared() first touches this class, and the
     * JVM's class initialization rules ensure that happens once.
     */
    private static class VoiceRecorderWrapperInstance {
        private static final VoiceRecorderWrapper mInstance = new VoiceRecorderWrapper();
    }

    public static VoiceRecorderWrapper shared() {
        return VoiceRecorderWrapper.VoiceRecorderWrapperInstance.mInstance;
    }

    /**
     * Creates a new recorder and registers this wrapper as its delegate. Calling init again
     * replaces the recorder, and later static calls then use the new one.
     */
    public void init(Activity activity) {
        _voiceRecorder = new VoiceRecorder();
        _voiceRecorder.init(activity, this);
        _voiceRecorder.setAudioSamplingRate(4000);
        _voiceRecorder.setAudioSamplingRate(8000);
    }

    @Override
    public void voiceRecorderDidStartRecording(String filePath, VoiceRecorder.VoiceRecorderStartError err, String errmsg) {
        // The script receives err as its ordinal, so the numbers it checks follow the declaration
        // order of VoiceRecorderStartError, and reordering the constants changes them. filePath
        // and errmsg are escaped because they land inside single-quoted literals.
        final String jsEval = String.format("window.onStartRecording('%s', %d, '%s');", escapeJs(filePath), err.ordinal(), escapeJs(errmsg));
        // The string is built on the callback's thread, and only its evaluation is posted to the
        // game thread.
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString(jsEval);
            }
        });
    }

    @Override
    public void voiceRecorderDidStopRecording(VoiceRecorder.VoiceRecorderStopError err, String filePath) {
        // Follows the same pattern as the start callback, but sends the stop error's ordinal.
        final String jsEval = String.format("window.onStopRecordingVoice(%d, '%s');", err.ordinal(), escapeJs(filePath));
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString(jsEval);
            }
        });
    }

    @Override
    public void voiceRecorderDidReceiveMicrophonePermissionStatus(VoiceRecorder.MicrophoneAuthorizationStatus status) {
        // Only an ordinal is embedded here, so no escaping is needed.
        final String jsEval = String.format("window.onMicrophonePermissionRequest(%d);", status.ordinal());
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString(jsEval);
            }
        });
    }

    /**
     * Returns the status as its ordinal, the same number the permission callback sends. The log
     * and the return each query the recorder separately.
     */
    public static int getMicrophoneAuthorizationStatus() {
        Log.d("VoiceRecorder", "MicrophoneAuthorizationStatus : getMicrophoneAuthorizationStatus = " + VoiceRecorderWrapper.shared()._voiceRecorder.microphoneAuthorizationStatus());
        return VoiceRecorderWrapper.shared()._voiceRecorder.microphoneAuthorizationStatus().ordinal();
    }

    public static void requestMicrophoneAuthorization() {
        Log.d("VoiceRecorder", "requestMicrophoneAuthorization ");
        VoiceRecorderWrapper.shared()._voiceRecorder.requestMicrophonePermission();
    }

    /**
     * Returns nothing, so any result reaches script code only through the delegate callbacks.
     */
    public static void startRecord(String filePath) {
        Log.d("VoiceRecorder", "startRecord " + filePath);
        VoiceRecorderWrapper.shared()._voiceRecorder.startRecording(filePath);
    }

    public static void stopRecord() {
        Log.d("VoiceRecorder", "stopRecord ");
        VoiceRecorderWrapper.shared()._voiceRecorder.stopRecording();
    }

    /**
     * Passes the permission result through to the recorder unchanged.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        VoiceRecorderWrapper.shared()._voiceRecorder.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private static String escapeJs(Object value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029' || c == '<' || c == '>') {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }
}
