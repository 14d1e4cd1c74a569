/*
 * Minified library name (a clock chosen by a kind number), kept because app.driver.MultiTypeHolder
 * builds it (kind 2 below API 28, and get() kind 9). A compile stand-in holding its kind; no job
 * reaches it.
 */
package j3;

public class e_2 {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }
}
