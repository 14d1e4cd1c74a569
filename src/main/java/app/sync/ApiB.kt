/*
 * One of the three API parts ServiceLocator.createComponent wires into its module: the context
 * holder, the service provider, the shared module, the client provider and the authenticated
 * client providers.
 */
package app.sync

import app.factory.ModuleFactory
import app.inject.ContextHolder
import app.inject.Provider

class ApiB(
    val contextHolder: ContextHolder,
    val serviceProvider: Provider,
    val authProvider: Provider,
    val module: ModuleFactory,
    val clientProvider: Provider,
    val authRetryProvider: Provider,
    val authRefreshProvider: Provider,
)
