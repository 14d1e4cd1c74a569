/*
 * LinkResult variant carrying a non-null error message; the constructor rejects null. Equality and
 * hash code depend only on the message, so two errors that both print as Error(message=timeout)
 * compare equal.
 */
package app.driver;

import kotlin.jvm.internal.Intrinsics;
import text.TextJoiner;

public final class ErrorResult extends LinkResult {
   public final String message;

   public ErrorResult(String message) {
      super();
      Intrinsics.checkNotNullParameter(message, "message");
      this.message = message;
   }

   @Override
   public final String toString() {
      return TextJoiner.join("Error(message=", this.message, ")");
   }

   @Override
   public final int hashCode() {
      return this.message.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ErrorResult)) {
         return false;
      } else {
         ErrorResult result = (ErrorResult)other;
         return Intrinsics.areEqual(this.message, result.message);
      }
   }
}
