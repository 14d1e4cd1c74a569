/*
 * Suspendable block that clears a stored token through AppScope.clearToken, with false as the last
 * argument. invoke creates a copy bound to the caller's continuation and runs it once. It always
 * returns the unit value and discards what invokeSuspend returned.
 */
package app.driver;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ClearTokenContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Context context;
   public final String token;

   public ClearTokenContinuation(Context context, String token, Continuation continuation) {
      super(2, continuation);
      this.context = context;
      this.token = token;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ClearTokenContinuation next = (ClearTokenContinuation)this.create(scope, (Continuation)continuation);
      Unit done = Unit.INSTANCE;
      next.invokeSuspend(done);
      return done;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ClearTokenContinuation(this.context, this.token, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      String token = this.token;
      // A null token throws here, before AppScope is called.
      Intrinsics.checkNotNull(token);
      AppScope.clearToken(this.context, token, false);
      return Unit.INSTANCE;
   }
}
