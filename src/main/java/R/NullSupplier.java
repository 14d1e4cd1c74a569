/*
 * Zero-argument function that always returns null; EMPTY is one shared instance built with arity
 * 0.
 */
package R;

import functions.NoArgFunction;
import kotlin.jvm.internal.Lambda;

public final class NullSupplier extends Lambda<Object> implements NoArgFunction {
   public static final NullSupplier EMPTY = new NullSupplier(0);

   @Override
   public final Object invoke() {
      return null;
   }

   public NullSupplier(int arity) {
      super(arity);
   }
}
