/*
 * Saved state for suspended calls of LocationForegroundService.flushQueue. Resuming stores the
 * result, sets the sign bit of label and re-enters flushQueue with this object. The object
 * holds the service and the resume point across suspensions.
 */
package app.driver;

import com.example.ayendaschooldrivers.services.LocationForegroundService;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocationServiceContinuation extends ContinuationImpl {
   public LocationForegroundService heldService;
   public Object result;
   public int label;
   public final LocationForegroundService service;

   public LocationServiceContinuation(LocationForegroundService service, ContinuationImpl continuation) {
      super(continuation);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return LocationForegroundService.Companion.flushQueue(this.service, this);
   }
}
