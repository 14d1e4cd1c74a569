/*
 * Suspendable block that clears a stored token through AppScope.clearToken, with false as the last
 * argument. invoke creates a copy bound to the caller's continuation and runs it once. It always
 * returns the unit value and discards what invokeSuspend returned.
 */
package app.driver;

import android.content.Context;

import continuations.Resumption;
import coroutines.SuspendBlock;
import functions.TwoArgFunction;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ClearTokenContinuation extends SuspendBlock implements TwoArgFunction {
   public final Context context;
   public final String token;

   public ClearTokenContinuation(Context context, String token, Resumption continuation) {
      super(2, continuation);
      this.context = context;
      this.token = token;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ClearTokenContinuation next = (ClearTokenContinuation)this.create((Resumption)continuation, scope);
      Unit done = Unit.INSTANCE;
      next.invokeSuspend(done);
      return done;
   }

   @Override
   public final Resumption create(Resumption continuation, Object value) {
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
