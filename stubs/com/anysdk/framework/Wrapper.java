// Stand-in for the channel plug-in SDK's wrapper: the channel id is the system property "channel" (null when unset).
package com.anysdk.framework;

public class Wrapper {

	public static String getChannelId() {
		return System.getProperty("channel");
	}
}
