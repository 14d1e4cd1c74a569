/*
 * Stand-in for the bundled org.json JSONTokener under its minified name, over the framework's
 * org.json tokener of the given text.
 */
package r4;

import org.json.JSONTokener;

public final class f_2 {
    public final JSONTokener tokener;

    public f_2(String text) {
        this.tokener = new JSONTokener(text);
    }
}
