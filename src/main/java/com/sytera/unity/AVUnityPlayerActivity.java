/*
 * Extends the Unity player activity, sets a static instance field before the superclass creates
 * the player, and shows a long startup toast.
 */
package com.sytera.unity;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.unity3d.player.UnityPlayerActivity;

public class AVUnityPlayerActivity extends UnityPlayerActivity {

    public static AVUnityPlayerActivity instance;

    protected void onCreate(Bundle savedInstanceState) {
        instance = this;
        super.onCreate(savedInstanceState);
        Log.v("AVUnityPlayerActivity", "onCreate");

        Toast.makeText(this, "My startup", Toast.LENGTH_LONG).show();
    }
}
