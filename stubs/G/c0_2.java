/*
 * Stand-in for Compose's MutableState<T> under its minified name: getValue()/setValue() (Kotlin:
 * .value). It is androidx.compose.runtime.MutableState, so a G.c0_2 goes wherever the real name is
 * taken (ActionRunnable casts to it).
 */
package G;

public interface c0_2<T> extends W0_2<T>, androidx.compose.runtime.MutableState<T> {
}
