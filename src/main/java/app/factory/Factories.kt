/*
 * Factories ServiceLocator.createComponent wires: ModuleFactory holds three parts and the kind
 * that selects its role; ServiceFactory holds the context holder and the factory of its service.
 */
package app.factory

import app.inject.ContextHolder

class ModuleFactory(val first: Any, val second: Any, val third: Any, val kind: Int)

class ServiceFactory(val contextHolder: ContextHolder, val source: Any)
