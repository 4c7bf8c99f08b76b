// Stand-in for the Parse backend SDK, which is not served here: it only logs what it is handed.
package parse;

import android.util.Log;

public final class Parse {

	public static void start(String appId, String clientKey) {
		Log.i("Parse", "started with app id \"" + appId + "\", client key \"" + clientKey + "\"");
	}
}
