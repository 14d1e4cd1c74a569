/*
 * Stand-in for the bundled org.json JSONArray under its minified name, for the arrays
 * app.json.JsonEnvelope parses: d is the list of values (converted as in app.json.JsonEnvelope)
 * and c(i) the value at i, or null out of range.
 */
package r4;

import app.json.JsonEnvelope;

import java.util.List;

public final class a_2 {
    public final List<Object> d;

    public a_2(List<Object> values) {
        this.d = values;
    }

    public final Object c(int index) {
        return index < 0 || index >= this.d.size() ? null : this.d.get(index);
    }

    @Override
    public final String toString() {
        return JsonEnvelope.toJson(this).toString();
    }
}
