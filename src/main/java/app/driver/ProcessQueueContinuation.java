/*
 * Saved state for a suspended PendingPointQueue.sendPending call. The fields hold the iterator, the
 * current point, three counters and other locals, so the walk over queued points can continue
 * where it stopped. Resuming sets the label's sign bit and calls sendPending again with null
 * arguments and this object.
 */
package app.driver;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.json.JsonEnvelope;

import java.util.Iterator;

public final class ProcessQueueContinuation extends ContinuationImpl {
   public PendingPointQueue spilledQueue;
   public Context context;
   public BusLocationService queueService;
   public Iterator iterator;
   public JsonEnvelope currentPoint;
   public int firstCount;
   public int secondCount;
   public int thirdCount;
   public Object result;
   public int label;
   public final PendingPointQueue queue;

   public ProcessQueueContinuation(PendingPointQueue queue, ContinuationImpl continuation) {
      super(continuation);
      this.queue = queue;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.queue.sendPending(null, null, this);
   }
}
