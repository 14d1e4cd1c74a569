/*
 * Stand-in for AndroidX Activity's ComponentActivity under its minified name (CommandActivity
 * extends it): the same class as the androidx.activity.ComponentActivity stand-in.
 */
package c;

public class n_2 extends androidx.activity.ComponentActivity {
}
