// Stand-in for the Unity engine's UnityPlayerActivity: an activity whose content is the game's view.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike Unity's, forwards no lifecycle events to the player.
        setContentView(new UnityPlayer(this));
    }
}
