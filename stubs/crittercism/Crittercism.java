// Stand-in for the Crittercism crash-reporting SDK, which is not served here: it only logs what it is handed.
package crittercism;

import android.util.Log;

public final class Crittercism {

	public static void start(String key) {
		Log.i("Crittercism", "started with key \"" + key + "\"");
	}
}
