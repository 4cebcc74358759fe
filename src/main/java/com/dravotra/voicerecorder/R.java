package com.dravotra.voicerecorder;

public final class R {
    private R() {
    }
}
