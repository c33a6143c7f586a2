/*
 * Nothing is asserted: play() passes as long as creating, starting and resuming sg does not throw.
 * ShadowLog.stream is set before setup() so the lines logged during start-up also reach standard
 * output.
 */
package com.norvavo.sg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game: launches sg under Robolectric as Android would, and prints its log on the console.
 * The README's start command runs it by name (-Dtest=PlayGame), with the channel id as -Dchannel=...
 */
@RunWith(RobolectricTestRunner.class)
public class PlayGame {

	@Test
	public void play() {
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(sg.class).setup();
	}
}
