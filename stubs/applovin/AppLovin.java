// Stand-in for the AppLovin ad SDK, which is not served here: it only logs what it is handed.
package applovin;

import android.util.Log;

public final class AppLovin {

	public static void notifyPackage(String packageName) {
		Log.i("AppLovin", "notified of package " + packageName);
	}
}
