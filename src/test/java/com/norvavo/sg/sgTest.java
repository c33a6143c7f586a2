/*
 * Launches sg under Robolectric and checks it mostly through the lines that the SDK and engine
 * classes log when called, plus shadows of the Android services it reads. logs() filters ShadowLog
 * by tag and strips sg.appKey, so expected lists need not spell it out. Tests that compare only
 * later calls clear the log first. The channel and http.proxyHost system properties feed the
 * channel lookup and the proxy check. assertExits turns System.exit into an exception the test can
 * catch.
 */
package com.norvavo.sg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class sgTest {

	@After
	public void clearProperties() {
		// Without this, a channel or proxy set by one test would reach the launches of the next.
		System.clearProperty("channel");
		System.clearProperty("http.proxyHost");
	}

	private static ActivityController<sg> launch() {
		// setup() runs create, start, post-create, resume and visible, so every test begins with a
		// resumed activity.
		return Robolectric.buildActivity(sg.class).setup();
	}

	/** The messages that the stand-ins of the given tags logged, in order, without the app key. */
	private static List<String> logs(String... tags) {
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (Arrays.asList(tags).contains(item.tag)) {
				// StatSDKService and BDGameSDK log the name, a space, then the arguments joined by
				// commas. The app key therefore appears after a comma when other arguments precede
				// it and after a space when it is the only one. So "setOn 1,<key>" becomes "setOn
				// 1" and "initGame <key>" becomes "initGame". A null message is kept as null.
				lines.add(item.msg == null ? null : item.msg.replace("," + sg.appKey, "").replace(" " + sg.appKey, ""));
			}
		}
		return lines;
	}

	/** Runs an exit job with System.exit refused, and checks that it asked to exit with 0. */
	private static void assertExits(Runnable job) {
		SecurityManager previous = System.getSecurityManager();
		// checkPermission allows everything, so installing and later restoring this manager is not
		// refused. Only checkExit throws, and its message carries the exit status.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission perm) {}
			public void checkExit(int status) { throw new SecurityException("exit " + status); }
		});
		try {
			job.run();
			// Reached only if the job returned without trying to exit.
			fail("no exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// Restored even when the assertion fails, so later tests run with the previous
			// manager.
			System.setSecurityManager(previous);
		}
	}

	@Test
	public void startMakesTheViewPluginsOrientationWakeLockDialogAndReportsTheChannel() {
		System.setProperty("channel", "000054");
		sg activity = launch().get();

		// The six numbers are red, green, blue, alpha, depth and stencil sizes, in the order
		// Cocos2dxGLSurfaceView logs them.
		assertEquals(Arrays.asList("setEGLConfigChooser 5,6,5,0,16,8"), logs("Cocos2dxGLSurfaceView"));
		// "true" means a non-null view was passed.
		assertEquals(Arrays.asList("init", "setGLSurfaceView true", "onResume"), logs("PluginWrapper"));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		// Both tags are read together, so the order between the game stats calls and the stats
		// service calls is checked too.
		assertEquals(Arrays.asList("setOn 1", "initGame", "setAppChannel 华为应用商店,true", "setDebugOn false",
				"setAppVersionName 1.0", "onResume"), logs("BDGameSDK", "StatSDKService"));
	}

	@Test
	public void unknownOrMissingChannelIdIsReportedAsAndroid() {
		System.setProperty("channel", "999999");
		launch();
		System.clearProperty("channel");
		launch();
		// The id is expected under its own tag; with the property unset it is null, and so is the
		// logged message.
		assertEquals(Arrays.asList("999999", null), logs("channelId"));
		// An id with no match and no id at all are expected to give the same name.
		assertEquals(Arrays.asList("安卓", "安卓"), logs("Name"));
	}

	@Test
	public void lifecycleReachesPluginsStatsAndWakeLock() {
		ActivityController<sg> controller = launch();
		PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
		// Drops the start-up lines so that only the calls below are compared.
		ShadowLog.clear();

		controller.pause();
		assertFalse(wakeLock.isHeld());
		controller.stop().restart().start().resume();
		assertTrue(wakeLock.isHeld());
		controller.newIntent(new Intent());
		// Calls onActivityResult directly with request code 7 and result code 1.
		shadowOf(controller.get()).callOnActivityResult(7, 1, null);
		controller.pause().stop().destroy();

		assertEquals(Arrays.asList("onPause", "onStop", "onRestart", "onResume", "onNewIntent", "onActivityResult 7,1",
				"onPause", "onStop", "onDestroy"), logs("PluginWrapper"));
		// The first onResume was cleared with the log, so the stats service list starts at the
		// pause; restart and stop are expected to reach only the plugin wrapper.
		assertEquals(Arrays.asList("onPause", "onResume", "onPause"), logs("StatSDKService"));
	}

	/** Asks sg for the exit dialog, as the game does, and returns it once shown. */
	private static AlertDialog showExitDialog(String title, String message) {
		sg.jexitGame(new String[] {title, message});
		// Runs every task waiting on the main looper before the latest dialog is read.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void exitDialogShowsAndItsOkButtonTearsDownAndExits() {
		sg activity = launch().get();
		AlertDialog dialog = showExitDialog("退出", "确定退出游戏?");
		assertTrue(dialog.isShowing());
		assertEquals("退出", shadowOf(dialog).getTitle());
		assertEquals("确定退出游戏?", shadowOf(dialog).getMessage());

		ShadowLog.clear();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The exit is expected only once the main looper runs its pending work, so the idle is the
		// job that assertExits wraps.
		assertExits(() -> shadowOf(Looper.getMainLooper()).idle());
		// Only onDestroy since the clear, so the teardown is expected not to go through pause or
		// stop.
		assertEquals(Arrays.asList("onDestroy"), logs("PluginWrapper"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitDialogCancelOnlyClosesIt() {
		sg activity = launch().get();
		AlertDialog dialog = showExitDialog("退出", "?");
		ShadowLog.clear();

		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		// A cancel is expected to make no plugin call at all.
		assertEquals(Arrays.asList(), logs("PluginWrapper"));
	}

	@Test
	public void directExitTearsDownFinishesAndExits() {
		sg activity = launch().get();
		ShadowLog.clear();
		// Here the exit is expected during the call itself, with no idle needed.
		assertExits(sg::jdirectExit);
		assertEquals(Arrays.asList("onDestroy"), logs("PluginWrapper"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void appNameAndVersionComeFromTheManifest() {
		launch();
		assertEquals("com.norvavo.sg", sg.jGetAppName());
		assertEquals("1.0", sg.jGetVersion());
	}

	// Robolectric's NetworkInfo has no type name of its own: sg reads it, so it is set here.
	private static void setNetwork(sg activity, String typeName, NetworkInfo.State state) {
		NetworkInfo info = null;
		if (typeName != null) {
			// Null detailed state, type and subtype 0, available, in the given state.
			info = ShadowNetworkInfo.newInstance(null, 0, 0, true, state);
			ReflectionHelpers.setField(info, "mTypeName", typeName);
		}
		// A null info means no active network at all.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
	}

	@Test
	public void wifiIsNetworkTypeFour() {
		sg activity = launch().get();
		setNetwork(activity, "WIFI", NetworkInfo.State.CONNECTED);
		assertEquals(sg.NETWORKTYPE_WIFI, sg.jgetNetWorkType());
	}

	@Test
	public void networkTypeOfMobileProxyAndSpeedAndOfNoOrOtherNetwork() {
		sg activity = launch().get();
		TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		setNetwork(activity, "MOBILE", NetworkInfo.State.CONNECTED);

		shadowOf(telephony).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
		// LTE is expected to map to the 3G constant and EDGE to the 2G one.
		assertEquals(sg.NETWORKTYPE_3G, sg.jgetNetWorkType());
		shadowOf(telephony).setNetworkType(TelephonyManager.NETWORK_TYPE_EDGE);
		assertEquals(sg.NETWORKTYPE_2G, sg.jgetNetWorkType());
		// a proxy wins over the speed
		System.setProperty("http.proxyHost", "wap.proxy.example");
		// The proxy stays set for the checks below; clearProperties removes it after the test.
		assertEquals(sg.NETWORKTYPE_WAP, sg.jgetNetWorkType());

		// A connected type other than WIFI or MOBILE, a disconnected WIFI, and no network are all
		// expected to give the invalid constant.
		setNetwork(activity, "ETHERNET", NetworkInfo.State.CONNECTED);
		assertEquals(sg.NETWORKTYPE_INVALID, sg.jgetNetWorkType());
		setNetwork(activity, "WIFI", NetworkInfo.State.DISCONNECTED);
		assertEquals(sg.NETWORKTYPE_INVALID, sg.jgetNetWorkType());
		setNetwork(activity, null, null);
		assertEquals(sg.NETWORKTYPE_INVALID, sg.jgetNetWorkType());
	}

	@Test
	public void deviceModelIdAndOs() {
		sg activity = launch().get();
		// Set after launch, so the test expects these to be read when each getter is called.
		ShadowBuild.setBrand("abc");
		ShadowBuild.setModel("X1");
		ShadowBuild.setVersionRelease("4.4");
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");

		// Brand and model are expected to be joined with an underscore.
		assertEquals("abc_X1", sg.jgetDeviceModel());
		assertEquals("860000000000001", sg.jgetDeviceId());
		assertEquals("4.4", sg.jgetOSInfo());
	}

	@Test
	public void eachStatTypeMakesItsStatsCalls() {
		launch();
		ShadowLog.clear();
		// Each row is a stat type plus up to three arguments, null where the type uses fewer.
		String[][] calls = {
				{"aci", "u1", null, null}, {"acn", "Tom", null, null}, {"svr", "s2", null, null}, {"lv", "12", null, null},
				{"tskw", "t1", null, null}, {"tskf", "t2", null, null}, {"buy", "gem", "3", "30"}, {"use", "gem", "2", null},
				{"event", "e1", "l1", null}, {"evtime", "e2", "l2", "500"}, {"evstart", "e3", "l3", null},
				{"evend", "e3", "l3", null}, {"charge", "o1,p1,6.0,60.0,ali", null, null}};
		for (String[] call : calls) sg.jBaiduStat(call[0], call[1], call[2], call[3]);

		// tskw and tskf are each expected to open the task before closing it, the failure with
		// reason f. charge splits its comma list into five fields and reports a request, then a
		// success for the order id.
		assertEquals(Arrays.asList("setAccount u1", "setAccountName Tom", "setServer s2", "setLevel 12",
				"onTaskStart t1", "onTaskFinished t1", "onTaskStart t2", "onTaskFailed t2,f", "onPurchase gem,3,30",
				"onUse gem,2", "onEvent e1,l1", "onEventDuration e2,l2,500", "onEventStart e3,l3", "onEventEnd e3,l3",
				"onRechargeRequest o1,p1,6.0,60.0,ali", "onRechargeSuccess o1"), logs("BDGameSDK", "StatSDKService"));
	}

	@Test
	public void statsIgnoreUnknownTypesAndBadChargesButThrowOnBadNumbers() {
		launch();
		ShadowLog.clear();
		sg.jBaiduStat("nope", "a", "b", "c");
		sg.jBaiduStat("charge", "o1,p1,6.0,60.0", null, null);
		sg.jBaiduStat("charge", "o1,p1,six,60.0,ali", null, null);
		// An unknown type, a charge with four fields and one with a non-numeric amount are all
		// expected to log nothing.
		assertEquals(Arrays.asList(), logs("BDGameSDK", "StatSDKService"));
		try {
			// A non-numeric level, by contrast, reaches the caller as NumberFormatException.
			sg.jBaiduStat("lv", "ten", null, null);
			fail("no NumberFormatException");
		} catch (NumberFormatException expected) {
		}
	}

	@Test
	public void openUrlStartsAViewer() {
		sg activity = launch().get();
		sg.jopenUrl("https://example.com/sg");
		// Returns the intent recorded by the next startActivity, so nothing is really opened.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://example.com/sg", intent.getDataString());
	}

	@Test
	public void theActivityIsTheGameContext() {
		sg activity = launch().get();
		// assertSame checks identity, not just equality, so getContext must hand back this very
		// instance.
		assertSame(activity, sg.getContext());
	}
}
