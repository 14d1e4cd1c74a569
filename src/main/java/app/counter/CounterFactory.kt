/*
 * A factory selected by kind, handed to a ModuleFactory by ServiceLocator.createComponent.
 */
package app.counter

class CounterFactory(val kind: Int)
