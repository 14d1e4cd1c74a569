/*
 * Stand-in for the composition-scoped helpers of Jetpack Compose (androidx.compose.runtime):
 * currentComposer, remember, rememberCoroutineScope and LaunchedEffect. Without the Compose
 * compiler no composer is passed to Kotlin content, so these read the render running now
 * (screen.Screen). A remembered value is kept by the screen under its call site, the way Compose
 * keys it by position; effects run on the activity's lifecycleScope and end with the activity.
 */
package androidx.compose.runtime

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The composer of the content running now. */
val currentComposer: G.p_2
    get() = screen.Screen.composer()

private fun callSite(): String {
    // [0] is callSite, [1] remember or LaunchedEffect, [2] the content that called it.
    val frame = Throwable().stackTrace[2]
    return "${frame.className}.${frame.methodName}:${frame.lineNumber}"
}

/** The value [calculation] gave on this call site's first render, kept across renders. */
@Suppress("UNCHECKED_CAST")
fun <T> remember(calculation: () -> T): T =
    screen.Screen.of(currentComposer).remember(callSite(), calculation) as T

/** A scope whose coroutines end when the activity showing the content is destroyed. */
fun rememberCoroutineScope(): CoroutineScope =
    (screen.Screen.of(currentComposer).activity as LifecycleOwner).lifecycleScope

private class Effect(var key: Any?, var job: Job?)

/** Runs [block] once when first shown, and again (after cancelling the old run) when [key1] changes. */
fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) {
    val record = screen.Screen.of(currentComposer)
    val effect = record.remember(callSite()) { Effect(Any(), null) } as Effect
    if (effect.job == null || effect.key != key1) {
        effect.job?.cancel()
        effect.key = key1
        effect.job = (record.activity as LifecycleOwner).lifecycleScope.launch(block = block)
    }
}
