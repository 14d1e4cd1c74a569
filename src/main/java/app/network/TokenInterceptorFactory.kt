/*
 * Factory of the interceptor that adds the bearer token, holding the context it reads the token
 * through; wired by ServiceLocator.createComponent.
 */
package app.network

import app.inject.ContextHolder

class TokenInterceptorFactory(val contextHolder: ContextHolder)
