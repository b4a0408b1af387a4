package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Stand-in for the Unity engine's player activity, which is not rebuilt here: it installs one
 * plain view as the content view, in place of the player's view.
 */
public class UnityPlayerActivity extends Activity {

    /**
     * Unity's also forwards lifecycle and key events.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new View(this));
    }
}
