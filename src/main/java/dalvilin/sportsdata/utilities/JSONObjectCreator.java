/*
 * Wraps Gson to turn JSON text into objects and objects into JSON. Each call builds a fresh Gson
 * with default settings.
 */
package dalvilin.sportsdata.utilities;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JSONObjectCreator {
    public static <T> T createObject(final String jsonString, final Class<T> cls) {
        Gson gson = new Gson();
        return gson.fromJson(jsonString, cls);
    }

    /**
     * Takes a reflective Type so generic targets such as List<Foo> can be deserialized, typically
     * through a Gson TypeToken. The result is cast unchecked to T.
     */
    public static <T> T createObjectCollection(final String jsonString, final Type type) {
        Gson gson = new Gson();
        return gson.fromJson(jsonString, type);
    }

    /**
     * Serializes with default Gson rules, so null fields are left out of the output.
     */
    public static <T> String createJson(final T objectToConvertToJson) {
        Gson gson = new Gson();
        return gson.toJson(objectToConvertToJson);
    }
}
