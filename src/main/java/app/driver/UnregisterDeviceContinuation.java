/*
 * Suspendable block that asks the backend to remove a device token. It sends a DELETE to the
 * driver device-token endpoint under the configured base URL, adds a bearer header when one is
 * given, logs the HTTP status and closes the response. Every Exception, including network and
 * encoding errors, is caught and logged. Such failures never reach the caller, and the block
 * completes with the unit value.
 */
package app.driver;

import kotlin.io.CloseableKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;
import kotlin.ResultKt;
import kotlin.Unit;

import android.content.Context;
import android.util.Log;

import java.net.URLEncoder;

public final class UnregisterDeviceContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Context context;
   public final String token;
   public final String bearer;

   public UnregisterDeviceContinuation(Context context, String token, String bearer, Continuation continuation) {
      super(2, continuation);
      this.context = context;
      this.token = token;
      this.bearer = bearer;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      UnregisterDeviceContinuation next = (UnregisterDeviceContinuation)this.create(scope, (Continuation)continuation);
      Unit done = Unit.INSTANCE;
      next.invokeSuspend(done);
      return done;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      String token = this.token;
      String bearer = this.bearer;
      return new UnregisterDeviceContinuation(this.context, token, bearer, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      try {
         Request.Builder builder = new Request.Builder();
         // The token is form-encoded as UTF-8, so a token "a b+c" is sent as a+b%2Bc.
         builder.url(AppPrefs.getApiBaseUrl(this.context) + "/api/DeviceToken/driver?token=" + URLEncoder.encode(this.token, "UTF-8"));
         builder.method("DELETE", Util.EMPTY_REQUEST);
         String bearer = this.bearer;
         if (bearer != null) {
            builder.header("Authorization", "Bearer ".concat(bearer));
         }
         OkHttpClient client = AppScope.httpClient;
         Request request = builder.build();
         Response response = client.newCall(request).execute();
         try {
            Log.i("DriverPush", "unregister HTTP " + response.code());
         } catch (Throwable failure) {
            CloseableKt.closeFinally(response, failure);
            throw failure;
         }
         response.close();
      } catch (Exception e) {
         Log.w("DriverPush", "unregister failed: " + e.getMessage());
      }
      return Unit.INSTANCE;
   }
}
