/*
 * Stateless LinkResult variant, used through its single shared INSTANCE.
 */
package app.driver;

public final class LoadingResult extends LinkResult {
   public static final LoadingResult INSTANCE = new LoadingResult();
}
