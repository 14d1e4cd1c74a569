/*
 * Minified library name (an injection provider, generic in what it provides), kept because
 * app.driver.MultiTypeHolder's get() reads a context from one.
 */
package w3;

public interface a_2<T> {
    T get();
}
