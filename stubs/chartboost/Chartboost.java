// Stand-in for the Chartboost ad SDK, which is not served here: it only logs what it is handed.
package chartboost;

import android.util.Log;

public final class Chartboost {

	public static void start(String appId, String appSignature) {
		Log.i("Chartboost", "started with app id \"" + appId + "\", app signature \"" + appSignature + "\"");
	}
}
