/*
 * ApiResult variant carrying a message. Unlike the network variant, its constructor accepts the
 * message without a check. Equality compares messages with areEqual, and toString prints
 * NotLinked(message=...).
 */
package app.driver;

import kotlin.jvm.internal.Intrinsics;
import text.TextJoiner;

public final class NotLinkedResult extends ApiResult {
   public final String message;

   public NotLinkedResult(String message) {
      this.message = message;
   }

   @Override
   public final String toString() {
      return TextJoiner.join("NotLinked(message=", this.message, ")");
   }

   @Override
   public final int hashCode() {
      return this.message.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NotLinkedResult)) {
         return false;
      } else {
         NotLinkedResult result = (NotLinkedResult)other;
         return Intrinsics.areEqual(this.message, result.message);
      }
   }
}
