/*
 * The component ServiceLocator.createComponent fills in: the providers and factories it wires,
 * each set once in that order. ClientModule is the module the client provider is built from.
 */
package app.component

import app.inject.ContextHolder
import app.inject.Provider
import app.network.TokenInterceptorFactory

class AppComponent {
    lateinit var clientProvider: Provider
    lateinit var contextHolder: ContextHolder
    lateinit var serviceProvider: Provider
    lateinit var tokenInterceptorFactory: TokenInterceptorFactory
    lateinit var authRetrofitProvider: Provider
    lateinit var moduleProvider: Provider
}

object ClientModule
