/*
 * Stand-in for Compose Material 3's OutlinedTextField and AlertDialog, which the app's screens
 * call from Kotlin. Nothing is laid out or drawn: the text field puts its value, label and
 * onValueChange handler on the screen record (screen.Screen), so a run or test can type into it;
 * the dialog runs its slots in order (icon, title, text, confirm and dismiss buttons). The slots
 * are the app's composable lambdas taking (composer, changed); the composer defaults to the one of
 * the render running now.
 */
package androidx.compose.material3

import androidx.compose.runtime.currentComposer

fun OutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: J3.e_2? = null,
    leadingIcon: J3.e_2? = null,
    isPassword: Boolean = false,
    composer: G.p_2 = currentComposer,
) {
    val record = screen.Screen.of(composer)
    @Suppress("UNCHECKED_CAST")
    record.field(value, onValueChange as (Any?) -> Any?, isPassword, label?.let { Runnable { it.g(composer, 6) } })
    leadingIcon?.g(composer, 6)
}

fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: J3.e_2,
    dismissButton: J3.e_2? = null,
    icon: J3.e_2? = null,
    title: J3.e_2? = null,
    text: J3.e_2? = null,
    composer: G.p_2 = currentComposer,
) {
    screen.Screen.of(composer).mark("[Dialog]")
    icon?.g(composer, 6)
    title?.g(composer, 6)
    text?.g(composer, 6)
    confirmButton.g(composer, 6)
    dismissButton?.g(composer, 6)
}
