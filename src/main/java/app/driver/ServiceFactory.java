/*
 * Zero-argument factory that builds a queue object for the given location service. Kind 0 yields a
 * BusLocationService and any other kind a PendingPointQueue, with a new object on every invoke call.
 */
package app.driver;

import com.example.ayendaschooldrivers.services.LocationForegroundService;

import kotlin.jvm.functions.Function0;

public final class ServiceFactory implements Function0<Object> {
   public final int kind;
   public final LocationForegroundService service;

   public ServiceFactory(LocationForegroundService service, int kind) {
      this.kind = kind;
      this.service = service;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return new BusLocationService(this.service);
         default:
            return new PendingPointQueue(this.service);
      }
   }
}
