/*
 * Stand-in for Jetpack Compose's snapshot state API (androidx.compose.runtime): State,
 * MutableState and mutableStateOf. A state made here is the same object as the minified G.j0_2
 * the Java screens use, so Kotlin reads and writes .value and Java calls getValue()/setValue() on
 * one family of types; every change marks the screen records stale (screen.Screen).
 */
package androidx.compose.runtime

/** A value holder whose reads a composition observes. */
interface State<out T> {
    val value: T
}

/** A State that can be written. */
interface MutableState<T> : State<T> {
    override var value: T
}

/** A new state holding [value]; [policy] decides which writes count as a change. */
fun <T> mutableStateOf(value: T, policy: G.W_2 = G.W_2.i): MutableState<T> = G.d_2.J(value, policy)
