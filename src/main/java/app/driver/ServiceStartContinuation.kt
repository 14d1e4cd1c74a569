/*
 * On service start, flushes the service's queue and does nothing else.
 */
package app.driver

import com.example.ayendaschooldrivers.services.LocationForegroundService

internal suspend fun LocationForegroundService.runServiceStart() {
            flushQueue()
        }
