/*
 * ApiResult variant holding a non-null error message; the constructor rejects null. Equality and
 * hash code use only the message, so Network(message=x) equals any other NetworkErrorResult with
 * text x. It never equals an ErrorResult or NotLinkedResult with the same text, because of the
 * instanceof check.
 */
package app.driver;

import kotlin.jvm.internal.Intrinsics;
import text.TextJoiner;

public final class NetworkErrorResult extends ApiResult {
   public final String message;

   public NetworkErrorResult(String message) {
      super();
      Intrinsics.checkNotNullParameter(message, "message");
      this.message = message;
   }

   @Override
   public final String toString() {
      return TextJoiner.join("Network(message=", this.message, ")");
   }

   @Override
   public final int hashCode() {
      return this.message.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NetworkErrorResult)) {
         return false;
      } else {
         NetworkErrorResult result = (NetworkErrorResult)other;
         return Intrinsics.areEqual(this.message, result.message);
      }
   }
}
