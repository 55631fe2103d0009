// Stand-in for AndEngine's Debug: prints to System.err; no log levels or tags.
package org.andengine.util.debug;

public class Debug {
	public static void d(final String pMessage) {
		System.err.println("D: " + pMessage);
	}

	public static void e(final String pMessage) {
		System.err.println("E: " + pMessage);
	}

	public static void e(final Throwable pThrowable) {
		System.err.print("E: ");
		pThrowable.printStackTrace();
	}
}
