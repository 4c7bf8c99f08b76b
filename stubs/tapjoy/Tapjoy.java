// Stand-in for the Tapjoy ad SDK, which is not served here: it only logs what it is handed.
package tapjoy;

import android.util.Log;

public final class Tapjoy {

	public static void connect(String appId, String secretKey) {
		Log.i("Tapjoy", "connected with app id \"" + appId + "\", secret key \"" + secretKey + "\"");
	}
}
