/*
 * Saved state for a suspended QueueFlushWorker.doWork call. Resuming stores the result, sets
 * the label's sign bit and re-enters doWork with this object, which keeps the queue reference
 * across the suspension.
 */
package app.driver;

import com.example.ayendaschooldrivers.services.QueueFlushWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlushWorkerContinuation extends ContinuationImpl {
   public PendingPointQueue queue;
   public Object result;
   public int label;
   public final QueueFlushWorker worker;

   public FlushWorkerContinuation(QueueFlushWorker worker, ContinuationImpl continuation) {
      super(continuation);
      this.worker = worker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.worker.doWork(this);
   }
}
