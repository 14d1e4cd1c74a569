/*
 * Minified library name (a Play services client), kept because app.driver.MultiTypeHolder.a asks it
 * for its connected service with q(). A compile stand-in that holds that service proxy; no job
 * reaches it.
 */
package q2;

public class c_2 {
    private final a_2 service;

    public c_2(a_2 service) {
        this.service = service;
    }

    public Object q() {
        return service;
    }
}
