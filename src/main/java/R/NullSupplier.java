/*
 * Zero-argument function that always returns null; EMPTY is one shared instance built with arity
 * 0.
 */
package R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NullSupplier extends Lambda<Object> implements Function0<Object> {
   public static final NullSupplier EMPTY = new NullSupplier(0);

   @Override
   public final Object invoke() {
      return null;
   }

   public NullSupplier(int arity) {
      super(arity);
   }
}
