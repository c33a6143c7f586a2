// Plain stand-in for the channel plug-in SDK (sign-in, billing): each member logs its name and does nothing else.
package com.anysdk.framework;

import android.content.Context;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.util.Log;

public class PluginWrapper {

	private static final String TAG = "PluginWrapper";

	public static void init(Context context) { Log.i(TAG, "init"); }

	public static void setGLSurfaceView(GLSurfaceView view) { Log.i(TAG, "setGLSurfaceView " + (view != null)); }

	public static void onResume() { Log.i(TAG, "onResume"); }

	public static void onPause() { Log.i(TAG, "onPause"); }

	public static void onRestart() { Log.i(TAG, "onRestart"); }

	public static void onStop() { Log.i(TAG, "onStop"); }

	public static void onDestroy() { Log.i(TAG, "onDestroy"); }

	public static void onNewIntent(Intent intent) { Log.i(TAG, "onNewIntent"); }

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult " + requestCode + "," + resultCode);
	}
}
