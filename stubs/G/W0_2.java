/*
 * Stand-in for Compose's State<T> under its minified name: a value holder read with getValue()
 * (Kotlin: .value). It is androidx.compose.runtime.State, so both names are one type.
 */
package G;

public interface W0_2<T> extends androidx.compose.runtime.State<T> {
}
