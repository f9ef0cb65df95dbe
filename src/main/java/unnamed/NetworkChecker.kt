/*
 * Checks whether the active network claims internet access. It answers false when the service or
 * an active network is missing.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkChecker {
    /** Whether the active network reaches the internet. */
    @JvmStatic
    fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // The capability means the network is set up for internet; it does not mean traffic has
        // been validated.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}

fun isNetworkAvailable(context: Context): Boolean = NetworkChecker.isOnline(context)
