// Stand-in for the W3i ad SDK, which is not served here: it only logs what it is handed.
package w3i;

import android.util.Log;

public final class W3i {

	public static void start(int appId, String publisherName, String appName, String packageName) {
		Log.i("W3i", "started with app id " + appId + ", publisher " + publisherName + ", app " + appName + ", package " + packageName);
	}

	public static void actionComplete(String userId, int actionId) {
		Log.i("W3i", "action " + actionId + " completed for user \"" + userId + "\"");
	}
}
