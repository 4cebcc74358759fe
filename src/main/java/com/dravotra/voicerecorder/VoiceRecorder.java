/*
 * Records mono AAC audio into an MPEG-4 file with Android's MediaRecorder, and checks or requests
 * the RECORD_AUDIO permission. Every outcome goes to a VoiceRecorderDelegate callback instead of a
 * return value. init must be called first, because every other method uses the stored activity and
 * delegate. A non-null mediaRecorder marks a running recording: startRecording creates it, and
 * stopRecording or a failed start clears it. The activity's permission result must be passed to
 * onRequestPermissionsResult for it to reach the delegate.
 */
package com.dravotra.voicerecorder;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.IOException;

/**
 * 音声録音制御Androidクラス
 */
public class VoiceRecorder {
    /**
     * Sent with requestPermissions and matched in onRequestPermissionsResult, which ignores
     * results carrying any other code.
     */
    private static final int REQUEST_PERMISSION_CODE = 1;

    private static Activity _context = null;

    /**
     * Holds the path from the latest startRecording call that was not refused as already
     * recording, and stopRecording reports it back.
     */
    protected String _storagePath = "";

    private VoiceRecorderDelegate _delegate = null;

    private int audioSamplingRate = 44100;

    private int audioEncodingBitRate = 64000;

    /**
     * 初期化.
     *
     * @param context コンテキスト
     */
    public void init(Activity context, VoiceRecorderDelegate delegate) {
        _context = context;
        _delegate = delegate;
    }

    public void setAudioSamplingRate(int audioSamplingRate) {
        this.audioSamplingRate = audioSamplingRate;
    }

    public void setAudioEncodingBitRate(int audioEncodingBitRate) {
        this.audioEncodingBitRate = audioEncodingBitRate;
    }

    public void stopRecording() {
        // Null means nothing is recording, so the recorder is left alone and the delegate gets
        // NOT_RECORDING.
        if (mediaRecorder != null) {
            try {
                // MediaRecorder.stop throws a RuntimeException in some states, such as a stop
                // right after start with no data yet. The catch then releases the recorder, reports
                // SYSTEM and clears the field, so a later start is not refused as ALREADY_RECORDING.
                mediaRecorder.stop();
                mediaRecorder.release();
                mediaRecorder = null;
                _delegate.voiceRecorderDidStopRecording(VoiceRecorderStopError.NONE, _storagePath);
            }
            catch(RuntimeException e){
                e.printStackTrace();
                mediaRecorder.release();
                mediaRecorder = null;
                _delegate.voiceRecorderDidStopRecording(VoiceRecorderStopError.SYSTEM, _storagePath);
            }
        } else {
            _delegate.voiceRecorderDidStopRecording(VoiceRecorderStopError.NOT_RECORDING, _storagePath);
        }
    }

