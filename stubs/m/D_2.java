/*
 * Stand-in for Compose's FloatAnimationSpec under its minified name (a type only).
 */
package m;

public interface D_2 {
}
