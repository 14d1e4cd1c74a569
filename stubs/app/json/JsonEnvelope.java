/*
 * Stand-in for the JSON object of the org.json library bundled in the app (minified r4.c_2), under
 * its readable name. Text is parsed and written by the framework's org.json. The values sit in map
 * as plain Java values: text, Boolean, Integer/Long/Double, NULL for JSON null, an r4.c_2 for a
 * nested object and an r4.a_2 for an array. put takes the value first and the key second; a null
 * value removes the key. The getters never throw: a missing key, JSON null or a value of another
 * kind gives the default. Parse errors are the unchecked r4.b_2.
 */
package app.json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonEnvelope {
    public static final Object NULL = JSONObject.NULL;

    public final Map<String, Object> map;

    public JsonEnvelope() {
        this(new LinkedHashMap<String, Object>());
    }

    /** Parses a JSON object; empty or malformed text, or another JSON value, throws r4.b_2. */
    public JsonEnvelope(String text) {
        this(readObject(text));
    }

    protected JsonEnvelope(Map<String, Object> map) {
        this.map = map;
    }

    private static Map<String, Object> readObject(String text) {
        try {
            return fromJson(new JSONObject(text));
        } catch (JSONException e) {
            throw new r4.b_2(e);
        }
    }

    public JsonEnvelope put(Object value, String key) {
        if (value == null) {
            this.map.remove(key);
        } else {
            this.map.put(key, value);
        }
        return this;
    }

    public String getString(String key, String defaultValue) {
        Object value = this.map.get(key);
        return value == null || NULL.equals(value) ? defaultValue : value.toString();
    }

    /** true/false, also written as text in any case. */
    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = this.map.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            if ("true".equalsIgnoreCase((String) value)) {
                return true;
            }
            if ("false".equalsIgnoreCase((String) value)) {
                return false;
            }
        }
        return defaultValue;
    }

    /** A number, also written as text, cut to an int. */
    public int getInt(int defaultValue, String key) {
        Object value = this.map.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return (int) Double.parseDouble((String) value);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public int optInt(int defaultValue, String key) {
        return getInt(defaultValue, key);
    }

    /** The object under "data", or null when there is none. */
    public JsonEnvelope getData() {
        Object value = this.map.get("data");
        return value instanceof JsonEnvelope ? (JsonEnvelope) value : null;
    }

    /** The JSON text; null when a value cannot be written (a NaN or infinite number), as in org.json. */
    @Override
    public String toString() {
        try {
            return toJson(this).toString();
        } catch (r4.b_2 e) {
            return null;
        }
    }

    /** An org.json object as map entries, nested values converted by fromJson(Object). */
    public static Map<String, Object> fromJson(JSONObject json) {
        Map<String, Object> values = new LinkedHashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            values.put(key, fromJson(json.opt(key)));
        }
        return values;
    }

    /** An org.json value as a value of this library: objects become r4.c_2, arrays r4.a_2. */
    public static Object fromJson(Object value) {
        if (value instanceof JSONObject) {
            return new r4.c_2(fromJson((JSONObject) value));
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> items = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                items.add(fromJson(array.opt(i)));
            }
            return new r4.a_2(items);
        }
        return value;
    }

    /** A value of this library as an org.json value, for writing. */
    public static Object toJson(Object value) {
        try {
            if (value instanceof JsonEnvelope) {
                JSONObject json = new JSONObject();
                for (Map.Entry<String, Object> entry : ((JsonEnvelope) value).map.entrySet()) {
                    json.put(entry.getKey(), toJson(entry.getValue()));
                }
                return json;
            }
            if (value instanceof r4.a_2) {
                JSONArray json = new JSONArray();
                for (Object item : ((r4.a_2) value).d) {
                    json.put(toJson(item));
                }
                return json;
            }
            return value;
        } catch (JSONException e) {
            throw new r4.b_2(e);
        }
    }
}