    /**
     * パーミッション権限チェック.
     *
     * @return パーミッション権限があるか
     */
    private boolean checkPermissions() {
        // Before API 23 (M), permissions are granted at install time, so there is no runtime
        // check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        int result = ContextCompat.checkSelfPermission(_context, Manifest.permission.RECORD_AUDIO);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * パーミッション権限要求.
     */
    private void requestPermissions() {
        ActivityCompat.requestPermissions(_context, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_PERMISSION_CODE);
    }

    public void requestMicrophonePermission() {
        // If permission is already granted, the delegate is told at once. Otherwise the answer
        // comes later through onRequestPermissionsResult.
        if (checkPermissions()) {
            _delegate.voiceRecorderDidReceiveMicrophonePermissionStatus(MicrophoneAuthorizationStatus.AUTHORIZED);
        } else {
            requestPermissions();
        }
    }

    public MicrophoneAuthorizationStatus microphoneAuthorizationStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            //完全に許可されている場合
            if (ContextCompat.checkSelfPermission(_context, Manifest.permission.RECORD_AUDIO) ==
                    PackageManager.PERMISSION_GRANTED) {
                return MicrophoneAuthorizationStatus.AUTHORIZED;
            }

            //一度拒否している（モーダルが出てくる）
            if (_context.shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                return MicrophoneAuthorizationStatus.DENIED;
            }

            //まだ何もしてない、もしくは許可されていない
            return MicrophoneAuthorizationStatus.NOT_DETERMINED;
        } else {
            // On devices before M this reports NOT_DETERMINED, while checkPermissions treats the
            // same devices as granted.
            return MicrophoneAuthorizationStatus.NOT_DETERMINED;
        }
    }

    /**
     * Non-null only between a successful start and the next stop, so it doubles as the recording
     * flag.
     */
    private MediaRecorder mediaRecorder = null;

    /**
     * 録音開始.
     */
    public void startRecording(String voiceStoragePath) {
        if (mediaRecorder != null) {
            _delegate.voiceRecorderDidStartRecording(voiceStoragePath, VoiceRecorderStartError.ALREADY_RECORDING, "Already recording");
            return;
        }
        _storagePath = voiceStoragePath;

        //録音開始
        mediaRecorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, then output format, then encoder and encoder
            // settings, then output file, all before prepare. Another order throws
            // IllegalStateException.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setAudioChannels(1);
            mediaRecorder.setAudioSamplingRate(audioSamplingRate);
            mediaRecorder.setAudioEncodingBitRate(audioEncodingBitRate);
            mediaRecorder.setOutputFile(voiceStoragePath);
            // prepare must succeed before start. When prepare throws IOException, or a step throws
            // a RuntimeException (the microphone is denied or busy), the rest is skipped and the
            // catch reports SYSTEM.
            mediaRecorder.prepare();
            mediaRecorder.start();
            _delegate.voiceRecorderDidStartRecording(voiceStoragePath, VoiceRecorderStartError.NONE, "");
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // 失敗したレコーダーを破棄し、次回の録音開始を可能にする
            mediaRecorder.release();
            mediaRecorder = null;
            _delegate.voiceRecorderDidStartRecording(voiceStoragePath, VoiceRecorderStartError.SYSTEM, e.getMessage());
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Check the request code matches the requested request code
        if (requestCode == REQUEST_PERMISSION_CODE) {
            // Check the result from the permission request
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                _delegate.voiceRecorderDidReceiveMicrophonePermissionStatus(MicrophoneAuthorizationStatus.AUTHORIZED);
            } else {
                _delegate.voiceRecorderDidReceiveMicrophonePermissionStatus(MicrophoneAuthorizationStatus.DENIED);
            }
        }

    }

    /**
     * RESTRICTED is never returned by this class.
     */
    public enum MicrophoneAuthorizationStatus {

        /**
         * 未確認
         */
        NOT_DETERMINED,

        /**
         * 制限付き : Androidにないステータスのため未使用
         */
        RESTRICTED,

        /**
         * 拒否されている.
         */
        DENIED,

        /**
         * 許可されている.
         */
        AUTHORIZED
    }

    public enum VoiceRecorderStartError {

        /**
         * なし
         */
        NONE,

        /**
         * システムエラー
         */
        SYSTEM,

        /**
         * 既に録音中
         */
        ALREADY_RECORDING
    }

    public enum VoiceRecorderStopError {
        /**
         * なし
         */
        NONE,

        /**
         * システムエラー
         */
        SYSTEM,

        /**
         * 録音開始されていない
         */
        NOT_RECORDING
    }

    /**
     * 録音状態を通知するためのcallback.
     */
    public interface VoiceRecorderDelegate {
        /**
         * マイク許可ステータスを受け取るためのcallback.
         *
         * @param status 許可ステータス
         */
        void voiceRecorderDidReceiveMicrophonePermissionStatus(MicrophoneAuthorizationStatus status);

        /**
         * path is always the stored _storagePath, whatever the outcome.
         */
        void voiceRecorderDidStopRecording(VoiceRecorderStopError err, String path);

        /**
         * errMessage is empty for NONE, a fixed text for ALREADY_RECORDING, and the exception's
         * message for SYSTEM. That message may be null.
         */
        void voiceRecorderDidStartRecording(String path, VoiceRecorderStartError err, String errMessage);
    }
}
