/*
 * Stateless LinkResult variant, used through its single shared LOADING.
 */
package app.driver;

public final class LoadingResult extends LinkResult {
   public static final LoadingResult LOADING = new LoadingResult();
}
