/*
 * One of the three API parts ServiceLocator.createComponent wires into its module: the client and
 * service providers, the shared module and the authenticated client providers.
 */
package app.remote

import app.factory.ModuleFactory
import app.inject.Provider

class ApiA(
    val clientProvider: Provider,
    val serviceProvider: Provider,
    val module: ModuleFactory,
    val authProvider: Provider,
    val authRetryProvider: Provider,
)
