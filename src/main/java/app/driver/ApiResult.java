/*
 * Base of the outcomes of a location post: CommandsResult, NetworkErrorResult, NotLinkedResult,
 * SessionExpiredResult and RejectedResult. A plain abstract class, so the Java subclasses can extend
 * it and the Kotlin callers pick the case with is-checks.
 */
package app.driver;

public abstract class ApiResult {
}
