/*
 * PhoneStateListener counterpart of the callback listener. It forwards each call state to the
 * service's static handler and ignores the phone number.
 */
package app.driver;

import android.telephony.PhoneStateListener;

import com.example.ayendaschooldrivers.services.LocationForegroundService;

public final class LegacyCallStateListener extends PhoneStateListener {
   public final LocationForegroundService service;

   public LegacyCallStateListener(LocationForegroundService service) {
      super();
      this.service = service;
   }

   @Override
   public final void onCallStateChanged(int state, String phoneNumber) {
      LocationForegroundService.onCallStateChanged(this.service, state);
   }
}
