/*
 * Stand-in for the bundled org.json JSONException under its minified name. As in that library it
 * is unchecked; it carries the framework org.json failure it stands for.
 */
package r4;

import org.json.JSONException;

public final class b_2 extends RuntimeException {

    public b_2(JSONException cause) {
        super(cause.getMessage(), cause);
    }
}
