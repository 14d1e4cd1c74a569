/*
 * Base of the outcomes of the driver lookup (ServiceLocator.fetchDriver): FoundResult,
 * LoadingResult and ErrorResult. A plain abstract class the Java subclasses extend.
 */
package app.driver;

public abstract class LinkResult {
}
