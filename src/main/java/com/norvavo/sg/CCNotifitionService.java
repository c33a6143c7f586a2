/*
 * Keeps one queue of NotificationMessage objects for the whole process and turns each entry whose
 * time has come into a system notification, but only while an instance is alive. addMessage,
 * clearMessage and showDueMessages all lock CCNotifitionService.class, so the queue can be filled
 * from any thread while the check walks it on the main looper. onCreate starts mCheck, which runs
 * showDueMessages and then reposts itself. onDestroy cancels it, and nothing else starts or stops
 * that loop.
 */
package com.norvavo.sg;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

/**
 * Shows the queued messages as notifications when they are due. The queue belongs to the class, so the
 * game can fill it whether or not the service runs; while it runs, the queue is checked once a minute.
 */
public class CCNotifitionService extends Service {

	private static final long CHECK_INTERVAL = 60 * 1000L;

	private static ArrayList<NotificationMessage> messages = new ArrayList<NotificationMessage>();
	/**
	 * Only ever incremented, so within one process no notification reuses an id and none replaces
	 * an earlier one.
	 */
	private static int notificationId = 0;

	private Handler mHandler = new Handler(Looper.getMainLooper());
	private Runnable mCheck = new Runnable() {
		public void run() {
			showDueMessages();
			mHandler.postDelayed(this, CHECK_INTERVAL);
		}
	};

	public static synchronized void addMessage(NotificationMessage msg) {
		messages.add(msg);
	}

	public static synchronized void clearMessage() {
		messages.clear();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The first check is posted rather than called, so it runs on the main looper's next pass
		// instead of inside onCreate.
		mHandler.post(mCheck);
	}

	@Override
	public void onDestroy() {
		// Removes the pending repost; without it mCheck would keep running and posting after the
		// service is destroyed.
		mHandler.removeCallbacks(mCheck);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Started only, never bound, so there is no binder to hand out.
		return null;
	}

	// A repeating message is due again at the same time on the next day; a one-off leaves the queue.
	private void showDueMessages() {
		long now = System.currentTimeMillis();
		synchronized (CCNotifitionService.class) {
			Iterator<NotificationMessage> it = messages.iterator();
			while (it.hasNext()) {
				NotificationMessage msg = it.next();
				// An entry due exactly now counts as due.
				if (msg.time > now) continue;
				show(msg);
				if (msg.repeat) {
					Calendar next = Calendar.getInstance();
					next.setTimeInMillis(msg.time);
					while (next.getTimeInMillis() <= now) next.add(Calendar.DAY_OF_YEAR, 1);
					msg.time = next.getTimeInMillis();
				}
				else it.remove();
			}
		}
	}

	private void show(NotificationMessage msg) {
		PendingIntent intent = PendingIntent.getActivity(this, 0, new Intent(this, sg.class), 0);
		Notification notification = new Notification.Builder(this)
				.setSmallIcon(getApplicationInfo().icon)
				.setContentTitle(msg.title)
				.setContentText(msg.text)
				.setContentIntent(intent)
				.build();
		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		manager.notify(notificationId++, notification);
	}
}
