/*
 * Stand-in for the bundled org.json JSONArray under its minified name: d is the list of values
 * (converted as in app.json.JsonEnvelope) and c(i) the value at i, or null out of range. The
 * constructor reads an array from a tokener through the framework's org.json and throws r4.b_2
 * when the text is not one.
 */
package r4;

import app.json.JsonEnvelope;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class a_2 {
    public final List<Object> d;

    public a_2(List<Object> values) {
        this.d = values;
    }

    public a_2(f_2 tokener) {
        this(read(tokener));
    }

    @SuppressWarnings("unchecked")
    private static List<Object> read(f_2 tokener) {
        try {
            return ((a_2) JsonEnvelope.fromJson(new JSONArray(tokener.tokener))).d;
        } catch (JSONException e) {
            throw new b_2(e);
        }
    }

    public final Object c(int index) {
        return index < 0 || index >= this.d.size() ? null : this.d.get(index);
    }

    @Override
    public final String toString() {
        return JsonEnvelope.toJson(this).toString();
    }
}
