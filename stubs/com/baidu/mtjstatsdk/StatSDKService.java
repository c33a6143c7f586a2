// Plain stand-in for the stats SDK and its server: each member logs its name and arguments and does nothing else.
package com.baidu.mtjstatsdk;

import android.content.Context;
import android.util.Log;

public class StatSDKService {

	private static void log(String name, Object... args) {
		Log.i("StatSDKService", name + " " + android.text.TextUtils.join(",", args));
	}

	public static void setAppChannel(Context context, String channel, boolean withVersion, String appKey) {
		log("setAppChannel", channel, withVersion, appKey);
	}

	public static void setDebugOn(boolean on, String appKey) { log("setDebugOn", on, appKey); }

	public static void setAppVersionName(String versionName, String appKey) { log("setAppVersionName", versionName, appKey); }

	public static void onResume(Context context, String appKey) { log("onResume", appKey); }

	public static void onPause(Context context, String appKey) { log("onPause", appKey); }

	public static void onEvent(Context context, String id, String label, String appKey) { log("onEvent", id, label, appKey); }

	public static void onEventDuration(Context context, String id, String label, int milliseconds, String appKey) {
		log("onEventDuration", id, label, milliseconds, appKey);
	}

	public static void onEventStart(Context context, String id, String label, String appKey) { log("onEventStart", id, label, appKey); }

	public static void onEventEnd(Context context, String id, String label, String appKey) { log("onEventEnd", id, label, appKey); }
}
