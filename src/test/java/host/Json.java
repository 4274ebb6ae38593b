/* JSON in and out for the Dart side: arguments as Dart values, results printed back. */
package host;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Parses text with JSONTokener, then converts the org.json result recursively into plain Java
 * values: LinkedHashMap in key order, ArrayList, byte arrays and narrowed ints. The same shapes
 * come back out of show as one readable line. StartRun uses parse for the arguments of each call
 * line and show for every reply it prints.
 */
public final class Json {
    private Json() {
    }

    /** Parses JSON text into maps, lists, strings, numbers and booleans; "base64:..." strings become byte arrays. */
    public static Object parse(String text) {
        // Blank or whitespace-only text gives null, so a call line with no argument sends null.
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            return fromJson(new JSONTokener(text).nextValue());
        } catch (JSONException e) {
            throw new IllegalArgumentException("bad JSON: " + text, e);
        }
    }

    private static Object fromJson(Object value) throws JSONException {
        // JSON null becomes Java null, at the top level and inside maps and lists alike.
        if (value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        if (value instanceof String && ((String) value).startsWith("base64:")) {
            // The seven-character prefix is cut off before decoding, so "base64:AAE=" becomes the
            // two bytes 0 and 1.
            return Base64.getDecoder().decode(((String) value).substring(7));
        }
        // A Long whose value fits in an int is narrowed: 5 becomes Integer 5, while 3000000000
        // stays a Long.
        if (value instanceof Long && (Long) value == ((Long) value).intValue()) {
            return ((Long) value).intValue();
        }
        return value;
    }

    /** A readable one-line form of a decoded value. */
    public static String show(Object value) {
        if (value instanceof byte[]) {
            return "<" + ((byte[]) value).length + " bytes>";
        }
        if (value instanceof String) {
            // quote escapes "/" as "\/"; undoing that keeps URLs readable.
            return JSONObject.quote((String) value).replace("\\/", "/");
        }
        if (value instanceof List) {
            StringBuilder sb = new StringBuilder("[");
            for (Object item : (List<?>) value) {
                // The separator is added only once the builder holds more than "[", so from the
                // second item on.
                sb.append(sb.length() > 1 ? ", " : "").append(show(item));
            }
            return sb.append("]").toString();
        }
        if (value instanceof Map) {
            StringBuilder sb = new StringBuilder("{");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                // Keys print as quoted strings whatever their type.
                sb.append(sb.length() > 1 ? ", " : "").append(show(String.valueOf(e.getKey()))).append(": ").append(show(e.getValue()));
            }
            return sb.append("}").toString();
        }
        // Numbers and booleans print as they are; null prints as "null".
        return String.valueOf(value);
    }
}
