/*
 * Building blocks of ServiceLocator.createComponent: ContextHolder hands out the application
 * context (as a provider and through its d field), and Providers.provider wraps a factory in a
 * provider that takes the value once and then keeps it.
 */
package app.inject

import android.content.Context

class ContextHolder(context: Context) : Z1.c_2(context), w3.a_2<Context> {
    override fun get(): Context = d as Context
}

/** The first get() takes the value, from the factory's get() or the object itself, and keeps it. */
class Provider(private val factory: Any) {
    private val value: Any by lazy { if (factory is Z1.b_2) factory.get() else factory }

    fun get(): Any = value
}

object Providers {
    @JvmStatic
    fun provider(factory: Any): Provider = Provider(factory)
}
