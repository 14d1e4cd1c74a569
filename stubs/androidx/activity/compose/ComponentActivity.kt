/*
 * Stand-in for AndroidX Activity Compose's setContent: the content becomes the activity's root on
 * its screen record (screen.Screen), which renders it now and again on request. Without the
 * Compose compiler the content takes no composer; it reads the ambient one
 * (androidx.compose.runtime.currentComposer).
 */
package androidx.activity.compose

import androidx.activity.ComponentActivity

fun ComponentActivity.setContent(content: () -> Unit) {
    screen.Screen.show(this, content)
}
