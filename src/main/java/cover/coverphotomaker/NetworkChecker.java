/*
 * Singleton wrapper around ConnectivityManager that reports whether an active network is available
 * and connected.
 */
package cover.coverphotomaker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkChecker {
	static Context context;
	// Create private static instance variable
	private static NetworkChecker instance = new NetworkChecker();
	ConnectivityManager connectivityManager;
	boolean connected = false;

	// Returning single instance
	public static NetworkChecker getInstance(Context ctx) {
		// Replaces the shared static context on every call, but isConnected uses its own argument
		// instead.
		context = ctx;
		return instance;
	}

	public boolean isConnected(Context context) {
		try {
			connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo networkInfo = connectivityManager
					.getActiveNetworkInfo();

			// False when there is no active network at all.
			connected = networkInfo != null && networkInfo.isAvailable()
					&& networkInfo.isConnected();
			return connected;
		} 
		catch (Exception e) {
			// After any exception the last stored result is returned, which is false if no check
			// has succeeded yet.
			System.out.println("CheckConnectivity Exception: " +
			e.getMessage());
			Log.v("connectivity", e.toString());
		}
		return connected;
	}
}
