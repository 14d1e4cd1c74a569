/*
 * Stand-in for AndroidX Activity's enableEdgeToEdge: the window draws behind transparent system
 * bars, handed on to the framework Window.
 */
package androidx.activity

import android.graphics.Color

@Suppress("DEPRECATION")
fun ComponentActivity.enableEdgeToEdge() {
    window.setDecorFitsSystemWindows(false)
    window.statusBarColor = Color.TRANSPARENT
    window.navigationBarColor = Color.TRANSPARENT
}
