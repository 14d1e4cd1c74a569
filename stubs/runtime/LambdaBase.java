/*
 * Stand-in for kotlin.jvm.internal.Lambda under a readable name: the base of compiled Kotlin
 * lambdas, which records the arity. It is the real Lambda with the arity handed on.
 */
package runtime;

import kotlin.jvm.internal.Lambda;

public abstract class LambdaBase extends Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
