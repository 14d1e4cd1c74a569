/*
 * Stand-in for the bundled org.json JSONObject under its minified name. It is app.json.JsonEnvelope
 * with the short names its callers use: k = put (value first), j = optString, g = optBoolean,
 * h = optInt (default first), i() = the "data" object, a = the value map. Every nested object
 * parsed by app.json.JsonEnvelope is a c_2, so one read under either name can be tested as a c_2.
 */
package r4;

import app.json.JsonEnvelope;

import java.util.Map;

public class c_2 extends JsonEnvelope {
    public final Map<String, Object> a;

    public c_2() {
        super();
        this.a = this.map;
    }

    public c_2(String text) {
        super(text);
        this.a = this.map;
    }

    public c_2(Map<String, Object> values) {
        super(values);
        this.a = this.map;
    }

    public final c_2 k(Object value, String key) {
        put(value, key);
        return this;
    }

    public final String j(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public final boolean g(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    public final int h(int defaultValue, String key) {
        return getInt(defaultValue, key);
    }

    public final c_2 i() {
        return (c_2) getData();
    }
}
