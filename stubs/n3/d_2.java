// Stand-in for Gson (minified name): hands on to com.google.gson.Gson.
package n3;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class d_2 {
    public final Gson gson = new Gson();

    public Object c(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public String f(Object value) {
        return gson.toJson(value);
    }
}
