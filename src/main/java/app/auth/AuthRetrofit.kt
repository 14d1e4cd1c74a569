/*
 * The authenticated API client's factory as ServiceLocator.createComponent wires it: the token
 * interceptor factory and the provider it builds on.
 */
package app.auth

import app.inject.Provider
import app.network.TokenInterceptorFactory

class AuthRetrofit(val interceptorFactory: TokenInterceptorFactory, val clientProvider: Provider)
