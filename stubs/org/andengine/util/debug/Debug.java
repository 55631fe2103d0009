// Stand-in for AndEngine's Debug: prints to System.err; no log levels or tags.
package org.andengine.util.debug;

public class Debug {
	public static void e(final Throwable pThrowable) {
		System.err.print("E: ");
		pThrowable.printStackTrace();
	}
}
