/*
 * Minified library name (an injection provider/factory interface), kept because
 * app.driver.MultiTypeHolder implements it: get() gives the provided object. Not generic, as
 * MultiTypeHolder names it bare.
 */
package Z1;

public interface b_2 {
    Object get();
}
