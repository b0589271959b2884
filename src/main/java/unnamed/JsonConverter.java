package unnamed;

import com.google.gson.Gson;

/**
 * The app's JSON converter over Gson: beans are written and read by their field names, and null
 * fields are left out.
 */
public class JsonConverter {
    public Gson gson = new Gson();

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    /**
     * Same as toJson.
     */
    public String convert(Object src) {
        return gson.toJson(src);
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
