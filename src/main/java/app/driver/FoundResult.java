/*
 * LinkResult variant wrapping a DriverInfo. The constructor does not check the value for null, and
 * equality and hash code are delegated to the wrapped info.
 */
package app.driver;

import kotlin.jvm.internal.Intrinsics;

public final class FoundResult extends LinkResult {
   public final DriverInfo info;

   public FoundResult(DriverInfo info) {
      this.info = info;
   }

   @Override
   public final String toString() {
      return "Found(info=" + this.info + ")";
   }

   @Override
   public final int hashCode() {
      return this.info.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FoundResult)) {
         return false;
      } else {
         FoundResult result = (FoundResult)other;
         return Intrinsics.areEqual(this.info, result.info);
      }
   }
}
