// Stand-in for the game engine's player activity: the engine is not rebuilt here.
// A plain Activity, so that the app's manifest has a launcher activity to start.
package com.unity3d.player;

import android.app.Activity;

/**
 * Empty body, a plain Activity, unlike Unity's class, which creates and shows the engine's
 * UnityPlayer view.
 */
public class UnityPlayerActivity extends Activity {
}
