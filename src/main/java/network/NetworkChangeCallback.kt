/*
 * Default-network callback of the location service (kind 1, the only kind registered). When a
 * network becomes available and points are waiting in the offline queue, they are flushed on the
 * service's scope; a flush that still meets no network hands on to the queue worker.
 */
package network

import android.net.ConnectivityManager
import android.net.Network
import android.util.Log
import com.example.ayendaschooldrivers.services.LocationForegroundService
import kotlinx.coroutines.launch

class NetworkChangeCallback(
    @JvmField val kind: Int,
    private val service: LocationForegroundService,
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        if (service.queue.count() > 0) {
            Log.d("LocationService", "🌐 network available — flushing queue")
            service.scope.launch { service.flushQueue() }
        }
    }
}
