/*
 * Minified library name (a task completion source, generic in its result), kept because
 * app.driver.MultiTypeHolder.a completes one with a(result). A compile stand-in that keeps the
 * result; no job reaches it.
 */
package G2;

public class i_2<T> {
    public T result;
    public boolean complete;

    public void a(T value) {
        result = value;
        complete = true;
    }
}
