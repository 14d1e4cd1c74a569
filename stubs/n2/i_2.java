/*
 * Minified library name (AndroidX profileinstaller's diagnostics callback), kept because
 * app.driver.MultiTypeHolder implements it: j() on a diagnostic, l(code, data) on a result, which
 * MultiTypeHolder stores on the ProfileInstallReceiver it holds. Not generic, as MultiTypeHolder
 * names it bare.
 */
package n2;

public interface i_2 {
    void j();

    void l(int resultCode, Object data);
}
