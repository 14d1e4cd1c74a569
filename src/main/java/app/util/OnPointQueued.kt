/*
 * Runs right after the send path puts a point into the offline queue: the flush is handed to the
 * queue worker, which delivers the point once the server can be reached again.
 */
package app.util

import com.example.ayendaschooldrivers.services.LocationForegroundService
import sync.launchFlushQueue

fun onPointQueued(service: LocationForegroundService) {
    service.launchFlushQueue()
}
