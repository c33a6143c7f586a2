/*
 * Drives the notification path end to end under Robolectric. Messages are queued through sg, the
 * service start that sg records is run by hand, and the paused main looper's clock is moved
 * forward so mCheck's repeating posts fire. shown() lists every posted notification as title:text,
 * in posting order. After a stop and restart the count must not grow.
 */
package com.norvavo.sg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class CCNotifitionServiceTest {

	private static NotificationManager notificationManager() {
		return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	private static List<String> shown() {
		List<String> shown = new ArrayList<String>();
		for (Notification n : shadowOf(notificationManager()).getAllNotifications()) {
			shown.add(n.extras.getString(Notification.EXTRA_TITLE) + ":" + n.extras.getString(Notification.EXTRA_TEXT));
		}
		return shown;
	}

	/** Robolectric only records sg.startService: the recorded start is run here. */
	private static ServiceController<CCNotifitionService> runStartedService() {
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(CCNotifitionService.class.getName(), started.getComponent().getClassName());
		// create() runs onCreate, which posts the first check; startCommand passes flags 0 and
		// start id 1.
		return Robolectric.buildService(CCNotifitionService.class, started).create().startCommand(0, 1);
	}

	private static void passHours(int hours) {
		// idleFor moves the main looper's clock forward and runs every task due in that span, so
		// one call covers every minute check inside it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(hours));
	}

	@Test
	public void dueMessagesShowOnceOrDailyAndStopServiceClearsTheQueue() {
		Robolectric.buildActivity(sg.class).setup();
		sg.addMessage(false, 1, 9, 30, "once", "gift");
		sg.addMessage(true, 1, 12, 0, "daily", "energy");
		sg.startService();
		ServiceController<CCNotifitionService> service = runStartedService();

		// 36 hours from any hour of today is past 12:00 tomorrow, and before 12:00 the day after
		passHours(36);
		// The one-off at 9:30 falls due before the daily one at 12:00, so it is posted first.
		assertEquals(Arrays.asList("once:gift", "daily:energy"), shown());
		Notification first = shadowOf(notificationManager()).getAllNotifications().get(0);
		assertEquals(sg.class.getName(), shadowOf(first.contentIntent).getSavedIntent().getComponent().getClassName());
		assertEquals(RuntimeEnvironment.getApplication().getApplicationInfo().icon, first.getSmallIcon().getResId());
		passHours(24);
		// A day later only the repeating message shows again; the one-off left the queue when it
		// was first shown.
		assertEquals(Arrays.asList("once:gift", "daily:energy", "daily:energy"), shown());

		sg.stopService();
		// Runs onDestroy, which removes the old instance's check before the new instance starts
		// its own.
		service.destroy();
		sg.startService();
		runStartedService();
		passHours(72);
		// Still three, because the test expects stopping through sg to have emptied the queue.
		assertEquals(3, shown().size());
	}
}
