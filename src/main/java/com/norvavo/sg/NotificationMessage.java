/*
 * A queue entry for CCNotifitionService, which reads title, text and time directly and moves time
 * forward for repeating entries.
 */
package com.norvavo.sg;

import java.util.Calendar;

/**
 * One scheduled notification: its title and text, when it is due, and whether it comes back every day.
 */
public class NotificationMessage {

	String title;
	String text;
	/**
	 * Epoch milliseconds, and 0 until setTime runs.
	 */
	long time;
	public boolean repeat = false;

	public void setMessage(String title, String text) {
		this.title = title;
		this.text = text;
	}

	/**
	 * Due day days after today, at hour:minute local time.
	 */
	public void setTime(int day, int hour, int minute) {
		// today as System.currentTimeMillis gives it, the clock that the service checks the queue against
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		// Adds the days before setting the clock fields. For example, setTime(1, 9, 30) called at
		// 22:15 gives 09:30:00.000 the next day. Day 0 with an hour already past gives a time the
		// service shows on its next check.
		calendar.add(Calendar.DAY_OF_YEAR, day);
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, minute);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		time = calendar.getTimeInMillis();
	}
}
