/*
 * Stand-in for the Unity player, the engine that hosts the game: a plain Activity. UnityApi calls
 * the two methods below by reflection on the game's activity; here each only records the call.
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayerActivity extends Activity {
    private static final String TAG = "Unity";

    public void unityDisMissMiLoginUI() {
        Log.d(TAG, "unityDisMissMiLoginUI");
    }

    public void videoCompleteSuccess() {
        Log.d(TAG, "videoCompleteSuccess");
    }
}
