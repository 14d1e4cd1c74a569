/*
 * Suspendable two-argument block that asks the repository for the driver with the stored id,
 * passing true as the second argument. invoke builds a fresh copy bound to the given continuation
 * and runs it at once with the unit value. Whatever fetchDriver returns becomes the block's
 * result.
 */
package app.driver;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class CacheLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ServiceLocator repository;
   public final int myId;

   public CacheLoadContinuation(ServiceLocator repository, int myId, Continuation continuation) {
      super(2, continuation);
      this.repository = repository;
      this.myId = myId;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((CacheLoadContinuation)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new CacheLoadContinuation(this.repository, this.myId, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed incoming result is rethrown before any fetch is attempted.
      ResultKt.throwOnFailure(result);
      int myId = this.myId;
      return this.repository.fetchDriver(myId, true);
   }
}
