// Plain stand-in for the stats SDK's game part and its server: each member logs its name and arguments and does nothing else.
package com.baidu.mtjstatsdk.game;

import android.content.Context;
import android.util.Log;

public class BDGameSDK {

	private static void log(String name, Object... args) {
		Log.i("BDGameSDK", name + " " + android.text.TextUtils.join(",", args));
	}

	public static void setOn(Context context, int flags, String appKey) { log("setOn", flags, appKey); }

	public static void initGame(Context context, String appKey) { log("initGame", appKey); }

	public static void setAccount(Context context, String account, String appKey) { log("setAccount", account, appKey); }

	public static void setAccountName(Context context, String name, String appKey) { log("setAccountName", name, appKey); }

	public static void setServer(Context context, String server, String appKey) { log("setServer", server, appKey); }

	public static void setLevel(Context context, int level, String appKey) { log("setLevel", level, appKey); }

	public static void onTaskStart(String task, String appKey) { log("onTaskStart", task, appKey); }

	public static void onTaskFinished(String task, String appKey) { log("onTaskFinished", task, appKey); }

	public static void onTaskFailed(String task, String reason, String appKey) { log("onTaskFailed", task, reason, appKey); }

	public static void onPurchase(String item, int count, int price, String appKey) { log("onPurchase", item, count, price, appKey); }

	public static void onUse(String item, int count, String appKey) { log("onUse", item, count, appKey); }

	public static void onRechargeRequest(String orderId, String product, double amount, double coins, String payment, String appKey) {
		log("onRechargeRequest", orderId, product, amount, coins, payment, appKey);
	}

	public static void onRechargeSuccess(String orderId, String appKey) { log("onRechargeSuccess", orderId, appKey); }
}
