/*
 * Building blocks of ServiceLocator.createComponent: ContextHolder hands out the application
 * context (as a provider and through its d field), and Providers.provider wraps a factory in a
 * provider that holds it.
 */
package app.inject

import android.content.Context

class ContextHolder(context: Context) : Z1.c_2(context), w3.a_2<Context> {
    override fun get(): Context = d as Context
}

class Provider(val factory: Any)

object Providers {
    @JvmStatic
    fun provider(factory: Any): Provider = Provider(factory)
}
