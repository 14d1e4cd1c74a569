/*
 * One of the three API parts ServiceLocator.createComponent wires into its module: the client
 * provider, the shared module and the authenticated client providers.
 */
package app.store

import app.factory.ModuleFactory
import app.inject.Provider

class ApiC(
    val clientProvider: Provider,
    val authProvider: Provider,
    val module: ModuleFactory,
    val authRetryProvider: Provider,
)
