/*
 * Stand-in for the Cocos engine's script bridge: there is no JavaScript engine here, so each script
 * that the game would run is written to the log under TAG, where the start and the tests read it.
 */
package com.cocos.lib;

import android.util.Log;

public class CocosJavascriptJavaBridge {
    public static final String TAG = "CocosJavascriptJavaBridge";

    public static int evalString(String value) {
        Log.i(TAG, value);
        return 0;
    }
}
