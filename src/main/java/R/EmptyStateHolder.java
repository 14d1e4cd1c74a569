/*
 * Holds one shared LazyFlow whose supplier always yields null.
 */
package R;

import composition.LazyFlow;

public abstract class EmptyStateHolder {
   public static final LazyFlow emptyStateFlow = new LazyFlow(NullSupplier.EMPTY);
}
