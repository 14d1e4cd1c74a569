/*
 * Three levels of update prompt: none, optional or required.
 */
package app.driver;

public enum UpdatePolicy {
    NONE,
    OPTIONAL,
    REQUIRED
}
