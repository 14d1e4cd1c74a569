/*
 * Call-state listener for the TelephonyCallback API. It forwards every state change to the
 * service's static onCallStateChanged handler, the same handler the legacy listener uses.
 */
package app.driver;

import android.telephony.TelephonyCallback;

import com.example.ayendaschooldrivers.services.LocationForegroundService;

public final class CallStateCallback extends TelephonyCallback implements TelephonyCallback.CallStateListener {
   public final LocationForegroundService service;

   public CallStateCallback(LocationForegroundService service) {
      super();
      this.service = service;
   }

   public final void onCallStateChanged(int state) {
      LocationForegroundService.onCallStateChanged(this.service, state);
   }
}
