/*
 * Stand-in for the Cocos engine's activity (not the engine): a plain Activity whose content is an
 * empty view where the engine would render the game.
 */
package com.cocos.lib;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class CocosActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new View(this));
    }
}
